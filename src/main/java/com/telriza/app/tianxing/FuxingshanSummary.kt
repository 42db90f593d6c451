/*
 * Wraps a single shan string that defaults to empty.
 */
package com.telriza.app.tianxing

data class FuxingshanSummary(val shan: String = "")
