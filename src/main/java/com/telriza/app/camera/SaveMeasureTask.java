/*
 * Bundles three record actions behind one Function0; each constructor fixes the opcode and fills
 * the generic fields. Opcode 0 reads the current heading and zoom, shows a toast summary, and
 * hands a PhotoResultHandler on. It does this immediately if no Activity is found, or through a
 * BitmapCallback registered with CompassSensor if one is. Opcode 1 builds a confirmation title and
 * message and passes them, with a DistLoadAction, to the Function3 held in first. Opcode 2 clears
 * a state and hands a DeleteCategoryAction, with the coroutine scope, to U4.f_2.b.
 */
package com.telriza.app.camera;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.telriza.app.compass.CompassSensor;
import com.telriza.app.dist.DistLoadAction;
import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui2.V4ScreensDHubKt;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import luopan.FormatHelper;
import luopan.UnitSystem;

// Opcode 0 saves a photo reading, 1 asks to confirm a delete, 2 runs the delete.
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SaveMeasureTask implements Function0 {
    // The fields first to fifth hold different types depending on the constructor, and invoke
    // casts them by opcode, so each field is only meaningful together with the opcode its
    // constructor set.
    public final int opcode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final MutableState state;
    public final MutableState otherState;

    // Opcode 1 layout: first is the three-argument callback, second the record, third the list
    // counted in the message, fourth the scope and fifth the repository.
    public SaveMeasureTask(Function3 first, LuopanRecord second, List third, CoroutineScope fourth,
                           LuopanRepository fifth, MutableState state, t0.m0_2 otherState) {
        opcode = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.state = state;
        this.otherState = otherState;
    }

    // Opcode 2 layout: first is the scope, second the repository and third a string passed to the
    // delete action. state is cleared before that action is built.
    public SaveMeasureTask(CoroutineScope first, MutableState state, LuopanRepository second, String third,
                           MutableState fourth, t0.m0_2 otherState, MutableState fifth) {
        opcode = 2;
        this.first = first;
        this.state = state;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.otherState = otherState;
        this.fifth = fifth;
    }

    // Opcode 0 layout: first supplies the facing, second is the Context for the toast, third holds
    // the heading, and state holds the zoom ratio.
    public SaveMeasureTask(MountainPair first, Context second, t0.p1_2 third, MutableState state,
                           MutableState fourth, MutableState fifth, MutableState otherState) {
        opcode = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.state = state;
        this.fourth = fourth;
        this.fifth = fifth;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke() {
        MutableState otherState = this.otherState;
        MutableState state = this.state;
        Object first = this.first;
        Object fourth = this.fourth;
        Object second = this.second;
        Object fifth = this.fifth;
        Object third = this.third;
        switch (this.opcode) {
            case 0: {
                int mode = CameraCompassScreenKt.DEFAULT_MODE;
                float heading = ((HeadingState) ((t0.p1_2) third).getValue()).getHeadingDeg();
                String xiang = ((MountainPair) first).getXiang();
                // The zoom is read from state twice, once boxed for formatting and once as a float
                // for the optical check. With zoom 2.0, the label starts "2.0×", followed by one
                // of two range words.
                Float zoom = ((Number) state.getValue()).floatValue();
                float floatValue = ((Number) state.getValue()).floatValue();
                float opticalMax = CameraHelpLoader.getOpticalZoomMax();
                String zoomLabel = String.format("%.1f×（%s）",
                        Arrays.copyOf(new Object[]{zoom, ZoomStops.isWithin(floatValue, opticalMax) ? "光学" : "数码"}, 2));
                UnitSystem ring = UnitSystem.DI;
                // Both the distance text and the altitude text are formatted from this heading
                // value with UnitSystem.DI.
                double headingValue = heading;
                String formatDistance = FormatHelper.formatDistance(ring, headingValue);
                String format = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(heading)}, 1));
                String formatAlt = FormatHelper.formatAlt(ring, headingValue);
                String message = new StringBuilder("已保存 · ").append(formatDistance).append(" ").append(format)
                        .append("° · ").append(formatAlt).append(" · 变焦 ").append(zoomLabel).toString();
                Context context = (Context) second;
                Toast.makeText(context, message, 0).show();
                PhotoResultHandler photoResultHandler = new PhotoResultHandler(heading, xiang,
                        (MutableState) fourth, (MutableState) fifth, otherState);
                // Walk up the wrappers to the hosting activity, if any
                while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // activity stays null when the chain ends at a context that is not an Activity,
                // such as an application context.
                Activity activity;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                // Without an Activity, the handler runs right away with a null argument, so the
                // result path still completes in the same call.
                if (activity == null) {
                    photoResultHandler.invoke(null);
                } else {
                    // The Handler is tied to the main looper and is given to BitmapCallback along
                    // with the result handler before registration.
                    Handler handler = new Handler(Looper.getMainLooper());
                    BitmapCallback callback = new BitmapCallback(handler, photoResultHandler);
                    CompassSensor.register(activity, callback);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LuopanRecord record = (LuopanRecord) second;
                String title = S4.p_2.e0(record.getLabel(), "内·");
                List list = (List) third;
                // The message counts list.size(); with 3 entries it reads "该坐向及其 3 条动象将一并删除。".
                String message = "该坐向及其 " + list.size() + " 条动象将一并删除。";
                // The DistLoadAction is built but not run here; it is passed to first together
                // with the title and message.
                DistLoadAction action = new DistLoadAction(record, list, (CoroutineScope) fourth,
                        (LuopanRepository) fifth, state, (t0.m0_2) otherState);
                ((Function3) first).invoke(title, message, action);
                return Unit.INSTANCE;
            }
            default: {
                // state is set to null before the delete action is created and handed on.
                state.setValue(null);
                V4ScreensDHubKt.DeleteCategoryAction action = new V4ScreensDHubKt.DeleteCategoryAction(
                        (LuopanRepository) second, (String) third, (MutableState) fourth,
                        (t0.m0_2) otherState, (MutableState) fifth, null);
                U4.f_2.b((CoroutineScope) first, null, null, action, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
