/*
 * Ignores its argument and returns null, so every caller gets one shared value.
 */
package com.telriza.app.ui2

// Gives every lazy-list item the same (null) content type.
object NullKeyFunction : (Any?) -> Any? {

override fun invoke(it: Any?) = null
}
