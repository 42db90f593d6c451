package com.telriza.app.shop

/**
 * Function that yields null for every item, whatever it receives as input.
 */
internal val NullKeyType: (Any?) -> Any? = { null }
