/*
 * Bundles five click handlers, chosen by kind, that each cast up to three untyped slots to what
 * their branch needs. They open a product card's detail page, queue a DianjiHandler request, store
 * a selected building, save a record before navigating, or check a typed bearing. A slot that
 * holds the wrong type for its kind fails only when the action runs, with a ClassCastException.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.dianji.DianjiHandler;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.RecordDto;
import com.telriza.app.screens.DegreeInputKt;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PendingRequestState;
import com.telriza.app.screens.V4ScreensDHubKt;

import java.util.List;

public final class CompassActionHandler implements I4.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CompassActionHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind-0 constructor. The state is stored in second and the navigation in third, the opposite
     * of the argument order.
     */
    public CompassActionHandler(List first, NavActions third, u0.n0_2 second) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Uses the card that v4.r_2.e0 returns from the list, and that card's id picks the
                // detail page.
                ShopProductCard shopProductCard = (ShopProductCard) v4.r_2.e0((List) this.first);
                NavActions navActions = (NavActions) this.third;
                u0.n0_2 mutableState = (u0.n0_2) this.second;
                ShopComposables.openProductDetail(navActions, mutableState, shopProductCard.getId());
                return u4.q_2.a;
            case 1:
                ((PendingRequestState) this.first).request(new DianjiHandler((Context) this.second, 2, (NavActions) this.third));
                return u4.q_2.a;
            case 2:
                // Clears the flag first. A null building then leaves the value in third unchanged.
                V4ScreensDHubKt.writeFlagState((u0.n0_2) this.second, false);
                BuildingDto buildingDto = (BuildingDto) this.first;
                if (buildingDto != null) {
                    ((u0.n0_2) this.third).setValue(buildingDto);
                }
                return u4.q_2.a;
            case 3:
                V4ScreensDHubKt.saveRecordAndNavigate((NavActions) this.third, (RecordDto) this.first, (String) this.second);
                return u4.q_2.a;
            default:
                // static read kept for class initialisation
                int token = DegreeInputKt.marker;
                // The text in second goes through Q4.k_2.y. A null result, or any value below 0 or
                // above 360, puts the error text into third instead of calling first. The bounds
                // themselves pass, so 0.0 and 360.0 are accepted while 360.5 is rejected.
                Double degrees = Q4.k_2.y((String) ((u0.n0_2) this.second).getValue());
                if (degrees == null || degrees.doubleValue() < 0.0d || degrees.doubleValue() > 360.0d) {
                    ((u0.n0_2) this.third).setValue("请输入正确的方位度数 (0–360)");
                } else {
                    ((I4.l_2) this.first).b(degrees);
                }
                return u4.q_2.a;
        }
    }
}
