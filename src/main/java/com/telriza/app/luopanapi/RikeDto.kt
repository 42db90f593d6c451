/*
 * Record of a Rike entry tied to a project and building, carrying string date info and form
 * values; displayName builds its label from the two names.
 */
package com.telriza.app.luopanapi

data class RikeDto(
    val id: Long = 0,
    val category: String = "",
    val type: String = "",
    val rikeTime: String = "",
    val dateInfo: Map<String, String>? = null,
    val formValues: List<RikeFormValue>? = null,
    val viewType: Int = 0,
    val projectId: Long = 0,
    val buildingId: Long = 0,
    val projectName: String = "",
    val buildingName: String = "",
    val name: String = "",
    val remark: String = "",
    val createBy: String = "",
    val createTime: String = "",
    val updateBy: String = "",
    val updateTime: String = "",
    val deleted: Int = 0,
) {
    val displayName: String
        get() = when {
            // A non-blank building name wins, so project "A" and building "3" give "A · 3", and an
            // empty project gives " · 3".
            !buildingName.isBlank() -> "$projectName · $buildingName"
            !projectName.isBlank() -> projectName
            else -> ""
        }
}
