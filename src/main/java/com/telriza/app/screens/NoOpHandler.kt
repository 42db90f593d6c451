/*
 * A shared lambda that ignores its argument and returns null.
 */
package com.telriza.app.screens

private val NoOpHandler: (Any?) -> Any? = { null }
