/*
 * Selector function that returns null for every input it receives.
 */
package com.telriza.app.screens

object NullSelector : (Any?) -> Any? { override fun invoke(p1: Any?): Any? = null }
