package com.telriza.app.luopanapi

/** 保存设置。 */
suspend fun LuopanRepository.settingsSave(data: String) = api.saveSettings(data)
