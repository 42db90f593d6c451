/*
 * Maps a compass heading to the mountain it falls in, and the one opposite.
 */
package com.telriza.app.camera;

/** 由方位角求对应的二十四山及其相对之山 */
public final class BranchLookup {
    private static final String[] SHAN = {"子", "癸", "丑", "艮", "寅", "甲", "卯", "乙", "辰", "巽", "巳", "丙", "午", "丁", "未", "坤", "申", "庚", "酉", "辛", "戌", "乾", "亥", "壬"};

    public static final BranchPair hourBranchesFor(float headingDeg) {
        // 每山 15°，先偏移 7.5° 使子山以 0° 为中心
        int raw = (int) Math.floor((((((headingDeg % 360.0f) + 360.0f) % 360.0f) + 7.5f) % 360.0f + 360.0f) % 360.0f / 15.0f);
        int i = raw % 24;
        return new BranchPair(SHAN[i], SHAN[(i + 12) % 24]);
    }
}
