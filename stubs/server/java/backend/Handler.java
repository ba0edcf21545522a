// Backend stand-in (stubs/server/README.md): a route's handler.
package backend;

/**
 * Answers one path: reads and changes the Store and returns the "data" of the answer (a Gson
 * JsonElement, or any object Gson can serialise). Throw {@link ApiError} for an errcode answer.
 */
public interface Handler {
    Object handle(Request req) throws Exception;
}
