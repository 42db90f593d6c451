/*
 * Four untyped objects change meaning with id. For id 0 they are a Context, a flag holder, a
 * byte-array holder and a Z4.c_2 scope, and the bytes are saved by SaveImageJob on b5.b_2.c. For
 * any other id they are a U4.E_2 scope, a LuopanRepository, a SurveyShareDto and a t0.m0_2, passed
 * to ShareInboxReloadJob.
 */
package com.telriza.app.ui2;

import android.content.Context;
import android.widget.Toast;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.SurveyShareDto;

public final class SaveImageAction implements K4.a_2 {

    public final int id;
    public final Object value;
    public final Object value1;
    public final Object value2;
    public final Object value3;

    public SaveImageAction(Object context, Object hasViewedState, Object viewedState, Object coroutineScope, int id) {
        this.id = id;
        this.value = context;
        this.value1 = hasViewedState;
        this.value2 = viewedState;
        this.value3 = coroutineScope;
    }

    @Override
    public final Object c() {
        switch (this.id) {
            case 0:
                ((t0.p0_2) this.value1).setValue(false);
                byte[] byteArray = (byte[]) ((t0.p0_2) this.value2).getValue();
                Context context = (Context) this.value;
                if (byteArray != null) {
                    b5.c_2 defaultScheduler = U4.T_2.a;
                    U4.f_2.b((Z4.c_2) this.value3, b5.b_2.c, null, new SaveImageJob(context, byteArray, null), 2);
                } else {
                    // A null byte array launches nothing and shows a short toast on the given
                    // context instead.
                    Toast.makeText(context, "无可保存的图像", 0).show();
                }
                break;
            default:
                ShareInboxReloadJob shareInboxReloadJob = new ShareInboxReloadJob((LuopanRepository) this.value1, (SurveyShareDto) this.value2, (t0.m0_2) this.value3, null);
                U4.f_2.b((U4.E_2) this.value, null, null, shareInboxReloadJob, 3);
                break;
        }
        return w4.q_2.a;
    }
}
