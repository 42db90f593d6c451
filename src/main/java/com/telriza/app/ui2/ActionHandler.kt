/*
 * ActionHandler is a no-argument callback whose kind picks one of four actions, and whose payload,
 * secondary and primary are cast to whatever that branch expects. A caller must pair each kind
 * with matching argument types, or the cast throws ClassCastException. The branch runs when invoke
 * is called, not at construction.
 */
package com.telriza.app.ui2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.dianji.DianjiActionTask2
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.qingnang.QingNangBackup
import com.telriza.app.qingnang.QingNangPrefs
import com.telriza.app.tfdm.Measure

class ActionHandler(
    private val payload: Any,
    private val secondary: Any,
    private val primary: Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            // Kind 0 hands the record, the NavController and the string to SaveRecordAndNavigate
            // and does nothing else.
            0 -> SaveRecordAndNavigate(payload as LuopanRecord, primary as NavController, secondary as String)
            1 -> {
                (secondary as MutableState<Boolean>).value = true
                // Kind 1 sets the secondary flag, stores the backup preference as on, clears the
                // primary flag, and only then starts the sync.
                QingNangPrefs.isCloudBackup = true
                (primary as MutableState<Boolean>).value = false
                QingNangBackup.enableAndSync()
                // The first message is shown when the check returns false, and the second when it
                // returns true.
                val msg = if (!S4.p_2.Y(o4.e_2.d()))
                    "\u4e91\u7aef\u5907\u4efd\u5df2\u5f00\u542f,\u6b63\u5728\u540c\u6b65" else "\u4e91\u7aef\u5907\u4efd\u5df2\u5f00\u542f,\u767b\u5f55\u540e\u81ea\u52a8\u540c\u6b65"
                Toast.makeText(
                    payload as Context, msg,
                    Toast.LENGTH_LONG
                ).show()
            }
            2 -> {
                val launcher = primary as d.j_2<Intent>
                val ctx = payload as Context
                // The picker counts as supported on API 33 and up, or on API 30 to 32 when
                // R1.e0_2.a() returns at least 2.
                val supportsPhotoPicker = if (Build.VERSION.SDK_INT >= 33 ||
                    (Build.VERSION.SDK_INT >= 30 && R1.e0_2.a() >= 2)
                ) true else false
                val photoRequest = g.e_2.c_2.a

                // Only fall back to a plain ACTION_PICK intent when no photo picker is available at all.
                val useGetContent = !supportsPhotoPicker &&
                    ctx.packageManager.resolveActivity(
                        Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                        PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
                    ) == null &&
                    ctx.packageManager.resolveActivity(
                        Intent("com.google.android.gms.provider.action.PICK_IMAGES"),
                        PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
                    ) == null

                // runCatching turns any exception from the launch into picked = false, so the
                // request falls through to the secondary launcher.
                val picked = if (useGetContent) {
                    runCatching {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        launcher.E(intent)
                    }.isSuccess
                } else false
                // This runs whenever the ACTION_PICK path was skipped or failed.
                if (!picked) {
                    (secondary as d.j_2<f.h_2>).E(f.h_2().apply { a = photoRequest })
                }
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here. The primary state gets a Pair of
                // the measure's label and a DianjiActionTask2 built from the secondary state, 15
                // and the measure.
                val measure = payload as Measure
                (primary as MutableState<Any?>).value =
                    measure.label() to DianjiActionTask2(secondary as MutableState<Any?>, 15, measure)
            }
        }
        return Unit
    }
}
