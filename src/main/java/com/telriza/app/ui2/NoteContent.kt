/*
 * Shows the current PaipanDto's remark as one labelled info row.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.PaipanDto

@Composable
internal fun NoteContent(dto: MutableState<PaipanDto>) {
    InfoRow("备注", dto.value.remark)
}
