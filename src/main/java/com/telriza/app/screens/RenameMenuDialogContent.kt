/*
 * Composable content that passes r0.A_2.c a callback clearing both the renaming and menu flags,
 * together with a fixed content lambda.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class RenameMenuDialogContent(
    private val renamingDelegate: MutableState<Boolean>,
    private val menuDelegate: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        r0.A_2.c(
            { renamingDelegate.value = false; menuDelegate.value = false },
            content = ShanInputParser.lambda_11)
    }
}
