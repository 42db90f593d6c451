package com.telriza.app.shop

/**
 * Content-type function that yields null for every item, whatever it receives.
 */
internal val NullContentType: (Any?) -> Any? = { null }
