/*
 * Checks a shipping-address form and, only when every field passes, launches a coroutine that
 * saves it. All four error states are recomputed on each call, so a message vanishes as soon as
 * its field is fixed. The submitting flag blocks a second launch while one is in flight. That flag
 * goes to the save coroutine together with the province, city and done states.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.regex.Pattern

internal class AddressSubmitAction(
    private val scope: CoroutineScope,
    private val nameState: MutableState<String>,
    private val nameError: MutableState<String?>,
    private val phoneState: MutableState<String>,
    private val phoneError: MutableState<String?>,
    private val regionState: MutableState<String>,
    private val regionError: MutableState<String?>,
    private val addressState: MutableState<String>,
    private val addressError: MutableState<String?>,
    private val submitting: MutableState<Boolean>,
    private val repository: LuopanRepository,
    private val addressModel: MallAddress?,
    private val context: Context,
    private val callbacks: NavActions,
    private val provinceState: MutableState<String?>,
    private val cityState: MutableState<String?>,
    private val doneState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        nameError.value = if (nameState.value.isBlank()) "请填写收货人姓名" else null
        phoneError.value = when {
            phoneState.value.isBlank() -> "请填写手机号"
            // The phone number is trimmed first, then must be 1, a digit from 3 to 9, and nine
            // more digits, 11 in total. For example, 13812345678 passes, while 12812345678 and
            // 1381234567 fail.
            !Pattern.compile("^1[3-9]\\d{9}\$").matcher(phoneState.value.trim()).matches() ->
                "手机号须是 1 开头的 11 位数字"
            else -> null
        }
        regionError.value = if (regionState.value.isBlank()) "请选择所在地区" else null
        addressError.value = if (addressState.value.isBlank()) "请填写街道门牌等详细地址" else null
        // Every error is set before this check, so all invalid fields show their messages at once
        // rather than only the first. The submitting check comes last, so validation messages
        // still update during an in-flight save.
        if (listOf(nameError.value, phoneError.value, regionError.value, addressError.value)
                .filterNotNull()
                .isNotEmpty() ||
            submitting.value
        ) {
            return
        }
        // The flag is set before launching, so a repeated tap while saving hits the early return
        // above.
        submitting.value = true
        scope.launch {
            SaveAddressCoroutine(
                repository = repository,
                addressModel = addressModel,
                context = context,
                callbacks = callbacks,
                nameState = nameState,
                phoneState = phoneState,
                regionState = regionState,
                provinceState = provinceState,
                cityState = cityState,
                addressState = addressState,
                doneState = doneState,
                submitting = submitting
            )
        }
    }
}
