/*
 * On c, starts a DeleteRecordLambda in the held U4.E_2 scope through U4.f_2.b, handing it the
 * repository, the record and two state holders, and then returns w4.q_2.a.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.luopanapi.LuopanRepository;

public final class LaunchCoroutineAction implements K4.a_2 {
    public final U4.E_2 $scope;
    public final LuopanRepository $db;
    public final LuopanRecord $record;
    public final t0.m0_2 $createdAt;
    public final t0.p0_2 $state;

    public LaunchCoroutineAction(U4.E_2 scope, LuopanRepository db, LuopanRecord record, t0.m0_2 createdAt, t0.p0_2 state) {
        this.$scope = scope;
        this.$db = db;
        this.$record = record;
        this.$createdAt = createdAt;
        this.$state = state;
    }

    @Override
    public final Object c() {
        U4.E_2 scope = this.$scope;
        // A new DeleteRecordLambda is built on every call, with null as its first argument, so two
        // calls create two separate objects.
        DeleteRecordLambda deleteRecordLambda = new DeleteRecordLambda(null, this.$db, this.$record, this.$createdAt, this.$state);
        // The scope is the only varying argument here; the two nulls and 3 are fixed.
        U4.f_2.b(scope, null, null, deleteRecordLambda, 3);
        return w4.q_2.a;
    }
}
