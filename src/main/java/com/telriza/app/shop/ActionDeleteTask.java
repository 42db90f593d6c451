/*
 * Holds one of two prepared actions, chosen by the constructor that built it, and runs it when c()
 * is called. Mode 0 sets the flag state to true and then gives a RepositoryActionJob, built from
 * the repository, the context and two more states, to U4.f_2.b on the stored scope. Mode 1 builds
 * a CoroutineLaunchAction for one LuopanRecord. It passes that action, a prefix taken from the
 * record's label and a fixed message to the stored K4.q_2 through h. Several fields are typed
 * Object because each mode stores different types in them, so each branch casts them back.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui2.CoroutineLaunchAction;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class ActionDeleteTask implements K4.a_2 {
    public final int mode;
    /**
     * The scope, account, info and tag fields change type with the mode. Mode 0 stores a Z4.c_2,
     * two states and a Context in them, and mode 1 stores a K4.q_2, a LuopanRecord, a U4.E_2 and a
     * t0.m0_2.
     */
    public final Object scope;
    public final Object account;
    public final Object info;
    public final LuopanRepository session;
    public final t0.p0_2 flag;
    public final Object tag;

    public ActionDeleteTask(Z4.c_2 launchScope, t0.p0_2 mutableState, LuopanRepository luopanRepository, Context context, t0.p0_2 mutableState2, t0.p0_2 mutableState3) {
        this.mode = 0;
        this.scope = launchScope;
        this.flag = mutableState;
        this.session = luopanRepository;
        this.tag = context;
        this.account = mutableState2;
        this.info = mutableState3;
    }

    public ActionDeleteTask(K4.q_2 function2, LuopanRecord luopanRecord, U4.E_2 coroutineScope, LuopanRepository luopanRepository, t0.p0_2 mutableState, t0.m0_2 mutableIntState) {
        this.mode = 1;
        this.scope = function2;
        this.account = luopanRecord;
        this.info = coroutineScope;
        this.session = luopanRepository;
        this.flag = mutableState;
        this.tag = mutableIntState;
    }

    @Override
    public final Object c() {
        Object obj = this.scope;
        Object obj2 = this.info;
        Object obj3 = this.tag;
        Object obj4 = this.account;
        switch (this.mode) {
            case 0:
                // The flag is set true before the job is built, and the same flag object is passed
                // into the job as its third argument.
                this.flag.setValue(Boolean.TRUE);
                RepositoryActionJob job = new RepositoryActionJob(this.session, (Context) obj3, this.flag, (t0.p0_2) obj4, (t0.p0_2) obj2, null);
                U4.f_2.b((Z4.c_2) obj, null, null, job, 3);
                return w4.q_2.a;
            default:
                LuopanRecord luopanRecord = (LuopanRecord) obj4;
                String label = luopanRecord.getLabel();
                // S4.p_2.m0 gets the label, the "@" delimiter and the label again, and its result
                // becomes the first argument to h.
                String prefix = S4.p_2.m0(label, "@", label);
                t0.p0_2 mutableState = this.flag;
                LuopanRepository luopanRepository2 = this.session;
                CoroutineLaunchAction action = new CoroutineLaunchAction((U4.E_2) obj2, luopanRepository2, luopanRecord, (t0.m0_2) obj3, mutableState);
                String str = "\u8be5\u6761\u52a8\u8c61\u8bb0\u5f55\u5c06\u88ab\u5220\u9664\u3002";
                int i = V4ScreensDHubKt.INIT_FLAG;
                ((K4.q_2) obj).h(prefix, str, action);
                return w4.q_2.a;
        }
    }
}
