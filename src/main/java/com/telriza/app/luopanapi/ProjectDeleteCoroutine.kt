package com.telriza.app.luopanapi

/**
 * The delete call reuses the project-save envelope type as its response.
 */
suspend fun LuopanRepository.projectDelete(id: Long): LuopanApi.ProjectSaveEnvelope =
    api.deleteProject(id)
