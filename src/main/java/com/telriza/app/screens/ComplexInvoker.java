/*
 * Captures eleven values and, on each call to i, forwards them to SurveyScreens.PointCaptureButton
 * together with the composer passed in. This lets the button be built again with the same inputs
 * each time.
 */
package com.telriza.app.screens;

public final class ComplexInvoker implements I4.p_2 {
    public final String first;
    public final String second;
    public final boolean enabled;
    public final PendingRequestState parent;
    public final String header;
    public final String footer;
    public final boolean visible;
    public final G0.j_2 state;
    public final I4.a_2 action;
    public final int flags;
    /**
     * Passed to PointCaptureButton as its last argument exactly as stored, unlike flags, which is
     * changed before the call.
     */
    public final int index;

    public ComplexInvoker(String first, String second, boolean enabled, PendingRequestState parent, String header, String footer, boolean visible, G0.j_2 state, I4.a_2 action, int flags, int index) {
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.parent = parent;
        this.header = header;
        this.footer = footer;
        this.visible = visible;
        this.state = state;
        this.action = action;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object i(final Object composer, final Object changed) {
        ((Number)changed).intValue();
        // The argument order here must match PointCaptureButton's parameters. Only flags is
        // changed, by setting bit 0; for example, 2 becomes 3.
        SurveyScreens.PointCaptureButton(this.first, this.second, this.enabled, this.parent, this.header, this.footer, this.visible, this.state, this.action, (u0.k_2)composer, u0.p1_2.b(this.flags | 1), this.index);
        return u4.q_2.a;
    }
}
