/*
 * Builds the rows of a lazy list in a fixed order: a spec row, a level row, a header, one row per
 * group, an add entry, an add-to section, three keyed rows per measured device, a second add entry
 * and a footer. Each row comes from its own item class, and all of them are handed the same state
 * objects. Edits made in one row therefore show up in the others. The read-only flag decides
 * whether the two add entries are emitted. The groups and devices lists decide how many group and
 * device rows there are.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.telriza.app.rtk.session.KeyLambda
import com.telriza.app.tfdm.Measure
import com.telriza.app.tfdm.MeasureModel

/** LazyColumn 内容：规格行、标题、分组条目，以及每个测量项的标题/宽度/深度行。 */
class LazyListContent(
    val groups: ArrayList<Pair<String, List<ModuleSection>>>,
    val devices: ArrayList<Measure>,
    val fieldIdState: MutableState<Long>,
    val specTextState: MutableState<String>,
    val fieldTextState: MutableState<String>,
    val specState: MutableState<*>,
    val selectedIndex: kotlin.jvm.internal.v_2,
    val expandedState: kotlin.jvm.internal.v_2,
    val scrollState: kotlin.jvm.internal.v_2,
    val viewModel: MeasureModel,
    val headerState: MutableState<Float>,
    val readOnlyState: MutableState<Boolean>,
    val measureState: MutableState<*>,
    val measureFlagState: MutableState<Boolean>,
    val fieldEditState: MutableState<*>,
    val addDialogState: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    /**
     * The order of the item calls here is the on-screen order. Each field is copied into a local
     * before use, so the item lambdas capture those state references and not this instance.
     */
    override operator fun invoke(receiver: LazyListScope) {
        val specState_local = specState
        val fieldIdState_local = fieldIdState
        val specTextState_local = specTextState
        val fieldTextState_local = fieldTextState
        receiver.item {
            SpecRowItem(fieldIdState_local, specTextState_local, fieldTextState_local, specState_local)()
        }
        val selectedIndex_local = selectedIndex
        val expandedState_local = expandedState
        val scrollState_local = scrollState
        receiver.item {
            LuckLevelItem(selectedIndex_local, expandedState_local, scrollState_local)()
        }
        val groups_local = groups
        val viewModel_local = viewModel
        val headerState_local = headerState
        receiver.item {
            HeaderItemContent(groups_local, viewModel_local, headerState_local)()
        }
        // Group keys come from KeyLambda(5) applied to each group pair. LazyList keys must be
        // unique, so two groups that map to the same key cannot both be shown.
        val keyItemCreator = KeyLambda(5)
        val contentTypeItemCreator: (Any?) -> Any? = { null }
        val sectionCount = groups_local.size
        // 按下标取分组，再交给 key / contentType 选择器
        val keyLambdaResult = { index: Int -> keyItemCreator(groups_local[index]) }
        // Every group row reports a null content type, so all group rows share a single reuse
        // type.
        val contentTypeLambdaResult = { index: Int -> contentTypeItemCreator(groups_local[index]) }
        val measureState_local = measureState
        val readOnlyState_local = readOnlyState
        val measureFlagState_local = measureFlagState
        val fieldEditState_local = fieldEditState
        val itemCreatorResult = MeasureItemContent(
            groups_local, fieldIdState_local, fieldTextState_local, readOnlyState_local,
            measureState_local, measureFlagState_local, fieldEditState_local
        )
        // The row count is groups.size, and each index maps back to groups_local for its key and
        // content type. An empty groups list adds no rows here.
        receiver.items(sectionCount, keyLambdaResult, contentTypeLambdaResult, itemCreatorResult)
        val addDialogState_local = addDialogState
        // The top add entry appears only when unboxBoolean on the read-only state returns false,
        // that is, when the list is editable.
        if (unboxBoolean(readOnlyState_local) == false) {
            receiver.item {
                AddToItemContent(addDialogState_local)()
            }
        }
        val devices_local = devices
        val addToCreatorResult = AddToSectionItem(devices_local, viewModel_local, headerState_local)
        receiver.item { addToCreatorResult() }
        // Each device adds three rows keyed by its id. For id 7 the keys are "gl-7", "w-7" and
        // "d-7". Device ids must therefore be unique, or the list will see duplicate keys.
        for (device in devices_local) {
            val deviceKey = "gl-" + device.id
            val deviceCreatorResult = MeasureRowItem(device, readOnlyState_local, measureState_local, measureFlagState_local)
            receiver.item(key = deviceKey) { deviceCreatorResult() }
            val wKey = "w-" + device.id
            val wCreatorResult = WidthFieldItem(device, fieldIdState_local, fieldTextState_local, readOnlyState_local, fieldEditState_local)
            receiver.item(key = wKey) { wCreatorResult() }
            val dKey = "d-" + device.id
            val dCreatorResult = DepthFieldItem(device, fieldIdState_local, fieldTextState_local, readOnlyState_local, fieldEditState_local)
            receiver.item(key = dKey) { dCreatorResult() }
        }
        // Uses the same editable condition as the top add entry, but reads readOnlyState.value
        // directly.
        if (!readOnlyState_local.value) {
            receiver.item {
                BottomAddItemContent(addDialogState_local)()
            }
        }
        // The footer is a shared content lambda from InputListSingletons and is always the last
        // row.
        receiver.item(content = InputListSingletons.footerContent)
    }
}
