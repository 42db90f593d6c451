/*
 * Lists recent projects, passing limit unchanged to api.listRecentProjects.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.projectRecent(limit: Int) = api.listRecentProjects(limit)
