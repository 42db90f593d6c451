/*
 * Lets Compose redraw one of four composables, each called with a title, two more captured values
 * and the changed mask. Kind picks SettingRow, ConfirmDialog, NavBar or detailCard. Compose calls
 * invoke with a Composer and an Integer, and the chosen branch calls its composable again with the
 * captured arguments.
 */
package com.telriza.app.book;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.telriza.app.reader.ReaderColors;
import com.telriza.app.shop.AddressScreensKt;
import com.telriza.app.ui.ConsentScreens;
import com.telriza.app.screens.V4ScreensDHubKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BookMultiLambda implements Function2 {
    public final int kind;
    public final String $title;
    public final Object $value;
    public final Object $content;
    /**
     * The changed mask from the first call. Each restart ORs it with 1, the bit Compose reads as
     * forcing recomposition of that call.
     */
    public final int $$changed;

    public BookMultiLambda(String str, Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.$title = str;
        this.$value = obj;
        this.$content = obj2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.kind) {
            case 0:
                num.getClass();
                // For kind 0, $value must be ReaderColors and $content a C0.a_2. Any other types
                // throw ClassCastException.
                BookScreensKt.SettingRow(this.$title, (ReaderColors) this.$value, (C0.a_2) this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                // ConfirmDialog takes two Function0 callbacks here, in the order $value then
                // $content.
                AddressScreensKt.ConfirmDialog(this.$title, (Function0) this.$value, (Function0) this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                ConsentScreens.NavBar(this.$title, (String) this.$value, (Function0) this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Every kind above 2 renders detailCard, so both the value and the content must then
            // be Strings.
            default:
                num.intValue();
                V4ScreensDHubKt.detailCard(this.$title, (String) this.$value, (String) this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
