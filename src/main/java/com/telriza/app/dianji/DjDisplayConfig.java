/*
 * Maps reader display settings, given as small integer indexes, to concrete values. It holds four
 * font labels and four paper labels, a font size and a line spacing for each index, and a
 * ReadColors theme for each paper index.
 */
package com.telriza.app.dianji;

import com.telriza.app.ui2.AppColors;

import java.util.List;

public final class DjDisplayConfig {
    private static final List<String> djFontLabels = x4.m_2.M(new String[]{"小", "中", "大", "特大"});
    private static final List<String> djPaperLabels = x4.m_2.M(new String[]{"宣纸", "米黄", "护眼", "夜间"});

    /**
     * Index 0 gives 13.5, 1 gives 15, 2 gives 16.5, each through E2.p_2. The index first goes
     * through P4.h_2.z with bounds 0 and 3, and any result other than 0, 1 or 2 gives 18.5.
     */
    public static final long fontSizeSp(int i) {
        int iClamp = P4.h_2.z(i, 0, 3);
        return iClamp != 0 ? iClamp != 1 ? iClamp != 2 ? E2.p_2.q(18.5) : E2.p_2.q(16.5) : E2.p_2.r(15) : E2.p_2.q(13.5);
    }

    public static final List<String> getFontLabels() {
        return djFontLabels;
    }

    public static final List<String> getPaperLabels() {
        return djPaperLabels;
    }

    /**
     * Same scheme as fontSizeSp: 12, 13, 14.5, and 16 for any other result.
     */
    public static final long lineSpacingSp(int i) {
        int iClamp = P4.h_2.z(i, 0, 3);
        return iClamp != 0 ? iClamp != 1 ? iClamp != 2 ? E2.p_2.r(16) : E2.p_2.q(14.5) : E2.p_2.r(13) : E2.p_2.r(12);
    }

    /**
     * Index 1 uses the cream read surface with read ink, and 2 uses the green one. Index 3 builds
     * a night theme from onReadNight passed through M0.D_2.c with 0.78, 0.52, 0.14 and 0.07, and
     * only this theme passes true last. Every other index, 0 or out of range, gives the default
     * palette, with no bounding step.
     */
    public static final ReadColors themeFor(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return new ReadColors(AppColors.getBg(), AppColors.getSurface(), AppColors.getInk(), AppColors.getInk2(), AppColors.getInk3(), AppColors.getHair(), AppColors.getSurface2(), false);
                }
                return new ReadColors(AppColors.getReadNightBg(), AppColors.getReadNight(), AppColors.getOnReadNight(), M0.D_2.c(0.78f, AppColors.getOnReadNight()), M0.D_2.c(0.52f, AppColors.getOnReadNight()), M0.D_2.c(0.14f, AppColors.getOnReadNight()), M0.D_2.c(0.07f, AppColors.getOnReadNight()), true);
            }
            return new ReadColors(AppColors.getBg(), AppColors.getReadGreen(), AppColors.getReadInk(), AppColors.getInk2(), AppColors.getInk3(), AppColors.getHair(), AppColors.getSurface2(), false);
        }
        return new ReadColors(AppColors.getBg(), AppColors.getReadCream(), AppColors.getReadInk(), AppColors.getInk2(), AppColors.getInk3(), AppColors.getHair(), AppColors.getSurface2(), false);
    }
}
