/*
 * Captures the host, search keyword, shop repository, preferences and the province, city, district
 * and street state holders and lists. Each time c() runs it forwards all eleven to
 * ShopSearchScreenKt.submitSearch and returns w4.q_2.a.
 */
package com.telriza.app.shop;

public final class ShopStateUpdateAction implements K4.a_2 {
    public final f1.m1_2 host;
    public final t0.p0_2 keyword;
    public final t0.p0_2 cityState;
    public final Z4.c_2 location;
    public final ShopRepository session;
    public final D0.u_2 prefs;
    public final t0.p0_2 provinceState;
    public final t0.p0_2 districtState;
    public final t0.p0_2 streetState;
    public final t0.m0_2 cityList;
    public final t0.m0_2 areaList;

    /**
     * The parameter order matches the order submitSearch expects, so a new argument has to go into
     * the same slot in both.
     */
    public ShopStateUpdateAction(f1.m1_2 host, t0.p0_2 keyword, t0.p0_2 cityState, Z4.c_2 location, ShopRepository session, D0.u_2 prefs, t0.p0_2 provinceState, t0.p0_2 districtState, t0.p0_2 streetState,
            t0.m0_2 cityList, t0.m0_2 areaList) {
        this.host = host;
        this.keyword = keyword;
        this.cityState = cityState;
        this.location = location;
        this.session = session;
        this.prefs = prefs;
        this.provinceState = provinceState;
        this.districtState = districtState;
        this.streetState = streetState;
        this.cityList = cityList;
        this.areaList = areaList;
    }

    @Override
    public final Object c() {
        t0.p0_2 keyword = this.keyword;
        t0.p0_2 cityState = this.cityState;
        Z4.c_2 location = this.location;
        t0.m0_2 cityList = this.cityList;
        t0.m0_2 areaList = this.areaList;
        // The stored references are passed on every call, so submitSearch sees whatever the
        // holders contain at that moment rather than values copied at construction.
        ShopSearchScreenKt.submitSearch(host, keyword, cityState, location, session, prefs, provinceState, districtState, streetState, cityList, areaList);
        return w4.q_2.a;
    }
}
