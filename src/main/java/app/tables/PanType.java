/*
 * Lists three plate-set choices, each carrying a label and a longer description text read through
 * its getters.
 */
package app.tables;

public enum PanType {
    ZONGHE("\u7efc\u5408\u76d8", "\u5750\u5c71\u671d\u5411/\u5cf0/\u6c34/\u5176\u4ed6 \u5168\u7528\u5730\u76d824\u5c71\uff1b\u5750\u5c71\u671d\u5411\u4e00\u767e\u4e8c\u5341\u5206\u91d1\u7528\u5730\u76d8"),
    SANYUAN("\u4e09\u5143\u76d8", "\u5750\u5c71\u671d\u5411/\u5cf0/\u6c34/\u5176\u4ed6 \u5168\u7528\u5730\u76d824\u5c71"),
    SANHE("\u4e09\u5408\u76d8", "\u5750\u5c71\u671d\u5411\u5730\u76d8\u3001\u5cf0\u4eba\u76d8\u3001\u6c34\u5929\u76d8\u3001\u5176\u4ed6\u5730\u76d8");

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String desc;
    private final String label;

    /**
     * Arguments come as label then desc, so each constant lists its short label first; swapping
     * them would show the description as the label.
     */
    PanType(String label, String desc) {
        this.label = label;
        this.desc = desc;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getLabel() {
        return this.label;
    }
}
