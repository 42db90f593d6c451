/*
 * Chooses its behaviour by kind. Kind 0 forwards a String to the callback held in target. Any
 * other kind takes a Project, stores its id and name in TargetState, and pushes
 * AppPage.LIJI_SAVE_BUILDING on the NavigationActions held in target.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.Project

    class TapHandler(
        val kind: Int,
        val target: Any,
    ) : (Any?) -> Any {
        override fun invoke(o: Any?): Any {
            when (kind) {
                0 -> {
                    val s = o as String
                    (target as (String) -> Unit).invoke(s)
                    return Unit
                }

                else -> {
                    val project = o as Project
                    TargetState.targetProjectId = project.getId()
                    TargetState.targetProjectName = project.getName()
                    (target as NavigationActions).getPush().invoke(AppPage.LIJI_SAVE_BUILDING)
                    return Unit
                }
            }
        }
    }
