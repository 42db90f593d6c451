package com.telriza.app.screens

import android.net.Uri

/**
 * The v4 screens navigate with route strings ("luopan_full", "zuoxiang?image=/x.png") through the
 * PageId shell's NavActions. A route names a PageId (case-insensitive) or one of [ROUTES]; its
 * query arguments are kept in [V4NavArgs] for the page it opens.
 */
typealias V4Nav = NavActions

/** Routes that are no PageId name: the dial's "save to project" targets (坐向 / 方位). */
private val ROUTES = mapOf("zuoxiang" to PageId.LUOPAN_SAVE, "fangwei" to PageId.LUOPAN_SAVE)

fun NavActions.back() = pop()

fun NavActions.navigate(route: String) {
    val name = route.substringBefore('?')
    val page = PageId.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: ROUTES[name] ?: return
    V4NavArgs.route = name
    V4NavArgs.args = route.substringAfter('?', "").split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to Uri.decode(it.substringAfter('=')) }
    push(page)
}

/** The route name and query arguments of the last [navigate]. */
object V4NavArgs {
    var route: String = ""
    var args: Map<String, String> = emptyMap()
}

/** `nav.push.navigate(page)`: the push function called as a navigator. */
fun ((PageId) -> Unit).navigate(page: PageId) = invoke(page)
