/*
 * The returned lambda reads items[idx], so a bad index throws, then returns null.
 */
package com.telriza.app.dist

fun ListIndexLambda(items: List<*>): (Int) -> Any? = { idx -> items[idx]; null }
