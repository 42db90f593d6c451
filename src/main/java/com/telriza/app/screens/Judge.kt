package com.telriza.app.screens

/** 一条判据：key 为键，text 为内容，levelText 为等级文字。 */
data class Judge(val key: String, val text: String, val levelText: String)
