/*
 * Backs up qingnang data by passing the string unchanged to api.backupQingnang.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.qingnangBackup(data: String) =
    api.backupQingnang(data)
