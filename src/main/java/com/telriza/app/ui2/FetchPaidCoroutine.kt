/*
 * A suspending action that runs connectAccount with the repository, view model, context and the
 * CORS form states. Afterwards it always passes corsBusy to resetFlag. corsBusy itself is not
 * given to connectAccount, so this class is where that state gets handled.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui.RtkViewModel
import com.telriza.app.ui2.connectAccount
import com.telriza.app.ui2.resetFlag
import app.cors.CorsConfigDto

class FetchPaidCoroutine(
    val repo: LuopanRepository,
    val vm: RtkViewModel,
    val corsCfg: MutableState<CorsConfigDto?>,
    val region: MutableState<Int?>,
    val corsMsg: MutableState<String?>,
    val ctx: Context, val host: MutableState<String?>,
    val port: MutableState<String?>,
    val mount: MutableState<String?>,
    val user: MutableState<String?>,
    val pwd: MutableState<String?>,
    val expireAt: MutableState<String?>,
    val corsBusy: MutableState<Boolean?>,
) {
    suspend operator fun invoke() {
        try {
            connectAccount(
                repo,
                vm,
                corsCfg,
                region,
                corsMsg,
                ctx,
                host,
                port,
                mount,
                user,
                pwd,
                expireAt,
            )
        } finally {
            // This sits in finally, so it runs whether connectAccount completes, throws or the
            // coroutine is cancelled. Without it, corsBusy would be left as connectAccount found
            // it.
            resetFlag(corsBusy)
        }
    }
}
