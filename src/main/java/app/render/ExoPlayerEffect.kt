/*
 * Acts as a callback: kind 0 calls d1.d0_2.a_2.d and returns Unit, while any other kind wraps
 * payload, an ExoPlayer, in ExoPlayerReleaser.
 */
package app.render

import androidx.media3.exoplayer.ExoPlayer
import com.telriza.app.openvideo.ExoPlayerReleaser

class ExoPlayerEffect(
    val kind: Int,
    val payload: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                d1.d0_2.a_2.d(p1 as d1.d0_2.a_2, payload as d1.d0_2, 0, 0)
                Unit
            }
            else -> ExoPlayerReleaser(payload as ExoPlayer)
        }
    }
}
