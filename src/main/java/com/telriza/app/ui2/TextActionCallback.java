/*
 * Replays three strings, a NavigationActions item and a K4.l_2 action into
 * V4ScreensDHubKt.ProjectPickerScaffold each time i runs.
 */
package com.telriza.app.ui2;

public final class TextActionCallback implements K4.p_2 {
    public final String title;
    public final String subtitle;
    public final String detail;
    public final NavigationActions item;
      public final K4.l_2 action;
      public final int flags;
    public TextActionCallback(String title, String subtitle, String detail, NavigationActions item, K4.l_2 action, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.item = item;
        this.action = action;
        this.flags = flags;
    }
    @Override
    public final Object i(Object c, Object changed) {
        t0.k_2 applier = (t0.k_2)c;
        ((Number)changed).intValue();
        // The arguments keep constructor order. flags gets bit 0 forced on, so 6 becomes 7 and 7
        // stays 7. The first argument of i must be a t0.k_2.
        V4ScreensDHubKt.ProjectPickerScaffold(
                this.title, this.subtitle, this.detail, this.item, this.action, applier, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
   }
}
