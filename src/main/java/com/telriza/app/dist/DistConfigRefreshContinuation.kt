package com.telriza.app.dist

/** 刷新配置 */
suspend fun refreshConfig(api: DistApi) = api.config()
