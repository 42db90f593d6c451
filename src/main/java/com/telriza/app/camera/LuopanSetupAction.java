/*
 * Zero-argument action whose kind chooses the result: a new LuopanRepository, an onboarding reset,
 * the v4.m_2.J result for a fixed string array, or otherwise just u4.q_2.a.
 */
package com.telriza.app.camera;

import com.telriza.app.onboarding.OnboardingState;

public final class LuopanSetupAction implements I4.a_2 {

    public final int kind;

    public LuopanSetupAction(int kind) {

        this.kind = kind;
    }

    @Override
    public final Object a() {

        switch (this.kind) {
            case 0:
                // Builds a new instance on every call. Nothing is cached.
                com.telriza.app.luopanapi.LuopanRepository repository = new com.telriza.app.luopanapi.LuopanRepository();
                return repository;
            case 1:
                return u4.q_2.a;
            case 2:
                return u4.q_2.a;
            case 3:
                OnboardingState.reset();
                return u4.q_2.a;
            case 4:
                return u4.q_2.a;
            case 5:
                return u4.q_2.a;
            case 6:
                return u4.q_2.a;
            case 7:
                return u4.q_2.a;
            default:
                // The 25 entries are built fresh on each call. Index 0 differs in form from the 24
                // that follow, which keep a fixed order.
                String[] elements = new String[]{"未知", "壬山丙向", "子山午向", "癸山丁向", "丑山未向", "艮山坤向", "寅山申向", "甲山庚向", "卯山酉向", "乙山辛向", "辰山戌向", "巽山乾向", "巳山亥向",
                        "丙山壬向", "午山子向", "丁山癸向", "未山丑向", "坤山艮向", "申山寅向", "庚山甲向", "酉山卯向", "辛山乙向", "戌山辰向", "乾山巽向", "亥山巳向"};
                return v4.m_2.J(elements);
        }
    }
}
