/*
 * One Function0 that branches on kind to about a dozen UI actions, casting arg and target to the
 * types each branch needs. The secondary constructor fixes kind 5, which opens a tutorial video.
 * Branches write Compose states passed in as target, push pages, or set global objects such as
 * ReaderState and AddBuildingState. A wrong argument type shows up only as a ClassCastException
 * when the action is invoked. Kinds above 10 fall to the survey-selection branch.
 */
package com.telriza.app.dianji

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.telriza.app.compass.CompassSensor
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.Project
import com.telriza.app.luopanapi.SurveyDto
import com.telriza.app.openvideo.VideoItem
import com.telriza.app.openvideo.openTutorialDetail
import com.telriza.app.rtk.ntrip.MountPoint
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.ScreenshotSaver
import com.telriza.app.ui2.checkMemberAccess
import com.telriza.app.ui2.openMapApp
import prefs.DeviceInfo

class DjPanelAction(
    val arg: Any?,
    val kind: Int,
    val target: Any?
) : Function0<Unit> {

    constructor(target: NavigationActions, arg: VideoItem) : this(arg, 5, target)

    override fun invoke() {
        val fromPage = target
        val landTo = arg
        when (kind) {
            // Stores the note's segment id and quote in ReaderState before opening the reader, so
            // the landing position is in place when navigation happens.
            0 -> {
                landTo as DjNote
                ReaderState.setLandSegId(landTo.segId)
                ReaderState.setLandKeyword(landTo.quote)
                val sourceLabel = landTo.sourceLabel
                openReader(
                    fromPage as NavigationActions,
                    landTo.bookId,
                    S4.p_2.p0(sourceLabel, " · ", sourceLabel),
                    landTo.volumeId,
                    landTo.pieceId
                )
            }
            // Hides the dialog flag, then requests the camera permission.
            1 -> {
                (fromPage as MutableState<Boolean>).value = false
                (landTo as ActivityResultLauncher<String>).launch("android.permission.CAMERA")
            }
            2 -> {
                (landTo as (MountPoint) -> Unit).invoke(fromPage as MountPoint)
            }
            3 -> {
                (fromPage as MutableState<LuopanRecord?>).value = landTo as LuopanRecord
            }
            4 -> {
                AddBuildingState.setCurrentProject(landTo as Project)
                (fromPage as NavigationActions).backStack.push(AppPage.PROJECT_PAGE)
            }
            5 -> {
                landTo as VideoItem
                openTutorialDetail(
                    landTo.id,
                    fromPage as NavigationActions,
                    landTo.title,
                    landTo.videoUrl
                )
            }
            6 -> {
                landTo as String
                fromPage as MutableState<String>
                // Keypad input: "⌫" deletes the last char, "." adds a single decimal point, digits are capped at 8
                fromPage.value = if (landTo == "⌫") {
                    if (fromPage.value.isNotEmpty())
                        fromPage.value.dropLast(1)
                    else
                        fromPage.value
                } else if (landTo == ".") {
                    // A second point is ignored, and a point on empty input yields 0., so typing .
                    // first gives 0. rather than a bare point.
                    if (fromPage.value.contains("."))
                        fromPage.value
                    else if (fromPage.value.isEmpty())
                        "0."
                    else
                        fromPage.value + "."
                } else {
                    // The cap counts digits only, so 1234.567 (7 digits) accepts one more digit
                    // but 12345678 accepts none.
                    if (fromPage.value.replace(".", "").length < 8)
                        fromPage.value + landTo
                    else
                        fromPage.value
                }
            }
            7 -> {
                (landTo as () -> Unit).invoke()
                // Walk up the wrappers to the hosting Activity
                var context: Context? = fromPage as Context
                while (context is ContextWrapper && context !is Activity) {
                    context = context.baseContext
                }
                // If the chain never reaches an Activity, the safe cast yields null and the
                // compass is not registered.
                val activity = context as? Activity
                if (activity != null) {
                    CompassSensor.register(activity, ScreenshotSaver(activity))
                }
            }
            8 -> {
                val selectedMap = fromPage as MutableState<Boolean>
                // Only switching the toggle on is gated by checkMemberAccess; switching it off
                // always proceeds, and a failed check returns early with the state and preference
                // unchanged.
                if (!selectedMap.value) {
                    if (!checkMemberAccess(landTo as Context, "chuanshan_72", "SVIP")) {
                        return
                    }
                }
                selectedMap.value = !selectedMap.value
                // Persists the new toggle value through DeviceInfo.
                DeviceInfo.setSvipEnabled(selectedMap.value)
            }
            // target must be a Pair of Numbers; its first and second values are passed in that
            // order as coordinates, along with the current name from AddBuildingState.
            9 -> {
                val cityAppName = AddBuildingState.getCurrentName()
                val coords = fromPage as Pair<*, *>
                openMapApp(landTo as Context, "baidu", cityAppName, (coords.first as Number).toDouble(), (coords.second as Number).toDouble())
            }
            // Passes the project's id to the callback.
            10 -> {
                (landTo as (Long?) -> Unit).invoke((fromPage as Project).id)
            }
            else -> {
                (fromPage as MutableState<SurveyDto?>).value = landTo as SurveyDto
            }
        }
    }
}
