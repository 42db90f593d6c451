/*
 * Supplies two shared composable lambdas for deleting an annotation: the question and the
 * cannot-be-undone notice. The static block wraps the DeleteNoteDialog and
 * DeleteIrreversibleDialog singletons once, each under its own fixed key with tracked set to
 * false, so all readers share the same wrapper objects.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteDialogs {

    public static final DeleteDialogs INSTANCE = new DeleteDialogs();

    /** "删除这条批注?" */
    public static Function2<Composer, Integer, Unit> deleteNoteDialog;

    /** "删除后无法恢复。" */
    public static Function2<Composer, Integer, Unit> deleteIrreversibleDialog;

    static {
        DeleteNoteDialog delete = DeleteNoteDialog.INSTANCE;
        deleteNoteDialog = new ComposableLambdaImpl(-371017757, false, delete);
        DeleteIrreversibleDialog irreversible = DeleteIrreversibleDialog.INSTANCE;
        deleteIrreversibleDialog = new ComposableLambdaImpl(1340260610, false, irreversible);
    }
}
