/*
 * A global holder for the current project, building id, category and sub selection, kept in static
 * fields with plain getters and setters. Nothing is checked, so any value, including null, is
 * stored as given and read back by every caller.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.Project;

public final class SelectionState {
    public static final int $stable = 8;

    public static final SelectionState INSTANCE = new SelectionState();
    /**
     * All four fields start as null until a setter runs, so readers must handle null.
     */
    private static Long buildingId;
    private static String category;
    private static Project project;
    private static String sub;

    public static Long getBuildingId() {
        return buildingId;
    }

    public static String getCategory() {
        return category;
    }

    public static Project getProject() {
        return project;
    }

    public static String getSub() {
        return sub;
    }

    public static void setBuildingId(Long buildingId) {
        SelectionState.buildingId = buildingId;
    }

    public static void setCategory(String category) {
        SelectionState.category = category;
    }

    public static void setProject(Project project) {
        SelectionState.project = project;
    }

    public static void setSub(String sub) {
        SelectionState.sub = sub;
    }
}
