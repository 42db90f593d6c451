/*
 * Captures every argument of one BookHeader call and, when invoked with a composer, replays that
 * call with the same book, progress, text, flag and both actions, passed unchanged.
 */
package com.telriza.app.dianji;

/** Restart lambda that re-invokes BookHeader with the captured arguments. */
public final class TaskForwardFunction implements K4.p_2 {
    public final Book book;
    public final Progress progress;
    public final String text;
    public final boolean flag;
    public final K4.a_2 firstAction;
    public final K4.a_2 secondAction;
    public final int mask;

    public TaskForwardFunction(Book book, Progress progress, String str, boolean flag, K4.a_2 firstAction, K4.a_2 secondAction, int mask) {
        this.book = book;
        this.progress = progress;
        this.text = str;
        this.flag = flag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.mask = mask;
    }

    @Override
    public final Object i(Object composerArg, Object flagsArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) flagsArg).intValue();
        // Only the captured mask feeds the flags, with bit 0 forced on, so 4 becomes 5. The flags
        // value given to i() is unboxed and discarded.
        DianjiDetailScreenKt.BookHeader(this.book, this.progress, this.text, this.flag, this.firstAction, this.secondAction, composer, I4.a_2.x(this.mask | 1));
        return w4.q_2.a;
    }
}
