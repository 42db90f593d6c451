/*
 * Handles a province, city and county pick: it clears the loading flag, writes the space-joined
 * address and a display city into Compose state, then looks up the province's coordinates and
 * stores the magnetic declination computed from them.
 */
package com.telriza.app.screens

import com.telriza.app.geo.MagneticDeclination
import com.telriza.app.geo.ProvinceCoords

// 选中地址后按省份查坐标，自动定磁偏角并填入地址
internal class AddressSelector(
    private val loading: androidx.compose.runtime.MutableState<Boolean>,
    private val addressText: androidx.compose.runtime.MutableState<String>,
    private val cityText: androidx.compose.runtime.MutableState<String>,
    private val coordinates: androidx.compose.runtime.MutableState<Double>,
) : (String, String, String) -> Unit {
    override fun invoke(
        province: String,
        city: String,
        county: String,
    ) {
        loading.value = false
        addressText.value = province + " " + city + " " + county
        // A blank county falls back to the city, so picking only down to city level still shows a
        // name.
        cityText.value = if (county.isBlank()) city else county
        val coords = ProvinceCoords.findByProvince(province)
        // When the province has no coordinates, `coordinates` keeps its previous value rather than
        // being cleared.
        if (coords != null) {
            val (lat, lng) = coords
            coordinates.value = MagneticDeclination.magneticDeclination(lat, lng)
        }
    }

}
