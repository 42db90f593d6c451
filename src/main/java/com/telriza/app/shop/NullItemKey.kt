package com.telriza.app.shop

/**
 * Key function that yields null for every item, whatever it receives.
 */
internal val NullItemKey: (Any?) -> Any? = { null }
