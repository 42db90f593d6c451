/*
 * Triggers a reload of the shared distribution summary held by DistCtx.
 */
package com.telriza.app.dist

internal class DistCenterRefreshTask {
    suspend fun run() {
        DistCtx.refreshSummary()
    }
}
