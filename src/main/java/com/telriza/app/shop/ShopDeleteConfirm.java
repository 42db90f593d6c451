/*
 * No-argument callback whose behaviour is chosen by the constructor used. caseIndex 0 forwards a
 * captured X4.c_2 scope, the repository, two E0.s_2 inputs and two states to
 * CartScreenKt.onCheckoutBalanceClick$lambda$10. caseIndex 1 builds a DeleteLaunchAction for a
 * RecordDto. It hands that action to a captured three-argument dialog callback, together with a
 * title taken from the record and a fixed message, so the delete work is not started here but left
 * to that callback.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.MutableState;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.RecordDto;
import com.telriza.app.screens.DeleteLaunchAction;
import com.telriza.app.screens.V4ScreensDHubKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class ShopDeleteConfirm implements Function0 {
    public final int caseIndex;
    /**
     * first, second and third hold different types per caseIndex. They hold scope, input, input
     * for 0 and dialog callback, record, coroutine scope for 1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final LuopanRepository repository;
    public final MutableState state;
    public final MutableState otherState;

    /**
     * otherState arrives typed as u0.k0_2 and is cast back to that type in the delete branch. The
     * shared MutableState field must therefore hold a u0.k0_2 whenever caseIndex is 1.
     */
    public ShopDeleteConfirm(Function3 showDialog, RecordDto record, CoroutineScope scope,
            LuopanRepository repository, MutableState state, u0.k0_2 otherState) {
        caseIndex = 1;
        this.first = showDialog;
        this.second = record;
        this.third = scope;
        this.repository = repository;
        this.state = state;
        this.otherState = otherState;
    }

    public ShopDeleteConfirm(X4.c_2 scope, LuopanRepository repository, E0.s_2 firstInput, E0.s_2 secondInput,
            MutableState state, MutableState otherState) {
        caseIndex = 0;
        this.first = scope;
        this.repository = repository;
        this.second = firstInput;
        this.third = secondInput;
        this.state = state;
        this.otherState = otherState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        switch (this.caseIndex) {
            case 0:
                {
                    // The scope must really be an X4.c_2, because this cast runs on every invoke
                    // in case 0.
                    X4.c_2 scope = (X4.c_2) first;
                    MutableState state = this.state;
                    MutableState otherState = this.otherState;
                    CartScreenKt.onCheckoutBalanceClick$lambda$10(scope, this.repository, (E0.s_2) second,
                            (E0.s_2) third, state, otherState);
                    return Unit.INSTANCE;
                }
            default:
                {
                    RecordDto record = (RecordDto) second;
                    String recordTitle = record.getTitle();
                    int initFlag = V4ScreensDHubKt.initFlag;
                    // Q4.p_2.k0 receives the record title both as its input and as its last
                    // argument, with "@" between them. Its result becomes the dialog title.
                    String title = Q4.p_2.k0(recordTitle, "@", recordTitle);
                    MutableState state = this.state;
                    u0.k0_2 otherState = (u0.k0_2) this.otherState;
                    CoroutineScope scope = (CoroutineScope) third;
                    LuopanRepository repository = this.repository;
                    // DeleteLaunchAction takes otherState before state, the reverse of this
                    // class's field order.
                    DeleteLaunchAction deleteAction = new DeleteLaunchAction(scope, repository, record, otherState, state);
                    ((Function3) first).invoke(title, "\u8be5\u6761\u52a8\u8c61\u8bb0\u5f55\u5c06\u88ab\u5220\u9664\u3002", deleteAction);
                    return Unit.INSTANCE;
                }
        }
    }
}
