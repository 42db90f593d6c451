/*
 * Click handler for a save button that runs one of two save paths, chosen by the constructor that
 * built it. One path builds a person from the edited name, gender and birth date, adds it to the
 * NoteStore people list for the current building, and pops the page. The other path saves into a
 * pending project held in TransferState through a coroutine. When no project is pending, it
 * records the name and opens the project picker instead.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tables.GanzhiTable

/** "保存" 按钮的 onClick，有两种用法：
 *    - reuseSaveProj=false：把当前排盘加入宅主列表（NoteStore），然后 pop
 *    - reuseSaveProj=true：已有待保存项目 (TransferState.getPendingId() > 0) 时在协程里保存；
 *      否则先 setPendingName，再 push LIJI_SAVE_PROJ 让用户选项目 */
internal class SaveProjectAction2 : () -> Unit {
    /**
     * Only the constructor sets this flag, and it decides which branch invoke runs. Each
     * constructor fills exactly the nullable fields that its branch reads, so the non-null
     * assertions in that branch hold.
     */
    private val reuseSaveProj: Boolean
    private val navigator: NavActions
    private val editName: MutableState<String>
    private val genderIsMale: MutableState<Boolean>
    private val editYear: MutableIntState?
    private val editFate: MutableState<String>?
    private val editMonth: MutableIntState?
    private val editDay: MutableIntState?
    private val carContext: Context?
    private val edge: CoroutineScope?
    private val viewModel: LuopanRepository?
    private val petHeroImg: MutableState<String>?

    constructor(
        navigator: NavActions,
        editName: MutableState<String>,
        genderIsMale: MutableState<Boolean>,
        editYear: MutableIntState,
        editFate: MutableState<String>,
        editMonth: MutableIntState,
        editDay: MutableIntState,
    ) {
        this.reuseSaveProj = false
        this.navigator = navigator
        this.editName = editName
        this.genderIsMale = genderIsMale
        this.editYear = editYear
        this.editFate = editFate
        this.editMonth = editMonth
        this.editDay = editDay
        this.carContext = null
        this.edge = null
        this.viewModel = null
        this.petHeroImg = null
    }

    constructor(
        carContext: Context,
        navigator: NavActions,
        genderIsMale: MutableState<Boolean>,
        editName: MutableState<String>,
        edge: CoroutineScope,
        viewModel: LuopanRepository,
        petHeroImg: MutableState<String>,
    ) {
        this.reuseSaveProj = true
        this.carContext = carContext
        this.navigator = navigator
        this.genderIsMale = genderIsMale
        this.editName = editName
        this.edge = edge
        this.viewModel = viewModel
        this.petHeroImg = petHeroImg
        this.editYear = null
        this.editFate = null
        this.editMonth = null
        this.editDay = null
    }

    override operator fun invoke() {
        if (this.reuseSaveProj) {
            // === 保存到已有项目 ===
            this.genderIsMale.value = false
            val ctx = this.carContext
            if (this.editName.value.isBlank()) {
                Toast.makeText(ctx, "请先导入图纸并放好立极再保存", Toast.LENGTH_SHORT).show()
                return
            }
            // A pending id of zero or below counts as no project chosen yet.
            if (TransferState.getPendingId() > 0L) {
                val pendingProjId = TransferState.getPendingId()
                val pendingName = TransferState.getPendingName()
                val projName = if (pendingName.isBlank()) "该建筑" else pendingName
                if (this.editName.value.isBlank()) {
                    Toast.makeText(ctx, "请先导入图纸并放好立极再保存", Toast.LENGTH_SHORT).show()
                } else {
                    // The save runs as a coroutine in the edge scope rather than inside the click
                    // itself.
                    val action = SaveToProject(this.viewModel, pendingProjId, ctx, projName, this.petHeroImg, this.editName, null)
                    this.edge!!.launch(block = action)
                }
            } else {
                // 没有待保存项目：记下名称，进 LIJI_SAVE_PROJ 选项目
                TransferState.setPendingName(this.editName.value)
                // The name goes into TransferState before this push, so it is already stored when
                // the picker page opens.
                this.navigator.push(PageId.LIJI_SAVE_PROJ)
            }
        } else {
            // === 保存到宅主列表 ===
            val ownerId = colorToHex(CurrentSelection.currentBuildingId)
            var defaultName = this.editName.value
            if (defaultName.isBlank()) {
                defaultName = "命主"
            }
            val genderTag = if (this.genderIsMale.value) "男" else "女"
            val year = this.editYear!!.intValue
            // The text is built by plain concatenation with no separator between the fate text and
            // the year. For example, year 1990, month 5 and day 3 end in 1990-5-3, with no zero
            // padding.
            val dateText = GanzhiTable.yearName(year) + " 年 · " +
                    this.editFate!!.value +
                    this.editYear!!.intValue + "-" +
                    this.editMonth!!.intValue + "-" +
                    this.editDay!!.intValue
            val person = ZhushiPerson(
                this.editYear!!.intValue,
                defaultName,
                genderTag,
                dateText,
                true
            )
            // People lists are keyed by ownerId. The person is added first, then savePeople runs
            // with the same key, and pop leaves the page.
            NoteStore.getOrCreatePeople(ownerId).add(person)
            NoteStore.savePeople(ownerId)
            this.navigator.pop()
        }
    }

}
