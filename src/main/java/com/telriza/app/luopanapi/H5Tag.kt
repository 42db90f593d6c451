package com.telriza.app.luopanapi

/** 标签项；短字段名即序列化键名。 */
data class H5Tag(val t: String, val c: String)
