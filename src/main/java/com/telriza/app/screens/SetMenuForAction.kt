/*
 * Click handler that stores this book in the menu-target state, replacing any earlier value.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.qingnang.Book

class SetMenuForAction(
    private val book: Book,
    private val menuForDelegate: MutableState<Book>,
) : () -> Unit {
    override fun invoke() {
        menuForDelegate.value = book
    }
}
