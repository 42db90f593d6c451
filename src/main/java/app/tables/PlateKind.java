/*
 * Lists three plate kinds, each with a label, a needle string and an angle offset in degrees.
 */
package app.tables;

public enum PlateKind {
    DI("\u5730\u76d8", "\u6b63\u9488", 0.0d),
    REN("\u4eba\u76d8", "\u4e2d\u9488", 7.5d),
    TIAN("\u5929\u76d8", "\u7f1d\u9488", -7.5d);

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String label;
    /**
     * Offsets are 0 for DI and ±7.5 for REN and TIAN, placing the other two plates 7.5° either
     * side of DI.
     */
    private final double offsetDeg;
    private final String needle;

    PlateKind(String label, String needle, double offsetDeg) {
        this.label = label;
        this.needle = needle;
        this.offsetDeg = offsetDeg;
    }

    public final String getLabel() {
        return this.label;
    }

    public final double getOffsetDeg() {
        return this.offsetDeg;
    }
}
