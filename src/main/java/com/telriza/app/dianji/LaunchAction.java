/*
 * Re-runs DianjiStudyScreensKt.BookCard with the three strings and two callbacks it captured.
 * errMsg, with bit 0 set and passed through RecomposeScopeImplKt.updateChangedFlags, becomes BookCard's flags argument. fixed is
 * forwarded unchanged as the last argument. The changed argument is cast to Integer but is
 * otherwise unused.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LaunchAction implements Function2 {
    public final String divisorSize$delegate;
    public final String tab$delegate;
    public final String myBooks;
    public final Function0 continueOrLoc;
    public final Function0 noteSearch;
    public final int errMsg;
    public final int fixed;

    /**
     * The parameter order differs from the field order. tab comes first and divisorSize third,
     * which matches the positions in which BookCard receives them.
     */
    public LaunchAction(String tab, String myBooks, String divisorSize, Function0 continueOrLoc, Function0 noteSearch, int errMsg, int fixed) {
        this.tab$delegate = tab;
        this.myBooks = myBooks;
        this.divisorSize$delegate = divisorSize;
        this.continueOrLoc = continueOrLoc;
        this.noteSearch = noteSearch;
        this.errMsg = errMsg;
        this.fixed = fixed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        DianjiStudyScreensKt.BookCard(this.tab$delegate, this.myBooks, this.divisorSize$delegate, this.continueOrLoc, this.noteSearch, composer, RecomposeScopeImplKt.updateChangedFlags(this.errMsg | 1), this.fixed);
        return Unit.INSTANCE;
    }
}
