/*
 * Pairs a mountain string and a gua string, each defaulting to empty.
 */
package com.telriza.app.tianxing

data class FsBase(val mountain: String = "", val gua: String = "")
