/*
 * Chooses one of three no-argument actions through kind. The constructor used decides what the
 * shared Object and MutableState slots hold. kind 0 submits an order through
 * ShopOrderScreen.submitOrder. kind 1 reads a name, content and ForceUpdateState from three
 * states, saves them through QingNangStore and then navigates back. kind 2 clears a dialog state
 * and passes a DeleteCaseTask to U4.f_2.b. The casts in invoke rely on that pairing.
 */
package com.telriza.app.shop;

import com.telriza.app.liqi.CaseRepository;
import com.telriza.app.liqi.LiqiRecord;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.qingnang.ForceUpdateState;
import com.telriza.app.qingnang.QingNangStore;
import com.telriza.app.ui2.DeleteCaseTask;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.QingNangEditorKt;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopTaskDispatcher implements Function0<Unit> {
    public final int kind;
    public final Object scope;
    public final Object context;
    public final Object holder;
    public final MutableState stateA;
    public final MutableState stateB;

    /**
     * kind 2: scope is the U4.E_2 passed to U4.f_2.b, context is the CaseRepository, holder is the
     * LiqiRecord, stateA is the state cleared first, and stateB goes to the task.
     */
    public ShopTaskDispatcher(U4.E_2 scope, MutableState stateA, CaseRepository context, LiqiRecord holder, MutableState stateB) {
        kind = 2;
        this.scope = scope;
        this.stateA = stateA;
        this.context = context;
        this.holder = holder;
        this.stateB = stateB;
    }

    /**
     * kind 0: the slots map in order onto the five submitOrder arguments, namely scope,
     * repository, D0.u_2, stateA and stateB.
     */
    public ShopTaskDispatcher(Z4.c_2 scope, LuopanRepository context, D0.u_2 holder, MutableState stateA, MutableState stateB) {
        kind = 0;
        this.scope = scope;
        this.context = context;
        this.holder = holder;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    /**
     * kind 1: scope holds the formula id String, stateA the name, stateB the content, and holder
     * the ForceUpdateState state; context supplies the back action.
     */
    public ShopTaskDispatcher(String scope, NavigationActions context, MutableState stateA, MutableState stateB, MutableState stateC) {
        kind = 1;
        this.scope = scope;
        this.context = context;
        this.stateA = stateA;
        this.stateB = stateB;
        holder = stateC;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Every field is copied into a local first, so each branch casts from the same set of
        // Object values.
        int which = kind;
        Object scopeRef = scope;
        Object contextRef = context;
        Object stateBRef = stateB;
        Object holderRef = holder;
        Object stateARef = stateA;
        switch (which) {
            case 0:
                ShopOrderScreen.submitOrder((Z4.c_2) scopeRef, (LuopanRepository) contextRef, (D0.u_2) holderRef, (MutableState) stateARef, (MutableState) stateBRef);
                return Unit.INSTANCE;
            case 1:
                // Saves the formula under the given id, falling back to a default name when blank.
                QingNangStore store = QingNangStore.INSTANCE;
                int editorMode = QingNangEditorKt.MODE;
                String rawName = (String) ((MutableState) stateARef).getValue();
                // When S4.p_2.Y returns true for rawName, the fixed name is saved instead.
                // Otherwise rawName is stored exactly as entered.
                String name = S4.p_2.Y(rawName) ? "未命名口诀" : rawName;
                String content = (String) ((MutableState) stateBRef).getValue();
                ForceUpdateState value = (ForceUpdateState) ((MutableState) holderRef).getValue();
                store.getClass();
                // Saving finishes before getOnBack() is invoked on the next statement, so
                // navigation back happens only after saveFormula returns without throwing.
                QingNangStore.saveFormula(
                        (String) scopeRef,
                        name,
                        content,
                        value);
                ((NavigationActions) contextRef).getOnBack().invoke();
                return Unit.INSTANCE;
            default:
                MutableState showDialog = (MutableState) stateARef;
                // The state in stateA is set to null before the delete task is built. Only stateB
                // is handed on to DeleteCaseTask.
                showDialog.setValue(null);
                LiqiRecord record = (LiqiRecord) holderRef;
                CaseRepository repo = (CaseRepository) contextRef;
                DeleteCaseTask task = new DeleteCaseTask(repo, record, (MutableState) stateBRef, null);
                // The task's last constructor argument is always null, and the scope comes from
                // the U4.E_2 given to the kind 2 constructor.
                U4.f_2.b((U4.E_2) scopeRef, null, null, task, 3);
                return Unit.INSTANCE;
        }
    }
}
