/*
 * Two actions share a context and a boolean holder, picked by kind. Kind 0 needs two calls to
 * exit: the first only sets the flag to true, and the next, seeing it true, finishes the Activity
 * if the context is one and then ends the process. Other kinds set the flag to true only when
 * MemberCatalog.checkMemberAccess approves "project_category" for "SVIP", and leave it unchanged
 * otherwise.
 */
package com.telriza.app.ui;

import android.app.Activity;
import android.content.Context;

import com.telriza.app.ui2.MemberCatalog;

import t0.p0_2;

public final class ExitOrAcceptAction implements K4.a_2 {
    public final int kind;
    public final Context context;
    public final p0_2 flag;

    public ExitOrAcceptAction(Context context, p0_2 flag, int kind) {
        this.kind = kind;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                p0_2 flag = this.flag;
                if (((Boolean) flag.getValue()).booleanValue()) {
                    Context context = this.context;
                    // A non-Activity context skips finish, but the process still exits.
                    Activity activity = context instanceof Activity ? (Activity) context : null;
                    if (activity != null) {
                        activity.finish();
                    }
                    System.exit(0);
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
                flag.setValue(Boolean.TRUE);
                return w4.q_2.a;
            default:
                if (MemberCatalog.checkMemberAccess(this.context, "project_category", "SVIP")) {
                    this.flag.setValue(Boolean.TRUE);
                }
                return w4.q_2.a;
        }
    }
}
