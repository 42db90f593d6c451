/*
 * Runs one of two no-argument actions, selected by the constructor through kind. kind 1 builds a
 * title from a LuopanRecord label and passes it, a fixed message and a not-yet-run LoadAction to a
 * Function3. kind 0 passes a new ShopProductLoadCoroutine to U4.f_2.b. The generic slots change
 * meaning per kind, so the casts in invoke hold only for the matching constructor.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui2.LoadAction;
import com.telriza.app.ui2.ShowDetailsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ActionRecordDeleter implements Function0<Unit> {
    public final int kind;
    public final Object stateA;
    public final Object dataA;
    public final Object dataB;
    public final MutableState dataD;
    public final Object dataC;
    public final MutableState stateB;

    /**
     * kind 1: stateA is the Function3, dataA the record, dataB the U4.E_2 scope, dataC the
     * repository, stateB a MutableState, and dataD the t0.m0_2 state.
     */
    public ActionRecordDeleter(Function3 function3, LuopanRecord luopanRecord, U4.E_2 coroutineScope, LuopanRepository luopanRepository, MutableState mutableState, t0.m0_2 mutableIntState) {
        kind = 1;
        stateA = function3;
        dataA = luopanRecord;
        dataB = coroutineScope;
        dataC = luopanRepository;
        stateB = mutableState;
        dataD = mutableIntState;
    }

    /**
     * kind 0 reuses the slots: stateA holds the scope, dataA the ShopRepository, stateB the list,
     * dataB and dataC the loading and error states, and dataD the ucaState.
     */
    public ActionRecordDeleter(Z4.c_2 scope, ShopRepository repo, MutableState list, MutableState loading, MutableState error, MutableState ucaState) {
        kind = 0;
        stateA = scope;
        dataA = repo;
        stateB = list;
        dataB = loading;
        dataC = error;
        dataD = ucaState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (kind) {
            case 1:
                // Asks for confirmation before the record is deleted.
                Function3 function3 = (Function3) stateA;
                LuopanRecord luopanRecord = (LuopanRecord) dataA;
                String label = luopanRecord.getLabel();
                int mode = ShowDetailsKt.MODE;
                // The label, "@" and the label again go to S4.p_2.m0, whose result becomes the
                // first argument. The LoadAction is only constructed here. It runs later, if
                // function3 chooses to call it.
                function3.invoke(S4.p_2.m0(label, "@", label), "该条动象记录将被删除。", new LoadAction((U4.E_2) dataB, (LuopanRepository) dataC, luopanRecord, (t0.m0_2) dataD, stateB));
                return Unit.INSTANCE;
            default:
                // The coroutine receives, in order, the repository, list, loading, error and
                // ucaState, and its last argument is always null.
                U4.f_2.b((Z4.c_2) stateA, null, null, new ShopProductLoadCoroutine((ShopRepository) dataA, stateB, (MutableState) dataB, (MutableState) dataC, dataD, null), 3);
                return Unit.INSTANCE;
        }
    }
}
