package com.telriza.app.help;

/**
 * Passes the index captured at construction to openViewer. The constructor takes the index before
 * the callback.
 */
public final class OpenImageViewerAction implements I4.a_2 {
    @Override
    public final Object a() {
        this.openViewer.b(this.index);
        return u4.q_2.a;
    }
    final int index;
    final I4.l_2<Integer, u4.q_2> openViewer;

    public OpenImageViewerAction(int i, I4.l_2 openViewer) {
        this.openViewer = openViewer;
        this.index = i;
    }
}
