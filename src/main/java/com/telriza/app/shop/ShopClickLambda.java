/*
 * Runs one of three click actions chosen by mode, with the four Object fields read differently in
 * each mode. Mode 0 passes a ShopBannerClickCoroutine built with the repository to S4.f_2.b, then
 * routes on the banner ad's url. Mode 1 opens a project's coordinates in a map app. Every other
 * mode reads three MutableState values and passes them to a three-argument callback.
 */
package com.telriza.app.shop;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.telriza.app.luopanapi.HomeAdDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.ProjectDto;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.ProjectMapUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ShopClickLambda implements Function0 {

    // mode 0：横幅点击后按链接跳转；mode 1：在地图应用中打开项目位置；其余：回传三个输入值。
    public final Object state;
    public final Object data;
    public final Object context;
    public final Object extra;
    public final int mode;

    public ShopClickLambda( Object context, Object state,Object data,Object extra,int mode) {
        this.mode = mode;
        this.context = context;
        this.state = state;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (mode){
            case 0:
                ShopBannerClickCoroutine shopbannerclickcoroutine  = new ShopBannerClickCoroutine((LuopanRepository) this.extra, null);
                S4.f_2.b((S4.E_2) this.context, null, null, shopbannerclickcoroutine, 3);
                String url = ((HomeAdDto) this.state).getUrl();
                // The url is tested against the string prefixes shown, in the order product,
                // coupon, member. A url that matches none of them opens the goods list.
                boolean startsWith = Q4.l_2.K(url, "luopan://mall/product/", false);
                NavActions nav = (NavActions) this.data;
                if (startsWith){
                    // The product id comes from the url through Q4.p_2.m0 and Q4.k_2.B. A null
                    // result, or a value of 0 or less, pushes no page at all. This differs from
                    // unmatched urls, which still open the goods list.
                    Number num = Q4.k_2.B(Q4.p_2.m0(url, '/', url));
                    int i;
                    if (num != null && (i = num.intValue()) > 0){
                        ShopSessionState.INSTANCE.getClass();
                        // The id is set and the stored brief cleared before SHOP_PRODUCT is
                        // pushed. This way the shared session already holds the new id, and no
                        // earlier brief, when the page is pushed.
                        ShopSessionState.setProductId(i);
                        ShopSessionState.setProductBrief(null);
                        nav.getPush().b(PageId.SHOP_PRODUCT);
                    }
                } else if (Q4.l_2.K(url, "luopan://coupon", false)){
                    nav.getPush().b(PageId.MY_COUPONS);
                } else if (Q4.l_2.K(url, "luopan://member", false)){
                    nav.getPush().b(PageId.MEMBER_CENTER);
                } else {
                    nav.getPush().b(PageId.GOODS_LIST);
                }
                return Unit.INSTANCE;
            case 1:
                String name = ((ProjectDto) this.state).getName();
                // In mode 1, data and extra must be boxed Doubles holding the latitude and
                // longitude. The casts to double throw on null or on any other type.
                double lat = (double) this.data;
                double lon = (double) this.extra;
                ProjectMapUtil.openInMapApp((Context) this.context, "ovital", name, lat, lon);
                return Unit.INSTANCE;
            default:
                // Only the first value goes through Q4.p_2.p0 and toString before use. size and
                // color are cast and passed as stored, and the callback receives all three in the
                // order sn, size, color.
                String sn = Q4.p_2.p0((String) ((MutableState) this.state).getValue()).toString();
                String size = (String) ((MutableState) this.data).getValue();
                String color = (String) ((MutableState) this.extra).getValue();
                ((Function3) this.context).invoke(sn,size,color);
                return Unit.INSTANCE;
        }
    }
}
