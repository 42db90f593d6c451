/*
 * Holds an optional backup blob and its updated_at string; both stay null when absent.
 */
package com.telriza.app.luopanapi

import com.telriza.app.luopanapi.QnBackupBlob as BackupBlob
import com.google.gson.annotations.SerializedName

data class QnRestoreDto(
    val backup: BackupBlob? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
)
