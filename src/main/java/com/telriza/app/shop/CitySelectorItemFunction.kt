/*
 * Renders one city of a province as a link that runs CitySelectAction when clicked.
 */
package com.telriza.app.shop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Row of the city picker: shows the city name and selects the city when clicked.
 */
@Composable
internal fun CitySelectorItemFunction(items: List<City>, p: Province, selCity: MutableState<City?>, index: Int) {
    val city = items[index]
    val s = city.name
    // The action is remembered per province and city, so it is rebuilt only when either changes.
    AddressActionLink(s, remember(p, city) { CitySelectAction(p, city, selCity) })
}
