/*
 * Restart lambda that re-invokes one of three composables (the invoice sheet, a list screen or an
 * arrow row) from fields captured at construction. The first constructor always sets mode 0 with
 * the invoice arguments, while the second takes an explicit mode for the other two. Every branch
 * sets the force bit on the stored flags before passing them through updateChangedFlags.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.ConnectScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ShopDialogLambda implements Function2 {

    public final int flags;
    public final Object data;
    public final Object text;
    public final Object listener;
    public final int mode;
    public final Function0 action;

    public ShopDialogLambda(InvoiceInfo fontIds, Function0 images,Function0 title, I4.l_2 onDismiss,  int flags) {
        this.data = fontIds;
        this.action = images;
        this.text = title;
        this.listener = onDismiss;
        this.flags = flags;
        this.mode= 0;
    }

    /**
     * text is typed String here, but mode 0 casts it to Function0. This constructor therefore fits
     * modes 1 and above. The default branch also needs data and listener to hold Strings.
     */
    public ShopDialogLambda(Object data, String text,Object listener, Function0 action,int flags,int mode) {
        this.data = data;
        this.text = text;
        this.listener = listener;
        this.action = action;
        this.flags = flags;
        this.mode=mode;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (mode){
            case 0:
                int composableF = flags | 1;
                OrderConfirmScreenKt.showInvoiceSheet((InvoiceInfo) this.data, this.action, (Function0) this.text, (I4.l_2) this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(composableF));
                return  Unit.INSTANCE;
            case 1:
                int c = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                List list =(List) data;
                String txt= (String) text;
                I4.l_2 past=(I4.l_2) listener;
                // ShowListScreen takes the adjusted flags first and the composer last, an order
                // that differs from the other branches. Its arguments are placed to match that
                // signature, not the field order.
                ConnectScreenKt.ShowListScreen(c ,action,past,txt,list,composer);
                return Unit.INSTANCE;
            default:
                Composer composer4 = composer;
                int c2 = flags | 1;
                AlignScreenKt.ArrowRow((String) data, (String) text, (String) listener, action, composer4, RecomposeScopeImplKt.updateChangedFlags(c2));
                return  Unit.INSTANCE;
        }
    }
}
