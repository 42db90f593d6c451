/*
 * Dispatches to one of five composables by kind, passing action, text and extra cast to whatever
 * that branch needs, together with the composer and I4.a_2.x of changed with bit 0 set. The three
 * constructors set kind differently. The NavigationActions constructor fixes 2 for
 * NewProjectScreen and the List constructor fixes 3 for MountainPicker. The general constructor
 * takes kind from the caller: showSectionTitle for 0, PointPickerDialog for 1 and showActionButton
 * for any other value.
 */
package com.telriza.app.shop;

import com.telriza.app.ui2.ComposeWidgets;
import com.telriza.app.ui2.ConnectScreenKt;
import com.telriza.app.ui2.CoordinateUiKt;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.V4ScreensCKt;

import java.util.List;

public final class ShopPanelComposeLambda implements K4.p_2 {
    public final int kind;
    public final Object action;
    public final Object text;
    public final Object extra;
    public final int changed;

    public ShopPanelComposeLambda(int changed, NavigationActions action, String text, String extra) {
        this.kind = 2;
        this.action = action;
        this.text = text;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * If a caller passes 2 or 3 here, action is later cast to NavigationActions or K4.l_2, so the
     * given object must also be of that type.
     */
    public ShopPanelComposeLambda(Object text, Object extra, K4.a_2 action, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.extra = extra;
        this.action = action;
        this.changed = changed;
    }

    public ShopPanelComposeLambda(List extra, String text, K4.l_2 action, int changed) {
        this.kind = 3;
        this.extra = extra;
        this.text = text;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object i(Object o, Object o1) {
        int kindValue = this.kind;
        t0.k_2 composer = (t0.k_2) o;
        ((Integer) o1).intValue();
        switch (kindValue) {
            case 0: {
                int x = I4.a_2.x(changed | 1);
                ShopHomeScreenKt.showSectionTitle((String) this.text, (String) this.extra, (K4.a_2) action, composer, x);
                return w4.q_2.a;
            }
            case 1: {
                int x = I4.a_2.x(changed | 1);
                // In this branch text carries a List and extra a K4.l_2, despite the field names.
                CoordinateUiKt.PointPickerDialog((List) this.text, (K4.l_2) this.extra, (K4.a_2) action, composer, x);
                return w4.q_2.a;
            }
            case 2: {
                int x = I4.a_2.x(changed | 1);
                ConnectScreenKt.NewProjectScreen((NavigationActions) action, (String) this.text, (String) this.extra, composer, x);
                return w4.q_2.a;
            }
            case 3: {
                int x = I4.a_2.x(changed | 1);
                List extra = (List) this.extra;
                String text = (String) this.text;
                // MountainPicker takes the flag value first and the composer last, and reads extra
                // as the List.
                V4ScreensCKt.MountainPicker(x, (K4.l_2) action, text, extra, composer);
                return w4.q_2.a;
            }
            default: {
                int x = I4.a_2.x(changed | 1);
                String text = (String) this.text;
                K4.l_2 extra = (K4.l_2) this.extra;
                // text is a String and extra a K4.l_2 here, and showActionButton takes the flag
                // value first.
                ComposeWidgets.showActionButton(x, (K4.a_2) action, extra, text, composer);
                return w4.q_2.a;
            }
        }
    }
}
