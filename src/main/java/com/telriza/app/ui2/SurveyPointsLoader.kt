/*
 * A no-argument function object that reads the points array of the shared payload into SurveyPoint
 * values. When there are any, it replaces the points in MeasureStore2 with SurveyPoint.copyOf
 * results, empties the height input, drops the save target and the building context, and then
 * opens the survey page. When there are none, it only shows a toast and leaves the stored state
 * untouched.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telriza.app.luopanapi.SurveyShareDto

    class SurveyPointsLoader(
        val context: Context,
        val navigator: NavigationActions,
        val gson: Gson,
        val request: SurveyShareDto,
    ) : () -> Any {
        override fun invoke(): Any {
            // Any parse failure of the shared payload yields an empty point list.
            val list: List<SurveyPoint> =
                runCatching {
                    val obj: JsonObject = gson.fromJson<JsonObject>(request.getPayloadJson(), JsonObject::class.java)
                    gson.fromJson(obj.get("points"), Array<SurveyPoint>::class.java).toList()
                }.getOrDefault(emptyList())
            if (list.isEmpty()) {
                Toast.makeText(context, "该分享无坐标点", Toast.LENGTH_SHORT).show()
            } else {
                // Clearing comes first so that the store ends up holding exactly the shared
                // points.
                MeasureStore2.getPoints().clear()
                val u = MeasureStore2.getPoints()
                val list1 = ArrayList<SurveyPoint>(list.size)
                for (point in list) {
                    list1.add(SurveyPoint.copyOf(point))
                }
                u.addAll(list1)
                MeasureStore2.setHeightInput("")
                MeasureStore2.clearSaveTarget()
                BuildingContext.clear()
                navigator.getPush().invoke(AppPage.SURVEY_MAIN)
            }
            return Unit
        }
    }
