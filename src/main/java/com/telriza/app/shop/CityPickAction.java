/*
 * Passes a province name, a city name and the stored area string to the stored three-argument
 * callback when c() runs. The city name is sent as an empty string whenever
 * AddressRegions.isDivisionLabel accepts it.
 */
package com.telriza.app.shop;

public final class CityPickAction implements K4.a_2 {
    final AddressRegions.Province $p;
    final AddressRegions.City $c;
    final K4.q_2<String, String, String, w4.q_2> $onPick;
    final String $area;

    public CityPickAction(K4.q_2<? super String, ? super String, ? super String, w4.q_2> onPick, AddressRegions.Province province, AddressRegions.City city, String area) {
        // The unchecked cast lets a callback declared on supertypes of String be stored and then
        // called with plain Strings.
        $onPick = (K4.q_2<String, String, String, w4.q_2>) onPick;
        $p = province;
        $c = city;
        $area = area;
    }

    @Override
    public final Object c() {
        K4.q_2<String, String, String, w4.q_2> pick = $onPick;
        String provinceName = $p.getName();
        AddressRegions regions = AddressRegions.INSTANCE;
        String cityName = $c.getName();
        regions.getClass();
        pick.h(provinceName, AddressRegions.isDivisionLabel(cityName) ? "" : $c.getName(), $area);
        return w4.q_2.a;
    }
}
