/*
 * Reads the first clipboard item as text and extracts an invite code from it. With no code it
 * shows a toast; otherwise it stores the code and starts an inviter lookup. A missing clipboard
 * manager or an empty clip leaves the text as the empty string, and errors thrown while reading
 * are caught inside c().
 */
package com.telriza.app.dist;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Takes an invite code from the clipboard and looks up its inviter.
 */
public final class PasteInviteCodeAction implements K4.a_2 {
    public final Context context;
    public final t0.p0_2 codeState;
    public final t0.p0_2 sourceState;
    public final t0.p0_2 errorState;
    public final U4.E_2 scope;
    public final t0.p0_2 loadingState;
    public final t0.p0_2 resultState;

    public PasteInviteCodeAction(Context context, t0.p0_2 mutableState, t0.p0_2 mutableState2, t0.p0_2 mutableState3, U4.E_2 coroutineScope, t0.p0_2 mutableState4, t0.p0_2 mutableState5) {
        this.context = context;
        this.codeState = mutableState;
        this.sourceState = mutableState2;
        this.errorState = mutableState3;
        this.scope = coroutineScope;
        this.loadingState = mutableState4;
        this.resultState = mutableState5;
    }

    @Override
    public final Object c() {
        Object objA;
        CharSequence charSequenceCoerceToText;
        Context context = this.context;
        PercentFormatter percentFormatter = PercentFormatter.INSTANCE;
        try {
            Object systemService = context.getSystemService("clipboard");
            ClipData primaryClip = null;
            // A service that is not a ClipboardManager yields a null manager, which leaves the
            // clip null and the text empty.
            ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
            if (clipboardManager != null) {
                primaryClip = clipboardManager.getPrimaryClip();
            }
            objA = "";
            if (primaryClip != null && primaryClip.getItemCount() != 0 && (charSequenceCoerceToText = primaryClip.getItemAt(0).coerceToText(context)) != null) {
                String string = charSequenceCoerceToText.toString();
                if (string != null) {
                    objA = string;
                }
            }
        } catch (Throwable th) {
            objA = w4.m_2.a(th);
        }
        // A value of type w4.l_2.a_2 is turned into the empty string; anything else is taken as
        // the clipboard text.
        String str = (String) (objA instanceof w4.l_2.a_2 ? "" : objA);
        percentFormatter.getClass();
        String strA = PercentFormatter.extractInviteCode(str);
        // An empty extracted code shows a toast and leaves every state untouched.
        if (strA.length() == 0) {
            DistScreensKt.showToast(context, "剪贴板里没有邀请码");
        } else {
            t0.p0_2 mutableState = this.codeState;
            // The code, the paste source and the cleared error are written before lookupInviter
            // runs, so the lookup starts from a state that already shows the pasted code.
            mutableState.setValue(strA);
            this.sourceState.setValue("paste");
            t0.p0_2 mutableState2 = this.errorState;
            mutableState2.setValue(null);
            DistInviteKt.lookupInviter(this.scope, this.loadingState, this.resultState, mutableState, mutableState2, strA);
        }
        return w4.q_2.a;
    }
}
