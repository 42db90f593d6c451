/*
 * Records a province choice: c() writes the province into the selected-province delegate, clears
 * the selected city, and may then preselect the city as the existing rule below describes.
 */
package com.telriza.app.shop;

public final class ProvinceSelectAction implements K4.a_2 {
    final AddressRegions.Province $prov;
    final t0.p0_2<AddressRegions.Province> $selProv$delegate;
    final t0.p0_2<AddressRegions.City> $selCity$delegate;

    public ProvinceSelectAction(AddressRegions.Province province, t0.p0_2<AddressRegions.Province> selProvDelegate, t0.p0_2<AddressRegions.City> selCityDelegate) {
        $prov = province;
        $selProv$delegate = selProvDelegate;
        $selCity$delegate = selCityDelegate;
    }

    @Override
    public final Object c() {
        t0.p0_2<AddressRegions.Province> selProvDelegate = $selProv$delegate;
        t0.p0_2<AddressRegions.City> selCityDelegate = $selCity$delegate;
        AddressRegions.Province province = $prov;
        selProvDelegate.setValue(province);
        // Clearing the city before the check stops a city from the previous province from staying
        // selected next to the new one.
        selCityDelegate.setValue(null);
        // A province with a single city entry gets that entry preselected when it is a division label
        if (province.getCities().size() == 1) {
            AddressRegions regions = AddressRegions.INSTANCE;
            String name = ((AddressRegions.City) province.getCities().get(0)).getName();
            regions.getClass();
            if (AddressRegions.isDivisionLabel(name)) {
                selCityDelegate.setValue((AddressRegions.City) province.getCities().get(0));
            }
        }
        return w4.q_2.a;
    }
}
