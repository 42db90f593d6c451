/*
 * No-argument action whose work is chosen by kind. Kind 0 passes a DeleteDoorContinuation, built
 * from the repository, the kept record, the index state and the flag state, to S4.f_2.b with the
 * scope. Kind 1 reads a title, a body and an export mode from states, saves them through
 * QingNangStore under the key in $p0, then pops navigation. Any other kind passes a
 * SaveCaseCoroutine in the same way, but only when the form and the result in $flag are both
 * non-null.
 */
package com.telriza.app.screens;

import android.content.Context;

import com.telriza.app.liqi.IndoorForm;
import com.telriza.app.liqi.IndoorResult;
import com.telriza.app.liqi.LiqiService;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.RecordDto;
import com.telriza.app.qingnang.ExportMode;
import com.telriza.app.qingnang.QingNangStore;

public final class LaunchAction implements I4.a_2 {
    public final Object $ctx;
    public final u0.n0_2 $flag;
    public final Object $scope;
    public final Object $store;
    public final int kind;
    public final Object $p0;

    /**
     * Fields are reused across kinds: for kind 1 $scope is a NavActions and $store and $ctx are
     * states, while for the last kind $store is a LiqiService and $ctx a Context.
     */
    public LaunchAction(int i, Object obj, Object obj2, Object obj3, Object obj4, u0.n0_2 state) {
        this.kind = i;
        this.$p0 = obj;
        this.$scope = obj2;
        this.$flag = state;
        this.$store = obj3;
        this.$ctx = obj4;
    }

    public LaunchAction(S4.E_2 scope, LuopanRepository store, RecordDto record, u0.k0_2 index, u0.n0_2 state) {
        this.kind = 0;
        this.$p0 = record;
        this.$scope = scope;
        this.$store = store;
        this.$flag = state;
        this.$ctx = index;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                RecordDto keep = (RecordDto) this.$p0;
                int defaultIndex = V4ScreensDHubKt.defaultIndex;
                LuopanRepository repository = (LuopanRepository) this.$store;
                u0.n0_2 state = this.$flag;
                u0.k0_2 index = (u0.k0_2) this.$ctx;
                final DeleteDoorContinuation continuation = new DeleteDoorContinuation(repository, keep, index, state, null);
                S4.f_2.b((S4.E_2) this.$scope, null, null, continuation, 3);
                return u4.q_2.a;
            }
            case 1: {
                int mode = BackupScreens.MODE_NONE;
                String value = (String) this.$flag.getValue();
                // When Q4.p_2.W is true for the stored title, a fixed placeholder title is saved
                // instead.
                String title = Q4.p_2.W(value) ? "未命名口诀" : value;
                String body = (String) ((u0.n0_2) this.$store).getValue();
                ExportMode exportMode = (ExportMode) ((u0.n0_2) this.$ctx).getValue();
                QingNangStore.save((String) this.$p0, title, body, exportMode);
                ((NavActions) this.$scope).getPop().a();
                return u4.q_2.a;
            }
            default: {
                IndoorForm form = (IndoorForm) this.$p0;
                // A null form or a null result ends the action with no effect.
                if (form == null) {
                    return u4.q_2.a;
                }
                IndoorResult result = (IndoorResult) this.$flag.getValue();
                if (result == null) {
                    return u4.q_2.a;
                }
                final LiqiService liqiService = (LiqiService) this.$store;
                final Context ctx = (Context) this.$ctx;
                final SaveCaseCoroutine continuation = new SaveCaseCoroutine(form, result, liqiService, ctx, null);
                S4.f_2.b((X4.c_2) this.$scope, null, null, continuation, 3);
                return u4.q_2.a;
            }
        }
    }
}
