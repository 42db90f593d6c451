/*
 * A single function object that does one of two jobs, fixed by which constructor built it. The
 * camera constructor makes it a view factory: given a Context, it returns a PreviewView and binds
 * the camera later through CameraBindTask, once the camera provider is ready. The reward
 * constructor makes it a handler for a Member result: it refreshes MemberGate, writes a
 * confirmation text into the message state, then starts a coupon list reload. The five generic
 * fields hold different types for each kind, so the casts in invoke only hold when kind matches
 * the constructor that set them.
 */
package com.telriza.app.camera

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.DateFormatter
import com.telriza.app.member.Member
import com.telriza.app.member.MemberGate
import com.telriza.app.ui2.CouponListLoadJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0: camera preview factory, kind 1: reward result handler
@Suppress("UNCHECKED_CAST")
class CameraStartLambda : (Any?) -> Any? {
    /**
     * Set to 1 by the reward constructor and 0 by the camera constructor, and read only by invoke
     * to pick a branch.
     */
    private val kind: Int
    private val host: Any?
    private val state: MutableState<Any?>
    private val dependency: Any?
    private val extra: Any?

    constructor(
        scope: CoroutineScope,
        message: MutableState<Any?>,
        repo: LuopanRepository,
        coupons: MutableState<Any?>,
    ) {
        kind = 1
        host = scope
        state = message
        dependency = repo
        extra = coupons
    }

    constructor(
        boxScope: BoxWithConstraintsScope,
        lifecycleOwner: LifecycleOwner,
        imageCapture: ImageCapture,
        cameraState: MutableState<Any?>,
    ) {
        kind = 0
        host = boxScope
        dependency = lifecycleOwner
        extra = imageCapture
        state = cameraState
    }

    /**
     * Every kind other than 0 takes the reward branch, and an input of the wrong type fails its
     * cast with ClassCastException.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val context = input as Context
            val previewView = PreviewView(context)
            // COMPATIBLE makes CameraX render the preview through a TextureView rather than a
            // SurfaceView.
            previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
            val providerFuture = ProcessCameraProvider.getInstance(context)
            // The listener runs on the main executor after the provider future completes, so
            // binding happens after this call has already returned.
            providerFuture.addListener(
                CameraBindTask(
                    providerFuture,
                    host as BoxWithConstraintsScope,
                    previewView,
                    dependency as LifecycleOwner,
                    extra as ImageCapture,
                    state,
                ),
                ContextCompat.getMainExecutor(context),
            )
            // The view is returned before the camera is bound, and it stays blank until
            // CameraBindTask runs.
            previewView
        }
        else -> {
            val payload = input as Member

            // MemberGate changes only when the result carries member info.
            payload.memberInfo?.let { MemberGate.update(it) }
            // For a coupon with a blank couponName and an empty formatted date, the text falls
            // back to the generic label with no validity line; otherwise the validity line is
            // appended.
            state.value = if (payload.type == "coupon") {
                val grantedAt = DateFormatter.format(payload.couponValidUntil)
                val type = payload.couponName.let { if (it.isBlank()) "优惠券" else it }
                "已领 $type" + if (grantedAt.length > 0) "\n有效期至 $grantedAt · 可在下方券列表查看" else ""
            } else {
                // A non-coupon result shows level and days, with an expiry line only when the
                // formatted expireAt is non-empty.
                val period = DateFormatter.format(payload.expireAt)
                "已到账 ${payload.level} ${payload.days}天" +
                    if (period.length > 0) "\n有效期至 $period" else ""
            }
            (host as CoroutineScope).launch(
                block = CouponListLoadJob(dependency as LuopanRepository, extra as MutableState<Any?>, null),
            )
            // The coupon reload runs in the host scope without being awaited, so the message
            // updates before the list does.
            Unit
        }
    }
}
