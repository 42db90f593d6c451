/*
 * Serves as either a PreviewView factory or a save action, chosen by kind. Kind 0 creates a
 * PreviewView in compatibility mode, asks for the ProcessCameraProvider asynchronously and queues
 * a CameraBindTask on the main executor. That task receives the constraints scope, the lifecycle
 * owner, the selector and the camera state. The view is returned at once, before any camera is
 * bound. Any other kind launches SaveProjectCoroutine in the stored scope for the project passed
 * as arg.
 */
package com.telriza.app.camera

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDto
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.SaveProjectCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CameraSetupAction(
    private val first: Any?,  // 0: constraints scope, 1: scope
    private val second: Any?, // 0: owner, 1: repository
    private val third: Any?,  // 0: selector, 1: projectId
    private val fourth: Any?, // 0: camera state, 1: nav
    private val kind: Int,    // 0: PreviewView factory, 1: scope.launch
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Every kind other than 0 takes the save branch.
        return if (kind == 0) {
            val ctx = arg as Context
            val previewView = PreviewView(ctx).apply {
                implementationMode = PreviewView.ImplementationMode.COMPATIBLE // 强制使用 TextureView
            }
            // getInstance returns a future, so the provider may not be ready yet, and binding is
            // deferred to the listener below.
            val cameraProvider = ProcessCameraProvider.getInstance(ctx)
            // The main executor runs the bind task on the main thread, which CameraX requires for
            // binding to a lifecycle.
            cameraProvider.addListener(
                CameraBindTask(
                    cameraProvider,
                    first as BoxWithConstraintsScope,
                    previewView,
                    second as LifecycleOwner,
                    third as CameraSelector,
                    fourth as MutableState<Camera?>
                ),
                ContextCompat.getMainExecutor(ctx)
            )
            // The preview stays blank until the bind task has run.
            previewView
        } else {
            val project = arg as ProjectDto
            val projectId = third as String
            val nav = fourth as NavActions
            val repo = second as LuopanRepository
            val scope = first as CoroutineScope
            // The Job that launch returns is not kept, so the save runs in the scope and the
            // caller gets Unit.
            scope.launch(block = SaveProjectCoroutine(project, repo, projectId, nav, null))
            Unit
        }
    }
}
