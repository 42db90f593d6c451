/*
 * Fetches one item's detail by id through a retrying request.
 */
package com.telriza.app.dianji

suspend fun DianjiRepository.detail(id: Int) = requestWithRetry { api.getDetail(id) }
