/*
 * Test helper: starts the replacement server (stubs/server) once, on a free loopback port, and
 * points the app's setting (system property telriza.server, read by com.telriza.app.ServerUrl) at
 * it. Call TestServer.start() before the first use of an app client.
 */
package com.telriza.app.server;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class TestServer {
    private static AppServer server;

    private TestServer() {}

    public static synchronized AppServer start() {
        if (server == null) {
            try {
                server = AppServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("telriza.server", server.url());
        }
        return server;
    }
}
