/*
 * Replacement NTRIP caster (a stand-in, not the app and not a real correction service): a small
 * NTRIP 1.0/2.0 caster on loopback for the app's NTRIP client (rtk/ntrip). It answers
 *   GET /            the source table (STR lines of its mountpoints, ENDSOURCETABLE);
 *   GET /<mount>     with HTTP Basic credentials: "ICY 200 OK", then, once the client has sent a
 *                    GGA sentence (the mount needs one, as a VRS mount does), one RTCM v3 burst a
 *                    second (a 1005 station frame and a 1077 frame, valid CRC-24Q);
 *                    wrong or missing credentials: 401 Unauthorized; an unknown mount: the table.
 * The correction bytes carry no real observations: they are framed like RTCM for the receiver.
 * Built with the tests (never in the app); start:
 *   mvn -q test-compile exec:exec@caster   (-Dtelriza.ntrip.port=2101, user/password test/test)
 */
package com.telriza.app.server;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NtripCaster implements AutoCloseable {

    public static void main(String[] args) throws IOException {
        NtripCaster c = start(Integer.getInteger("telriza.ntrip.port", 2101));
        c.addAccount(System.getProperty("telriza.ntrip.user", "test"), System.getProperty("telriza.ntrip.password", "test"));
        System.out.println("NTRIP caster at 127.0.0.1:" + c.port() + " mount " + MOUNT + " (set the NTRIP host/port in the app to it)");
    }

    /** The one mountpoint: RTCM 3.2 MSM7, needs GGA. */
    public static final String MOUNT = "RTCM32_GNSS";

    private final ServerSocket socket;
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    /** The last GGA sentence each user reported. */
    private final Map<String, String> lastGga = new ConcurrentHashMap<>();
    private volatile boolean closed;

    /** Starts a caster on 127.0.0.1:port (0 picks a free port). */
    public static NtripCaster start(int port) throws IOException {
        return new NtripCaster(port);
    }

    private NtripCaster(int port) throws IOException {
        socket = new ServerSocket(port, 16, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "ntrip-caster");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void addAccount(String user, String password) {
        accounts.put(user, password);
    }

    public String lastGga(String user) {
        return lastGga.get(user);
    }

    @Override
    public void close() throws IOException {
        closed = true;
        socket.close();
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                Socket s = socket.accept();
                Thread t = new Thread(() -> serve(s), "ntrip-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!closed) System.err.println("[ntrip-caster] " + e);
            }
        }
    }

    private void serve(Socket s) {
        try (Socket sock = s) {
            InputStream in = new BufferedInputStream(sock.getInputStream());
            OutputStream out = sock.getOutputStream();
            String requestLine = readLine(in);
            String auth = null;
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                if (h.regionMatches(true, 0, "Authorization:", 0, 14)) auth = h.substring(14).trim();
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !parts[0].equals("GET")) {
                out.write("HTTP/1.1 400 Bad Request\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String mount = parts[1].startsWith("/") ? parts[1].substring(1) : parts[1];
            String user = user(auth);
            if (mount.isEmpty() || !mount.equals(MOUNT)) {
                if (auth != null && user == null) {
                    unauthorized(out, "/");
                    return;
                }
                sourceTable(out);
                return;
            }
            if (user == null) {
                unauthorized(out, "/" + MOUNT);
                return;
            }
            out.write("ICY 200 OK\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            stream(sock, in, out, user);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    /** The user of valid "Basic base64(user:password)" credentials, else null. */
    private String user(String auth) {
        if (auth == null || !auth.regionMatches(true, 0, "Basic ", 0, 6)) return null;
        String plain;
        try {
            plain = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = plain.indexOf(':');
        if (colon < 0) return null;
        String u = plain.substring(0, colon);
        String pw = accounts.get(u);
        return pw != null && pw.equals(plain.substring(colon + 1)) ? u : null;
    }

    private static void unauthorized(OutputStream out, String realm) throws IOException {
        out.write(("HTTP/1.1 401 Unauthorized\r\nWWW-Authenticate: Basic realm=\"" + realm
                + "\"\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    private void sourceTable(OutputStream out) throws IOException {
        String body = "STR;" + MOUNT + ";Loopback;RTCM 3.2;1005(10),1077(1);2;GPS+BDS;LOOP;CHN;30.50;114.34;1;1;"
                + "stand-in;none;B;N;9600;test\r\nENDSOURCETABLE\r\n";
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        out.write(("SOURCETABLE 200 OK\r\nServer: NTRIP stand-in caster\r\nContent-Type: text/plain\r\nContent-Length: "
                + b.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(b);
        out.flush();
    }

    /** Sends a correction burst a second once a GGA has arrived; reads the client's GGA lines meanwhile. */
    private void stream(Socket sock, InputStream in, OutputStream out, String user) throws IOException {
        sock.setSoTimeout(1000);
        StringBuilder line = new StringBuilder();
        long next = 0;
        while (!closed) {
            try {
                int c = in.read();
                if (c < 0) return;
                if (c == '\n') {
                    String l = line.toString().trim();
                    if (l.startsWith("$") && l.contains("GGA")) lastGga.put(user, l);
                    line.setLength(0);
                } else if (line.length() < 512) {
                    line.append((char) c);
                }
            } catch (java.net.SocketTimeoutException e) {
                // no input this second
            }
            long now = System.currentTimeMillis();
            if (lastGga.containsKey(user) && now >= next) {
                byte[] station = frame(1005, 19), msm = frame(1077, 64);
                byte[] burst = java.util.Arrays.copyOf(station, station.length + msm.length);
                System.arraycopy(msm, 0, burst, station.length, msm.length);
                out.write(burst);
                out.flush();
                next = now + 1000;
            }
        }
    }

    /** One RTCM v3 frame: 0xD3, 10-bit length, payload starting with the 12-bit message number, CRC-24Q. */
    static byte[] frame(int type, int payloadLen) {
        byte[] f = new byte[3 + payloadLen + 3];
        f[0] = (byte) 0xD3;
        f[1] = (byte) ((payloadLen >> 8) & 0x03);
        f[2] = (byte) payloadLen;
        f[3] = (byte) (type >> 4);
        f[4] = (byte) ((type & 0x0F) << 4);
        int crc = 0;
        for (int i = 0; i < 3 + payloadLen; i++) {
            crc ^= (f[i] & 0xFF) << 16;
            for (int k = 0; k < 8; k++) {
                crc <<= 1;
                if ((crc & 0x1000000) != 0) crc ^= 0x1864CFB;
            }
        }
        f[3 + payloadLen] = (byte) (crc >> 16);
        f[4 + payloadLen] = (byte) (crc >> 8);
        f[5 + payloadLen] = (byte) crc;
        return f;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') {
            if (c != '\r') sb.append((char) c);
            if (sb.length() > 8192) break;
        }
        return c < 0 && sb.length() == 0 ? null : sb.toString();
    }
}
