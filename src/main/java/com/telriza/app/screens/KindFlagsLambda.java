/*
 * Selects a screen function that takes only flags and the composer, and calls it with flags from
 * u0.p1_2.b(changed | 1). It calls ShowSessionStatus for kind 0, ShowDisclaimer for 1,
 * drawPlaceholderIcon for 2, and SectionDivider for 3 or any other value.
 */
package com.telriza.app.screens;

public final class KindFlagsLambda implements I4.p_2 {
    public final int kind;
    public final int changed;

    /**
     * The parameter order is changed first, then kind. Swapping the two picks a different screen
     * and sends the wrong flags.
     */
    public KindFlagsLambda(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                int flags = u0.p1_2.b(this.changed | 1);
                ConnectScreenKt.ShowSessionStatus(flags, composer);
                return u4.q_2.a;
            case 1:
                int flags2 = u0.p1_2.b(this.changed | 1);
                V4ScreensDHubKt.ShowDisclaimer(flags2, composer);
                return u4.q_2.a;
            case 2:
                int flags3 = u0.p1_2.b(this.changed | 1);
                BackupScreens.drawPlaceholderIcon(flags3, composer);
                return u4.q_2.a;
            default:
                int flags4 = u0.p1_2.b(this.changed | 1);
                SurveyScreensKt.SectionDivider(flags4, composer);
                return u4.q_2.a;
        }
    }
}
