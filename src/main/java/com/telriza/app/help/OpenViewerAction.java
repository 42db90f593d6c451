/*
 * Holds an index and a callback that takes an Integer; each call to c passes that same index to
 * the callback and returns w4.q_2.a.
 */
package com.telriza.app.help;

public final class OpenViewerAction implements K4.a_2 {
    final K4.l_2<Integer, w4.q_2> openViewer;
    final int idx;

    public OpenViewerAction(int idx, K4.l_2<Integer, w4.q_2> openViewer) {
        this.openViewer = openViewer;
        this.idx = idx;
    }

    @Override
    public final Object c() {
        openViewer.b(this.idx);
        return w4.q_2.a;
    }
}
