/*
 * Handles an address picked from a province, city and county chooser and updates the shown
 * address, the district and a value derived from the province location.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.geo.GeoDeclination
import com.telriza.app.geo.GeoLookup

/**
 * 地址选择回调 `(province, city, county)`：关闭弹窗、拼装显示地址、取区县（为空白时用城市），
 * 按 [GeoLookup.lookup] 查到省份经纬度时以 [GeoDeclination.compute] 更新结果。
 */
class AddressSelectionHandler(
    val modal: MutableState<Boolean>,
    val address: MutableState<String>,
    val district: MutableState<String>,
    val coordinate: MutableState<Double?>,
) : (String, String, String) -> Unit {
    override fun invoke(province: String, city: String, county: String) {
        modal.value = false
        // Blank parts still keep their separators. For example, an empty county gives "P C " with
        // a trailing space.
        address.value = "$province $city $county"
        // A county of "  " counts as blank, so the city is used instead.
        district.value = if (!county.isBlank()) county else city
        // 查不到省份经纬度时保留当前结果
        val loc = GeoLookup.lookup(province)
        if (loc != null) {
            val lat = loc.first
            val lon = loc.second
            coordinate.value = GeoDeclination.compute(lat, lon)
        }
    }
}
