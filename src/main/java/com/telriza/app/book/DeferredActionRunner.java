/*
 * Turns one of ten small UI actions into a no-argument callback, choosing the action by the
 * integer case id fixed at construction. Each case casts the shared payload and target objects to
 * the types it needs, acts on Compose state, navigation, the reader or popup singletons, or starts
 * an activity, and then returns Unit. Because the casts depend entirely on the case id, the
 * constructor arguments must match the types the chosen case expects, or invoke throws
 * ClassCastException.
 */
package com.telriza.app.book;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.telriza.app.dianji.PieceData;
import com.telriza.app.dianji.PieceNav;
import com.telriza.app.dianji.ReaderState;
import com.telriza.app.help.HelpDocument;
import com.telriza.app.help.HelpViewerState;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.Project;
import com.telriza.app.luopanapi.UserMessageDto;
import com.telriza.app.shop.MallInvoice;
import com.telriza.app.shop.ShopHomeScreenKt;
import com.telriza.app.shop.ShopSub;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.FormStateHolder;
import com.telriza.app.ui2.MsgPopupHostNext;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.PopupQueue;
import com.telriza.app.ui2.V4ScreensDHubKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * A single class serves many call sites: the pair (caseId, payload, target) stands in for a
 * separate lambda per action, and invoke reads the fields again on every call, so one instance can
 * be run repeatedly.
 */
public final class DeferredActionRunner implements Function0 {
    public final int caseId;
    /**
     * Untyped; each case casts this to a different type, such as a Category, a Function0, a
     * MutableIntState, a Context, a ShopSub, a list, a Double, a Function1, a HelpDocument or a
     * CoroutineScope.
     */
    public final Object payload;
    public final Object target;

    /**
     * Stores the same three fields as the other constructor and differs only in argument order and
     * in taking an untyped target.
     */
    public DeferredActionRunner(Object payload, int caseId, Object target) {
        this.caseId = caseId;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Variant for cases whose target is a MutableState; the state is stored as the target field.
     */
    public DeferredActionRunner(int caseId, Object payload, MutableState mutableState) {
        this.caseId = caseId;
        this.target = mutableState;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.caseId) {
            case 0:
                ((MutableState) target).setValue(((Category) payload).getIndex());
                return Unit.INSTANCE;
            case 1:
                ((MutableState) target).setValue(Boolean.FALSE);
                ((Function0) payload).invoke();
                return Unit.INSTANCE;
            case 2:
                // The current piece is read at click time rather than captured earlier, so the
                // step back always starts from what the reader shows now.
                PieceData pieceData = (PieceData) ((MutableState) target).getValue();
                PieceNav prev = pieceData.getPrev();
                // With no previous piece, nothing changes and the click does nothing.
                if (prev != null) {
                    ((MutableIntState) payload).setIntValue(prev.getId());
                    ReaderState readerState = ReaderState.INSTANCE;
                    int id = prev.getId();
                    readerState.getClass();
                    // The id is written both to the local int state and to the ReaderState
                    // singleton, keeping the screen and the shared reader position in step.
                    ReaderState.setPieceId(id);
                }
                return Unit.INSTANCE;
            case 3:
                MallInvoice mallInvoice = (MallInvoice) target;
                Context context = (Context) payload;
                Throwable failure;
                // Any Throwable from parsing the URL or starting the viewer, for example when no
                // installed app can handle the link, is caught and only turns into the toast
                // below.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mallInvoice.getPdfUrl()));
                    context.startActivity(intent);
                    failure = null;
                } catch (Throwable th) {
                    failure = th;
                }
                if (failure != null) {
                    ShopHomeScreenKt.showToast(context, "\u6253\u5f00\u5931\u8d25,\u8bf7\u7528\u6d4f\u89c8\u5668\u8bbf\u95ee");
                }
                return Unit.INSTANCE;
            case 4:
                ((MutableState) target).setValue(((ShopSub) payload).getId());
                return Unit.INSTANCE;
            case 5:
                SnapshotStateList pointList = (SnapshotStateList) payload;
                // Removes the last point when the list has entries. Only on an empty list is the
                // int state reset to 0, so repeated calls pop points one by one and then zero the
                // counter.
                if (!pointList.isEmpty()) {
                    if (!pointList.isEmpty()) {
                        pointList.remove(CollectionsKt.getLastIndex(pointList));
                    }
                } else {
                    ((MutableIntState) target).setIntValue(0);
                }
                return Unit.INSTANCE;
            case 6:
                ((Function0) payload).invoke();
                FormStateHolder formStateHolder = FormStateHolder.INSTANCE;
                formStateHolder.getClass();
                // Fixed kind and type strings are placed in the form holder before the push, so
                // the add screen opens with them already set.
                FormStateHolder.setAddKind("坐向");
                FormStateHolder.setAddType("墓向");
                ((NavigationActions) target).getPush().invoke(AppPage.D_ADDXIANG_PARAM);
                return Unit.INSTANCE;
            case 7:
                Double d = (Double) payload;
                // Adds 0.1 and wraps at 360, then keeps one decimal using the default locale. A
                // null value counts as 0.0, giving 0.1. 45.0 gives "45.1", and 359.96 gives 360.06
                // % 360 = 0.06, shown as "0.1".
                String format = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(((d != null ? d.doubleValue() : 0.0d) + 0.1d) % 360)}, 1));
                // Reading the field forces the screens class to initialize.
                int formatInit = V4ScreensDHubKt.$r8$clinit;
                ((MutableState) target).setValue(format);
                return Unit.INSTANCE;
            case 8:
                int projectInit = V4ScreensDHubKt.$r8$clinit;
                // The callback runs only when a project is currently held; a null project skips it
                // silently.
                Project project = (Project) ((MutableState) target).getValue();
                if (project != null) {
                    ((Function1) payload).invoke(project);
                }
                return Unit.INSTANCE;
            case 9:
                HelpViewerState.INSTANCE.getClass();
                // The article id must be set before the push, so the article page can find which
                // document to show.
                HelpViewerState.setArticleId(((HelpDocument) payload).getId());
                ((NavigationActions) target).getPush().invoke(AppPage.HELP_ARTICLE);
                return Unit.INSTANCE;
            // All case ids of 10 or more land here. The next queued message is taken from
            // PopupQueue. When there is one, it is shown inside a coroutine launched in the
            // payload scope with the repository, and when the queue is empty nothing is launched.
            default:
                PopupQueue.INSTANCE.getClass();
                UserMessageDto advance = PopupQueue.advance();
                if (advance != null) {
                    BuildersKt.launch((CoroutineScope) payload, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MsgPopupHostNext((LuopanRepository) target, advance, null));
                }
                return Unit.INSTANCE;
        }
    }
}
