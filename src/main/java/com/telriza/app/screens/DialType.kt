package com.telriza.app.screens

/** 罗盘盘面：inflateCompassView 按序号循环切换，LuopanPrefs 存序号 */
enum class DialType { DEFAULT, COMPREHENSIVE, TERNARY, SANHE }
