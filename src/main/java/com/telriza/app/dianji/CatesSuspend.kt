/*
 * Fetches categories through the repository's retrying request wrapper.
 */
package com.telriza.app.dianji

suspend fun DianjiRepository.cates() = requestWithRetry { api.getCategories() }
