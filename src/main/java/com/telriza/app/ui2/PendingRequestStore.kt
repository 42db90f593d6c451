/*
 * A single slot for the pending request and a single slot for its result; starting a new request
 * replaces both.
 */
package com.telriza.app.ui2

/**
 * 跨界面的取点请求与结果暂存：发起请求 → 选点 → saveResult → 目标界面 takeResult 回填。
 */
object PendingRequestStore {
    private var request: PickRequest? = null
    private var result: PickResult? = null

    /** 单字段取点。 */
    fun startSingle(screen: String, axis: String?, end: String?, endLabel: String) {
        request = PickRequest(mode = PickMode.SINGLE, screen = screen, axis = axis, end = end, fieldLabel = endLabel)
        // Dropping the old result keeps a stale pick from being taken by the screen of the new
        // request.
        result = null
    }

    /** 全量调查。 */
    fun startSurvey() {
        request = PickRequest(mode = PickMode.MULTI, screen = "survey", axis = null, end = null, fieldLabel = "")
        result = null
    }

    fun saveResult(point: PickPoint) {
        // A save with no open request is ignored. The request stays open after a save, so a later
        // save overwrites the result.
        val req = request ?: return
        result = PickResult(screen = req.screen, axis = req.axis, end = req.end, point = point)
    }

    fun getRequest(): PickRequest? = request

    /**
     * Only checks the result without consuming it, unlike takeResult.
     */
    fun matchesResult(screen: String): Boolean = result?.screen == screen

    /**
     * The request is consumed only by the screen that opened it; a mismatched screen gets null and
     * leaves the slot intact.
     */
    fun takeRequest(screen: String): PickRequest? {
        val req = request ?: return null
        if (req.screen != screen) return null
        request = null
        return req
    }

    fun takeResult(screen: String): PickResult? {
        val res = result ?: return null
        if (res.screen != screen) return null
        result = null
        return res
    }

    fun clear() {
        request = null
        result = null
    }
}
