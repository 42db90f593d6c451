/*
 * Click handler that reports a picked region to onPick as the province name, city name and area,
 * in that order. The city name is checked with RegionData.isAdministrativeDivision each time
 * invoke runs, not at construction.
 */
package com.telriza.app.shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ShopPickLambda implements Function0 {

    // 行政区划类的城市名按空字符串回传。
    final String area;
    final RegionData.Province province;
    final RegionData.City city;
    final Function3<String, String, String, Unit> onPick;

    public ShopPickLambda(Function3<? super String, ? super String, ? super String, Unit> onCityChosen, RegionData.Province province, RegionData.City city,String area) {
        // The unchecked cast narrows the wildcard type so onPick can be invoked with plain
        // Strings. Because generics are erased, it never fails at runtime.
        this.onPick = (Function3<String, String, String, Unit>) onCityChosen;
        this.province = province;
        this.city = city;
        this.area = area;
    }

    @Override
    public final Object invoke() {
        Function3<String, String, String, Unit> ternary = this.onPick;
        String name = this.province.getName();
        RegionData.INSTANCE.getClass();
        String name2 = RegionData.isAdministrativeDivision(this.city.getName()) ? "" : this.city.getName();
        // The area is passed as captured, with no check; only the city name can be replaced by an
        // empty string.
        ternary.invoke(name,name2,this.area);
        return Unit.INSTANCE;
    }
}
