/*
 * Has the same four-state shape as FuxingshanOutcome, where Ok wraps a NajiaResult and Error holds
 * a message.
 */
package com.telriza.app.tianxing

/** 纳甲水法结果状态。 */
sealed class NajiaOutcome {
  object NajiaIdle : NajiaOutcome()
  object NajiaEmpty : NajiaOutcome()
  data class Ok(val result: NajiaResult) : NajiaOutcome()
  data class Error(val msg: String) : NajiaOutcome()
}
