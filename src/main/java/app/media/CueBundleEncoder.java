/*
 * Turns a subtitle Cue into a Bundle that CueBundleDecoder can read back, writing custom spans
 * under type codes 1 for annotation, 2 for ruby and 3 for style, each scalar layout field, and the
 * bitmap as PNG bytes. Static helpers build and log strings and add combined pairs to a collector;
 * matches compares ranges, and score ranks codecs by one name prefix. The type code only affects
 * invoke, where each case is a type check.
 */
package app.media;

import analytics.EventSink;
import capture.CollectorBuilder;
import capture.ValueCombiner;
import encoding.Encoder;
import matching.Sink;
import mediautil.CodecCatalog;
import mediautil.Preconditions;
import ranges.Range;
import text.AnnotationSpan;
import text.Cue;
import text.RubySpan;
import text.SpanKeys;
import text.StyleSpan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spanned;

import com.tencent.mm.opensdk.utils.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public final class CueBundleEncoder implements CodecUtil.CodecPrioritizer, Encoder, Sink, CodecCatalog.CodecListener {
    public final int type;

    public CueBundleEncoder(int type) {
        this.type = type;
    }

    /**
     * Appends the four parts in order and returns everything in the builder, including text it
     * already held.
     */
    public static String appendAndBuild(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * Returns the builder still open, so more text can be appended before toString.
     */
    public static StringBuilder startBuilder(String prefix, int value, String first, String second, String third) {
        return new StringBuilder(prefix).append(value).append(first).append(second).append(third);
    }

    public static void addPairs(ValueCombiner.Source source, ValueCombiner.Key key, CollectorBuilder collectorBuilder, ValueCombiner.Source source2, ValueCombiner.Key key2) {
        // Each pair is combined and added in argument order, first pair then second.
        collectorBuilder.add(ValueCombiner.combine(source, key));
        collectorBuilder.add(ValueCombiner.combine(source2, key2));
    }

    public static void logError(Exception exception, StringBuilder builder, String tag) {
        // A null message is appended as the text null before logging at error level under the tag.
        builder.append(exception.getMessage());
        Log.e(tag, builder.toString());
    }

    @Override
    public boolean matches(Range range, Range range2) {
        return range.isSame(range2);
    }

    @Override
    public Object apply(Object obj) {
        Cue cue = (Cue) obj;
        // Throws NullPointerException on a null cue before anything is written.
        cue.getClass();
        Bundle bundle = new Bundle();
        CharSequence charSequence = cue.text;
        if (charSequence != null) {
            bundle.putCharSequence(Cue.FIELD_TEXT, charSequence);
            if (charSequence instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence;
                String startKey = SpanKeys.FIELD_START;
                ArrayList list = new ArrayList();
                // Spans are gathered by class across the whole text, annotation then ruby then
                // style, so the list holds them grouped by kind rather than by position.
                for (AnnotationSpan annotationSpan : spanned.getSpans(0, spanned.length(), AnnotationSpan.class)) {
                    annotationSpan.getClass();
                    Bundle params = new Bundle();
                    params.putString(AnnotationSpan.FIELD_TEXT, annotationSpan.text);
                    params.putInt(AnnotationSpan.FIELD_POSITION, annotationSpan.position);
                    list.add(SpanKeys.toBundle(spanned, annotationSpan, 1, params));
                }
                for (RubySpan rubySpan : spanned.getSpans(0, spanned.length(), RubySpan.class)) {
                    rubySpan.getClass();
                    Bundle params = new Bundle();
                    params.putInt(RubySpan.FIELD_MARK_SHAPE, rubySpan.markShape);
                    params.putInt(RubySpan.FIELD_MARK_FILL, rubySpan.markFill);
                    params.putInt(RubySpan.FIELD_POSITION, rubySpan.position);
                    list.add(SpanKeys.toBundle(spanned, rubySpan, 2, params));
                }
                for (StyleSpan styleSpan : spanned.getSpans(0, spanned.length(), StyleSpan.class)) {
                    // Style spans carry no params, matching the decoder, which reads none for type
                    // 3.
                    list.add(SpanKeys.toBundle(spanned, styleSpan, 3, null));
                }
                // With no spans no list is written, and the decoder then leaves the text without
                // rebuilding spans.
                if (!list.isEmpty()) {
                    bundle.putParcelableArrayList(Cue.FIELD_CUSTOM_SPANS, list);
                }
            }
        }
        // Every scalar field is written unconditionally, so each containsKey check in the decoder
        // passes and line and text size always travel with their types.
        bundle.putSerializable(Cue.FIELD_TEXT_ALIGNMENT, cue.textAlignment);
        bundle.putSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT, cue.multiRowAlignment);
        bundle.putFloat(Cue.FIELD_LINE, cue.line);
        bundle.putInt(Cue.FIELD_LINE_TYPE, cue.lineType);
        bundle.putInt(Cue.FIELD_LINE_ANCHOR, cue.lineAnchor);
        bundle.putFloat(Cue.FIELD_POSITION, cue.position);
        bundle.putInt(Cue.FIELD_POSITION_ANCHOR, cue.positionAnchor);
        bundle.putInt(Cue.FIELD_TEXT_SIZE_TYPE, cue.textSizeType);
        bundle.putFloat(Cue.FIELD_TEXT_SIZE, cue.textSize);
        bundle.putFloat(Cue.FIELD_SIZE, cue.size);
        bundle.putFloat(Cue.FIELD_BITMAP_HEIGHT, cue.bitmapHeight);
        // The colour-set flag travels with the colour, so the decoder restores it rather than
        // clearing it.
        bundle.putBoolean(Cue.FIELD_WINDOW_COLOR_SET, cue.windowColorSet);
        bundle.putInt(Cue.FIELD_WINDOW_COLOR, cue.windowColor);
        bundle.putInt(Cue.FIELD_VERTICAL_TYPE, cue.verticalType);
        bundle.putFloat(Cue.FIELD_SHEAR_DEGREES, cue.shearDegrees);
        Bitmap bitmap = cue.bitmap;
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Compression failure throws through checkState; PNG is lossless, so the quality
            // argument 0 has no effect.
            Preconditions.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
            // Only the byte form is written, so the decoder rebuilds the bitmap with BitmapFactory
            // rather than reading a parcelled one.
            bundle.putByteArray(Cue.FIELD_BITMAP_BYTES, byteArrayOutputStream.toByteArray());
        }
        return bundle;
    }

    @Override
    public void invoke(Object obj) {
        // Each case casts to EventSink and calls getClass, throwing on null or another type with
        // no other effect.
        switch (this.type) {
            case 8:
                ((EventSink) obj).getClass();
                return;
            case 9:
                ((EventSink) obj).getClass();
                return;
            default:
                ((EventSink) obj).getClass();
                return;
        }
    }

    public CueBundleEncoder(EventSink.EventSinkHost eventSinkHost, Object payload, int type) {
        // Keeps the caller's type code; the other EventSinkHost constructor fixes it at 9.
        this.type = type;
    }

    public CueBundleEncoder(int value, long time, EventSink.EventSinkHost eventSinkHost) {
        this.type = 9;
    }

    @Override
    public int score(Object obj) {
        // Codecs whose name starts with the checked prefix score 1, all others 0.
        if (((CodecInfo) obj).name.startsWith("OMX.google")) {
            return 1;
        }
        return 0;
    }
}
