/*
 * Stores a picked province, city and county in their separate states, then clears the error state
 * and hides the picker. One pick therefore fills the area and removes any earlier error message.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState

internal class AreaPickCallback(
    private val provinceState: MutableState<String?>,
    private val cityState: MutableState<String?>,
    private val countyState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val visibleState: MutableState<Boolean>
) : (String, String, String) -> Unit {
    override fun invoke(p: String, c: String, county: String) {
        provinceState.value = p
        cityState.value = c
        countyState.value = county
        errorState.value = null
        visibleState.value = false
    }
}
