/*
 * Holds the captured values for one of two actions, picked by which constructor ran, and runs that
 * action when c() is called. The first constructor sets mode 0 and stores a compass state plus
 * four holders. For that mode, c() clears one holder and starts a DeletePhotoCoroutine on the
 * stored scope, passing it the repository and the rest. The second constructor sets mode 1 and
 * stores a record and two lists, which c() combines and hands to saveValidEntries.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanCompassState;
import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.luopanapi.LuopanRepository;
import java.util.ArrayList;

public final class LaunchAction2 implements K4.a_2 {
    /**
     * first, second and third are typed Object because their contents depend on mode: a compass
     * state and two holders in mode 0, a record and two ArrayLists in mode 1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final LuopanRepository host;
    public final int mode;
    public final U4.E_2 scope;
    public final t0.p0_2 stateHolder;
    public final t0.p0_2 dataHolder;

    public LaunchAction2(LuopanCompassState luopanCompassState, t0.p0_2 mutableState, U4.E_2 coroutineScope, LuopanRepository luopanRepository, t0.p0_2 mutableState2, t0.p0_2 mutableState3, t0.p0_2 mutableState4) {
        this.mode = 0;
        this.first = luopanCompassState;
        this.stateHolder = mutableState;
        this.scope = coroutineScope;
        this.host = luopanRepository;
        this.second = mutableState2;
        this.third = mutableState3;
        this.dataHolder = mutableState4;
    }

    public LaunchAction2(LuopanRecord luopanRecord, ArrayList arrayList, ArrayList arrayList2, U4.E_2 coroutineScope, LuopanRepository luopanRepository, t0.p0_2 mutableState, t0.m0_2 mutableState2) {
        this.mode = 1;
        this.first = luopanRecord;
        this.second = arrayList;
        this.third = arrayList2;
        this.scope = coroutineScope;
        this.host = luopanRepository;
        this.stateHolder = mutableState;
        this.dataHolder = mutableState2;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                // Cleared before the launch, so this reset cannot overwrite anything the coroutine
                // later writes.
                this.stateHolder.setValue(null);
                IndexedNoopAction indexedNoopAction = new IndexedNoopAction(5);
                t0.p0_2 mutableState = (t0.p0_2) this.second;
                t0.p0_2 mutableState2 = (t0.p0_2) this.third;
                t0.p0_2 mutableState3 = this.dataHolder;
                LuopanCompassState luopanCompassState = (LuopanCompassState) this.first;
                U4.f_2.b(this.scope, null, null, new DeletePhotoCoroutine(this.host, luopanCompassState, indexedNoopAction, mutableState, mutableState2, mutableState3, null), 3);
                return w4.q_2.a;
            default:
                // The record's result comes first, then the second list, then the third. The casts
                // hold only because the mode 1 constructor stored exactly these types.
                ArrayList iterablePlus = x4.s_2.o0(x4.s_2.o0(B1.a_2.t((LuopanRecord) this.first), (ArrayList) this.second), (ArrayList) this.third);
                V4ScreensDHubKt.saveValidEntries(this.scope, this.host, this.stateHolder, (t0.m0_2) this.dataHolder, iterablePlus);
                return w4.q_2.a;
        }
    }
}
