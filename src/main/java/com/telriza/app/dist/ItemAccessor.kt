/*
 * Exposes a list as an index function; out-of-range indexes throw.
 */
package com.telriza.app.dist

// 只按下标取出对应项，不区分内容类型
private class ItemAccessor(val items: List<Any>) : (Int) -> Any? {
        override fun invoke(index: Int): Any? {
          items[index]
          return null
        }
      }
