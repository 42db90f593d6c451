/*
 * Holds seven values captured at construction and passes them to ComposeWidgets.renderLabeledRow
 * whenever i is invoked. The fields are final, so every call renders with the same arguments.
 */
package com.telriza.app.ui2;

public final class DialogLauncherA implements K4.p_2 {
    public final String title;
    public final long startMillis;
    public final String subtitle;
    public final String detail;
    public final String note;
    public final K4.a_2 onFinish;
    public final int mode;
    public DialogLauncherA(String title, long startMillis, String subtitle, String detail, String note, K4.a_2 onFinish, int mode) {
      this.title = title;
      this.startMillis = startMillis;
      this.subtitle = subtitle;
      this.detail = detail;
      this.note = note;
      this.onFinish = onFinish;
      this.mode = mode;
    }
    
    @Override
    public final Object i(Object c, Object changed) {
      // The first argument of i is cast to t0.k_2 and handed on, while the second is only unboxed
      // as a Number. The lowest bit of mode is forced on, so 4 becomes 5 and 5 stays 5.
      t0.k_2 applier = (t0.k_2)c;
      ((Number)changed).intValue();
      ComposeWidgets.renderLabeledRow(this.title, this.startMillis, this.subtitle, this.detail, this.note, this.onFinish, applier, I4.a_2.x(this.mode | 1));
      return w4.q_2.a;
   }
}
