/*
 * Picks one of nine full screens by kind and draws it with the stored NavigationActions, the
 * t0.k_2 from the first argument of i and changedFlags with bit 0 set. Kinds 0 to 7 draw, in
 * order, the all-pages index and the direction navigation, list, qi analysis, feedback list,
 * ruler, mine and measure screens. Any other value draws TianxiScreen. Every branch computes the
 * same changed value, so only the function called differs between them.
 */
package com.telriza.app.ui2;

public final class DispatchLambda3 implements K4.p_2 {
    public final int kind;

    public final NavigationActions host;

    public final int changedFlags;

    /**
     * The parameters come as changedFlags, kind, host, while the fields are declared as kind,
     * host, changedFlags. Mixing up the two ints selects another screen with no error, because
     * every int value has a branch.
     */
    public DispatchLambda3(int changedFlags, int kind, NavigationActions host) {
        this.kind = kind;
        this.host = host;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerArg, Object flags) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) flags).intValue();
        switch (kind) {
            case 0: {
                int changed = I4.a_2.x(changedFlags | 1);
                AppNavigationKt.AllPagesIndex(host, composer, changed);
                break;
            }
            case 1: {
                int changed = I4.a_2.x(changedFlags | 1);
                V4ScreensDHubKt.DirectionNavScreen(host, composer, changed);
                break;
            }
            case 2: {
                int changed = I4.a_2.x(changedFlags | 1);
                V4ScreensDHubKt.CatListScreen(host, composer, changed);
                break;
            }
            case 3: {
                int changed = I4.a_2.x(changedFlags | 1);
                DirectionScreenKt.QiAnalysisScreen(host, composer, changed);
                break;
            }
            case 4: {
                int changed = I4.a_2.x(changedFlags | 1);
                FeedbackScreensKt.FeedbackListScreen(host, composer, changed);
                break;
            }
            case 5: {
                int changed = I4.a_2.x(changedFlags | 1);
                RulerScreens.RulerScreen(host, composer, changed);
                break;
            }
            case 6: {
                int changed = I4.a_2.x(changedFlags | 1);
                MineComposablesKt.MineScreen(host, composer, changed);
                break;
            }
            case 7: {
                int changed = I4.a_2.x(changedFlags | 1);
                V4ScreensSurveyKt.measureScreen(host, composer, changed);
                break;
            }
            // Kind 8 and every value outside 0 to 7, including negatives, land here.
            default: {
                int changed = I4.a_2.x(changedFlags | 1);
                TianxiUi.TianxiScreen(host, composer, changed);
                break;
            }
        }
        return w4.q_2.a;
    }
}
