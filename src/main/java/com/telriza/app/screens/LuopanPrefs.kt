/*
 * Keeps the last located latitude and longitude as strings in AppPrefs and reads them back as
 * Double. It returns null when a key is absent or does not parse, and the dial type defaults to
 * DialType.DEFAULT's ordinal.
 */
package com.telriza.app.screens

import app.data.AppPrefs

/** 罗盘页的设置：最近一次定位的经纬度与所用盘面（[DialType] 序号） */
object LuopanPrefs {
    fun setLatitude(value: Double) = AppPrefs.prefs().edit().putString("luopan_lat", value.toString()).apply()
    fun setLongitude(value: Double) = AppPrefs.prefs().edit().putString("luopan_lng", value.toString()).apply()
    fun latitude(): Double? = AppPrefs.prefs().getString("luopan_lat", null)?.toDoubleOrNull()
    fun longitude(): Double? = AppPrefs.prefs().getString("luopan_lng", null)?.toDoubleOrNull()
    fun dialType(): Int = AppPrefs.prefs().getInt("luopan_dial_type", DialType.DEFAULT.ordinal)
}
