/*
 * Holds four strings, a content callback, a flags value and a size, and forwards them unchanged to
 * V4ScreensDHubKt.ItemCard each time i is invoked.
 */
package com.telriza.app.ui2;

public final class TitledContent implements K4.p_2 {

    public final String title;
    public final String subtitle;
    public final String hint;
    public final String caption;
    public final K4.a_2 content;
    public final int flags;
    public final int size;

    public TitledContent(String title, String subtitle, String hint, String caption, K4.a_2 content, int flags, int size) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.caption = caption;
        this.content = content;
        this.flags = flags;
        this.size = size;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        ((Number) p1).intValue();
        // The second argument is read as a number and discarded. flags has its lowest bit forced
        // on before I4.a_2.x, and size goes last, after the composer and the converted flags.
        V4ScreensDHubKt.ItemCard(
                title,
                subtitle,
                hint,
                caption,
                content,
                composer,
                I4.a_2.x(flags | 1),
                size
        );
        return w4.q_2.a;
    }
}
