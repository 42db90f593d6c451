/*
 * Passes limit to the progress list call and wraps the call in requestWithRetry.
 */
package com.telriza.app.dianji

suspend fun DianjiRepository.progressList(limit: Int) = requestWithRetry { api.getProgressList(limit) }
