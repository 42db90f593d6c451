/*
 * Runs one of six zero-argument actions chosen by kind, over three untyped slots that each case
 * casts to its own types. Kind 0 hands a list and a callback to TtsController.speak. Kinds 1 and 3
 * clear a Boolean state, set a building or project scope on LuopanScopeHolder, then push
 * AppPage.RIKE_LIST. Kind 2 asks for a permission through CompassScreenKt, and kinds 4 and 5 write
 * a value into one state and reset another.
 */
package com.telriza.app.qingnang;

import android.content.Context;

import com.telriza.app.luopanapi.AddBuildingState;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.CategoryDto;
import com.telriza.app.luopanapi.LuopanScopeHolder;
import com.telriza.app.luopanapi.Project;
import com.telriza.app.tfdm.Measure;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.CompassScreenKt;
import com.telriza.app.ui2.ComposeWidgets;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.V4ScreensDHubKt;

import java.util.ArrayList;

import K4.a_2;
import K4.l_2;
import t0.p0_2;
import w4.q_2;

public final class StateUpdateAction implements a_2 {
	public final int kind;
	public final Object firstArg;
	public final Object secondArg;
	public final Object thirdArg;

	public StateUpdateAction(Object firstArg, Object secondArg, Object thirdArg, int kind) {
	    this.kind = kind;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.thirdArg = thirdArg;
	}

	@Override
	public final Object c() {
		String displayName;
		switch (this.kind) {
			case 0:
			{
				ArrayList list = (ArrayList) this.secondArg;
				l_2 function1 = (l_2) this.thirdArg;
				((TtsController) this.firstArg).speak(list, function1);
				return q_2.a;
			}
			case 1:
			{
				((p0_2) this.thirdArg).setValue(Boolean.FALSE);
				LuopanScopeHolder scopeHolder = LuopanScopeHolder.INSTANCE;
				BuildingDto building = (BuildingDto) this.firstArg;
				// A null building gives id 0 and an empty name, so the scope is still set rather
				// than skipped.
				long id = building != null ? building.getId() : 0L;
				if (building != null) {
					displayName = V4ScreensDHubKt.resolveDisplayName(building);
				} else {
					displayName = "";
				}
				// Also guards the value returned by resolveDisplayName, so setBuildingScope never
				// receives null.
				if (displayName == null) {
					displayName = "";
				}
				scopeHolder.getClass();
				LuopanScopeHolder.setBuildingScope(displayName, id);
				((NavigationActions) this.secondArg).getPush().b(AppPage.RIKE_LIST);
				return q_2.a;
			}
			case 2:
				CompassScreenKt.requestPermissionFromActivity((a_2) this.firstArg, (Context) this.secondArg, (NavigationActions) this.thirdArg, "\u5750\u5411");
				return q_2.a;

			case 3:
			{
				((p0_2) this.secondArg).setValue(Boolean.FALSE);
				LuopanScopeHolder scopeHolder = LuopanScopeHolder.INSTANCE;
				p0_2 mutableState = (p0_2) this.thirdArg;
				Project project = (Project) mutableState.getValue();
				// If the state holds null, both id and name come from AddBuildingState, while a
				// project with a null name keeps its own id but takes the fallback name.
				long projectId = project != null ? project.getId() : AddBuildingState.getCurrentId();
				Project project2 = (Project) mutableState.getValue();
				String projectName = project2 != null ? project2.getName() : null;
				if (projectName == null) {
					projectName = AddBuildingState.getCurrentName();
				}
				scopeHolder.getClass();
				LuopanScopeHolder.setProjectScope(projectName, projectId);
				((NavigationActions) this.firstArg).getPush().b(AppPage.RIKE_LIST);
				return q_2.a;
			}
			case 4:
			{
				// Writes the category name into secondArg, then the empty string into thirdArg.
				String name = ((CategoryDto) this.firstArg).getName();
				((p0_2) this.secondArg).setValue(name);
				((p0_2) this.thirdArg).setValue("");
				return q_2.a;
			}
			default:
			{
				int i = ComposeWidgets.DEFAULT_GAP;
				((p0_2) this.secondArg).setValue((Measure) this.firstArg);
				((p0_2) this.thirdArg).setValue(null);
				return q_2.a;
			}
		}
	}
}
