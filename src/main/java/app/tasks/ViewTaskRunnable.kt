/*
 * Runs one of several view, camera and media callbacks chosen by kind, with target and argument
 * cast to the types each branch expects.
 */
package app.tasks

import C.l0_2
import R.k_2
import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.view.ViewGroup

class ViewTaskRunnable(val target: Any?, val kind: Int, val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = target as PendingDispatcher
                // Unregisters the listener passed as argument from the dispatcher's list.
                dispatcher.listeners.remove(argument as DispatchListener)
            }
            1 -> {
                val owner = target as k_2.a
                owner.`this$0`.k.c(argument as l0_2)
            }
            2 -> {
                val viewGroup = target as ViewGroup
                val transition = argument as androidx.fragment.app.e_2.a_2
                // The view transition is ended before the completion callback is invoked.
                viewGroup.endViewTransition(null)
                transition.c.a.b(transition)
            }
            3 -> {
                (target as Function1<Any?, Any?>).invoke(argument as ByteArray)
            }
            4 -> {
                androidx.media3.ui.d_2.a(target as androidx.media3.ui.d_2, argument as Bitmap)
            }
            5 -> {
                val listOfSecureCompareEntry = argument as ArrayList<Any?>
                val camera = target as v.n_2
                // control is read before H is called, so j() still runs in the finally block when
                // H throws.
                val control = camera.h
                try {
                    camera.H(listOfSecureCompareEntry)
                } finally {
                    control.j()
                }
            }
            // Forwards the closed session to the wrapped callback's onClosed.
            6 -> {
                (target as w.g_2.c_2).a.onClosed(argument as CameraCaptureSession)
            }
            else -> {
                val eventDispatcher = target as w2.k_2
                val counters = argument as u2.c_2
                synchronized(counters) {}
                // Hands the counters to r.u through the owner's outer instance.
                val owner = eventDispatcher.b
                val level = q2.C_2.a_5
                owner.`this$0`.r.u(counters)
            }
        }
    }
}
