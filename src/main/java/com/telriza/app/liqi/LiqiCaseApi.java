package com.telriza.app.liqi;

import core.Unit;

import coroutines.Continuation;

import http.FieldParam;
import http.FormEncoded;
import http.GetRequest;
import http.PostRequest;
import http.QueryParam;

import app.data.ApiResult;

/**
 * Case endpoints. delete and save send form-encoded fields, while detail and list send query
 * parameters. Every result arrives wrapped in ApiResult.
 */
public interface LiqiCaseApi {

    @FormEncoded
    @PostRequest("luopanapi/liqi/case/delete")
    Object deleteCase(@FieldParam("id") long id, Continuation<? super ApiResult<Unit>> continuation);

    @GetRequest("luopanapi/liqi/case/detail")
    Object getCaseDetail(@QueryParam("id") long id, Continuation<? super ApiResult<LiqiCaseDetail>> continuation);

    /**
     * pageIndex and pageSize are sent as given, with no range check at this layer.
     */
    @GetRequest("luopanapi/liqi/case/list")
    Object listCases(@QueryParam("pageIndex") int pageIndex, @QueryParam("pageSize") int pageSize,
            Continuation<? super ApiResult<LiqiCaseListData>> continuation);

    @FormEncoded
    @PostRequest("luopanapi/liqi/case/save")
    Object saveCase(
            @FieldParam("name") String name,
            @FieldParam("scene") String scene,
            @FieldParam("payload") String payload,
            Continuation<? super ApiResult<Object>> continuation);
}
