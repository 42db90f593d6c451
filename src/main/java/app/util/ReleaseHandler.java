/*
 * Groups small composition, list and logging helpers with a Mapper and a callback whose behaviour
 * depends on a type code fixed at construction. In invoke only type 9 reports anything, a release
 * timeout sent to an error listener; other types just type-check the argument.
 */
package app.util;

import analytics.EventSink;
import androidx.compose.foundation.layout.g_2;
import graphics.AlphaScope;
import mapping.Mapper;
import mediautil.CodecCatalog;
import mediautil.DebugLog;
import playback.PlayerEvents;
import player.PlaybackError;
import player.PlayerConfig;
import player.PlayerException;
import runtime.ComposerImpl;
import source.LayoutConstraints;
import source.MeasureResult;
import ui.Modifier;
import widgets.GeometryUtil;

import java.util.ArrayList;

public final class ReleaseHandler implements Mapper, CodecCatalog.CodecListener {
    public final int type;

    public ReleaseHandler(int type) {
        this.type = type;
    }

    public static Modifier renderThen(Modifier.ModifierCompanion modifier, float size, ComposerImpl composer, Modifier.ModifierCompanion next, float nextSize) {
        // Renders the first modifier from g_2.g, then returns the second built by g_2.e without
        // rendering it.
        GeometryUtil.render(g_2.g(modifier, size), composer);
        return g_2.e(next, nextSize);
    }

    public static Object fromEnd(int offset, ArrayList list) {
        // Offset 1 is the last element; 0 or more than the size throws IndexOutOfBoundsException.
        return list.get(list.size() - offset);
    }

    public static Object restartGroup(ComposerImpl composer, int key) {
        // Ends the open group before starting the keyed one, then reads the composer's next slot.
        composer.endGroup();
        composer.startGroup(key);
        return composer.nextSlot();
    }

    public static StringBuilder concatLong(String prefix, String suffix, long value) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static void logInt(int value, String prefix, String tag) {
        DebugLog.log(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void appendDescribed(long value, String suffix, StringBuilder builder) {
        builder.append((Object) AlphaScope.describe(value));
        builder.append(suffix);
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public ReleaseHandler(EventSink.EventSinkHost eventSinkHost, LayoutConstraints layoutConstraints, MeasureResult measureResult) {
        this.type = 12;
    }

    @Override
    public Object apply(Object obj) {
        // Any non-null argument throws ClassCastException, since Void has no instances; the result
        // is always TRUE.
        Void ignored = (Void) obj;
        return Boolean.TRUE;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.type) {
            case 9:
                ((PlayerEvents.ErrorListener) obj).onError(new PlaybackError(2, new PlayerException("Player release timed out."), 1003));
                return;
            case 10:
                ((EventSink) obj).getClass();
                return;
            case 11:
                ((EventSink) obj).getClass();
                return;
            default:
                ((EventSink) obj).getClass();
                return;
        }
    }

    public ReleaseHandler(EventSink.EventSinkHost eventSinkHost, boolean flag, int value) {
        this.type = 10;
    }

    public ReleaseHandler(EventSink.EventSinkHost eventSinkHost, PlayerConfig playerConfig) {
        this.type = 11;
    }
}
