/*
 * Turns a Bundle back into a subtitle Cue, rebuilding custom spans on the text and copying only
 * the layout fields the bundle holds, and also carries small helpers for hashing, string and state
 * updates, and UI drawing. The type code picks the extractor that createExtractors builds, and the
 * name-based score ranks decoders for sorting, such as by DecoderPriorityComparator. Span type
 * codes 1, 2 and 3 match the ones CueBundleEncoder writes, and transfer converts colour components
 * to linear light.
 */
package app.media;

import analytics.EventSink;
import androidx.compose.foundation.layout.g_2;
import capture.CollectorBuilder;
import color.Handler2;
import com.telriza.app.screens.AppPalette;
import container.DefaultExtractor;
import encoding.Encoder;
import extractor.Emitter;
import extractor.Extractor;
import extractor.ExtractorProvider;
import graphics.RectangleShape;
import layout.BoxKt;
import mediautil.BuildVersion;
import mediautil.CodecCatalog;
import playback.MediaEntry;
import playback.OutputConfig;
import runtime.ComposerImpl;
import runtime.MutableIntState;
import subtitle.SubtitleExtractor;
import text.AnnotationSpan;
import text.Cue;
import text.RubySpan;
import text.SpanConfig;
import text.SpanKeys;
import text.StyleSpan;
import ui.Modifier;
import widgets.GeometryUtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class CueBundleDecoder implements CodecUtil.CodecPrioritizer, Handler2, ExtractorProvider, Encoder, CodecCatalog.CodecListener {
    /**
     * Selects the branch in invoke and createExtractors; the constructors taking an EventSinkHost
     * fix it at 12 to 15.
     */
    public final int type;

    public CueBundleDecoder(int type) {
        this.type = type;
    }

    /**
     * Long.hashCode XORs the high and low halves, then seed is added and the sum multiplied,
     * wrapping on overflow; seed 0, multiplier 31 and value 5 give (5 + 0) * 31 = 155.
     */
    public static int hashStep(int seed, int multiplier, long value) {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    /**
     * Stores the finished builder in the list and hands back an empty one, so the caller keeps
     * filling a new builder after each call.
     */
    public static CollectorBuilder addAndRenew(ArrayList list, CollectorBuilder collectorBuilder) {
        list.add(collectorBuilder);
        return new CollectorBuilder();
    }

    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * Read-add-write on the state; a negative delta lowers the value.
     */
    public static void increment(int delta, MutableIntState mutableIntState) {
        mutableIntState.setIntValue(mutableIntState.getIntValue() + delta);
    }

    public static void drawBackground(Modifier modifier, RectangleShape rectangleShape, ComposerImpl composerImpl, int flags) {
        // Wraps the modifier with AppPalette.getHair() and the given shape through a_2.b before
        // drawing the box with the caller's flags.
        BoxKt.draw(androidx.compose.foundation.a_2.b(modifier, AppPalette.getHair(), rectangleShape), composerImpl, flags);
    }

    public static void emitFormat(OutputConfig.PlaybackSessionBuilder playbackSessionBuilder, Emitter emitter) {
        emitter.emit(new OutputConfig(playbackSessionBuilder));
    }

    public static void endAndSpace(ComposerImpl composerImpl, boolean flag, Modifier.ModifierCompanion modifierCompanion, float size, ComposerImpl nextComposer) {
        // The result of changed(flag) is not used; the sized modifier from g_2.p is then rendered
        // with nextComposer, which may differ from the first composer.
        composerImpl.changed(flag);
        GeometryUtil.render(g_2.p(modifierCompanion, size), nextComposer);
    }

    public CueBundleDecoder(EventSink.EventSinkHost eventSinkHost, MediaEntry mediaEntry, int reason) {
        this.type = 12;
    }

    @Override
    public Object apply(Object obj) {
        Float textSize;
        Integer textSizeType;
        Bundle bundle = (Bundle) obj;
        String textKey = Cue.FIELD_TEXT;
        Cue.CueBuilder cueBuilder = new Cue.CueBuilder();
        // Text is optional; without it, custom spans are not read even if present.
        CharSequence charSequence = bundle.getCharSequence(Cue.FIELD_TEXT);
        if (charSequence != null) {
            cueBuilder.text = charSequence;
            ArrayList parcelableArrayList = bundle.getParcelableArrayList(Cue.FIELD_CUSTOM_SPANS);
            if (parcelableArrayList != null) {
                SpannableString spannable = SpannableString.valueOf(charSequence);
                Iterator it = parcelableArrayList.iterator();
                while (it.hasNext()) {
                    Bundle spanBundle = (Bundle) it.next();
                    int start = spanBundle.getInt(SpanKeys.FIELD_START);
                    int end = spanBundle.getInt(SpanKeys.FIELD_END);
                    int flags = spanBundle.getInt(SpanKeys.FIELD_FLAGS);
                    // A missing type reads as -1 and, like any code other than 1, 2 or 3, leaves
                    // that span out.
                    int spanType = spanBundle.getInt(SpanKeys.FIELD_TYPE, -1);
                    Bundle params = spanBundle.getBundle(SpanKeys.FIELD_PARAMS);
                    if (spanType != 1) {
                        if (spanType != 2) {
                            if (spanType == 3) {
                                spannable.setSpan(new StyleSpan(), start, end, flags);
                            }
                        } else {
                            // Ruby spans need their params bundle; a null one throws
                            // NullPointerException here.
                            params.getClass();
                            spannable.setSpan(new RubySpan(params.getInt(RubySpan.FIELD_MARK_SHAPE), params.getInt(RubySpan.FIELD_MARK_FILL), params.getInt(RubySpan.FIELD_POSITION)), start, end, flags);
                        }
                    } else {
                        params.getClass();
                        // Annotation spans need params and a non-null text string, or this throws
                        // NullPointerException.
                        spannable.setSpan(new AnnotationSpan(Objects.requireNonNull(params.getString(AnnotationSpan.FIELD_TEXT)), params.getInt(AnnotationSpan.FIELD_POSITION)), start, end, flags);
                    }
                }
                // The spanned copy replaces the plain text whenever the span list exists, even if
                // it was empty.
                cueBuilder.text = spannable;
            }
        }
        Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_TEXT_ALIGNMENT);
        if (alignment != null) {
            cueBuilder.textAlignment = alignment;
        }
        Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT);
        if (alignment2 != null) {
            cueBuilder.multiRowAlignment = alignment2;
        }
        // A parcelled bitmap wins; the byte form is decoded only when none is present, and bytes
        // BitmapFactory cannot decode set bitmap to null.
        Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.FIELD_BITMAP_PARCELABLE);
        if (bitmap != null) {
            cueBuilder.bitmap = bitmap;
        } else {
            byte[] byteArray = bundle.getByteArray(Cue.FIELD_BITMAP_BYTES);
            if (byteArray != null) {
                cueBuilder.bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            }
        }
        String str = Cue.FIELD_LINE;
        // Line and its type are taken only as a pair; a bundle with just one of the two keys sets
        // neither.
        if (bundle.containsKey(str) && bundle.containsKey(Cue.FIELD_LINE_TYPE)) {
            float line = bundle.getFloat(str);
            int lineType = bundle.getInt(Cue.FIELD_LINE_TYPE);
            cueBuilder.line = line;
            cueBuilder.lineType = lineType;
        }
        // Each optional field from here on is copied only when its key exists, so absent keys keep
        // the builder's own starting values.
        if (bundle.containsKey(Cue.FIELD_LINE_ANCHOR)) {
            cueBuilder.lineAnchor = bundle.getInt(Cue.FIELD_LINE_ANCHOR);
        }
        String str2 = Cue.FIELD_POSITION;
        if (bundle.containsKey(str2)) {
            cueBuilder.position = bundle.getFloat(str2);
        }
        String str3 = Cue.FIELD_POSITION_ANCHOR;
        if (bundle.containsKey(str3)) {
            cueBuilder.positionAnchor = bundle.getInt(str3);
        }
        String str4 = Cue.FIELD_TEXT_SIZE;
        // Text size likewise needs both the size and its type key.
        if (bundle.containsKey(str4) && bundle.containsKey(Cue.FIELD_TEXT_SIZE_TYPE)) {
            textSize = Float.valueOf(bundle.getFloat(str4));
            textSizeType = Integer.valueOf(bundle.getInt(Cue.FIELD_TEXT_SIZE_TYPE));
            cueBuilder.textSize = textSize.floatValue();
            cueBuilder.textSizeType = textSizeType.intValue();
        }
        String str5 = Cue.FIELD_SIZE;
        if (bundle.containsKey(str5)) {
            cueBuilder.size = bundle.getFloat(str5);
        }
        String str6 = Cue.FIELD_BITMAP_HEIGHT;
        if (bundle.containsKey(str6)) {
            cueBuilder.bitmapHeight = bundle.getFloat(str6);
        }
        String str7 = Cue.FIELD_WINDOW_COLOR;
        if (bundle.containsKey(str7)) {
            cueBuilder.windowColor = bundle.getInt(str7);
            cueBuilder.windowColorSet = true;
        }
        // The explicit flag overrides the one set above: a bundle with a window colour but no true
        // flag yields the colour with windowColorSet false.
        if (!bundle.getBoolean(Cue.FIELD_WINDOW_COLOR_SET, false)) {
            cueBuilder.windowColorSet = false;
        }
        String str8 = Cue.FIELD_VERTICAL_TYPE;
        if (bundle.containsKey(str8)) {
            cueBuilder.verticalType = bundle.getInt(str8);
        }
        String str9 = Cue.FIELD_SHEAR_DEGREES;
        if (bundle.containsKey(str9)) {
            cueBuilder.shearDegrees = bundle.getFloat(str9);
        }
        return cueBuilder.build();
    }

    @Override
    public void invoke(Object obj) {
        // Each case only casts the argument to EventSink and calls getClass, so it throws on null
        // or on another type and has no other effect.
        switch (this.type) {
            case 12:
                ((EventSink) obj).getClass();
                return;
            case 13:
                ((EventSink) obj).getClass();
                return;
            case 14:
                ((EventSink) obj).getClass();
                return;
            default:
                ((EventSink) obj).getClass();
                return;
        }
    }

    public CueBundleDecoder(EventSink.EventSinkHost eventSinkHost, int first, int second) {
        this.type = 14;
    }

    @Override
    public Extractor[] createExtractors() {
        // Type 3 yields a SubtitleExtractor, every other type a DefaultExtractor, each in a fresh
        // one-element array per call.
        switch (this.type) {
            case 3:
                return new Extractor[]{new SubtitleExtractor()};
            default:
                return new Extractor[]{new DefaultExtractor()};
        }
    }

    @Override
    public int score(Object obj) {
        String str = ((CodecInfo) obj).name;
        // Names with either checked prefix score 1; below SDK 26 the one exact name checked scores
        // -1; all others score 0, so sorting puts prefixed decoders first and that exact decoder
        // last.
        if (!str.startsWith("OMX.google") && !str.startsWith("c2.android")) {
            if (BuildVersion.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                return 0;
            }
            return -1;
        }
        return 1;
    }

    public CueBundleDecoder(EventSink.EventSinkHost eventSinkHost, boolean flag) {
        this.type = 13;
    }

    public CueBundleDecoder(EventSink.EventSinkHost eventSinkHost, SpanConfig spanConfig) {
        this.type = 15;
    }

    /** Converts an sRGB-encoded component to linear light, keeping its sign. */
    @Override
    public double transfer(double d) {
        double magnitude;
        // The magnitude is mapped and the sign restored afterwards, so a negative input maps to
        // the negative of its positive counterpart's result.
        if (d < 0.0d) {
            magnitude = 0.0d - d;
        } else {
            magnitude = d;
        }
        // Components at or above the threshold use the power curve; smaller ones are scaled
        // linearly, e.g. d = -0.02 gives 0.02 * 0.07739938 ≈ 0.00155, returned as -0.00155.
        if (magnitude >= 0.04045d) {
            magnitude = Math.pow(0.9478672985781991d * magnitude + 0.05213270142180095d, 2.4d);
        } else {
            magnitude *= 0.07739938080495357d;
        }
        return Math.copySign(magnitude, d);
    }
}
