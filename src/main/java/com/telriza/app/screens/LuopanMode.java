/*
 * Lists eight compass reading modes, each carrying a fixed Chinese hint string returned by
 * getHint.
 */
package com.telriza.app.screens;

public enum LuopanMode {
    /**
     * SIT and USESIT share the same hint text after their label, and the other six modes share a
     * common text after theirs.
     */
    SIT("坐向：填入坐山度数，自动换算坐山 + 分金（如 0° → 子山午向）"),
    LAILONG("来龙：填入实测度数，自动换算二十四山单字"),
    LAISHUI("来水：填入实测度数，自动换算二十四山单字"),
    QUSHUI("去水：填入实测度数，自动换算二十四山单字"),
    ROOMFANG("房间方位：填入实测度数，自动换算二十四山单字"),
    USESIT("用事坐向：填入坐山度数，自动换算坐山 + 分金（如 0° → 子山午向）"),
    MEN("门：填入实测度数，自动换算二十四山单字"),
    CHUANG("窗：填入实测度数，自动换算二十四山单字");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String hint;

    LuopanMode(String hint) {
        this.hint = hint;
    }

    public final String getHint() {
        return this.hint;
    }
}
