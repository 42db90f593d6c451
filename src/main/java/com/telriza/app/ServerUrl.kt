/*
 * The one setting that points every client of the app's own back ends at a server: the system
 * property telriza.server, by default the replacement server on this machine (stubs/server, port
 * 8787). Each client builds its base URL from it, so no run reaches the code's placeholder hosts.
 */
package com.telriza.app

object ServerUrl {
    /** Root URL with its trailing slash, e.g. http://127.0.0.1:8787/; read on every call. */
    @JvmStatic
    val base: String
        get() = System.getProperty("telriza.server")?.takeIf { it.isNotBlank() }?.let { if (it.endsWith("/")) it else "$it/" }
            ?: "http://127.0.0.1:8787/"
}
