/*
 * IOException for a failed NTRIP login that keeps the raw header, a flag for a source-table reply,
 * and any status code parsed from the header.
 */
package com.telriza.app.rtk.ntrip;

import S4.d_2;
import S4.d_2$a;
import S4.e_2;
import S4.k_2;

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
        d_2 match = e_2.a(new e_2("\\b(\\d{3})\\b"), str);
        String str2;
        if (match != null && (str2 = (String) ((d_2$a) match.b()).get(1)) != null) {
            intOrNull = k_2.D(str2);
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
