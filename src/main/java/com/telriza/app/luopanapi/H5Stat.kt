package com.telriza.app.luopanapi

/** 统计项；短字段名即序列化键名。 */
data class H5Stat(val n: String, val l: String, val c: String)
