/*
 * Three zero-argument callbacks behind one invoke(), with caseId fixed by the constructor used.
 * Case 0 shows a toast with heading, direction, sector and zoom, then passes the nearest Activity
 * to BitmapHelper.captureActivity with a callback. Case 1 skips the work when a save is already
 * flagged or the transfer state id is blank, and otherwise launches SaveBuildingJob. The default
 * case marks submission in progress, clears the success state and launches SubmitFeedbackJob. The
 * generic Object fields mean different things per constructor, so each branch casts them back to
 * what its constructor stored.
 */
package com.telriza.app.camera;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.telriza.app.compass.BitmapHelper;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.SaveBuildingJob;
import com.telriza.app.screens.SubmitFeedbackJob;
import com.telriza.app.screens.TransferState;

import app.tables.DirectionUtils;
import app.tables.PlateKind;

import java.util.Arrays;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.ContextScope;

/**
 * camera 相关的保存/提交回调，caseId 由所用构造器决定：
 *  0 → 提示朝向与变焦后截屏保存
 *  1 → 校验状态后启动 SaveBuildingJob
 *  其余 → 启动 SubmitFeedbackJob
 */
public final class CompassSaveTask implements Function0 {

    /**
     * Set only by the constructors: 1 for the building-save constructor, 2 for the feedback-submit
     * constructor and 0 for the facing-capture constructor.
     */
    public final int caseId;
    /**
     * These Object fields are shared slots whose contents depend on the constructor. For example,
     * in case 2 scope holds NavActions and context holds the repository. A branch's casts must
     * stay in step with its constructor's assignments.
     */
    public final Object source;
    public final Object context;
    public final Object scope;
    /**
     * Holds imageVersion in case 0, the saving flag in case 1 and the submitting flag in case 2.
     */
    public final MutableState flagState;
    public final MutableState resultState;
    public final Object extra;
    public final Object navigator;

    /** caseId 1：保存建筑 */
    public CompassSaveTask(CoroutineScope scope, Context ctx, BuildingDto building,
            LuopanRepository repo, NavActions navi, MutableState saving,
            MutableState fail) {
        this.caseId = 1;
        this.source = building;
        this.context = ctx;
        this.scope = scope;
        this.flagState = saving;
        this.resultState = fail;
        this.extra = repo;
        this.navigator = navi;
    }

    /** caseId 2：提交 */
    public CompassSaveTask(ContextScope scope, MutableState submitting, MutableState success,
            LuopanRepository repo, NavActions navi, MutableState errorSubmitting,
            MutableState error) {
        this.caseId = 2;
        this.source = scope;
        this.flagState = submitting;
        this.resultState = success;
        this.context = repo;
        this.scope = navi;
        this.extra = errorSubmitting;
        this.navigator = error;
    }

    /** caseId 0：截屏保存朝向 */
    public CompassSaveTask(FacingPair pair, Context ctx, State heading,
            MutableState imageVersion, MutableState resultBytes,
            MutableState saveFeedback, MutableState success) {
        this.caseId = 0;
        this.source = pair;
        this.context = ctx;
        this.scope = heading;
        this.flagState = imageVersion;
        this.resultState = resultBytes;
        this.extra = saveFeedback;
        this.navigator = success;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0: {
                int CAMERA_FLAGS2 = CameraStateKt.ZERO;
                // The heading is read once per invocation, so the toast text and the capture
                // callback use the same value.
                float heading = ((HeadingState) ((State) scope).getValue()).getHeadingDeg();
                String facingName = ((FacingPair) source).getXiang();
                // Both the zoom shown and the value tested against the optical maximum come from
                // the state stored as imageVersion, which must hold a Number.
                Float zoom = ((Number) flagState.getValue()).floatValue();
                float optical = ((Number) flagState.getValue()).floatValue();
                float max = CameraHelpState.getOpticalZoomMax();
                // When ScaleStops.isAtMost(optical, max) is true the suffix is 光学, otherwise 数码.
                // For example, zoom 2.0 in the first case formats as 2.0×（光学）. String.format uses
                // the default locale, so the decimal separator can vary.
                String label = String.format("%.1f×（%s）",
                        Arrays.copyOf(new Object[] { zoom, ScaleStops.isAtMost(optical, max) ? "光学" : "数码" }, 2));
                // The direction name and the sector name are both derived from the same heading on
                // PlateKind.DI.
                String dir = DirectionUtils.directionName(PlateKind.DI, heading);
                // One decimal place, so a heading of 123.46 appears as 123.5.
                String degStr = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(heading)}, 1));
                String xiangLabel = DirectionUtils.sectorName(PlateKind.DI, heading);
                String toast = "已保存 · " + dir + " " + degStr + "° · "
                        + xiangLabel + " · 变焦 " + label;
                Context ctx = (Context) context;
                Toast.makeText(ctx, toast, Toast.LENGTH_SHORT).show();
                MutableState resultSlot = (MutableState) extra;
                MutableState buffer = (MutableState) navigator;
                // The callback receives the heading, the facing name and the resultBytes,
                // saveFeedback and success states. It is invoked below, either directly with null
                // or through BitmapJpegCallback.
                PhotoCaptureCallback cb = new PhotoCaptureCallback(
                        heading, facingName, resultState, resultSlot, buffer);
                Context ctx2 = ctx;
                Activity act = null;
                // The loop walks up the ContextWrapper chain until it reaches an Activity or a
                // context that is not a wrapper. A null base context also ends the loop, because
                // null fails both instanceof tests.
                while (ctx2 instanceof ContextWrapper
                        && !(ctx2 instanceof Activity)) {
                    ctx2 = ((ContextWrapper) ctx2).getBaseContext();
                }
                if (ctx2 instanceof Activity) {
                    act = (Activity) ctx2;
                }
                if (act == null) {
                    // When no Activity is found the capture is skipped, but the callback still
                    // runs once with null.
                    cb.b(null);
                } else {
                    Looper ml = Looper.getMainLooper();
                    // The Handler is bound to the main Looper and passed to BitmapJpegCallback
                    // together with the capture callback.
                    Handler h = new Handler(ml);
                    BitmapHelper.captureActivity(act, new BitmapJpegCallback(h, cb));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState busy = flagState;
                // The saving flag must hold a non-null Boolean. While it is true, further taps do
                // nothing, so a second SaveBuildingJob is not started while the flag is set.
                if (!(Boolean) busy.getValue()) {
                    // A state id that is empty or only whitespace counts as expired. In that case
                    // only a toast is shown and the saving flag stays false.
                    boolean expired = StringsKt.isBlank(TransferState.getStateId());
                    Context ctx = (Context) context;
                    if (expired) {
                        Toast.makeText(ctx, "状态已失效,请返回立极规重试",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // The flag is raised before the job is built and launched, and the same
                        // state object is handed to the job.
                        busy.setValue(Boolean.TRUE);
                        MutableState results = resultState;
                        LuopanRepository r = (LuopanRepository) extra;
                        BuildingDto b = (BuildingDto) source;
                        NavActions navi = (NavActions) navigator;
                        SaveBuildingJob job = new SaveBuildingJob(
                                r, b, ctx, navi, busy, results, null);
                        // An empty context and default start mean the job runs in the scope's own
                        // context and is scheduled at once; invoke returns without waiting for it.
                        BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Unlike case 1, this branch does not check flagState first. Each invocation
                // raises submitting, resets success to null and launches a new job.
                flagState.setValue(Boolean.TRUE);
                resultState.setValue(null);
                MutableState errorSubmitting = (MutableState) extra;
                MutableState error = (MutableState) navigator;
                LuopanRepository r = (LuopanRepository) context;
                NavActions navi = (NavActions) scope;
                SubmitFeedbackJob job = new SubmitFeedbackJob(
                        r, navi, errorSubmitting, error, resultState, flagState, null);
                // The coroutine scope for this case was stored in source, not in scope.
                BuildersKt.launch((ContextScope) source, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                return Unit.INSTANCE;
            }
        }
    }
}
