/*
 * Returns one of several objects through c(), chosen by the int fixed at construction: 0 builds a
 * new v_2, 1 through 6 all return the shared q_2.a, and any other value returns what m_2.I gives
 * for the 24-entry array.
 */
package com.telriza.app.rike;

import e5.v_2;

import java.util.concurrent.TimeUnit;

import w4.q_2;

import x4.m_2;

public final class ClientFactory implements K4.a_2 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ClientFactory(int i) {
        this.$r8$classId = i;
    }

    @Override // K4.a_2
    public final Object c() {
        switch (this.$r8$classId) {
            case 0:
                v_2.a_2 builder = new v_2.a_2();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Each call with id 0 makes a fresh builder and a fresh v_2, passing 15 and 30
                // with TimeUnit.SECONDS to a and b.
                builder.a(15L, timeUnit);
                builder.b(30L, timeUnit);
                return new v_2(builder);
            case 1:
                return q_2.a;
            case 2:
                return q_2.a;
            case 3:
                return q_2.a;
            case 4:
                return q_2.a;
            case 5:
                return q_2.a;
            case 6:
                return q_2.a;
            default:
                // the 24 mountains of the compass ring
                return m_2.I(new String[]{"壬", "子", "癸", "丑", "艮", "寅", "甲", "卯", "乙", "辰", "巽", "巳", "丙", "午", "丁", "未", "坤", "申", "庚", "酉", "辛", "戌", "乾", "亥"});
        }
    }
}
