/*
 * Each kind gives the untyped pageState and data slots a different type, and a mismatch throws on
 * the cast. In kind 1, the draw call runs between two nested setup and teardown pairs, and each
 * teardown sits in a finally block. The inner pair is unwound before the outer one.
 */
package com.telriza.app.book

import android.graphics.RectF
import com.telriza.app.camera.HeadingReading
import com.telriza.app.openvideo.DispatchLambda2
import com.telriza.app.openvideo.OpenVideoScreen.ItemContentTypeMapper
import com.telriza.app.openvideo.OpenVideoScreen.ItemKeyMapper
import com.telriza.app.openvideo.OpenVideoScreen.NullKeyMapper
import com.telriza.app.openvideo.OpenVideoScreen.TutorialItemRenderer
import com.telriza.app.screens.NavActions

// kind 0 and 2 fill a LazyColumn, kind 1 draws the rotated image inside a circle,
// any other kind stores a flag and clears a second state.
class BookPageDrawer(val pageState: Any?, val kind: Int, val data: Any?) : I4.l_2 {
    override fun b(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as e0.B_2
                e0.B_2.b(scope, null, BookComposables.LambdaI5, 3)
                val listState = pageState as u0.n0_2<Any?>
                // The item count is read once, from the list's value at the moment this runs.
                val size = (listState.value as List<*>).size
                scope.c(size, null, e0.A_2.a, C0.a_2(995996895, BookScreen.ItemsContent(data as NavActions, listState), true))
                e0.B_2.b(scope, null, BookComposables.LambdaI6, 3)
                return Unit
            }
            1 -> {
                val headingState = pageState as u0.m1_2<*>
                val image = data as N0.M_2
                val drawScope = arg as P0.e_2
                // radius and cx are half of the same value, so for 200 the circle's bounds come
                // out as (0, 0, 200, 200).
                val radius = M0.f_2.d(drawScope.b()) / 2.0f
                val cx = M0.f_2.d(drawScope.b()) / 2.0f
                val clip = N0.o_2.a()
                val left = cx - radius
                // This is always 0, so the circle touches the top edge.
                val top = radius - radius
                val right = cx + radius
                val bottom = radius + radius
                val direction = N0.T_2.a_2.CounterClockwise
                // The RectF is created only on first use and is reset in place by set afterwards.
                if (clip.b == null) {
                    clip.b = RectF()
                }
                clip.b!!.set(left, top, right, bottom)
                clip.a.addOval(clip.b!!, N0.o_2.b(direction))
                // Clip to the circle, then rotate the image against the current heading.
                val outer = drawScope.k0()
                val outerSize = outer.e()
                outer.a().o()
                try {
                    outer.a.f(clip, 1)
                    // For a heading of 90 this gives -270 degrees, turning the image opposite to
                    // the heading with a half-turn offset.
                    val degrees = -((headingState.value as HeadingReading).headingDeg + 180.0f)
                    val pivot = A1.q_2.b(cx, radius)
                    val inner = drawScope.k0()
                    val innerSize = inner.e()
                    inner.a().o()
                    try {
                        inner.a.j(degrees, pivot)
                        // The image is 6% larger than the diameter. With radius 100 the side is
                        // 212 and the offset is (-6, -6), so it overhangs the circle by 6 on each
                        // side.
                        val imageSize = radius * 2.0f * 1.06f
                        val half = imageSize / 2.0f
                        // toInt truncates toward zero, so fractional offsets are dropped.
                        val offset = A1.m_2.d((cx - half).toInt(), (radius - half).toInt())
                        val side = imageSize.toInt()
                        P0.e_2.d1(
                            drawScope,
                            image,
                            0L,
                            0L,
                            offset,
                            A1.q_2.a(side, side),
                            0.0f,
                            null,
                            null,
                            0,
                            0,
                            998,
                        )
                    } finally {
                        // This runs before the outer teardown even if d1 throws.
                        inner.a().k()
                        inner.j(innerSize)
                    }
                } finally {
                    F2.E_2.l(outer, outerSize)
                }
                return Unit
            }
            2 -> {
                val scope = arg as e0.B_2
                val keyFactory = DispatchLambda2(0)
                // Keys and content types are derived per index from the same items list whose size
                // sets the count.
                val items = pageState as E0.s_2<*>
                scope.c(
                    items.size,
                    ItemKeyMapper(keyFactory, items),
                    ItemContentTypeMapper(NullKeyMapper, items),
                    C0.a_2(-632812321, TutorialItemRenderer(items, data as NavActions), true),
                )
                return Unit
            }
            else -> {
                // The flag is stored before the second state is cleared.
                val flag = arg as kotlin.Boolean
                (pageState as u0.n0_2<Any?>).value = flag
                (data as u0.n0_2<Any?>).value = null
                return Unit
            }
        }
    }
}
