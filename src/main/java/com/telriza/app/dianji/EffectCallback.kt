/*
 * Two callbacks share one class through caseId. Case 0 attaches a SpeechObserver to the owner's
 * lifecycle and returns a callback that removes it. The other case records a transport choice and
 * then stops scanning.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.telriza.app.rtk.transport.TransportType
import com.telriza.app.ui.RtkViewModel
import observers.SpeechObserver

// case 0: DisposableEffect 中给 LifecycleOwner 注册语音观察者,返回 ObserverRemoveCallback;
// 其余: 切换传输方式,类型变化时清空关联状态,然后停止扫描。
internal class EffectCallback(val owner: Any, val state: Any, val holder: Any, val caseId: Int) : kotlin.jvm.functions.Function1<Any, Any?> {
  override operator fun invoke(p0: Any): Any? {
    when (caseId) {
      0 -> { p0 as DisposableEffectScope; val obs = SpeechObserver(state as DianjiSpeech, holder as android.content.Context,1)
        val ow = owner as androidx.lifecycle.LifecycleOwner; ow.lifecycle.addObserver(obs)
        // The returned callback holds both owner and observer, so the effect's dispose can detach
        // the same observer.
        return ObserverRemoveCallback(ow, obs)
      }
      else -> { val ty = p0 as TransportType; val old = state as MutableState<TransportType?>
        // The comparison is by identity. The holder is cleared only when the type changes, while
        // stopScanning always runs.
        if (ty !== old.value) (holder as MutableState<Any?>).value = null
        old.value = ty
        val vm = owner as RtkViewModel
        vm.stopScanning()
      }
    }
    return Unit
  }
}
