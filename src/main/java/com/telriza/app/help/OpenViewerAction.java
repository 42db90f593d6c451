/*
 * Holds an index and a callback that takes an Integer; each call to invoke passes that same index to
 * the callback and returns Unit.
 */
package com.telriza.app.help;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenViewerAction implements Function0 {
    final Function1<Integer, Unit> openViewer;
    final int idx;

    public OpenViewerAction(int idx, Function1<Integer, Unit> openViewer) {
        this.openViewer = openViewer;
        this.idx = idx;
    }

    @Override
    public final Object invoke() {
        openViewer.invoke(this.idx);
        return Unit.INSTANCE;
    }
}
