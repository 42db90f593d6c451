/*
 * Checks a delivery address form on submit and, when every field passes, starts saving it in a
 * coroutine. Each field's error state is recomputed on every call, so a message clears once its
 * field is fixed. The save is blocked while any error remains or while the submitting flag is
 * still true. The flag is set before launch and is handed to AddressSaveCoroutine together with
 * the form states.
 */
package com.telriza.app.shop

import android.content.Context
import kotlinx.coroutines.launch

internal class AddressFormValidator(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val nameState: androidx.compose.runtime.MutableState<String>,
    private val nameErrorState: androidx.compose.runtime.MutableState<String?>,
    private val phoneState: androidx.compose.runtime.MutableState<String>,
    private val phoneErrorState: androidx.compose.runtime.MutableState<String?>,
    private val regionState: androidx.compose.runtime.MutableState<String>,
    private val regionErrorState: androidx.compose.runtime.MutableState<String?>,
    private val streetState: androidx.compose.runtime.MutableState<String>,
    private val streetErrorState: androidx.compose.runtime.MutableState<String?>,
    private val submittingState: androidx.compose.runtime.MutableState<Boolean>,
    private val luopanApi: com.telriza.app.luopanapi.LuopanRepository,
    private val navigator: MallAddress,
    private val context: Context,
    private val repository: com.telriza.app.ui2.NavigationActions,
    private val submitResult: androidx.compose.runtime.MutableState<String?>,
    private val messageState: androidx.compose.runtime.MutableState<String?>,
    private val selectedState: androidx.compose.runtime.MutableState<String?>
) : () -> Unit {
    override fun invoke(): Unit {
        val name = nameState.value
        nameErrorState.value = if (name.isBlank()) "请填写收货人姓名" else null

        val phone = phoneState.value
        phoneErrorState.value = if (phone.isBlank()) {
            "请填写手机号"
        } else {
            // After trimming surrounding whitespace, the phone must be exactly 11 digits: a 1,
            // then 3 to 9, then nine more digits. For example "13812345678" passes, while
            // "12812345678" and "1381234567" fail.
            val p = java.util.regex.Pattern.compile("^1[3-9]\\d{9}$")
            val input = phone.trim().toString()
            val phoneMatcher = p.matcher(input)
            if (!phoneMatcher.matches()) "手机号须是 1 开头的 11 位数字" else null
        }

        val region = regionState.value
        regionErrorState.value = if (region.isBlank()) "请选择所在地区" else null

        val street = streetState.value
        streetErrorState.value = if (street.isBlank()) "请填写街道门牌等详细地址" else null

        // All four fields are checked before this point, so every invalid field shows its message
        // at once, not only the first one.
        val errors = arrayOf(nameErrorState.value, phoneErrorState.value, regionErrorState.value, streetErrorState.value)
        val nonNull = listOfNotNull(*errors)
        if (!nonNull.isEmpty()) return
        val isSubmitting = submittingState.value
        // While the flag stays true, repeated calls stop here and never launch a second save.
        if (isSubmitting) return

        submittingState.value = true
        val saveCoroutine = AddressSaveCoroutine(
            luopanApi,
            navigator,
            context,
            repository,
            nameState,
            phoneState,
            regionState,
            submitResult,
            messageState,
            streetState,
            selectedState,
            submittingState,
            null
        )
        scope.launch(block = saveCoroutine)
    }
}
