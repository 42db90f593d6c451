/*
 * Bundles host, port, mountpoint and login credentials as one immutable connection setting.
 */
package com.telriza.app.rtk.ntrip

data class NtripConfig(
    val host: String,
    val port: Int,
    val mountpoint: String,
    val username: String,
    val password: String,
)
