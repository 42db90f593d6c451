/*
 * Seven composable calls share this one Function2 class, chosen by $anchor: 0 through 5 each name
 * one call, and any other value runs ClashSection. The two captured Object fields carry arguments
 * of a different type in each branch, so the selector and the objects stored with it must agree,
 * or the casts in invoke throw ClassCastException. Of the two constructors, the second always
 * fixes the selector at 4, the cancel-account dialog branch. Every branch returns Unit.INSTANCE.
 */
package com.telriza.app.openvideo;

import com.telriza.app.member.MemberData;
import com.telriza.app.shop.OrderDetailScreenKt;
import com.telriza.app.screens.AboutPage;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.AlmanacScreen;
import com.telriza.app.screens.DimensionScaler;
import com.telriza.app.screens.MineScreenComponents;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.NavGraph;
import com.telriza.app.screens.PageId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.k_2;
import u0.p1_2;

/**
 * Recomposition lambda that calls one of several composables with two captured arguments.
 */
public final class ActionLambda implements Function2 {
    public final int $anchor;
    /**
     * Its type depends on the branch: a VideoItem for 0, a Function2 for 1, a PageId for 2, a
     * G0.j_2 for 3.
     */
    public final Object $cb;
    /**
     * Cast to Function0 for branches 0, 1, 3 and 4, to NavActions for 2, to G0.j_2 for 5 and to
     * DimensionScaler for the default.
     */
    public final Object $changed;
    public final int changed;

    /**
     * Flags come first and the selector second; video is always stored in $cb and onClick in
     * $changed, whichever branch the selector names.
     */
    public ActionLambda(int changed, int anchor, Object video, Object onClick) {
        this.$anchor = anchor;
        this.$cb = video;
        this.$changed = onClick;
        this.changed = changed;
    }

    /**
     * retry goes to $changed and enter to $cb, so in branch 4 retry becomes the first dialog
     * argument and enter the second.
     */
    public ActionLambda(Function0 retry, Function0 enter, int changed) {
        this.$anchor = 4;
        this.$changed = retry;
        this.$cb = enter;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        switch (this.$anchor) {
            case 0:
                VideoPlayerLauncher.TutorialCard((VideoItem) this.$cb, (Function0) this.$changed, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Unlike most branches, ReturnForm takes the adjusted flags first and the composer
                // last, and receives $changed before $cb.
                OrderDetailScreenKt.ReturnForm(p1_2.b(this.changed | 1), (Function0) this.$changed, (Function2) this.$cb, composer);
                return Unit.INSTANCE;
            case 2:
                NavGraph.PageContent((PageId) this.$cb, (NavActions) this.$changed, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                // SaveButton also takes the adjusted flags first and the composer last.
                AlignScreenKt.SaveButton(p1_2.b(this.changed | 1), (G0.j_2) this.$cb, (Function0) this.$changed, composer);
                return Unit.INSTANCE;
            case 4:
                AboutPage.showCancelAccountDialog((Function0) this.$changed, (Function0) this.$cb, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                // Here the G0.j_2 value comes from $changed, whereas in branch 3 it comes from
                // $cb.
                MineScreenComponents.memberTierRow((MemberData.BundleApp) this.$cb, (G0.j_2) this.$changed, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
            default:
                AlmanacScreen.ClashSection((almanac.F_2) this.$cb, (DimensionScaler) this.$changed, composer, p1_2.b(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
