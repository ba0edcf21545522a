package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in's front door on its public port: a connection whose first request asks to upgrade
 * to a websocket on a registered socket path is served here (a minimal RFC 6455 server: text
 * frames, ping, close); every other connection is relayed as it is to the HTTP server behind.
 */
public class WebSockets {

    /** Handles the text messages of the clients of one socket path. */
    public interface SocketHandler {
        void onText(Conn conn, String text) throws Exception;
    }

    /** An open websocket of a client. */
    public static class Conn {
        public final String path;
        /** What the handler keeps for this client (e.g. the user it serves). */
        public volatile String subscriber;
        private final Socket socket;
        private final OutputStream out;
        private volatile boolean open = true;

        Conn(String path, Socket socket) throws IOException {
            this.path = path;
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        public boolean isOpen() {
            return open;
        }

        /** Sends one text frame (unmasked, as a server does). */
        public synchronized void send(String text) {
            try {
                writeFrame(0x1, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                close();
            }
        }

        /** Sends a close frame and closes the connection. */
        public synchronized void close() {
            if (!open) return;
            open = false;
            try {
                writeFrame(0x8, new byte[]{0x03, (byte) 0xe8});
            } catch (IOException ignored) {
                // the client is gone already
            }
            quietClose(socket);
        }

        private void writeFrame(int opcode, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0x80 | opcode);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length < 65536) {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length);
            } else {
                frame.write(127);
                for (int i = 7; i >= 0; i--) frame.write((int) ((long) payload.length >> (8 * i)));
            }
            frame.write(payload);
            out.write(frame.toByteArray());
            out.flush();
        }
    }

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final Backend backend;
    private final Map<String, SocketHandler> routes = new LinkedHashMap<>();
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();
    private ServerSocket front;
    private int httpPort;

    WebSockets(Backend backend) {
        this.backend = backend;
    }

    void route(String path, SocketHandler handler) {
        String p = Backend.normalise(path);
        if (routes.containsKey(p)) throw new IllegalStateException("socket registered twice: " + p);
        routes.put(p, handler);
    }

    /** The open websockets of a path. */
    List<Conn> open(String path) {
        String p = Backend.normalise(path);
        List<Conn> out = new ArrayList<>();
        for (Conn c : conns) if (c.isOpen() && c.path.equals(p)) out.add(c);
        return out;
    }

    /** Listens on 127.0.0.1:port (0 = a free port), relaying plain HTTP to httpPort; gives the port. */
    int start(int port, int httpPort) throws IOException {
        this.httpPort = httpPort;
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "backend-front");
        acceptor.setDaemon(true);
        acceptor.start();
        return front.getLocalPort();
    }

    void stop() {
        quietClose(front);
        for (Conn c : conns) c.close();
        for (Socket s : sockets) quietClose(s);
        conns.clear();
        sockets.clear();
    }

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                sockets.add(client);
                daemon(() -> serve(client), "backend-conn");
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
                quietClose(client);
                return;
            }
            String text = new String(head, StandardCharsets.ISO_8859_1);
            Map<String, String> headers = headers(text);
            String[] requestLine = text.substring(0, text.indexOf("\r\n")).split(" ");
            String rawPath = requestLine.length > 1 ? requestLine[1] : "/";
            int q = rawPath.indexOf('?');
            String path = Backend.normalise(q < 0 ? rawPath : rawPath.substring(0, q));
            if ("websocket".equalsIgnoreCase(headers.get("upgrade")) && routes.containsKey(path)) {
                upgrade(client, in, path, headers.get("sec-websocket-key"));
            } else {
                relay(client, in, head);
            }
        } catch (IOException e) {
            quietClose(client);
        }
    }

    /** The request line and headers up to the blank line, or null at end of stream. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last = 0;
        for (int b; (b = in.read()) >= 0; ) {
            head.write(b);
            last = (last << 8) | b;
            if (last == 0x0d0a0d0a) return head.toByteArray();
        }
        return null;
    }

    private static Map<String, String> headers(String head) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String line : head.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) out.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        return out;
    }

    private void relay(Socket client, InputStream in, byte[] head) throws IOException {
        Socket http = new Socket(InetAddress.getLoopbackAddress(), httpPort);
        sockets.add(http);
        OutputStream toHttp = http.getOutputStream();
        toHttp.write(head);
        toHttp.flush();
        daemon(() -> pipe(quietIn(http), quietOut(client), http, client), "backend-relay");
        pipe(in, toHttp, client, http);
    }

    private void pipe(InputStream in, OutputStream out, Socket a, Socket b) {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = in.read(buf)) >= 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException | NullPointerException ignored) {
            // one side closed
        }
        quietClose(a);
        quietClose(b);
        sockets.remove(a);
        sockets.remove(b);
    }

    private void upgrade(Socket client, InputStream in, String path, String key) throws IOException {
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        Conn conn = new Conn(path, client);
        conns.add(conn);
        SocketHandler handler = routes.get(path);
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        try {
            while (conn.isOpen()) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) break;
                int opcode = b0 & 0x0f;
                long len = b1 & 0x7f;
                if (len == 126) len = (in.read() << 8) | in.read();
                else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
                }
                byte[] mask = (b1 & 0x80) != 0 ? readFully(in, 4) : null;
                byte[] payload = readFully(in, (int) len);
                if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 0x8) {
                    break;
                } else if (opcode == 0x9) {
                    synchronized (conn) {
                        conn.writeFrame(0xA, payload);
                    }
                } else if (opcode == 0x1 || opcode == 0x0) {
                    message.write(payload);
                    if ((b0 & 0x80) != 0) {
                        String text = new String(message.toByteArray(), StandardCharsets.UTF_8);
                        message.reset();
                        synchronized (backend.store()) {
                            handler.onText(conn, text);
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (conn.isOpen()) {
                System.err.println("backend: socket " + path + ": " + e);
            }
        }
        conn.close();
        conns.remove(conn);
        sockets.remove(client);
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] out = new byte[n];
        for (int off = 0; off < n; ) {
            int r = in.read(out, off, n - off);
            if (r < 0) throw new IOException("closed");
            off += r;
        }
        return out;
    }

    private static InputStream quietIn(Socket s) {
        try {
            return s.getInputStream();
        } catch (IOException e) {
            return null;
        }
    }

    private static OutputStream quietOut(Socket s) {
        try {
            return s.getOutputStream();
        } catch (IOException e) {
            return null;
        }
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private static void quietClose(java.io.Closeable c) {
        try {
            if (c != null) c.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }
}
