/*
 * Handles a connect request. While no request is in progress, it trims the host and port text held
 * in their states. When both pass the checks, it marks itself busy and hands a FetchSourcesAction
 * to S4.f_2.b on the scope. That action receives the sources, selected, status, message, connected
 * and busy states. The later updates to them are left to it.
 */
package com.telriza.app.screens;

import android.content.Context;

public final class ConnectServerAction implements I4.a_2 {
    public final u0.n0_2 busyState;
    public final u0.n0_2 hostState;
    public final u0.n0_2 portState;
    public final u0.n0_2 sourcesState;
    public final u0.n0_2 selectedState;
    public final u0.n0_2 statusState;
    public final u0.n0_2 messageState;
    public final u0.n0_2 connectedState;
    public final S4.E_2 scope;
    public final Context context;

    public ConnectServerAction(S4.E_2 scope, u0.n0_2 busyState, u0.n0_2 hostState, u0.n0_2 portState, Context context, u0.n0_2 sourcesState, u0.n0_2 selectedState, u0.n0_2 statusState, u0.n0_2 messageState, u0.n0_2 connectedState) {
        this.scope = scope; this.busyState = busyState; this.hostState = hostState; this.portState = portState; this.context = context; this.sourcesState = sourcesState; this.selectedState = selectedState; this.statusState = statusState; this.messageState = messageState; this.connectedState = connectedState;
    }

    @Override
    public final Object a() {
        // While busyState is true the call only returns Unit, so repeated taps cannot start a
        // second fetch over the first one.
        if (!((Boolean) this.busyState.getValue()).booleanValue()) {
            String host = (String) this.hostState.getValue();
            String trim = Q4.p_2.p0(host).toString();
            String portStr = (String) this.portState.getValue();
            String trimmedPort = Q4.p_2.p0(portStr).toString();
            // The result may be null. A null port counts as unusable input and leads to the toast
            // branch below.
            Integer port = Q4.k_2.B(trimmedPort);
            if (!Q4.p_2.W(trim) && port != null) {
                // busy is set before anything is scheduled, so a tap that arrives before the fetch
                // begins already hits the guard above.
                this.busyState.setValue(Boolean.TRUE);
                S4.f_2.b(
                        this.scope, null, null,
                        new FetchSourcesAction(
                                trim, port,
                                this.sourcesState, this.selectedState, this.statusState, this.messageState,
                                this.context, this.connectedState, this.busyState,
                                null
                        ),
                        3
                );
            } else {
                // Reached when Q4.p_2.W returns true for the trimmed host or when the port is
                // null. busyState stays false here, so the user can correct the fields and tap
                // again.
                ConnectScreenKt.showToast(this.context, "请先填服务器地址与端口");
            }
        }
        return u4.q_2.a;
    }
}
