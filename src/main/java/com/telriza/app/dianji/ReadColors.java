/*
 * Holds a reading theme: seven long values and a night flag, all fixed at construction. equals,
 * hashCode and toString all cover every field; the long values are compared with M0.D_2.d and
 * printed with M0.D_2.j rather than compared raw or printed in decimal.
 */
package com.telriza.app.dianji;

public final class ReadColors {
    public static final int $stable = 0;
    private final long page;
    private final long card;
    private final long ink;
    private final long ink2;
    private final long ink3;
    private final long hair;
    private final long explainBg;
    /**
     * It is compared and hashed like the other fields, so two themes that differ only in night are
     * unequal.
     */
    private final boolean night;

    public ReadColors(
            long page, long card, long ink, long ink2, long ink3, long hair, long explainBg, boolean night) {
        this.page = page;
        this.card = card;
        this.ink = ink;
        this.ink2 = ink2;
        this.ink3 = ink3;
        this.hair = hair;
        this.explainBg = explainBg;
        this.night = night;
    }

    public final long getCard() {
        return this.card;
    }

    public final long getExplainBg() {
        return this.explainBg;
    }

    public final long getHair() {
        return this.hair;
    }

    public final long getInk() {
        return this.ink;
    }

    public final long getInk2() {
        return this.ink2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadColors)) {
            return false;
        }
        ReadColors other = (ReadColors) obj;
        // Fields are compared in declaration order and the first mismatch returns false; night, a
        // plain boolean, is compared with == last.
        if (!M0.D_2.d(this.page, other.page)) {
            return false;
        }
        if (!M0.D_2.d(this.card, other.card)) {
            return false;
        }
        if (!M0.D_2.d(this.ink, other.ink)) {
            return false;
        }
        if (!M0.D_2.d(this.ink2, other.ink2)) {
            return false;
        }
        if (!M0.D_2.d(this.ink3, other.ink3)) {
            return false;
        }
        if (!M0.D_2.d(this.hair, other.hair)) {
            return false;
        }
        if (!M0.D_2.d(this.explainBg, other.explainBg)) {
            return false;
        }
        return this.night == other.night;
    }

    public final long getInk3() {
        return this.ink3;
    }

    public final boolean isNight() {
        return this.night;
    }

    public final long getPage() {
        return this.page;
    }

    @Override
    public final int hashCode() {
        long page = this.page;
        int colorHash = M0.D_2.h;
        // Starts from Long.hashCode(page) times 31, then folds in card, ink, ink2, ink3, hair and
        // explainBg in that order through B2.w_2.a with 31. The night hash is added at the end,
        // not multiplied. Every field that equals compares is included, so equal objects hash
        // alike.
        int mixed = B2.w_2.a(B2.w_2.a(B2.w_2.a(B2.w_2.a(B2.w_2.a(B2.w_2.a(Long.hashCode(page) * 31, 31, this.card),
                31, this.ink), 31, this.ink2), 31, this.ink3), 31, this.hair), 31, this.explainBg);
        return Boolean.hashCode(this.night) + mixed;
    }

    @Override
    public final String toString() {
        String colorToString = M0.D_2.j(this.page);
        String colorToString2 = M0.D_2.j(this.card);
        String colorToString3 = M0.D_2.j(this.ink);
        String colorToString4 = M0.D_2.j(this.ink2);
        String colorToString5 = M0.D_2.j(this.ink3);
        String colorToString6 = M0.D_2.j(this.hair);
        String colorToString7 = M0.D_2.j(this.explainBg);
        boolean night = this.night;
        // The output reads like DjReadColors(page=…, card=…, …, explainBg=…, night=true), with
        // each long in M0.D_2.j form; the label is DjReadColors, not the class name.
        StringBuilder builder =
                C.H_2.g(
                        "DjReadColors(page=", colorToString, ", card=", colorToString2, ", ink=");
        C.x_2.f(builder, colorToString3, ", ink2=", colorToString4, ", ink3=");
        C.x_2.f(builder, colorToString5, ", hair=", colorToString6, ", explainBg=");
        builder.append(colorToString7);
        builder.append(", night=");
        builder.append(night);
        builder.append(")");
        return builder.toString();
    }
}
