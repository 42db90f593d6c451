/*
 * Declares the distribution endpoints as suspending calls. Each method names a path under Dist/,
 * sends its arguments under the annotated string keys and ends with a continuation. It yields a
 * DistResponse wrapping the typed payload, or Object where no payload is read.
 */
package com.telriza.app.dist;

import kotlin.coroutines.Continuation;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DistApi {

    @FormUrlEncoded
    @POST("Dist/inviteSkip")
    Object inviteSkip(@Field("app") String app, @Field("plat") String plat, Continuation<? super DistResponse<Object>> continuation);

    /**
     * Methods carrying FormUrlEncoded and POST send their arguments under Field keys, while GET methods such as
     * withdraws send them under Query keys; payeeSave sends all five payee strings in one call.
     */
    @FormUrlEncoded
    @POST("Dist/payeeSave")
    Object payeeSave(@Field("real_name") String realName, @Field("id_card") String idCard, @Field("bank_name") String bankName,
            @Field("bank_branch") String bankBranch, @Field("bank_card") String bankCard, Continuation<? super DistResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("Dist/bind")
    Object bind(@Field("code") String code, @Field("via") String via, @Field("app") String app, @Field("plat") String plat,
            Continuation<? super DistResponse<DistBindResult>> continuation);

    @GET("Dist/withdraws")
    Object withdraws(@Query("page") int page, Continuation<? super DistResponse<DistWithdrawPage>> continuation);

    @GET("Dist/config")
    Object config(Continuation<? super DistResponse<DistConfig>> continuation);

    @GET("Dist/inviteState")
    Object inviteState(@Query("code") String code, Continuation<? super DistResponse<DistInviteState>> continuation);

    /**
     * Amounts travel as whole cents in a long under amount_cent, the same key and unit
     * withdrawPreview uses, so 12.50 is sent as 1250.
     */
    @FormUrlEncoded
    @POST("Dist/withdrawApply")
    Object withdrawApply(@Field("amount_cent") long amountCent, Continuation<? super DistResponse<Object>> continuation);

    @GET("Dist/team")
    Object team(@Query("filter") String filter, @Query("page") int page, Continuation<? super DistResponse<DistPage<DistTeamItem>>> continuation);

    @GET("Dist/rewards")
    Object rewards(@Query("kind") String kind, @Query("month") String month, @Query("page") int page,
            Continuation<? super DistResponse<DistPage<DistRewardItem>>> continuation);

    @GET("Dist/withdrawPreview")
    Object withdrawPreview(@Query("amount_cent") long amountCent, Continuation<? super DistResponse<DistWithdrawPreview>> continuation);

    @GET("Dist/payee")
    Object payee(Continuation<? super DistResponse<DistPayee>> continuation);

    @GET("Dist/summary")
    Object summary(@Query("app") String app, Continuation<? super DistResponse<DistSummary>> continuation);
}
