/*
 * Declares the case endpoints as Retrofit calls that take a Continuation, so each one is used as a
 * Kotlin suspend function returning an ApiResult. delete and save send form-encoded POST bodies,
 * while detail and list pass their arguments as URL query parameters.
 */
package com.telriza.app.liqi;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.data.ApiResult;

public interface LiqiCaseApi {

    @FormUrlEncoded
    @POST("luopanapi/liqi/case/delete")
    Object deleteCase(@Field("id") long id, Continuation<? super ApiResult<Unit>> continuation);

    @GET("luopanapi/liqi/case/detail")
    Object getCaseDetail(@Query("id") long id, Continuation<? super ApiResult<LiqiCaseDetail>> continuation);

    /**
     * Paging is driven by the caller: pageIndex and pageSize go out exactly as given, with no
     * defaults.
     */
    @GET("luopanapi/liqi/case/list")
    Object listCases(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
            Continuation<? super ApiResult<LiqiCaseListData>> continuation);

    @FormUrlEncoded
    @POST("luopanapi/liqi/case/save")
    Object saveCase(
            @Field("name") String name,
            @Field("scene") String scene,
            @Field("payload") String payload,
            Continuation<? super ApiResult<Object>> continuation);
}
