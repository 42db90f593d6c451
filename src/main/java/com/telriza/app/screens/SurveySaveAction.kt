/*
 * Saves the points currently being measured as a temporary survey record. Their kind and details
 * are encoded as JSON and labelled with kind plus timestamp. The measuring state is then reset and
 * a status message is written into name. RecordAction is a zero-argument callback that forwards to
 * applyRecord.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import com.telriza.app.luopanapi.RecordDto
import com.telriza.app.survey.SurveyTempStore
import java.text.SimpleDateFormat
import java.util.Locale

internal class SurveySaveAction(
    private val name: androidx.compose.runtime.MutableState<String>, private val pl: PointList,
    private val editIdx: androidx.compose.runtime.MutableIntState,
    private val selectedIdx: androidx.compose.runtime.MutableIntState
) : () -> Unit {

    override operator fun invoke() {
        // Snapshot taken first, because pl is cleared further down.
        val points = pl.toList()
        // Empty or non-numeric input becomes 0.0, which rules out VOLUME below.
        val hi = SurveyState.heightInput.toDoubleOrNull() ?: 0.0
            // Volume counts only with at least 3 points and a positive height. For example, 4
            // points with "2.5" qualifies, while 4 points with "" does not.
            val kind = measureKind(points.size, points.size >= 3 && hi > 0)
            val kindType = when (kind) {
                MeasureKind.POINT -> "point"; MeasureKind.LINE -> "line"
                MeasureKind.AREA -> "area"; MeasureKind.VOLUME -> "volume"
            }
            val gson = Gson()
            // Locale.US keeps the digits ASCII whatever the device locale.
            val ts = SimpleDateFormat("MM-dd HH:mm", Locale.US).format(System.currentTimeMillis())
            val geomJson = gson.toJson(points)
            val detail = measureDetails(points, kind, hi)
            SurveyTempStore.addRecord(kindType, "${kind.label} $ts", geomJson, gson.toJson(detail))
            // Everything is reset only after the record is stored. The indices go back to -1,
            // meaning nothing is being edited or selected.
            pl.clear(); editIdx.intValue = -1; selectedIdx.intValue = -1; SurveyState.heightInput = ""
            name.value = "已暂存到「临时数据」,可在 导入 里取用,或之后补存到项目"
    }
}

internal class RecordAction(
    private val key: String, private val record: RecordDto,
    private val target: RecordTarget, private val state: MutableState<*>
) : () -> Any? {

    override operator fun invoke(): Any? = applyRecord(key, record, target, state)
}
