/*
 * Builds a no-argument callback whose behaviour depends on which secondary constructor made it.
 * The first constructor fills the scope, context, repository and loading flag and sets mode 0. The
 * second fills the bearing form states and sets mode 1. Each branch of invoke reads only the
 * fields its own constructor filled, and the other mode's fields stay null.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.MeasureState2
import kotlinx.coroutines.launch

/**
 * The primary constructor is private, so mode and the nullable fields only ever arrive in one of
 * the two combinations below.
 */
internal class LuopanSettingsAction private constructor(
    private val mode: Int,
    private val scope: kotlinx.coroutines.CoroutineScope?,
    private val context: Context?,
    private val luopanApi: com.telriza.app.luopanapi.LuopanRepository?,
    private val navigation: NavigationActions,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>?,
    private val modeState: androidx.compose.runtime.MutableState<*>?,
    private val degState: androidx.compose.runtime.MutableState<*>?,
    private val paramState: androidx.compose.runtime.MutableState<*>?,
    private val qiState: androidx.compose.runtime.MutableState<*>?
) : () -> Unit {
    constructor(
        scope: kotlinx.coroutines.CoroutineScope,
        context: Context,
        luopanApi: com.telriza.app.luopanapi.LuopanRepository,
        navigation: NavigationActions,
        loadingState: androidx.compose.runtime.MutableState<Boolean>
    ) : this(
        mode = 0,
        scope = scope,
        context = context,
        luopanApi = luopanApi,
        navigation = navigation,
        loadingState = loadingState,
        modeState = null,
        degState = null,
        paramState = null,
        qiState = null
    )

    constructor(
        navigation: NavigationActions,
        modeState: androidx.compose.runtime.MutableState<String>,
        degState: androidx.compose.runtime.MutableState<String>,
        paramState: androidx.compose.runtime.MutableState<Int?>,
        qiState: androidx.compose.runtime.MutableState<String?>
    ) : this(
        mode = 1,
        scope = null,
        context = null,
        luopanApi = null,
        navigation = navigation,
        loadingState = null,
        modeState = modeState,
        degState = degState,
        paramState = paramState,
        qiState = qiState
    )

    override fun invoke(): Unit {
        // Mode 0 first sets the loading flag to false. It then launches a DeleteOrderAction as the
        // body of a new coroutine in scope, passing null first, then the stored context,
        // repository and navigation.
        if (mode == 0) {
            loadingState!!.value = false
            val action = DeleteOrderAction(
                null,
                context!!,
                luopanApi!!,
                navigation
            )
            scope!!.launch(block = action)
        } else {
            val modeStr = modeState!!.value as String?
            val resolvedDeg: Double? = when {
                // Typed degrees are kept only when they parse and fall within 0 to 359.999
                // inclusive, so "360" or "abc" resolve to null.
                modeStr == "deg" -> {
                    val v = (degState!!.value as String).toDoubleOrNull()
                    if (v != null && 0.0 <= v && v <= 359.999) v.toDouble() else null
                }
                modeStr == "param" -> {
                    // An index of 3 gives 45.0, or 52.5 when qiState holds "qi". A null index
                    // gives null.
                    val v = paramState!!.value as Int?
                    if (v != null) {
                        // each step is 15°; "qi" shifts by half a step
                        if ((qiState!!.value as String?) == "qi") v * 15.0 + 7.5 else v * 15.0
                    } else {
                        null
                    }
                }
                else -> null
            }
            // The result is stored as the target even when it is null. Only after that is the
            // measurement state cleared and page C1P_S1 pushed.
            MeasureState2.setTargetAzMagDeg(resolvedDeg)
            MeasureState2.clear()
            navigation.push.invoke(AppPage.C1P_S1)
        }
    }
}
