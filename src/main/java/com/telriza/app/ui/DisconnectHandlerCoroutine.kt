/*
 * Calls disconnect only when a session exists; otherwise it returns without doing anything.
 */
package com.telriza.app.ui

private fun RtkViewModel.handleDisconnect() {
    if (session == null) return

    disconnect()
}
