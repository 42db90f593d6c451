/*
 * A no-argument callback that starts a DeleteNoteCoroutine over the captured book repository and
 * state holders. Each call first clears loadError. It then builds a fresh task from book,
 * comments, commentStyle, commentCount, comment and commentCass, and hands the task to U4.f_2.b
 * together with commentCallBack. Because a new task object is created every time, two calls hand
 * over two separate tasks.
 */
package com.telriza.app.dianji;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchReadTask implements Function0 {
    public final U4.E_2 commentCallBack$delegate;
    public final t0.p0_2 loadError$delegate;
    public final BookRepository book$delegate;
    public final int comments$delegate;
    public final int commentStyle$delegate;
    public final t0.m0_2 commentCount$delegate;
    public final t0.p0_2 comment$delegate;
    public final t0.p0_2 commentCass$delegate;

    /**
     * The two ints come first here but second and third in the DeleteNoteCoroutine constructor, so
     * match the arguments by name, not by position.
     */
    public LaunchReadTask(int comments, int commentStyle, U4.E_2 commentCallBack, BookRepository book, t0.m0_2 commentCount, t0.p0_2 loadError, t0.p0_2 comment, t0.p0_2 commentCass) {
        this.commentCallBack$delegate = commentCallBack;
        this.loadError$delegate = loadError;
        this.book$delegate = book;
        this.comments$delegate = comments;
        this.commentStyle$delegate = commentStyle;
        this.commentCount$delegate = commentCount;
        this.comment$delegate = comment;
        this.commentCass$delegate = commentCass;
    }

    @Override
    public final Object invoke() {
        // loadError is cleared first, so an error left by an earlier run is gone before the new
        // task is even built.
        this.loadError$delegate.setValue(null);
        t0.p0_2 comment = this.comment$delegate;
        t0.p0_2 commentCass = this.commentCass$delegate;
        BookRepository book = this.book$delegate;
        int comments = this.comments$delegate;
        int commentStyle = this.commentStyle$delegate;
        t0.m0_2 commentCount = this.commentCount$delegate;
        DeleteNoteCoroutine task = new DeleteNoteCoroutine(book, comments, commentStyle, commentCount, comment, commentCass, null);
        // The two nulls and the 3 are fixed. Only the callback holder and the freshly built task
        // vary between calls.
        U4.f_2.b(this.commentCallBack$delegate, null, null, task, 3);
        return Unit.INSTANCE;
    }
}
