/*
 * Compose bookshelf screen over QingNangStore: it shows the stored books newest-updated first and
 * offers actions to create a blank book or import a text file. The list is a snapshot held in
 * remembered state. It is re-read from the store and re-sorted after a successful import or a
 * rename, while a delete only removes the book from the snapshot in place. Three dialogs hang off
 * screen state: menuFor opens the per-book menu, which can hand off to the rename dialog through
 * renaming, and badImport is raised when an import reports failure.
 */
package com.telriza.app.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.R
import com.telriza.app.qingnang.Book
import com.telriza.app.qingnang.QingNangStore

/*
 * Members used here but declared in other parts:
 *   fun drawPlaceholderIcon()
 *   fun QnAppBar(...)
 *   fun OptionRow(...)
 *   fun ImportPanel(...)
 *   fun SectionTitle(...)
 */
object BackupScreens {
    // Stroke polylines for the two shelf action icons.
    private val IC_PLUS: List<List<Offset>> = listOf(
        listOf(Offset(12f, 5f), Offset(12f, 19f)),
        listOf(Offset(5f, 12f), Offset(19f, 12f)),
    )
    /**
     * Three strokes: a vertical shaft from y 4 to 15, a chevron whose tip meets the shaft's end at
     * (12, 15), and a base line at y 19, giving a downward arrow onto a tray.
     */
    private val IC_IMPORT: List<List<Offset>> = listOf(
        listOf(Offset(12f, 4f), Offset(12f, 15f)),
        listOf(Offset(7f, 10f), Offset(12f, 15f), Offset(17f, 10f)),
        listOf(Offset(5f, 19f), Offset(19f, 19f)),
    )

    /**
     * Bookshelf screen: new/import actions, the list of books or an empty state,
     * and the per-book menu, rename and failed-import dialogs.
     */
    @Composable
    fun Screen(nav: NavActions) {
        val ctx = LocalContext.current
        // Remembered without keys, so the sorted read runs once when the screen enters
        // composition, and later store changes show up only where this screen reassigns books.
        var books by remember { mutableStateOf(QingNangStore.getBooks().sortedByDescending { it.updatedAt }) }
        var badImport by remember { mutableStateOf(false) }
        // GetContent delivers null when the user backs out of the picker, so a cancel changes
        // nothing. A true result from importText refreshes the snapshot, and a false one only
        // raises the failure dialog.
        val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                if (QingNangStore.importText(ctx, uri)) books = QingNangStore.getBooks().sortedByDescending { it.updatedAt }
                else badImport = true
            }
        }
        // menuFor and renaming each hold the book a dialog is about, and null keeps that dialog
        // hidden.
        var menuFor by remember { mutableStateOf<Book?>(null) }
        var renaming by remember { mutableStateOf<Book?>(null) }
        Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
            QnAppBar("青囊秘笈", "随身口诀 · 本地私藏", onBack = nav.back) {
                Box(
                    Modifier.size(48.dp).clip(CircleShape).clickable { nav.openSettings() },
                    contentAlignment = Alignment.Center,
                ) {
                    // The 24 dp gear sits centred in a 48 dp circular touch target that opens
                    // settings.
                    Icon(painterResource(R.drawable.ic_qn_gear), "设置", Modifier.size(24.dp), tint = AppPalette.ink0)
                }
            }
            Row(
                Modifier.fillMaxWidth().padding(start = 20.dp, top = 6.dp, end = 20.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Both actions get weight(1f), so they split the row's width evenly after the 12
                // dp gap.
                OptionRow("新建空白书", IC_PLUS, Modifier.weight(1f)) { nav.newBook() }
                ImportPanel(IC_IMPORT, Modifier.weight(1f)) { pick.launch("text/*") }
            }
            // The empty state takes weight(1f) so it fills the space under the action row and its
            // content centres vertically there.
            if (books.isEmpty()) {
                Column(
                    Modifier.weight(1f).fillMaxWidth().padding(horizontal = 50.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    drawPlaceholderIcon()
                    Spacer(Modifier.height(22.dp))
                    Text("青囊空空", color = AppPalette.ink0, fontSize = 20.sp, fontWeight = FontWeight.Black, fontFamily = FontFamilies.heading)
                    Spacer(Modifier.height(8.dp))
                    Text(
                        "新建一本空白书,或从手机导入\nTXT / Markdown 口诀",
                        color = AppPalette.ink2, fontSize = 15.sp, textAlign = TextAlign.Center, lineHeight = 24.sp,
                    )
                }
            } else {
                SectionTitle("书架 · ${books.size} 本", Modifier.padding(start = 22.dp, top = 0.dp, end = 22.dp, bottom = 6.dp))
                LazyColumn(Modifier.weight(1f)) {
                    // A tap on the row opens the editor by id. The ellipsis glyph has its own
                    // clickable inside the row, so a tap on it opens the menu and not the editor.
                    items(books) { b ->
                        Row(
                            Modifier.fillMaxWidth().clickable { nav.editBook(b.id) }
                                .padding(horizontal = 22.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // weight(1f) gives the title all width left after the menu glyph, cut
                            // to one line with an ellipsis.
                            Text(b.title, Modifier.weight(1f), color = AppPalette.ink0, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            Text("⋯", Modifier.clip(CircleShape).clickable { menuFor = b }.padding(8.dp, 4.dp), color = AppPalette.ink2)
                        }
                    }
                }
            }
        }
        // The rename button sets renaming before clearing menuFor, which passes the same book
        // straight to the rename dialog. Delete removes the book from the store and drops the
        // first equal entry from the snapshot, leaving the other books in their order.
        menuFor?.let { b ->
            AlertDialog(
                onDismissRequest = { menuFor = null },
                confirmButton = {
                    TextButton(onClick = { renaming = b; menuFor = null }) { Text("重命名") }
                },
                dismissButton = {
                    TextButton(onClick = { QingNangStore.deleteBook(b.id); books = books - b; menuFor = null }) { Text("删除") }
                },
                title = { Text(b.title) },
                text = { Text("重命名或删除这本书") },
            )
        }
        // name is remembered inside this block, so its state leaves composition when renaming goes
        // null and each new rename starts from the book's current title.
        renaming?.let { r ->
            var name by remember { mutableStateOf(r.title) }
            // On save the list is re-read and re-sorted rather than patched, so the row shows
            // whatever the store kept after updateBook.
            AlertDialog(
                onDismissRequest = { renaming = null },
                confirmButton = {
                    TextButton(onClick = {
                        QingNangStore.updateBook(r.id) { it.copy(title = name) }
                        books = QingNangStore.getBooks().sortedByDescending { it.updatedAt }
                        renaming = null
                    }) { Text("保存") }
                },
                dismissButton = {
                    TextButton(onClick = { renaming = null }) { Text("取消") }
                },
                title = { Text("重命名") },
                text = {
                    OutlinedTextField(value = name, onValueChange = { name = it }, singleLine = true)
                },
            )
        }
        // Both the button and an outside dismiss clear badImport, and a later failed import raises
        // it again.
        if (badImport) {
            AlertDialog(
                onDismissRequest = { badImport = false },
                confirmButton = {
                    TextButton(onClick = { badImport = false }) { Text("知道了") }
                },
                title = { Text("导入失败") },
                text = { Text("无法读取所选文件") },
            )
        }
    }
}
