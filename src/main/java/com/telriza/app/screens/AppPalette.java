/*
 * Keeps a fixed set of long values and two float values that screens read through static getters;
 * every value is set once, in the static initializer, and never changes afterwards. Most long
 * entries are the result of A1.h_2.c on a long literal, two come from A1.h_2.b on an int literal,
 * and several simply copy an entry assigned earlier, so some getters return the same value as
 * others. Other entries are separate calls that happen to share a literal, which keeps them equal
 * only while both literals match. The first read of INSTANCE or of any getter runs the whole
 * initializer.
 */
package com.telriza.app.screens;

/**
 * Every field is static and the class declares no constructor, so any instance, INSTANCE included,
 * carries no state of its own; the values are reached through the static getters.
 */
public final class AppPalette {
    /**
     * Static initializers run in textual order, so this object is built before the static block
     * below assigns any field; that does no harm because the implicit constructor reads none of
     * them.
     */
    public static final AppPalette INSTANCE = new AppPalette();
    /**
     * Each static final field here must be assigned exactly once in the static block; the compiler
     * rejects a field that is never assigned or assigned twice, so a new field needs both this
     * declaration and one assignment there.
     */
    private static final long bg;
    private static final long surface;
    private static final long surface2;
    private static final long surface3;
    private static final long ink;
    private static final long ink2;
    private static final long ink3;
    private static final long ink4;
    private static final long hair;
    private static final long hair2;
    private static final long line;
    /**
     * red is read again in the static block to set verdictXiong, so a change to its literal also
     * changes that copy.
     */
    private static final long red;
    private static final long redDeep;
    private static final long redInk;
    private static final long redPress;
    private static final long redBrand;
    private static final long redCoral;
    private static final long redBg;
    private static final long redBg2;
    private static final long sealBg;
    private static final long onSealRed;
    private static final long onRed;
    private static final long onRedDim;
    private static final long paperTop;
    private static final long paperBottom;
    private static final long gold;
    private static final long gold2;
    private static final long goldSoft;
    private static final long goldLight;
    private static final long goldDeep;
    private static final long onGold;
    private static final long goldBg;
    /**
     * warn and warnBg receive the same literals as stateWarn and stateWarnBg, yet each pair is
     * assigned separately, so they match only while both assignments keep the same literal.
     */
    private static final long warn;
    private static final long warnBg;
    /**
     * stateOk is the source that srcMeasure copies, and verdictJi copies srcMeasure in turn, so
     * all three always hold one value.
     */
    private static final long stateOk;
    private static final long stateOkBg;
    private static final long stateWarn;
    private static final long stateWarnBg;
    private static final long waterIn;
    private static final long waterInBg;
    private static final long starMountain;
    private static final long starFacing;
    private static final long xkCenter;
    private static final long rtkLive;
    private static final long targetPoint;
    /**
     * srcMeasure, srcManual and srcStake have no literal of their own; they copy stateOk,
     * stateWarn and xkCenter.
     */
    private static final long srcMeasure;
    private static final long srcManual;
    private static final long srcStake;
    private static final long festive;
    private static final long festive2;
    private static final long festiveGold;
    private static final long festiveBg;
    /**
     * Of the three verdict entries only verdictBan is computed from its own literal; verdictJi and
     * verdictXiong are copies.
     */
    private static final long verdictJi;
    private static final long verdictBan;
    private static final long verdictXiong;
    private static final long wxMu;
    private static final long wxHuo;
    private static final long wxTu;
    private static final long wxJin;
    private static final long wxShui;
    private static final long wxInk;
    private static final long gxCard;
    private static final long gxPage;
    private static final long gxTableHead;
    private static final long gxRowSoft;
    private static final long gxLineStrong;
    private static final long gxLineWeak;
    private static final long gxRowLine;
    private static final long gxInk;
    private static final long gxInkSoft;
    private static final long gxText2;
    private static final long gxText3;
    private static final long gxPrimary;
    private static final long gxGold;
    private static final long gxInk2;
    private static final long gxPlateInk;
    private static final long gxShenshaJi;
    private static final long gxShenshaXiong;
    private static final long gxQShen;
    private static final long gxQMen;
    private static final long gxQXing;
    private static final long char1;
    private static final long char2;
    private static final long char3;
    private static final long onInk1;
    private static final long onInk2;
    private static final long readCream;
    private static final long readGreen;
    private static final long readNight;
    private static final long readNightBg;
    private static final long onReadNight;
    private static final long readInk;
    private static final long markHit;
    private static final long speakHit;
    private static final long rkVerdict;
    private static final long rkPillar;
    private static final long rkRowEven;
    private static final long rkRowOdd;
    private static final long rkLabel;
    private static final long rkBody;
    private static final long rkQmShen;
    private static final long rkQmXing;
    private static final long rkQmMen;
    private static final long rkQmDuty;
    private static final long rkQmCellBg;
    private static final long rkQmSelBg;
    private static final long rkQmLabel;
    private static final long rkTableLine;
    private static final long rkHlLine;
    private static final long rkHlCellBg;
    private static final long rkHlGray;
    private static final long rkHlPillBg;
    /**
     * card and pad are the only float entries and are set without any conversion call.
     */
    private static final float card;
    private static final float pad;
    /**
     * A compile-time constant, so a read of it is inlined and does not initialize the class or run
     * the static block.
     */
    public static final int $stable = 0;

    static {
        // Runs once, the first time the class is initialized; if any call here throws,
        // initialization fails with ExceptionInInitializerError and every later use of the class
        // fails with NoClassDefFoundError.
        bg = A1.h_2.c(4294833390L);
        surface = A1.h_2.c(4294967295L);
        surface2 = A1.h_2.c(4294307808L);
        surface3 = A1.h_2.c(4293913049L);
        ink = A1.h_2.c(4280228376L);
        ink2 = A1.h_2.c(4283056697L);
        ink3 = A1.h_2.c(4286214760L);
        ink4 = A1.h_2.c(4289241237L);
        hair = A1.h_2.c(4293451981L);
        hair2 = A1.h_2.c(4292267705L);
        line = A1.h_2.c(4280952098L);
        red = A1.h_2.c(4292368944L);
        redDeep = A1.h_2.c(4289741597L);
        redInk = A1.h_2.c(4287509525L);
        redPress = A1.h_2.c(4289742360L);
        redBrand = A1.h_2.c(4290924066L);
        redCoral = A1.h_2.c(4292960826L);
        redBg = A1.h_2.c(4294698972L);
        redBg2 = A1.h_2.c(4294500306L);
        sealBg = A1.h_2.c(4294240986L);
        onSealRed = A1.h_2.c(4294963684L);
        onRed = A1.h_2.c(4294964456L);
        onRedDim = A1.h_2.c(4294961102L);
        paperTop = A1.h_2.c(4294966520L);
        paperBottom = A1.h_2.c(4294701032L);
        gold = A1.h_2.c(4290154294L);
        gold2 = A1.h_2.c(4288444972L);
        goldSoft = A1.h_2.c(4292390984L);
        goldLight = A1.h_2.c(4294369960L);
        goldDeep = A1.h_2.c(4291074614L);
        onGold = A1.h_2.c(4283054614L);
        goldBg = A1.h_2.c(4294504402L);
        warn = A1.h_2.c(4288175887L);
        warnBg = A1.h_2.c(4294701532L);
        // stateOk and starMountain below pass the same literal, 4279201366L, but as separate
        // calls.
        stateOk = A1.h_2.c(4279201366L);
        stateOkBg = A1.h_2.c(4292931561L);
        stateWarn = A1.h_2.c(4288175887L);
        stateWarnBg = A1.h_2.c(4294701532L);
        // waterIn, starFacing, rtkLive and targetPoint all pass 4279787429L; each gets its own
        // call, so editing one literal leaves the other three unchanged.
        waterIn = A1.h_2.c(4279787429L);
        waterInBg = A1.h_2.c(4293324791L);
        starMountain = A1.h_2.c(4279201366L);
        starFacing = A1.h_2.c(4279787429L);
        xkCenter = A1.h_2.c(4282135689L);
        rtkLive = A1.h_2.c(4279787429L);
        targetPoint = A1.h_2.c(4279787429L);
        // These copies read fields already assigned above; Java forbids reading a blank static
        // final by simple name before its assignment, so moving them ahead of stateOk, stateWarn
        // or xkCenter does not compile.
        srcMeasure = stateOk;
        srcManual = stateWarn;
        srcStake = xkCenter;
        festive = A1.h_2.c(4291310623L);
        festive2 = A1.h_2.c(4289209882L);
        festiveGold = A1.h_2.c(4291402296L);
        festiveBg = A1.h_2.c(4294699743L);
        // verdictJi takes srcMeasure, which by now holds stateOk, so it depends on statement order
        // in the same way.
        verdictJi = srcMeasure;
        verdictBan = A1.h_2.c(4291398442L);
        verdictXiong = red;
        // wxHuo shares its literal with gxPrimary and wxInk with gxInk, both assigned further
        // down; these are equal results of separate calls, not copies.
        wxMu = A1.h_2.c(4282350148L);
        wxHuo = A1.h_2.c(4289870382L);
        wxTu = A1.h_2.c(4287261230L);
        wxJin = A1.h_2.c(4290808366L);
        wxShui = A1.h_2.c(4281298324L);
        wxInk = A1.h_2.c(4280492060L);
        gxCard = A1.h_2.c(4294966776L);
        gxPage = A1.h_2.c(4294242276L);
        gxTableHead = A1.h_2.c(4294373346L);
        gxRowSoft = A1.h_2.c(4294703086L);
        gxLineStrong = A1.h_2.c(4293713096L);
        gxLineWeak = A1.h_2.c(4293978588L);
        gxRowLine = A1.h_2.c(4294241760L);
        gxInk = A1.h_2.c(4280492060L);
        gxInkSoft = A1.h_2.c(4284175692L);
        gxText2 = A1.h_2.c(4287267186L);
        gxText3 = A1.h_2.c(4289240716L);
        gxPrimary = A1.h_2.c(4289870382L);
        gxGold = A1.h_2.c(4289759298L);
        gxInk2 = A1.h_2.c(4284109127L);
        gxPlateInk = A1.h_2.c(4285293653L);
        gxShenshaJi = A1.h_2.c(4290787627L);
        gxShenshaXiong = A1.h_2.c(4282350154L);
        gxQShen = A1.h_2.c(4288310110L);
        gxQMen = A1.h_2.c(4282088783L);
        gxQXing = A1.h_2.c(4281294750L);
        char1 = A1.h_2.c(4281543461L);
        char2 = A1.h_2.c(4280557082L);
        char3 = A1.h_2.c(4279702288L);
        onInk1 = A1.h_2.c(4294175450L);
        onInk2 = A1.h_2.c(4293912278L);
        readCream = A1.h_2.c(4294372306L);
        readGreen = A1.h_2.c(4293193440L);
        readNight = A1.h_2.c(4280689183L);
        readNightBg = A1.h_2.c(4279505167L);
        onReadNight = A1.h_2.c(4291412406L);
        readInk = A1.h_2.c(4282002980L);
        markHit = A1.h_2.c(4294699432L);
        speakHit = A1.h_2.c(4294369192L);
        rkVerdict = A1.h_2.c(4290725954L);
        rkPillar = A1.h_2.c(4292625980L);
        // rkRowOdd and rkQmCellBg use one literal, 4294965491L, in separate calls.
        rkRowEven = A1.h_2.c(4294370521L);
        rkRowOdd = A1.h_2.c(4294965491L);
        rkLabel = A1.h_2.c(4286212706L);
        rkBody = A1.h_2.c(4281479730L);
        rkQmShen = A1.h_2.c(4287850343L);
        rkQmXing = A1.h_2.c(4278213051L);
        rkQmMen = A1.h_2.c(4278885654L);
        rkQmDuty = A1.h_2.c(4292757051L);
        rkQmCellBg = A1.h_2.c(4294965491L);
        rkQmSelBg = A1.h_2.c(4294633696L);
        rkQmLabel = A1.h_2.c(4287393630L);
        rkTableLine = A1.h_2.c(4293712333L);
        rkHlLine = A1.h_2.c(4291064644L);
        // rkHlCellBg and rkHlPillBg are the only entries built with A1.h_2.b from an int literal
        // instead of A1.h_2.c from a long, so their literals follow a different form from the long
        // ones around them.
        rkHlCellBg = A1.h_2.b(365196100);
        rkHlGray = A1.h_2.c(4285098345L);
        rkHlPillBg = A1.h_2.b(448743490);
        // The int literal 16 is widened to 16.0f for both float fields.
        card = 16;
        pad = 16;
    }

    /**
     * Every getter is static and returns its field as stored; as the fields are final, repeated
     * calls give the same value.
     */
    public static long getGxRowLine() {
        return gxRowLine;
    }

    public static long getRkVerdict() {
        return rkVerdict;
    }

    public static long getGxRowSoft() {
        return gxRowSoft;
    }

    public static long getRtkLive() {
        return rtkLive;
    }

    public static long getGxShenshaJi() {
        return gxShenshaJi;
    }

    public static long getSealBg() {
        return sealBg;
    }

    public static long getGxShenshaXiong() {
        return gxShenshaXiong;
    }

    public static long getSpeakHit() {
        return speakHit;
    }

    public static long getGxTableHead() {
        return gxTableHead;
    }

    /**
     * Same value as getStateWarn, since srcManual copies stateWarn.
     */
    public static long getSrcManual() {
        return srcManual;
    }

    public static long getGxText2() {
        return gxText2;
    }

    /**
     * Same value as getStateOk and getVerdictJi, since srcMeasure copies stateOk and verdictJi
     * copies srcMeasure.
     */
    public static long getSrcMeasure() {
        return srcMeasure;
    }

    public static long getGxText3() {
        return gxText3;
    }

    /**
     * Same value as getXkCenter, since srcStake copies xkCenter.
     */
    public static long getSrcStake() {
        return srcStake;
    }

    public static long getHair() {
        return hair;
    }

    public static long getStarFacing() {
        // Equal to getWaterIn, getRtkLive and getTargetPoint only because all four fields are
        // built from one literal in separate calls.
        return starFacing;
    }

    public static long getHair2() {
        return hair2;
    }

    public static long getStarMountain() {
        // Equal to getStateOk while both assignments keep the same literal.
        return starMountain;
    }

    public static long getInk() {
        return ink;
    }

    public static long getStateOk() {
        return stateOk;
    }

    public static long getInk2() {
        return ink2;
    }

    public static long getStateOkBg() {
        return stateOkBg;
    }

    public static long getInk3() {
        return ink3;
    }

    public static long getStateWarn() {
        return stateWarn;
    }

    public static long getInk4() {
        return ink4;
    }

    public static long getStateWarnBg() {
        return stateWarnBg;
    }

    public static long getMarkHit() {
        return markHit;
    }

    public static long getSurface() {
        return surface;
    }

    public static long getOnGold() {
        return onGold;
    }

    public static long getSurface2() {
        return surface2;
    }

    public static long getOnInk1() {
        return onInk1;
    }

    public static long getSurface3() {
        return surface3;
    }

    public static long getOnInk2() {
        return onInk2;
    }

    public static long getTargetPoint() {
        return targetPoint;
    }

    public static long getOnReadNight() {
        return onReadNight;
    }

    public static long getVerdictBan() {
        return verdictBan;
    }

    public static long getOnRed() {
        return onRed;
    }

    /**
     * Same value as getStateOk, through srcMeasure.
     */
    public static long getVerdictJi() {
        return verdictJi;
    }

    public static long getOnRedDim() {
        return onRedDim;
    }

    /**
     * Same value as getRed, since verdictXiong copies red.
     */
    public static long getVerdictXiong() {
        return verdictXiong;
    }

    public static long getPaperBottom() {
        return paperBottom;
    }

    /**
     * Equal to getStateWarn because both fields come from the same literal, not because one copies
     * the other.
     */
    public static long getWarn() {
        return warn;
    }

    public static long getPaperTop() {
        return paperTop;
    }

    public static long getWarnBg() {
        return warnBg;
    }

    public static long getReadCream() {
        return readCream;
    }

    public static long getWaterIn() {
        return waterIn;
    }

    public static long getReadGreen() {
        return readGreen;
    }

    public static long getWaterInBg() {
        return waterInBg;
    }

    public static long getReadInk() {
        return readInk;
    }

    public static long getWxHuo() {
        // Equal to getGxPrimary while both assignments keep 4289870382L.
        return wxHuo;
    }

    public static long getReadNight() {
        return readNight;
    }

    public static long getWxInk() {
        // Equal to getGxInk while both assignments keep 4280492060L.
        return wxInk;
    }

    public static long getBg() {
        return bg;
    }

    public static long getReadNightBg() {
        return readNightBg;
    }

    public static long getWxJin() {
        return wxJin;
    }

    public static long getChar1() {
        return char1;
    }

    public static long getRed() {
        return red;
    }

    public static long getWxMu() {
        return wxMu;
    }

    public static long getChar2() {
        return char2;
    }

    public static long getRedBg() {
        return redBg;
    }

    public static long getWxShui() {
        return wxShui;
    }

    public static long getChar3() {
        return char3;
    }

    public static long getRedBg2() {
        return redBg2;
    }

    public static long getWxTu() {
        return wxTu;
    }

    public static long getFestive() {
        return festive;
    }

    public static long getRedBrand() {
        return redBrand;
    }

    public static long getXkCenter() {
        return xkCenter;
    }

    public static long getFestive2() {
        return festive2;
    }

    public static long getRedCoral() {
        return redCoral;
    }

    public static long getFestiveBg() {
        return festiveBg;
    }

    public static long getRedDeep() {
        return redDeep;
    }

    public static long getFestiveGold() {
        return festiveGold;
    }

    public static long getRedInk() {
        return redInk;
    }

    public static long getGold() {
        return gold;
    }

    public static long getRedPress() {
        return redPress;
    }

    public static long getGold2() {
        return gold2;
    }

    public static long getRkBody() {
        return rkBody;
    }

    public static long getGoldBg() {
        return goldBg;
    }

    /**
     * Built with A1.h_2.b rather than A1.h_2.c, like the field behind getRkHlPillBg.
     */
    public static long getRkHlCellBg() {
        return rkHlCellBg;
    }

    public static long getGoldDeep() {
        return goldDeep;
    }

    public static long getRkHlGray() {
        return rkHlGray;
    }

    public static long getGoldLight() {
        return goldLight;
    }

    public static long getRkHlLine() {
        return rkHlLine;
    }

    public static long getGoldSoft() {
        return goldSoft;
    }

    public static long getRkHlPillBg() {
        return rkHlPillBg;
    }

    public static long getGxCard() {
        return gxCard;
    }

    public static long getRkLabel() {
        return rkLabel;
    }

    public static long getGxGold() {
        return gxGold;
    }

    public static long getRkPillar() {
        return rkPillar;
    }

    public static long getGxInk() {
        return gxInk;
    }

    public static long getRkQmCellBg() {
        return rkQmCellBg;
    }

    public static long getGxInk2() {
        return gxInk2;
    }

    public static long getRkQmDuty() {
        return rkQmDuty;
    }

    public static long getGxInkSoft() {
        return gxInkSoft;
    }

    public static long getRkQmLabel() {
        return rkQmLabel;
    }

    public static long getGxLineStrong() {
        return gxLineStrong;
    }

    public static long getRkQmMen() {
        return rkQmMen;
    }

    public static long getGxLineWeak() {
        return gxLineWeak;
    }

    public static long getRkQmSelBg() {
        return rkQmSelBg;
    }

    public static long getGxPlateInk() {
        return gxPlateInk;
    }

    public static long getRkQmShen() {
        return rkQmShen;
    }

    public static long getGxPrimary() {
        return gxPrimary;
    }

    public static long getRkQmXing() {
        return rkQmXing;
    }

    public static long getGxQMen() {
        return gxQMen;
    }

    public static long getRkRowEven() {
        return rkRowEven;
    }

    public static long getGxQShen() {
        return gxQShen;
    }

    public static long getRkRowOdd() {
        // Equal to getRkQmCellBg while both assignments keep 4294965491L.
        return rkRowOdd;
    }

    public static long getGxQXing() {
        return gxQXing;
    }

    public static long getRkTableLine() {
        return rkTableLine;
    }
}
