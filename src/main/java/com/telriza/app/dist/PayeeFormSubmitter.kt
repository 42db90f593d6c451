/*
 * Checks a payee form held in Compose state and, if every field passes, starts a background save.
 * The checks run in a fixed order and only the first failure is written to submitError. On
 * success, submitting is set before SavePayeeCoroutine launches, and that coroutine gets the same
 * state holders so it can update submitting and submitError itself.
 */
package com.telriza.app.dist

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.ui2.NavigationActions
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Validates the payee form; on success marks it as submitting and saves it in the background.
internal class PayeeFormSubmitter(
    val scope: CoroutineScope,
    val realName: MutableState<String>,
    val idCard: MutableState<String>,
    val bankName: MutableState<String>,
    val bankBranch: MutableState<String>,
    val bankCard: MutableState<String>,
    val submitError: MutableState<String>,
    val submitting: MutableState<Boolean>,
    val context: Context,
    val repository: NavigationActions,
) : Function0<Unit> {

    override fun invoke() {
        // Each later check runs only while err is still empty, so the first failing field wins. A
        // name with fewer than two characters after trimming fails here.
        var err = if (realName.value.trim().length < 2) "\u8bf7\u586b\u5199\u6536\u6b3e\u4eba\u59d3\u540d" else ""
        // The ID value must be exactly 17 digits followed by a digit or an uppercase X, so a
        // lowercase x fails. The value is not trimmed, so surrounding spaces also fail.
        if (err.length == 0 && !Pattern.compile("^\\d{17}[\\dX]$").matcher(idCard.value).matches()) err = "\u8eab\u4efd\u8bc1\u53f7\u5e94\u4e3a 18 \u4f4d"
        if (err.length == 0 && bankName.value.trim().length == 0) err = "\u8bf7\u586b\u5199\u5f00\u6237\u94f6\u884c"
        if (err.length == 0 && bankBranch.value.trim().length == 0) err = "\u8bf7\u586b\u5199\u5f00\u6237\u652f\u884c"
        // Only 12 to 19 plain digits pass. A 20-digit number, or one containing spaces or dashes,
        // fails.
        if (err.length == 0 && !Pattern.compile("^\\d{12,19}$").matcher(bankCard.value).matches()) err = "\u94f6\u884c\u5361\u53f7\u5e94\u4e3a 12~19 \u4f4d\u6570\u5b57"

        if (err.length > 0) {
            submitError.value = err
        } else {
            // This is set before the launch so it is already true while the save runs.
            submitting.value = true
            scope.launch(
                block = SavePayeeCoroutine(
                    context, repository,
                    realName, idCard, bankName, bankBranch, bankCard, submitting, submitError, null
                )
            )
        }
    }
}
