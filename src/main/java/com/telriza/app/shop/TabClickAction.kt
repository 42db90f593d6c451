/*
 * Click action for two kinds of tab, chosen by the constructor used. Selector 0 writes value into
 * one int state and sets the other to 1. Selector 1 logs a tab_click event with a tab name and
 * then passes value to the callback.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableIntState
import com.telriza.app.track.Track
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.TabDef

internal class TabClickAction private constructor(
    private val selector: Int,
    private val value: Int,
    private val first: Any?,
    private val second: Any?
) : Function0<Unit> {

    /**
     * Selector 0 form: first receives value, and second is always set to 1.
     */
    constructor(value: Int, first: MutableIntState, second: MutableIntState) : this(0, value, first, second)

    constructor(tab: TabDef, onClick: (Int) -> Unit, value: Int) : this(1, value, tab, onClick)

    override fun invoke() {
        when (selector) {
            0 -> {
                (first as MutableIntState).intValue = value
                (second as MutableIntState).intValue = 1
            }
            else -> {
                val tab = first as TabDef
                // Tracking name of the tab; unlisted routes use their lowercase name
                Track.track(
                    "tab_click",
                    mapOf(
                        "tab" to when (tab.route) {
                            // For example, a tab whose route is AppPage.GOODS_LIST is logged with
                            // tab "mall".
                            AppPage.LAUNCHER -> "home"
                            AppPage.F3_CENTER -> "project"
                            AppPage.DISCOVER -> "discover"
                            AppPage.GOODS_LIST -> "mall"
                            AppPage.MINE -> "mine"
                            else -> tab.route.name.lowercase()
                        }
                    )
                )
                // The callback gets the value given at construction, not the tab, and runs only
                // after the event is logged.
                @Suppress("UNCHECKED_CAST")
                (second as (Int) -> Unit)(value)
            }
        }
    }
}
