package com.telriza.app.screens

import kotlin.jvm.internal.Lambda

// Default content type for list items: none.
object NullKeyLambda : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Ignores its argument, so every item gets the same null content type.
     */
    override fun invoke(int: Any?): Any? {
        return null
    }

}
