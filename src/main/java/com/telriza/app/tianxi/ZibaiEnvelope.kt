/*
 * Holds an integer code and nullable content, defaulting to zero and null.
 */
package com.telriza.app.tianxi

data class ZibaiEnvelope(
  val code: Int = 0,
  val content: ZibaiContent? = null,
)
