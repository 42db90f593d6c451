package com.telriza.app.shop

/** 始终返回 null 的 contentType，单例复用。 */
private object NullResultLambda : (Any?) -> Any? { override fun invoke(any: Any?) = null }
