/*
 * Models four states: two objects that carry no data, a success that wraps a FuxingshanResult, and
 * an error message.
 */
package com.telriza.app.tianxing

/** 伏星山结果状态。 */
sealed class FuxingshanOutcome {
  object FuxingshanIdle : FuxingshanOutcome()
  object FuxingshanEmpty : FuxingshanOutcome()
  data class Ok(val result: FuxingshanResult) : FuxingshanOutcome()
  data class Error(val msg: String) : FuxingshanOutcome()
}
