package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

// 账户级设置同步数据：settings 为偏好键值，updatedAt 为更新时间。

data class SettingsSyncDto(
    val settings: Map<String, Any?>? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
)
