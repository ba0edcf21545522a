// Backend stand-in (stubs/server/README.md): one area of routes.
package backend;

/**
 * One area of the backend (CoreApi, CardsApi, MallApi, ...): registers its routes with
 * {@link Backend#route(String, Handler)}. Backend's constructor registers every area.
 */
public interface Area {
    void register(Backend backend);
}
