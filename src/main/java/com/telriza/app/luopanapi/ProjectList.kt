/*
 * Lists projects for a category and sub-category through the repository's API and returns the
 * result untyped.
 */
package com.telriza.app.luopanapi

suspend fun projectList(repo: LuopanRepository, category: String, subCategory: String): Any =
    LuopanRepository.api(repo).listProjects(category, subCategory)
