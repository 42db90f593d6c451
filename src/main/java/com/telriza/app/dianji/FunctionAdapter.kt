/*
 * Adapts one-argument callbacks by caseId, using unchecked casts on p0 and target. Case 1 returns
 * a new LinkState copied from the old one.
 */
package com.telriza.app.dianji

import com.telriza.app.rtk.session.RtkSession

// case 0: 语音跳转到指定位置;case 1: 用会话当前的传输信息刷新 LinkState;
// 其余: 把字符串转交给回调。
internal class FunctionAdapter(val caseId: Int, val target: Any) : kotlin.jvm.functions.Function1<Any, Any?> {
  override operator fun invoke(p0: Any): Any? {
    when (caseId) {
      0 -> { val f = p0 as Float; (target as DianjiSpeech).seek(f) }
      1 -> { val old = p0 as com.telriza.app.rtk.session.LinkState
        val s = target as RtkSession
        return old.copy(
          availableTransports = s.transport.types,
          deviceName = s.deviceName
        )
      }
      else -> { val text = p0 as String; (target as kotlin.jvm.functions.Function1<Any, Unit>)(text) }
    }
    // Cases 0 and else reach this line and return Unit; only case 1 returns its copy.
    return Unit
  }
}
