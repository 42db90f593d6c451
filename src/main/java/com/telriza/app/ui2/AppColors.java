/*
 * A fixed palette of colour values. Each value is computed once, when the class loads, by passing
 * a literal through A0.c_2.c, or through A0.c_2.b for a few int literals. A static getter then
 * returns the stored long. Nothing changes after initialization, so every caller sees the same
 * value for the life of the process. Several entries share a literal with another entry or are
 * copied from an earlier entry, so editing one colour may need matching edits elsewhere. The
 * fields are private, and only the getters expose them to other classes.
 */
package com.telriza.app.ui2;

/**
 * Callers use the static members. INSTANCE carries no state of its own, because every palette
 * field is static.
 */
public final class AppColors {
    public static final int $stable = 0;
    /**
     * Created eagerly during class initialization. It gives access to nothing that the static
     * getters do not already return.
     */
    public static final AppColors INSTANCE = new AppColors();
    /**
     * Each literal is converted exactly once here, and getters never call A0.c_2 again, so
     * changing a literal changes what every reader of that getter receives.
     */
    private static final long bg = A0.c_2.c(4294833390L);
    private static final long surface = A0.c_2.c(4294967295L);
    private static final long surface2 = A0.c_2.c(4294307808L);
    private static final long surface3 = A0.c_2.c(4293913049L);
    /**
     * ink through ink4 are four independent literals; nothing here derives one from another, so
     * any relationship between them has to be kept by hand.
     */
    private static final long ink = A0.c_2.c(4280228376L);
    private static final long ink2 = A0.c_2.c(4283056697L);
    private static final long ink3 = A0.c_2.c(4286214760L);
    private static final long ink4 = A0.c_2.c(4289241237L);
    private static final long hair = A0.c_2.c(4293451981L);
    private static final long hair2 = A0.c_2.c(4292267705L);
    /**
     * line has no getter, so only code inside AppColors can read it.
     */
    private static final long line = A0.c_2.c(4280952098L);
    /**
     * verdictXiong is later assigned from red, so changing this literal also changes what
     * getVerdictXiong returns.
     */
    private static final long red = A0.c_2.c(4292368944L);
    private static final long redDeep = A0.c_2.c(4289741597L);
    private static final long redInk = A0.c_2.c(4287509525L);
    private static final long redPress = A0.c_2.c(4289742360L);
    private static final long redBrand = A0.c_2.c(4290924066L);
    private static final long redCoral = A0.c_2.c(4292960826L);
    private static final long redBg = A0.c_2.c(4294698972L);
    private static final long redBg2 = A0.c_2.c(4294500306L);
    private static final long sealBg = A0.c_2.c(4294240986L);
    /**
     * onSealRed has no getter and is reachable only inside this class.
     */
    private static final long onSealRed = A0.c_2.c(4294963684L);
    private static final long onRed = A0.c_2.c(4294964456L);
    private static final long onRedDim = A0.c_2.c(4294961102L);
    private static final long paperTop = A0.c_2.c(4294966520L);
    private static final long paperBottom = A0.c_2.c(4294701032L);
    private static final long gold = A0.c_2.c(4290154294L);
    private static final long gold2 = A0.c_2.c(4288444972L);
    private static final long goldSoft = A0.c_2.c(4292390984L);
    private static final long goldLight = A0.c_2.c(4294369960L);
    private static final long goldDeep = A0.c_2.c(4291074614L);
    private static final long onGold = A0.c_2.c(4283054614L);
    private static final long goldBg = A0.c_2.c(4294504402L);
    /**
     * warn and stateWarn use the same literal, as do warnBg and stateWarnBg. They remain separate
     * fields, so editing one pair leaves the other pair unchanged.
     */
    private static final long warn = A0.c_2.c(4288175887L);
    private static final long warnBg = A0.c_2.c(4294701532L);
    private static final long yin = A0.c_2.c(4284379537L);
    private static final long yinBg = A0.c_2.c(4293520883L);
    private static final long goldInk = A0.c_2.c(4286208532L);
    /**
     * stateOk shares its literal with starMountain. It is also copied into srcMeasure and, through
     * srcMeasure, into verdictJi.
     */
    private static final long stateOk = A0.c_2.c(4279201366L);
    private static final long stateOkBg = A0.c_2.c(4292931561L);
    private static final long stateWarn = A0.c_2.c(4288175887L);
    private static final long stateWarnBg = A0.c_2.c(4294701532L);
    /**
     * waterIn, starFacing, rtkLive and targetPoint each start from the same literal, but each is
     * converted separately, so changing one literal does not change the others.
     */
    private static final long waterIn = A0.c_2.c(4279787429L);
    private static final long waterInBg = A0.c_2.c(4293324791L);
    private static final long starMountain = A0.c_2.c(4279201366L);
    private static final long starFacing = A0.c_2.c(4279787429L);
    /**
     * xkCenter is copied into srcStake further down.
     */
    private static final long xkCenter = A0.c_2.c(4282135689L);
    private static final long rtkLive = A0.c_2.c(4279787429L);
    private static final long targetPoint = A0.c_2.c(4279787429L);
    /**
     * These three copy fields that are already initialized instead of calling A0.c_2.c. Static
     * fields initialize in declaration order, so the source fields must stay above this line. If
     * stateOk were moved below srcMeasure, the qualified reference would still compile, but
     * srcMeasure would hold 0L.
     */
    private static final long srcMeasure = AppColors.stateOk;
    private static final long srcManual = AppColors.stateWarn;
    private static final long srcStake = AppColors.xkCenter;
    private static final long festive = A0.c_2.c(4291310623L);
    private static final long festive2 = A0.c_2.c(4289209882L);
    private static final long festiveGold = A0.c_2.c(4291402296L);
    private static final long festiveBg = A0.c_2.c(4294699743L);
    /**
     * verdictJi chains through srcMeasure to stateOk, so all three hold one value. verdictBan is
     * the only verdict entry with its own literal, while verdictXiong copies red.
     */
    private static final long verdictJi = AppColors.srcMeasure;
    private static final long verdictBan = A0.c_2.c(4291398442L);
    private static final long verdictXiong = AppColors.red;
    /**
     * wxHuo repeats the literal later used for gxPrimary, and wxInk repeats the literal used for
     * gxInk. These are separate conversions, not copies.
     */
    private static final long wxMu = A0.c_2.c(4282350148L);
    private static final long wxHuo = A0.c_2.c(4289870382L);
    private static final long wxTu = A0.c_2.c(4287261230L);
    private static final long wxJin = A0.c_2.c(4290808366L);
    private static final long wxShui = A0.c_2.c(4281298324L);
    private static final long wxInk = A0.c_2.c(4280492060L);
    /**
     * gxPage has no getter; every other gx field has one below.
     */
    private static final long gxCard = A0.c_2.c(4294966776L);
    private static final long gxPage = A0.c_2.c(4294242276L);
    private static final long gxTableHead = A0.c_2.c(4294373346L);
    private static final long gxRowSoft = A0.c_2.c(4294703086L);
    private static final long gxLineStrong = A0.c_2.c(4293713096L);
    private static final long gxLineWeak = A0.c_2.c(4293978588L);
    private static final long gxRowLine = A0.c_2.c(4294241760L);
    private static final long gxInk = A0.c_2.c(4280492060L);
    private static final long gxInkSoft = A0.c_2.c(4284175692L);
    private static final long gxText2 = A0.c_2.c(4287267186L);
    private static final long gxText3 = A0.c_2.c(4289240716L);
    private static final long gxPrimary = A0.c_2.c(4289870382L);
    private static final long gxGold = A0.c_2.c(4289759298L);
    private static final long gxInk2 = A0.c_2.c(4284109127L);
    private static final long gxPlateInk = A0.c_2.c(4285293653L);
    private static final long gxShenshaJi = A0.c_2.c(4290787627L);
    private static final long gxShenshaXiong = A0.c_2.c(4282350154L);
    private static final long gxQShen = A0.c_2.c(4288310110L);
    private static final long gxQMen = A0.c_2.c(4282088783L);
    private static final long gxQXing = A0.c_2.c(4281294750L);
    /**
     * char1 to char3 and onInk1 and onInk2 are independent literals with nothing derived between
     * them.
     */
    private static final long char1 = A0.c_2.c(4281543461L);
    private static final long char2 = A0.c_2.c(4280557082L);
    private static final long char3 = A0.c_2.c(4279702288L);
    private static final long onInk1 = A0.c_2.c(4294175450L);
    private static final long onInk2 = A0.c_2.c(4293912278L);
    /**
     * The read fields each have their own literal, and each has a getter below.
     */
    private static final long readCream = A0.c_2.c(4294372306L);
    private static final long readGreen = A0.c_2.c(4293193440L);
    private static final long readNight = A0.c_2.c(4280689183L);
    private static final long readNightBg = A0.c_2.c(4279505167L);
    private static final long onReadNight = A0.c_2.c(4291412406L);
    private static final long readInk = A0.c_2.c(4282002980L);
    private static final long markHit = A0.c_2.c(4294699432L);
    private static final long speakHit = A0.c_2.c(4294369192L);
    /**
     * rkRowOdd and rkQmCellBg are built from the same literal, so readers of the two getters
     * receive matching values until one literal is edited.
     */
    private static final long rkVerdict = A0.c_2.c(4290725954L);
    private static final long rkPillar = A0.c_2.c(4292625980L);
    private static final long rkRowEven = A0.c_2.c(4294370521L);
    private static final long rkRowOdd = A0.c_2.c(4294965491L);
    private static final long rkLabel = A0.c_2.c(4286212706L);
    private static final long rkBody = A0.c_2.c(4281479730L);
    private static final long rkQmShen = A0.c_2.c(4287850343L);
    private static final long rkQmXing = A0.c_2.c(4278213051L);
    private static final long rkQmMen = A0.c_2.c(4278885654L);
    private static final long rkQmDuty = A0.c_2.c(4292757051L);
    private static final long rkQmCellBg = A0.c_2.c(4294965491L);
    private static final long rkQmSelBg = A0.c_2.c(4294633696L);
    private static final long rkQmLabel = A0.c_2.c(4287393630L);
    private static final long rkTableLine = A0.c_2.c(4293712333L);
    private static final long rkHlLine = A0.c_2.c(4291064644L);
    /**
     * rkHlCellBg, rkHlPillBg, expiryCardShadow, expirySealShadow and expiryBtnShadow pass int
     * literals to A0.c_2.b instead of long literals to A0.c_2.c. Before moving any of them to the
     * other factory, check how that factory reads its argument.
     */
    private static final long rkHlCellBg = A0.c_2.b(365196100);
    private static final long rkHlGray = A0.c_2.c(4285098345L);
    private static final long rkHlPillBg = A0.c_2.b(448743490);
    /**
     * The expiry fields each have a getter. expiryOnRed reuses the literal of surface, but it is
     * converted independently.
     */
    private static final long expiryScrim = A0.c_2.c(2652114956L);
    private static final long expiryCardTop = A0.c_2.c(4294966518L);
    private static final long expiryCardBottom = A0.c_2.c(4294373085L);
    private static final long expiryCardShadow = A0.c_2.b(1375731712);
    private static final long expiryInnerFrame = A0.c_2.c(4293055662L);
    private static final long expiryEyebrow = A0.c_2.c(4287392290L);
    private static final long expirySealLine = A0.c_2.c(4294701544L);
    private static final long expirySealText = A0.c_2.c(4294965488L);
    private static final long expirySealShadow = A0.c_2.b(1201875747);
    private static final long expiryRed = A0.c_2.c(4291380028L);
    private static final long expiryRedDeep = A0.c_2.c(4288883491L);
    private static final long expiryBtnShadow = A0.c_2.b(1084435235);
    private static final long expiryGhostText = A0.c_2.c(4285162072L);
    private static final long expiryOnRed = A0.c_2.c(4294967295L);
    private static final long expiryCloseRing = A0.c_2.c(3439329279L);
    /**
     * The dist fields are eight independent literals with no copies between them.
     */
    private static final long distInk1 = A0.c_2.c(4282003498L);
    private static final long distInk2 = A0.c_2.c(4280820254L);
    private static final long distInk3 = A0.c_2.c(4279833874L);
    private static final long distOnInk = A0.c_2.c(4294241501L);
    private static final long distOnInkGold = A0.c_2.c(4293975982L);
    private static final long distOnInkMute = A0.c_2.c(4291410318L);
    private static final long distGoldLine = A0.c_2.c(4293317274L);
    private static final long distGoldSub = A0.c_2.c(4284369438L);
    /**
     * card and pad are plain floats assigned in the static block rather than at declaration, and
     * neither has a getter.
     */
    private static final float card;
    private static final float pad;

    static {
        card = 16;
        // pad copies card instead of repeating 16, so pad always equals card, and changing card
        // alone changes both.
        pad = card;
    }

    /**
     * Like every getter here, this returns the value computed at class load, with no conversion
     * and no allocation on each call.
     */
    public static long getBg() {
        return bg;
    }

    public static long getSurface() {
        return surface;
    }

    public static long getSurface2() {
        return surface2;
    }

    public static long getSurface3() {
        return surface3;
    }

    public static long getInk() {
        return ink;
    }

    public static long getInk2() {
        return ink2;
    }

    public static long getInk3() {
        return ink3;
    }

    public static long getInk4() {
        return ink4;
    }

    public static long getHair() {
        return hair;
    }

    public static long getHair2() {
        return hair2;
    }

    public static long getRed() {
        return red;
    }

    public static long getRedDeep() {
        return redDeep;
    }

    public static long getRedInk() {
        return redInk;
    }

    public static long getRedPress() {
        return redPress;
    }

    public static long getRedBrand() {
        return redBrand;
    }

    public static long getRedCoral() {
        return redCoral;
    }

    public static long getRedBg() {
        return redBg;
    }

    public static long getRedBg2() {
        return redBg2;
    }

    public static long getSealBg() {
        return sealBg;
    }

    public static long getOnRed() {
        return onRed;
    }

    public static long getOnRedDim() {
        return onRedDim;
    }

    public static long getPaperTop() {
        return paperTop;
    }

    public static long getPaperBottom() {
        return paperBottom;
    }

    public static long getGold() {
        return gold;
    }

    public static long getGold2() {
        return gold2;
    }

    public static long getGoldSoft() {
        return goldSoft;
    }

    public static long getGoldLight() {
        return goldLight;
    }

    public static long getGoldDeep() {
        return goldDeep;
    }

    public static long getOnGold() {
        return onGold;
    }

    public static long getGoldBg() {
        return goldBg;
    }

    public static long getWarn() {
        return warn;
    }

    public static long getWarnBg() {
        return warnBg;
    }

    public static long getYin() {
        return yin;
    }

    public static long getYinBg() {
        return yinBg;
    }

    public static long getGoldInk() {
        return goldInk;
    }

    public static long getStateOk() {
        return stateOk;
    }

    public static long getStateOkBg() {
        return stateOkBg;
    }

    /**
     * Built from the same literal as getWarn, so the two return matching values unless one literal
     * is edited.
     */
    public static long getStateWarn() {
        return stateWarn;
    }

    /**
     * Built from the same literal as getWarnBg.
     */
    public static long getStateWarnBg() {
        return stateWarnBg;
    }

    public static long getWaterIn() {
        return waterIn;
    }

    public static long getWaterInBg() {
        return waterInBg;
    }

    public static long getStarMountain() {
        return starMountain;
    }

    public static long getStarFacing() {
        return starFacing;
    }

    public static long getXkCenter() {
        return xkCenter;
    }

    /**
     * Built from the same literal as getWaterIn, getStarFacing and getTargetPoint.
     */
    public static long getRtkLive() {
        return rtkLive;
    }

    public static long getTargetPoint() {
        return targetPoint;
    }

    /**
     * Returns the same stored value as getStateOk and getVerdictJi, because srcMeasure was copied
     * from stateOk and verdictJi was copied from srcMeasure.
     */
    public static long getSrcMeasure() {
        return srcMeasure;
    }

    /**
     * Returns the same value as getStateWarn, because srcManual was copied from it.
     */
    public static long getSrcManual() {
        return srcManual;
    }

    /**
     * Returns the same value as getXkCenter, because srcStake was copied from it.
     */
    public static long getSrcStake() {
        return srcStake;
    }

    public static long getFestive() {
        return festive;
    }

    public static long getFestive2() {
        return festive2;
    }

    public static long getFestiveGold() {
        return festiveGold;
    }

    public static long getFestiveBg() {
        return festiveBg;
    }

    /**
     * Resolves to stateOk through srcMeasure, so it always matches getStateOk.
     */
    public static long getVerdictJi() {
        return verdictJi;
    }

    public static long getVerdictBan() {
        return verdictBan;
    }

    /**
     * Always matches getRed, because verdictXiong was copied from red.
     */
    public static long getVerdictXiong() {
        return verdictXiong;
    }

    public static long getWxMu() {
        return wxMu;
    }

    public static long getWxHuo() {
        return wxHuo;
    }

    public static long getWxTu() {
        return wxTu;
    }

    public static long getWxJin() {
        return wxJin;
    }

    public static long getWxShui() {
        return wxShui;
    }

    public static long getWxInk() {
        return wxInk;
    }

    public static long getGxCard() {
        return gxCard;
    }

    public static long getGxTableHead() {
        return gxTableHead;
    }

    public static long getGxRowSoft() {
        return gxRowSoft;
    }

    public static long getGxLineStrong() {
        return gxLineStrong;
    }

    public static long getGxLineWeak() {
        return gxLineWeak;
    }

    public static long getGxRowLine() {
        return gxRowLine;
    }

    public static long getGxInk() {
        return gxInk;
    }

    public static long getGxInkSoft() {
        return gxInkSoft;
    }

    public static long getGxText2() {
        return gxText2;
    }

    public static long getGxText3() {
        return gxText3;
    }

    public static long getGxPrimary() {
        return gxPrimary;
    }

    public static long getGxGold() {
        return gxGold;
    }

    public static long getGxInk2() {
        return gxInk2;
    }

    public static long getGxPlateInk() {
        return gxPlateInk;
    }

    public static long getGxShenshaJi() {
        return gxShenshaJi;
    }

    public static long getGxShenshaXiong() {
        return gxShenshaXiong;
    }

    public static long getGxQShen() {
        return gxQShen;
    }

    public static long getGxQMen() {
        return gxQMen;
    }

    public static long getGxQXing() {
        return gxQXing;
    }

    public static long getChar1() {
        return char1;
    }

    public static long getChar2() {
        return char2;
    }

    public static long getChar3() {
        return char3;
    }

    public static long getOnInk1() {
        return onInk1;
    }

    public static long getOnInk2() {
        return onInk2;
    }

    public static long getReadCream() {
        return readCream;
    }

    public static long getReadGreen() {
        return readGreen;
    }

    public static long getReadNight() {
        return readNight;
    }

    public static long getReadNightBg() {
        return readNightBg;
    }

    public static long getOnReadNight() {
        return onReadNight;
    }

    public static long getReadInk() {
        return readInk;
    }

    public static long getMarkHit() {
        return markHit;
    }

    public static long getSpeakHit() {
        return speakHit;
    }

    public static long getRkVerdict() {
        return rkVerdict;
    }

    public static long getRkPillar() {
        return rkPillar;
    }

    public static long getRkRowEven() {
        return rkRowEven;
    }

    public static long getRkRowOdd() {
        return rkRowOdd;
    }

    public static long getRkLabel() {
        return rkLabel;
    }

    public static long getRkBody() {
        return rkBody;
    }

    public static long getRkQmShen() {
        return rkQmShen;
    }

    public static long getRkQmXing() {
        return rkQmXing;
    }

    public static long getRkQmMen() {
        return rkQmMen;
    }

    public static long getRkQmDuty() {
        return rkQmDuty;
    }

    public static long getRkQmCellBg() {
        return rkQmCellBg;
    }

    public static long getRkQmSelBg() {
        return rkQmSelBg;
    }

    public static long getRkQmLabel() {
        return rkQmLabel;
    }

    public static long getRkTableLine() {
        return rkTableLine;
    }

    public static long getRkHlLine() {
        return rkHlLine;
    }

    /**
     * One of the few entries produced by A0.c_2.b from an int literal, together with getRkHlPillBg
     * and the three expiry shadow getters.
     */
    public static long getRkHlCellBg() {
        return rkHlCellBg;
    }

    public static long getRkHlGray() {
        return rkHlGray;
    }

    public static long getRkHlPillBg() {
        return rkHlPillBg;
    }

    public static long getExpiryScrim() {
        return expiryScrim;
    }

    public static long getExpiryCardTop() {
        return expiryCardTop;
    }

    public static long getExpiryCardBottom() {
        return expiryCardBottom;
    }

    public static long getExpiryCardShadow() {
        return expiryCardShadow;
    }

    public static long getExpiryInnerFrame() {
        return expiryInnerFrame;
    }

    public static long getExpiryEyebrow() {
        return expiryEyebrow;
    }

    public static long getExpirySealLine() {
        return expirySealLine;
    }

    public static long getExpirySealText() {
        return expirySealText;
    }

    public static long getExpirySealShadow() {
        return expirySealShadow;
    }

    public static long getExpiryRed() {
        return expiryRed;
    }

    public static long getExpiryRedDeep() {
        return expiryRedDeep;
    }

    public static long getExpiryBtnShadow() {
        return expiryBtnShadow;
    }

    public static long getExpiryGhostText() {
        return expiryGhostText;
    }

    /**
     * Built from the same literal as getSurface, but changing either literal affects only its own
     * getter.
     */
    public static long getExpiryOnRed() {
        return expiryOnRed;
    }

    public static long getExpiryCloseRing() {
        return expiryCloseRing;
    }

    public static long getDistInk1() {
        return distInk1;
    }

    public static long getDistInk2() {
        return distInk2;
    }

    public static long getDistInk3() {
        return distInk3;
    }

    public static long getDistOnInk() {
        return distOnInk;
    }

    public static long getDistOnInkGold() {
        return distOnInkGold;
    }

    public static long getDistOnInkMute() {
        return distOnInkMute;
    }

    public static long getDistGoldLine() {
        return distGoldLine;
    }

    public static long getDistGoldSub() {
        return distGoldSub;
    }
}
