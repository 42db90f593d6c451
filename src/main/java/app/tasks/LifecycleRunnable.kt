/*
 * Runs one of several actions chosen by kind, casting payload to the type each branch needs, so
 * the caller must pair kind and payload correctly.
 */
package app.tasks

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.scheduling.RepeatingTask
import com.telriza.app.qingnang.TtsController
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import v.i0_2

class LifecycleRunnable(val kind: Int, val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = payload as PendingDispatcher
                // Pending is cleared before dispatch runs, so dispatch already sees it as null.
                dispatcher.pending = null
                dispatcher.dispatch()
            }
            1 -> {
                val task = payload as RepeatingTask
                // A task cancelled after this runnable was posted is not resumed.
                if (!task.cancelled) {
                    task.resume()
                }
            }
            2 -> {
                val owner = payload as androidx.lifecycle.x_2
                val i = owner.b
                val registry = owner.f
                // ON_PAUSE is sent only when b is zero. ON_STOP is sent only when a is also zero
                // and a pause was recorded in c, so stop never comes before pause.
                if (i == 0) {
                    owner.c = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            3 -> {
                (payload as Function1<Any?, Any?>).invoke(null)
            }
            4 -> {
                TtsController.runScheduled(payload as TtsController)
            }
            5 -> {
                i0_2.u(payload as i0_2)
            }
            6 -> {
                val sign = payload as v2.f_2
                val source = sign.g0()
                sign.l0(source, 1028, A2.b_2(source))
                sign.f.d()
            }
            else -> {
                // Builds a new pool on each run; with zero core threads and zero keep-alive, its
                // single worker ends once the queue drains.
                ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>()).execute(H0.a_2(2, payload as Context))
            }
        }
    }
}
