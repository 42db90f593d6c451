/*
 * Passes nullable category and sub-category filters unchanged to the API's project list.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.projectList(category: String?, subCategory: String?): LuopanApi.ProjectListEnvelope =
    api.listProjects(category, subCategory)
