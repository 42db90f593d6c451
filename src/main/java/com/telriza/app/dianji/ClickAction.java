/*
 * Runs one click handler picked by kind, and the four loosely typed fields change meaning with
 * that kind. Kind 0 loads a search hit into ReaderState and opens the read page, and kind 1 starts
 * a WeChat bind from two text states. Kind 2 applies a chosen category and clears two other
 * states. Any other kind toggles a stored method after a membership check. The casts in a() throw
 * ClassCastException if the stored objects do not match the kind.
 */
package com.telriza.app.dianji;

import android.content.Context;
import com.telriza.app.luopanapi.CategoryDto;
import com.telriza.app.ui.LoginViewModel;
import com.telriza.app.screens.MemberCardKt;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.wechat.WeChatLoginResult;
import app.data.AppPrefs;

import java.util.Set;

public final class ClickAction implements I4.a_2 {
    public final int kind;
    public final Object payload;
    public final Object target;
    public final Object context;
    public final u0.n0_2 valueState;

    /**
     * General form, used for kind 0 and kinds 3 and up; the objects passed in must fit the casts
     * of the branch that kind selects.
     */
    public ClickAction(Object target, Object payload, Object context, u0.n0_2 valueState, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.context = context;
        this.valueState = valueState;
    }

    public ClickAction(CategoryDto target, u0.n0_2 valueState, u0.n0_2 payload, u0.n0_2 context) {
        this.kind = 2;
        this.target = target;
        this.valueState = valueState;
        this.payload = payload;
        this.context = context;
    }

    public ClickAction(LoginViewModel target, WeChatLoginResult.NeedBind payload, u0.n0_2 valueState, u0.n0_2 context) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
        this.valueState = valueState;
        this.context = context;
    }

    @Override
    public final Object a() {
        Object context = this.context;
        Object payload = this.payload;
        u0.n0_2 valueState = this.valueState;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                // Every ReaderState field is written before the push, so all are in place when the
                // read page is pushed. valueState must hold a String, and that text passes through
                // Q4.p_2.p0 before it is stored as the landing keyword.
                ReaderState.setBookId(((DjSearchGroup) target).getBookId());
                DjSearchItem djSearchItem = (DjSearchItem) payload;
                ReaderState.setVolumeId(djSearchItem.getVolumeId());
                ReaderState.setPieceId(djSearchItem.getPieceId());
                ReaderState.setLandSegId(djSearchItem.getSegId());
                ReaderState.setLandKeyword(Q4.p_2.p0((String) valueState.getValue()).toString());
                ((NavActions) context).getPush().b(PageId.DIANJI_READ);
                return u4.q_2.a;
            }
            case 1: {
                LoginViewModel viewModel = (LoginViewModel) target;
                WeChatLoginResult.NeedBind needBind = (WeChatLoginResult.NeedBind) payload;
                u0.n0_2 secondState = (u0.n0_2) context;
                // Argument order matters: after the ticket from the bind result comes the value of
                // valueState, then the value of the state held in context.
                viewModel.bindWechat(needBind.getWxTicket(), (String) valueState.getValue(), (String) secondState.getValue());
                return u4.q_2.a;
            }
            case 2: {
                // The category name goes into valueState, then payload is reset to the empty
                // string and context to null.
                valueState.setValue(((CategoryDto) target).getName());
                ((u0.n0_2) payload).setValue("");
                ((u0.n0_2) context).setValue((Object) null);
                return u4.q_2.a;
            }
            default: {
                String method = (String) payload;
                // The toggle runs only when requireMembership returns true; otherwise the stored
                // methods and valueState stay as they were.
                boolean allowed = MemberCardKt.requireMembership((Context) target, method, (String) context);
                if (allowed) {
                    Set current = v4.r_2.y0((Iterable) AppPrefs.getLiqiMethods());
                    // Flips membership of method, e.g. stored {A, B} with method B becomes {A},
                    // and with method C becomes {A, B, C}.
                    if (current.contains(method)) {
                        current.remove(method);
                    } else {
                        current.add(method);
                    }

                    AppPrefs.setLiqiMethods(current);
                    // valueState is refreshed by reading the prefs again after the save rather
                    // than from the local set, so it mirrors what getLiqiMethods returns.
                    valueState.setValue(AppPrefs.getLiqiMethods());
                }

                return u4.q_2.a;
            }
        }

    }
}
