/*
 * Composable content that ignores its composer and change flags and passes r0.A_2.c a
 * MultiStepAction built from the book and both delegate states, plus a fixed content lambda.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.telriza.app.dianji.MultiStepAction
import com.telriza.app.qingnang.Book

class ActionMenuContent(
    private val book: Book,
    private val renamingDelegate: MutableState<Book>,
    private val menuForDelegate: MutableState<Book>,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        r0.A_2.c(MultiStepAction(book, renamingDelegate, menuForDelegate, 3), content = ShanInputParser.lambda_2)
            }
}
