/*
 * Renders one of eight single-value composables chosen by kind, passing value cast to that
 * composable's parameter type, the composer from the first argument and I4.a_2.x of changed with
 * bit 0 set. Kinds 0 to 6 each name a branch. Every other kind, such as 7 or -1, falls to
 * AlmanacInfoKt.drawDayunSection, so value must then be a LuopanSubPanel.
 */
package com.telriza.app.shop;

import com.telriza.app.ui2.AlmanacInfoKt;
import com.telriza.app.ui2.ArchiveScreens;
import com.telriza.app.ui2.V4ScreensDHubKt;

import java.util.List;

public final class ShopScreenComposeLambda implements K4.p_2 {
    public final int kind;
    /**
     * One field serves every kind: a String for 0, F0.j_2 for 1, XuankongState for 2,
     * MountainState for 3, List for 4, Analysis for 5 and ForceUpdateState for 6.
     */
    public final Object value;
    public final int changed;

    public ShopScreenComposeLambda(int changed, int kind, Object value) {
        this.kind = kind;
        this.value = value;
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
                InvoiceScreenKt.SmallLabel((String) value, composer, x);
                break;
            }
            case 1: {
                int x = I4.a_2.x(changed | 1);
                ShopHomeScreenKt.showVoucherCard((F0.j_2) value, composer, x);
                break;
            }
            case 2: {
                int x = I4.a_2.x(changed | 1);
                V4ScreensDHubKt.showStateCard((com.telriza.app.xuankong.XuankongState) value, composer, x);
                break;
            }
            case 3: {
                int x = I4.a_2.x(changed | 1);
                V4ScreensDHubKt.ShowSittingState((com.telriza.app.tianxing.MountainState) value, composer, x);
                break;
            }
            case 4: {
                int x = I4.a_2.x(changed | 1);
                // The List is passed raw, so its element type is not checked here.
                V4ScreensDHubKt.lifeChartList((List) value, composer, x);
                break;
            }
            case 5: {
                int x = I4.a_2.x(changed | 1);
                V4ScreensDHubKt.ShowTrigramCases((com.telriza.app.xuankong.Analysis) value, composer, x);
                break;
            }
            case 6: {
                int x = I4.a_2.x(changed | 1);
                ArchiveScreens.SectionTitle((com.telriza.app.qingnang.ForceUpdateState) value, composer, x);
                break;
            }
            default: {
                int x = I4.a_2.x(changed | 1);
                AlmanacInfoKt.drawDayunSection((com.telriza.app.luopanapi.LuopanSubPanel) value, composer, x);
                break;
            }
        }
        return w4.q_2.a;
    }
}
