package com.telriza.app.screens

/** 点击某个卦位的事件，携带卦名。 */
data class TapGua(val gua: String) : Marker
