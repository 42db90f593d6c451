/*
 * Captures every input for one RikeQimenScreensKt.shareSheet call and replays it, with obj as the
 * t0.k_2 argument. The inputs are five text fields with their change callbacks, a mode, a number,
 * a count, an expanded flag, three result strings, submit, reset and share callbacks, loading and
 * share-enabled flags, and three changed ints.
 */
package com.telriza.app.ui2;

public final class FormComposable implements K4.p_2 {
    public final String title;
    public final String subtitle;
    public final String dateText;
    public final String timeText;
    public final String placeText;
    /**
     * Each change callback pairs with the text field in the same position above, from
     * onTitleChange with title through onPlaceChange with placeText.
     */
    public final K4.l_2 onTitleChange;
    public final K4.l_2 onSubtitleChange;
    public final K4.l_2 onDateChange;
    public final K4.l_2 onTimeChange;
    public final K4.l_2 onPlaceChange;
    public final int mode;
    public final K4.l_2 onModeChange;
    public final double value;
    public final int count;
    public final K4.l_2 onCountChange;
    public final boolean expanded;
    public final String resultTitle;
    public final String resultBody;
    public final String resultNote;
    public final K4.a_2 onSubmit;
    public final K4.a_2 onReset;
    public final boolean loading;
    public final K4.a_2 onShare;
    public final boolean shareEnabled;
    /**
     * shareSheet takes three changed ints. Only changed gets its lowest bit set in i; changed1 and
     * changed2 go through I4.a_2.x as they are.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public FormComposable(String str, String str2, String str3, String str4, String str5, K4.l_2 function1, K4.l_2 function12,
            K4.l_2 function13, K4.l_2 function14, K4.l_2 function15, int i, K4.l_2 function16, double d, int i2,
            K4.l_2 function17, boolean z, String str6, String str7, String str8, K4.a_2 function0, K4.a_2 function02,
            boolean z2, K4.a_2 function03, boolean z3, int i3, int i4, int i5) {
        this.title = str;
        this.subtitle = str2;
        this.dateText = str3;
        this.timeText = str4;
        this.placeText = str5;
        this.onTitleChange = function1;
        this.onSubtitleChange = function12;
        this.onDateChange = function13;
        this.onTimeChange = function14;
        this.onPlaceChange = function15;
        this.mode = i;
        this.onModeChange = function16;
        this.value = d;
        this.count = i2;
        this.onCountChange = function17;
        this.expanded = z;
        this.resultTitle = str6;
        this.resultBody = str7;
        this.resultNote = str8;
        this.onSubmit = function0;
        this.onReset = function02;
        this.loading = z2;
        this.onShare = function03;
        this.shareEnabled = z3;
        this.changed = i3;
        this.changed1 = i4;
        this.changed2 = i5;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Arguments are positional and many share a type (eight Strings, several K4.l_2 and
        // K4.a_2). Reordering this list or the constructor still compiles but mixes up values, so
        // keep both in field order. Example: changed 0 is passed as 1, while changed1 4 stays 4.
        RikeQimenScreensKt.shareSheet(this.title, this.subtitle, this.dateText, this.timeText, this.placeText,
                this.onTitleChange, this.onSubtitleChange, this.onDateChange, this.onTimeChange, this.onPlaceChange,
                this.mode, this.onModeChange, this.value, this.count, this.onCountChange, this.expanded,
                this.resultTitle, this.resultBody, this.resultNote, this.onSubmit, this.onReset, this.loading,
                this.onShare, this.shareEnabled, (t0.k_2) obj, I4.a_2.x(this.changed | 1), I4.a_2.x(this.changed1),
                I4.a_2.x(this.changed2));
        return w4.q_2.a;
    }
}
