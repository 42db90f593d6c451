/*
 * A failure of the RTK link session: the stage it happened in, the server's status code where
 * there was one, and its message.
 */
package com.telriza.app.rtk.session

data class SessionFailure(val stage: CorsStage, val code: Int?, val message: String) {
    enum class CorsStage { OPEN, TRANSPORT_LOST, CORS_LOGIN, CORS_CONNECT, CORS_CONFIG }
}
