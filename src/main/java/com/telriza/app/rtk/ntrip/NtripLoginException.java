/*
 * IOException for a failed NTRIP login that keeps the raw header, a flag for a source-table reply,
 * and any status code parsed from the header.
 */
package com.telriza.app.rtk.ntrip;

import kotlin.text.MatchResult;
import java.util.List;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.IOException;

public final class NtripLoginException extends IOException {
    public static final int $stable = 0;
    private final Integer code;
    private final String header;
    private final boolean sourceTable;

    public NtripLoginException(String str, boolean z) {
        // The flag picks the message: a fixed missing-mount-point text when true, otherwise the
        // login-failure text with the header appended.
        super(z ? "NTRIP 挂载点不存在(caster 回了源表)" : "NTRIP 登录失败: ".concat(str));
        Integer intOrNull;
        this.header = str;
        this.sourceTable = z;
        // first three-digit status code in the header, if any
        MatchResult match = new Regex("\\b(\\d{3})\\b").find(str, 0);
        String str2;
        if (match != null && (str2 = (String) ((List) match.getGroupValues()).get(1)) != null) {
            intOrNull = StringsKt.toIntOrNull(str2);
        } else {
            intOrNull = null;
        }
        this.code = intOrNull;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final boolean isSourceTable() {
        return this.sourceTable;
    }
}
