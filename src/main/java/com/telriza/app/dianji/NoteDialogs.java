/*
 * Supplies two shared composable lambdas for the annotation prompts. Class initialisation wraps
 * the DiscardNoteDialog and UnsavedNoteDialog singletons once, so every reader of these public
 * static fields gets the same ComposableLambdaImpl objects.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoteDialogs {

    public static final NoteDialogs INSTANCE = new NoteDialogs();

    /** "放弃这条批注?" */
    public static Function2<Composer, Integer, Unit> discardNoteDialog;

    /** 未保存内容的离开提示 */
    public static Function2<Composer, Integer, Unit> unsavedNoteDialog;

    static {
        DiscardNoteDialog discard = DiscardNoteDialog.INSTANCE;
        // Each wrapper gets its own fixed integer key and false as its tracked flag, and it reuses
        // the stateless singleton as its block.
        discardNoteDialog = new ComposableLambdaImpl(133237417, false, discard);
        UnsavedNoteDialog unsaved = UnsavedNoteDialog.INSTANCE;
        unsavedNoteDialog = new ComposableLambdaImpl(376774280, false, unsaved);
    }
}
