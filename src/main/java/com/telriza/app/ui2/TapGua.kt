package com.telriza.app.ui2

// 点击某个卦名的事件，携带卦名
data class TapGua(val gua: String) : TapEvent
