/*
 * Holds one shared composable lambda, built once when the class initialises. It wraps the
 * DeleteOfflineDialog singleton under a fixed key, with tracked set to false.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteOfflineDialogs {

    public static final DeleteOfflineDialogs INSTANCE = new DeleteOfflineDialogs();

    /** 删除离线书后无网时将不能阅读的提示 */
    public static Function2<Composer, Integer, Unit> deleteOfflineDialog;

    static {
        DeleteOfflineDialog offline = DeleteOfflineDialog.INSTANCE;
        deleteOfflineDialog = new ComposableLambdaImpl(-665780057, false, offline);
    }
}
