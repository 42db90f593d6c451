/*
 * Lets Compose redraw one of seven composables, each called with two captured values and a changed
 * mask. Kind picks BookItem, guideSheetContent, DjToast, OrderInvoiceItem, InfoSection,
 * TrigramCell or Card. Compose calls invoke with a Composer and an Integer, and the chosen branch
 * calls its composable again with the same captured values, so one class serves every one of these
 * call sites.
 */
package com.telriza.app.book;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.telriza.app.camera.CameraCompassScreenKt;
import com.telriza.app.camera.CameraHelpDoc;
import com.telriza.app.dianji.DianjiReadPartsKt;
import com.telriza.app.shop.InvoiceScreenKt;
import com.telriza.app.shop.MallInvoiceOrder;
import com.telriza.app.screens.AboutScreens;
import com.telriza.app.screens.AlmanacScreen;
import com.telriza.app.screens.BaziScreenKt;
import com.telriza.app.screens.EightMansionCalc;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookNavLambda implements Function2 {
    public final int kind;
    /**
     * The first captured argument. Its type must match the branch, for example a BookCard for kind
     * 0 or a String for kinds 2 and 4.
     */
    public final Object $this_run;
    /**
     * The second captured argument: a Function0 for kinds 0 to 2, a Function1 for kind 3, a String
     * for kind 4, and otherwise a G0.j_2 or C0.a_2.
     */
    public final Object $path;
    public final int $$changed;

    /**
     * The mask comes first in the parameter list, then the kind, then the two values, and the
     * first value goes into $this_run.
     */
    public BookNavLambda(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.$this_run = obj;
        this.$path = obj2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                // Each branch ORs the mask with 1 before updateChangedFlags, so the restarted call
                // is forced.
                BookScreensKt.BookItem((BookCard) this.$this_run, (Function0) this.$path, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                CameraCompassScreenKt.guideSheetContent((CameraHelpDoc) this.$this_run, (Function0) this.$path, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                DianjiReadPartsKt.DjToast((String) this.$this_run, (Function0) this.$path, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                // Kind 3 is the only branch whose second value is a one-argument callback.
                InvoiceScreenKt.OrderInvoiceItem((MallInvoiceOrder) this.$this_run, (Function1) this.$path, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                AboutScreens.InfoSection((String) this.$this_run, (String) this.$path, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                BaziScreenKt.TrigramCell((EightMansionCalc.DirectionStar) this.$this_run, (G0.j_2) this.$path, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                num.getClass();
                // Every kind above 5 renders AlmanacScreen.Card, with the G0.j_2 value first.
                AlmanacScreen.Card((G0.j_2) this.$this_run, (C0.a_2) this.$path, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
