/*
 * Composable lambda that passes one stored text to one of six screen helpers, chosen by kind. Each
 * call to i hands the chosen helper the composer and the stored $$changed with its lowest bit set,
 * run through u0.p1_2.b, rather than its own changed argument.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.BaziScreenKt;
import com.telriza.app.screens.LiqiCaseScreenKt;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;

public final class ShopActionDispatcher implements I4.p_2 {
    /**
     * 0 is the orders empty state, 1 the shop section title, 2 the trigram grid, 3 the site label
     * and 4 the centered message. Any other value, negatives included, goes to
     * SurveyScreensKt.showSectionTitle.
     */
    public final int kind;
    public final int $$changed;
    public final String $text;

    public ShopActionDispatcher(String text, int changed, int kind) {
        this.kind = kind;
        this.$text = text;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        int kind = this.kind;
        u0.k_2 composer = (u0.k_2) composerObj;
        ((Integer) changedObj).intValue();
        switch (kind) {
            case 0: {
                // OR-ing with 1 sets the lowest bit, so $$changed 6 becomes 7 before u0.p1_2.b.
                // Every branch does the same.
                int changed = u0.p1_2.b(this.$$changed | 1);
                MyOrdersScreenKt.EmptyState(this.$text, composer, changed);
                return u4.q_2.a;
            }
            case 1: {
                int changed = u0.p1_2.b(this.$$changed | 1);
                ShopProductScreenKt.SectionTitle(this.$text, composer, changed);
                return u4.q_2.a;
            }
            case 2: {
                int changed = u0.p1_2.b(this.$$changed | 1);
                BaziScreenKt.TrigramGrid(this.$text, composer, changed);
                return u4.q_2.a;
            }
            case 3: {
                int changed = u0.p1_2.b(this.$$changed | 1);
                V4ScreensDHubKt.ShowSiteLabel(this.$text, composer, changed);
                return u4.q_2.a;
            }
            case 4: {
                int changed = u0.p1_2.b(this.$$changed | 1);
                LiqiCaseScreenKt.CenteredMessage(this.$text, composer, changed);
                return u4.q_2.a;
            }
            default: {
                int changed = u0.p1_2.b(this.$$changed | 1);
                SurveyScreensKt.showSectionTitle(this.$text, composer, changed);
                return u4.q_2.a;
            }
        }
    }
}
