/*
 * Bundles several click actions into one Function0, with distsLoaded picking the branch. Branches
 * 0, 1 and the default launch coroutine jobs, 2 and 3 update selection state, 4 opens map
 * navigation, and 5 passes three field values to a callback. The four fields are loosely typed
 * slots whose meaning depends on the branch, and each constructor fills them in the order its
 * branch expects. The second and fourth constructors fix the branch at 4 and 3. The casts in
 * invoke fail if a caller pairs a constructor with the wrong distsLoaded.
 */
package com.telriza.app.dist

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.help.HelpActionJob
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Project
import com.telriza.app.ui2.AppOption
import com.telriza.app.ui2.LuopanActionJob
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.isAppReady
import com.telriza.app.ui2.openMapNavigation
import com.telriza.app.ui2.setFlagState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Click actions; distsLoaded selects which one runs.
internal class DeferredAction : Function0<Unit> {
    val distsLoaded: Int
    val username: Any?
    val activity: Any?
    val context: Any?
    val dist: Any?

    constructor(scope: CoroutineScope, context: Context, state: Any?, extra: Any?, distsLoaded: Int) {
        this.distsLoaded = distsLoaded
        this.username = scope
        this.activity = context
        this.context = state
        this.dist = extra
    }

    constructor(context: Context, project: Project, lat: Double?, lng: Double?) {
        this.distsLoaded = 4
        this.activity = context
        this.username = project
        this.context = lat
        this.dist = lng
    }

    /**
     * The slot order differs from the first constructor: here the second argument goes to context
     * and the third to activity.
     */
    constructor(value: Any?, state: MutableState<*>, other: Any?, extra: Any?, distsLoaded: Int) {
        this.distsLoaded = distsLoaded
        this.username = value
        this.context = state
        this.activity = other
        this.dist = extra
    }

    constructor(options: ArrayList<AppOption>, context: Context, key: String, selected: MutableState<*>) {
        this.distsLoaded = 3
        this.username = options
        this.activity = context
        this.dist = key
        this.context = selected
    }

    override fun invoke() {
        when (distsLoaded) {
            0 -> {
                // Loading is set to true before the launch so the UI reflects it while
                // DistActionJob runs with the Context and NavigationActions.
                val loading = context as MutableState<Boolean>
                loading.value = true
                val job = DistActionJob(null, activity as Context, dist as NavigationActions, loading)
                (username as CoroutineScope).launch(block = job)
            }

            1 -> {
                val job = HelpActionJob(activity as Context, context as List<*>, dist as g0.b_2, null)
                (username as CoroutineScope).launch(block = job)
            }

            // Copies the string in the username slot into the state, sets a flag to false through
            // setFlagState, and clears the state held in dist.
            2 -> {
                (context as MutableState<String>).value = username as String
                setFlagState(activity as MutableState<Boolean>, false)
                (dist as MutableState<Any?>).value = null
            }

            3 -> {
                val selectedKey = dist as String
                // A key with no matching option is selected directly. A matching option is
                // selected only when isAppReady returns true; otherwise the selection stays
                // unchanged.
                val option = (username as ArrayList<AppOption>).firstOrNull { it.id == selectedKey }
                if (option != null) {
                    // Only switch to the option once it is usable on this device.
                    if (isAppReady(activity as Context, option.packageName, option.label)) {
                        (context as MutableState<String>).value = selectedKey
                    }
                } else {
                    (context as MutableState<String>).value = selectedKey
                }
            }

            4 -> {
                val name = (username as Project).name
                // Both coordinates are cast to non-null Double, so this branch needs latitude and
                // longitude passed as non-null.
                val lat = context as Double
                val lng = dist as Double
                openMapNavigation(activity as Context, name, lat, lng)
            }

            5 -> {
                // Only the first value is trimmed. The other two are passed as entered, in the
                // order context, activity, dist.
                val first = (context as MutableState<String>).value.trim()
                val second = (activity as MutableState<String>).value
                val third = (dist as MutableState<String>).value
                (username as Function3<String, String, String, Any?>).invoke(first, second, third)
            }

            else -> {
                // Any distsLoaded outside 0 to 5 lands here and launches LuopanActionJob with the
                // repository and state.
                val state = context as MutableState<*>
                val repository = dist as LuopanRepository
                val job = LuopanActionJob(null, activity as Context, repository, state)
                (username as CoroutineScope).launch(block = job)
            }
        }
    }
}
