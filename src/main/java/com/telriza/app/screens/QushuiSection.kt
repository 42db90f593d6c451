/*
 * Renders the qushui option panel in the same shape as LailongSection. It reads the double flag
 * and the text from state, remembers three callbacks built over that state and over degTarget and
 * showDegChooser, and passes them to showOptionPanel with includeWuYu set to false.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.book.BookPageDrawer
import com.telriza.app.dianji.StateSetter
import com.telriza.app.shop.ShopStateUpdater2

private class QushuiSection(
    private val qushuiDouble: MutableState<Boolean>,
    private val qushui: MutableState<String>,
    private val degTarget: MutableState<LuopanMode?>,
    private val showDegChooser: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val dub = qushuiDouble.value
        // None of these remember calls has a key, so the callback objects are built on first
        // composition and reused afterwards.
        val l = remember {
            BookPageDrawer(
                qushuiDouble,
                3,
                qushui,
            )
        }
        val i = qushui.value
        val l1 = remember {
            StateSetter(
                qushui,
                3,
            )
        }
        val a = remember {
            ShopStateUpdater2(
                degTarget,
                showDegChooser,
                1,
            )
        }
        showOptionPanel(
            doubleForm= dub,
            onSetDouble= l,
            shichenText= i,
            includeWuYu= false,
            onTextChange= l1,
            onPickDeg= a,
        )
    }
}
