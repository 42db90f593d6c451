/*
 * File-private immutable record of one band: labels, gan/zhi values with ganWx/zhiWx, on flag.
 */
package com.telriza.app.screens

private data class BandItem(val top: String, val sub: String, val gan: String, val ganWx: String, val zhi: String, val zhiWx: String, val on: Boolean)
