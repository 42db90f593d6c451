/*
 * Holds four nullable values in static fields behind static getters and setters, so every caller
 * in the process reads and writes one shared copy, while INSTANCE carries no state of its own.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.ProjectDto;

public /* object */ final class StakeFilterState {
	public static final StakeFilterState INSTANCE = new StakeFilterState();

	/**
	 * All four start null and stay null until a setter runs; each setter also accepts null, which
	 * clears the value.
	 */
	private static Long buildingId;
	private static ProjectDto project;
	private static String category;
	private static String sub;

	public static Long getBuildingId() {
		return buildingId;
	}

	public static void setBuildingId(Long buildingId) {
		StakeFilterState.buildingId = buildingId;
	}

	public static ProjectDto getProject() {
		return project;
	}

	public static void setProject(ProjectDto project) {
		StakeFilterState.project = project;
	}

	public static String getCategory() {
		return category;
	}

	public static void setCategory(String category) {
		StakeFilterState.category = category;
	}

	public static String getSub() {
		return sub;
	}

	public static void setSub(String sub) {
		StakeFilterState.sub = sub;
	}
}
