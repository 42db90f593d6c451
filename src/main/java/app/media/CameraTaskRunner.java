/*
 * Carries several callbacks in one class whose type code, fixed at construction, tells each method
 * what kind of object target holds. Each interface method casts target to the single kind it
 * expects, so calling a method that does not match the instance's target fails with
 * ClassCastException. The paths cover an auto-exposure precapture request or an executor check
 * resolved through a completer, player error and command dispatch, window insets passed with
 * target as a view to a static helper, a result callback read from mutable state, codec scoring,
 * and reopening an open camera session under its lock.
 */
package app.media;

import analytics.EventSink;
import app.function.Unary;
import app.util.CameraError;
import app.util.Task;
import camera.CaptureOptionKeys;
import camera2.Camera2Session;
import camera2.CameraDevice;
import camera2.CameraUseCase;
import camera2.CaptureCallbackAdapter;
import camera2.CaptureSession;
import capture.CaptureConfig;
import capture.MutableOptions;
import capture.OptionsSnapshot;
import futures.Completer;
import insets.InsetsListener;
import insets.WindowInsetsCompat;
import mediautil.CodecCatalog;
import playback.OutputConfig;
import playback.PlaybackCommand;
import playback.PlayerEvents;
import player.PlayerState;
import result.ActionCallback;
import runtime.MutableState;

import android.hardware.camera2.CaptureRequest;
import android.view.View;

import com.alipay.sdk.app.H5PayActivity;

import java.util.Collections;
import java.util.concurrent.RejectedExecutionException;

public final class CameraTaskRunner implements CodecUtil.CodecPrioritizer, InsetsListener, ActionCallback, Completer.CompleterResolver, CodecCatalog.CodecListener {
    /**
     * Where a method has more than one behaviour it branches on this code; 4 and 7 are the only
     * values tested.
     */
    public final int type;
    public final Object target;

    public CameraTaskRunner(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Sets type 8, so invoke takes its default path and sends this command to the event sink.
     */
    public CameraTaskRunner(EventSink.EventSinkHost eventSinkHost, PlaybackCommand target) {
        this.type = 8;
        this.target = target;
    }

    @Override
    public Object attachCompleter(Completer.CompleterSink completerSink) {
        if (this.type != 4) {
            CameraUseCase.CameraUseCaseState cameraUseCaseState = (CameraUseCase.CameraUseCaseState) this.target;
            CaptureSession captureSession = cameraUseCaseState.control.captureSession;
            // An inactive session fails the completer instead of submitting a request.
            if (!captureSession.active) {
                completerSink.setException(new CameraError.CameraStateException("Camera is not active."));
            } else {
                CaptureConfig.CaptureConfigBuilder captureConfigBuilder = new CaptureConfig.CaptureConfigBuilder();
                captureConfigBuilder.templateType = captureSession.templateType;
                captureConfigBuilder.useRepeatingSurface = true;
                MutableOptions options = MutableOptions.create();
                // A single request on the session's template and repeating surface, carrying only
                // the precapture trigger option set to 1, with the completer sink wrapped in a
                // capture callback adapter.
                options.insertOption(CaptureOptionKeys.keyFor(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), 1);
                captureConfigBuilder.addOptions(new CaptureOptionKeys(OptionsSnapshot.from(options)));
                captureConfigBuilder.addCallback(new CaptureCallbackAdapter(completerSink));
                captureSession.controller.submitCaptureRequests(Collections.singletonList(captureConfigBuilder.build()));
            }
            // The triggered flag is set whether or not a request was submitted.
            cameraUseCaseState.state.triggered = true;
            return "AePreCapture";
        }
        Camera2Session camera2Session = (Camera2Session) this.target;
        camera2Session.getClass();
        try {
            // With type 4 the check runs as a Task on the session's own executor; a shut-down
            // executor rejects it and the sink gets an exception instead.
            camera2Session.executor.execute(new Task(camera2Session, 5, completerSink));
        } catch (RejectedExecutionException unused) {
            completerSink.setException(new RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."));
        }
        return "isMeteringRepeatingAttached";
    }

    @Override
    public void invoke(Object obj) {
        switch (this.type) {
            // Type 7 reports the stored player error; every other type, including 8, sends target
            // to the sink as a PlaybackCommand.
            case 7:
                ((PlayerEvents.ErrorListener) obj).onError(((PlayerState) this.target).error);
                break;
            default:
                ((EventSink) obj).onCommand((PlaybackCommand) this.target);
                break;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return H5PayActivity.a((View) this.target, view, windowInsetsCompat);
    }

    /**
     * The callback is read from the state at call time, so whatever Unary it holds then receives
     * the result.
     */
    @Override
    public void onResult(Object obj) {
        ((Unary) ((MutableState) this.target).getValue()).invoke(obj);
    }

    @Override
    public int score(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        // Throws NullPointerException on a null codec entry before any field is read.
        codecInfo.getClass();
        OutputConfig outputConfig = (OutputConfig) this.target;
        String str = outputConfig.sampleMimeType;
        String str2 = codecInfo.mimeType;
        // Scores 1 only when the codec's MIME type equals the output's sample MIME type or its
        // alternative and the codec supports the format; anything else scores 0.
        return ((str2.equals(str) || str2.equals(CodecUtil.alternativeMimeType(outputConfig))) && codecInfo.isFormatSupported(outputConfig, false)) ? 1 : 0;
    }

    public void reconfigureIfOpen() {
        CameraDevice cameraDevice = (CameraDevice) this.target;
        // The state check and the reopen happen under the device lock, so the session is only
        // reopened, with its current config, while the device is OPENED.
        synchronized (cameraDevice.lock) {
            if (cameraDevice.state == CameraDevice.CameraDeviceState.OPENED) {
                cameraDevice.reopenSession(cameraDevice.sessionConfig);
            }
        }
    }
}
