/*
 * Writes the city it was built with into the shared selected-city delegate whenever c() runs, then
 * returns w4.q_2.a.
 */
package com.telriza.app.shop;

public final class CitySelectAction implements K4.a_2 {
    final AddressRegions.Province $p;
    final AddressRegions.City $city;
    final t0.p0_2<AddressRegions.City> $selCity$delegate;

    public CitySelectAction(AddressRegions.Province province, AddressRegions.City city, t0.p0_2<AddressRegions.City> selCityDelegate) {
        $p = province;
        $city = city;
        $selCity$delegate = selCityDelegate;
    }

    @Override
    public final Object c() {
        $selCity$delegate.setValue($city);
        return w4.q_2.a;
    }
}
