/*
 * Lets Compose redraw a ModeChip call. Invoke takes a Composer and an Integer and calls
 * BookScreensKt.ModeChip again with the five captured arguments. It also passes the changed mask
 * with its low bit set through updateChangedFlags and the defaults mask unchanged.
 */
package com.telriza.app.book;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.telriza.app.reader.ReaderColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ModeChip, the one target here that also takes a defaults mask.
 */
public final class BookSheetLambda implements Function2 {
    public final String $customId;
    public final boolean $customVerifyShowEditor;
    public final ReaderColors $reader;
    public final boolean $book;
    public final Function0 $onClosePicker;
    public final int $$changed;
    /**
     * Passed through unchanged. Unlike $$changed it is not ORed with 1, because it only marks
     * which parameters took their default values.
     */
    public final int $$default;

    public BookSheetLambda(String str, boolean z, ReaderColors readerColors, boolean z2, Function0 function0, int i, int i2) {
        this.$customId = str;
        this.$customVerifyShowEditor = z;
        this.$reader = readerColors;
        this.$book = z2;
        this.$onClosePicker = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        BookScreensKt.ModeChip(this.$customId, this.$customVerifyShowEditor, this.$reader, this.$book, this.$onClosePicker, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
