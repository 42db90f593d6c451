/*
 * Where the RTK link session stands: not started, connecting, or linked to the receiver.
 */
package com.telriza.app.rtk.session

enum class SessionPhase { IDLE, CONNECTING, LINKED }
