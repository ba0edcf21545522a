// Backend stand-in (stubs/server/README.md): the websockets on the same port.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in's front door: one port on 127.0.0.1 for HTTP and websockets alike, as the app
 * derives both from the one base address. A request that asks to upgrade to a websocket (RFC 6455)
 * is answered here by the handler registered for its path ({@link Backend#socket}); any other
 * connection is relayed byte for byte to the HTTP server on its own internal port.
 */
public class Sockets implements Closeable {

    /** Handles the text messages of one websocket path. */
    public interface SocketHandler {
        void onText(Session session, String text);

        default void onClose(Session session) {
        }
    }

    /** One open websocket connection (server side: frames go out unmasked). */
    public static class Session {
        private final Socket socket;
        private final OutputStream out;
        public final String path;
        private volatile boolean open = true;

        Session(Socket socket, String path) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
            this.path = path;
        }

        public boolean isOpen() {
            return open;
        }

        public synchronized void send(String text) {
            if (!open) return;
            try {
                writeFrame(0x1, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                open = false;
            }
        }

        /** Closes with a close frame (the app does not allow a close without one). */
        public synchronized void close() {
            if (!open) return;
            open = false;
            try {
                writeFrame(0x8, new byte[]{0x03, (byte) 0xE8});
                socket.close();
            } catch (IOException ignored) {
                // already gone
            }
        }

        private void writeFrame(int opcode, byte[] payload) throws IOException {
            ByteArrayOutputStream f = new ByteArrayOutputStream();
            f.write(0x80 | opcode);
            if (payload.length < 126) {
                f.write(payload.length);
            } else if (payload.length < 65536) {
                f.write(126);
                f.write(payload.length >> 8);
                f.write(payload.length & 0xFF);
            } else {
                f.write(127);
                for (int i = 7; i >= 0; i--) f.write((int) ((long) payload.length >> (8 * i)) & 0xFF);
            }
            f.write(payload);
            out.write(f.toByteArray());
            out.flush();
        }
    }

    private final ServerSocket server;
    private final int httpPort;
    private final Map<String, SocketHandler> handlers;
    private final java.util.Set<Session> sessions = java.util.concurrent.ConcurrentHashMap.newKeySet();

    Sockets(int port, int httpPort, Map<String, SocketHandler> handlers) throws IOException {
        this.server = new ServerSocket();
        this.server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.httpPort = httpPort;
        this.handlers = handlers;
        Thread accept = new Thread(this::acceptLoop, "stand-in front " + port());
        accept.setDaemon(true);
        accept.start();
    }

    int port() {
        return server.getLocalPort();
    }

    /** Stops listening and closes the open websockets (with a close frame), as a server going down. */
    @Override
    public void close() {
        try {
            server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Session session : sessions) session.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                Thread t = new Thread(() -> serve(client), "stand-in connection");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            byte[] head = readHead(in);
            if (head == null) {
                client.close();
                return;
            }
            String text = new String(head, StandardCharsets.ISO_8859_1);
            String key = header(text, "sec-websocket-key");
            // Only the Upgrade and Sec-WebSocket-Key headers decide the handshake here; Connection
            // and Sec-WebSocket-Version are not checked, whereas RFC 6455 requires a server to
            // refuse an opening handshake that lacks them.
            if (key != null && "websocket".equalsIgnoreCase(header(text, "upgrade"))) {
                webSocket(client, in, text, key);
            } else {
                relay(client, in, head);
            }
        } catch (IOException e) {
            try {
                client.close();
            } catch (IOException ignored) {
                // gone
            }
        }
    }

    /** The request head up to and including the blank line, or null at end of stream. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        for (int b; (b = in.read()) != -1; ) {
            head.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
            if (matched == 4) return head.toByteArray();
        }
        return null;
    }

    private static String header(String head, String name) {
        for (String line : head.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().toLowerCase(Locale.ROOT).equals(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private void relay(Socket client, InputStream in, byte[] head) throws IOException {
        Socket http = new Socket(InetAddress.getLoopbackAddress(), httpPort);
        http.getOutputStream().write(head);
        Thread up = new Thread(() -> copy(in, http), "stand-in relay up");
        up.setDaemon(true);
        up.start();
        copy(http.getInputStream(), client);
    }

    private static void copy(InputStream from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            OutputStream out = to.getOutputStream();
            for (int n; (n = from.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // either side closed
        } finally {
            try {
                to.close();
            } catch (IOException ignored) {
                // gone
            }
        }
    }

    private void webSocket(Socket client, InputStream in, String head, String key) throws IOException {
        String target = head.substring(head.indexOf(' ') + 1, head.indexOf(' ', head.indexOf(' ') + 1));
        int q = target.indexOf('?');
        String path = Backend.normalise(q < 0 ? target : target.substring(0, q));
        SocketHandler handler = handlers.get(path);
        OutputStream out = client.getOutputStream();
        if (handler == null) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            client.close();
            return;
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept(key) + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        Session session = new Session(client, path);
        sessions.add(session);
        try {
            while (session.isOpen()) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) break;
                long len = b1 & 0x7F;
                if (len == 126) len = (in.read() << 8) | in.read();
                else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
                }
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) readFully(in, mask);
                byte[] payload = new byte[(int) len];
                readFully(in, payload);
                if ((b1 & 0x80) != 0) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                int opcode = b0 & 0x0F;
                // Frames with opcode 0 (continuation), 0x2 (binary) and 0xA (pong) are read and
                // then dropped, so a text message split across several frames never reaches the
                // handler, unlike RFC 6455, where continuation frames carry the rest of a
                // fragmented message.
                if (opcode == 0x1) {
                    handler.onText(session, new String(payload, StandardCharsets.UTF_8));
                } else if (opcode == 0x9) {
                    synchronized (session) {
                        session.writeFrame(0xA, payload);
                    }
                } else if (opcode == 0x8) {
                    session.close();
                }
            }
        } finally {
            session.close();
            sessions.remove(session);
            handler.onClose(session);
        }
    }

    private static void readFully(InputStream in, byte[] into) throws IOException {
        for (int off = 0, n; off < into.length; off += n) {
            n = in.read(into, off, into.length - off);
            if (n < 0) throw new IOException("closed");
        }
    }

    private static String accept(String key) {
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
            return Base64.getEncoder().encodeToString(sha);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
