package com.telriza.app.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** A colour (packed Compose Color value) as "#AARRGGBB": the key its list is kept under. */
fun colorToHex(color: Long): String = "#%08X".format(Color(color.toULong()).toArgb())
