/*
 * Adapts a per-item key function so that it takes a list index instead.
 */
package com.telriza.app.shop

private class CameraItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
