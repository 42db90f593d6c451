/*
 * Holds two process-wide static values behind getters and setters: a case id that starts as an
 * empty string, and a LegacyCaseDto brief that stays null until setBrief is called.
 */
package com.telriza.app.legacy;

public final class AppSessionState {
    public static final int $stable = 8;
    public static final AppSessionState INSTANCE = new AppSessionState();
    private static String caseId = "";
    private static LegacyCaseDto brief;

    public static String getCaseId() {
        return caseId;
    }

    public static void setCaseId(String str) {
        caseId = str;
    }

    public static LegacyCaseDto getBrief() {
        return brief;
    }

    public static void setBrief(LegacyCaseDto legacyCaseDto) {
        brief = legacyCaseDto;
    }
}
