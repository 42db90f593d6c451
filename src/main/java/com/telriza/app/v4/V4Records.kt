package com.telriza.app.v4

/** A facing record (屋向, 门向, 墓向 …) as against a direction record named kind@facing. */
fun isFacingType(type: String): Boolean = !type.contains("@") && type.endsWith("向")
