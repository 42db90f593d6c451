package com.telriza.app.camera;

import android.util.Log;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Builds a preview use case, removes the use cases from every camera in the provider's repository,
 * then binds the preview and captureUseCase to lifecycleOwner and publishes the bound camera in
 * bindingResult.
 */
public final class CameraBindTask implements Runnable {

    public final ListenableFuture cameraProvider;
    public final BoxWithConstraintsScope host;
    public final PreviewView previewView;
    public final LifecycleOwner lifecycleOwner;
    public final ImageCapture captureUseCase;
    public final MutableState bindingResult;

    public CameraBindTask(ListenableFuture cameraProvider, BoxWithConstraintsScope host, PreviewView previewView, LifecycleOwner lifecycleOwner, ImageCapture captureUseCase, MutableState bindingResult) {

        this.cameraProvider = cameraProvider;
        this.host = host;
        this.previewView = previewView;
        this.lifecycleOwner = lifecycleOwner;
        this.captureUseCase = captureUseCase;
        this.bindingResult = bindingResult;
    }

    @Override
    public final void run() {
        try {
            // The value from get() must be a ProcessCameraProvider. Any other type throws
            // ClassCastException, and the outer catch passes that on to the caller.
            ProcessCameraProvider provider = (ProcessCameraProvider) this.cameraProvider.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(this.previewView.getSurfaceProvider());
            // Remove all use cases from every lifecycle camera before binding again
            provider.unbindAll();
            try {
                // A failure here leaves bindingResult unchanged. Failures in the earlier steps
                // propagate out of run().
                Camera camera = provider.bindToLifecycle(this.lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, this.captureUseCase);
                bindingResult.setValue(camera);
            } catch (Throwable th) {
                Log.e("CameraBindTask", "Use case binding failed", th);
                kotlin.ResultKt.createFailure(th);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
