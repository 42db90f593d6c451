/*
 * Two click actions chosen by kind. Kind 0 checks a return tracking number before submitting it
 * together with a second text. Any other kind opens a project's coordinates in a map app through
 * ProjectMapUtil with the "google" option.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.luopanapi.ProjectDto;
import com.telriza.app.screens.ProjectMapUtil;

public final class ReturnShipmentAction implements I4.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ReturnShipmentAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Both texts pass through Q4.p_2.p0 before use. If Q4.p_2.W holds for the number,
                // the message "please fill in the return tracking number" goes into third and
                // first is not called.
                String trackingNumber = Q4.p_2.p0((String) ((u0.n0_2) this.second).getValue()).toString();
                if (Q4.p_2.W(trackingNumber)) {
                    ((u0.n0_2) this.third).setValue("请填写退货物流单号");
                } else {
                    ((I4.p_2) this.first).i(trackingNumber, Q4.p_2.p0((String) ((u0.n0_2) this.fourth).getValue()).toString());
                }
                return u4.q_2.a;
            default:
                ProjectDto projectDto = (ProjectDto) this.second;
                // third and fourth must be non-null Doubles, because unboxing a null throws.
                double latitude = (Double) this.third;
                double longitude = (Double) this.fourth;
                ProjectMapUtil.openInMapApp((Context) this.first, "google", projectDto.getName(), latitude, longitude);
                return u4.q_2.a;
        }
    }
}
