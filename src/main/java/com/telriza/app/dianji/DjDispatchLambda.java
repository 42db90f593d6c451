/*
 * Dispatches a stored pair of arguments to one of ten screen functions picked by kind. These cover
 * a page button, a help section, an invoice, a return dialog, the connect screen, a save button,
 * an input field, a coupon card, titled text and a school section. On each call of i it casts
 * first and second to that function's parameter types and sets the lowest bit of changed. It
 * passes that value through I4.a_2.x as flags and returns w4.q_2.a. Types must match kind at
 * construction, since a wrong pairing only fails, as ClassCastException, when i runs.
 */
package com.telriza.app.dianji;

import android.content.Context;

import com.telriza.app.help.HelpArticleScreenKt;
import com.telriza.app.help.HelpSection;
import com.telriza.app.member.Coupon;
import com.telriza.app.shop.InvoiceScreenKt;
import com.telriza.app.shop.MallInvoice;
import com.telriza.app.shop.OrderComposablesKt;
import com.telriza.app.ui2.AlmanacInfoKt;
import com.telriza.app.ui2.ConnectScreenKt;
import com.telriza.app.ui2.DestinyScreensKt;
import com.telriza.app.ui2.MemberCatalog;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.V4ScreensCKt;
import com.telriza.app.ui2.V4ScreensRikeSchoolsKt;

import java.util.ArrayList;

public final class DjDispatchLambda implements K4.p_2 {

    /**
     * Values 0 to 8 have their own branches. Every other value goes to showSection, which needs
     * first to be a String and second an ArrayList.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final int changed;

    /**
     * The first argument is changed and the second is kind, the reverse of the field order.
     */
    public DjDispatchLambda(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    /**
     * Builds the connect-screen case: kind 4, with the string as first and the navigation actions
     * as second, matching the casts in that branch.
     */
    public DjDispatchLambda(NavigationActions navigationActions, String str, int i) {
        this.kind = 4;
        this.second = navigationActions;
        this.first = str;
        this.changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int i = this.kind;
        t0.k_2 composer = (t0.k_2) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0: {
                int flags = I4.a_2.x(this.changed | 1);
                String title = (String) this.first;
                K4.a_2 onClick = (K4.a_2) this.second;
                DianjiReadPartsKt.PageNavButton(title, onClick, composer, flags);
                return w4.q_2.a;
            }
            case 1: {
                int flags = I4.a_2.x(this.changed | 1);
                HelpSection section = (HelpSection) this.first;
                K4.a_2 onClick = (K4.a_2) this.second;
                HelpArticleScreenKt.SectionCard(section, onClick, composer, flags);
                return w4.q_2.a;
            }
            case 2: {
                int flags = I4.a_2.x(this.changed | 1);
                MallInvoice invoice = (MallInvoice) this.first;
                Context ctx = (Context) this.second;
                InvoiceScreenKt.InvoiceItem(invoice, ctx, composer, flags);
                return w4.q_2.a;
            }
            case 3: {
                int flags = I4.a_2.x(this.changed | 1);
                K4.l_2 onConfirm = (K4.l_2) this.first;
                K4.a_2 onDismiss = (K4.a_2) this.second;
                OrderComposablesKt.ReturnRequestDialog(onConfirm, onDismiss, composer, flags);
                return w4.q_2.a;
            }
            case 4: {
                int flags = I4.a_2.x(this.changed | 1);
                String source = (String) this.first;
                NavigationActions nav = (NavigationActions) this.second;
                // ConnectScreen, like SaveButton below, takes flags as its first argument, so the
                // argument order differs from the other branches.
                ConnectScreenKt.ConnectScreen(flags, nav, source, composer);
                return w4.q_2.a;
            }
            case 5: {
                int flags = I4.a_2.x(this.changed | 1);
                F0.j_2 mod = (F0.j_2) this.first;
                K4.a_2 onClick = (K4.a_2) this.second;
                V4ScreensCKt.SaveButton(flags, mod, onClick, composer);
                return w4.q_2.a;
            }
            case 6: {
                int flags = I4.a_2.x(this.changed | 1);
                String text = (String) this.first;
                K4.l_2 onChange = (K4.l_2) this.second;
                DestinyScreensKt.InputField(text, onChange, composer, flags);
                return w4.q_2.a;
            }
            case 7: {
                int flags = I4.a_2.x(this.changed | 1);
                Coupon coupon = (Coupon) this.first;
                K4.a_2 showToast = (K4.a_2) this.second;
                MemberCatalog.MemberCard(coupon, showToast, composer, flags);
                return w4.q_2.a;
            }
            case 8: {
                int flags = I4.a_2.x(this.changed | 1);
                String message = (String) this.first;
                String title = (String) this.second;
                // first is passed as the message and second as the title, so creators must store
                // them in that order.
                AlmanacInfoKt.drawTitledText(message, title, composer, flags);
                return w4.q_2.a;
            }
            default: {
                int flags = I4.a_2.x(this.changed | 1);
                String title2 = (String) this.first;
                // The cast is to ArrayList, not List, so any other List implementation stored as
                // second fails here.
                ArrayList arrayList = (ArrayList) this.second;
                V4ScreensRikeSchoolsKt.showSection(title2, arrayList, composer, flags);
                return w4.q_2.a;
            }
        }
    }
}
