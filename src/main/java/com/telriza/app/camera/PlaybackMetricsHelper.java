/*
 * Static helpers that set a dropped-frame count on a PlaybackMetrics builder and an audio sample
 * rate on a TrackChangeEvent builder.
 */
package com.telriza.app.camera;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class PlaybackMetricsHelper {
    public static void applyFramesDropped(PlaybackMetrics.Builder builder, int dropped) {
        builder.setVideoFramesDropped(dropped);
    }
    public static void applyAudioSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }
}
