package com.telriza.app.settings

/** CORS（NTRIP）连接参数。 */
data class CorsParams(
    val host: String,
    val port: String,
    val mount: String,
    val user: String,
    val pass: String
)
