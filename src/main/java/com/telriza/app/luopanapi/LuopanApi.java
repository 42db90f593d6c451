/*
 * Declares the Retrofit interface for the luopan backend, where each method maps one HTTP call
 * under the luopanapi/ path to a Kotlin suspend function, marked by its trailing Continuation
 * parameter and Object return. Most calls wrap their payload in ApiResult. The analysis calls
 * (sanliao, bazhai, sanhe, xuankong, tianxihongluan, najia, fuxingshan, xiaosha) parse straight
 * into their own envelope types, and the three liqi lookups return untyped Object. Form calls send
 * fields as a URL-encoded body, multipart calls send prebuilt parts, and the auth calls put every
 * argument in the query string. The interface holds no state; Retrofit builds its implementation.
 */
package com.telriza.app.luopanapi;

import com.telriza.app.auth.LoginEntity;
import com.telriza.app.bazhai.BazhaiEnvelope;
import app.cors.CorsAccountDto;
import app.cors.CorsActivateDto;
import app.cors.CorsConfigDto;
import app.cors.CorsMyAccountDto;
import app.cors.CorsOrderDto;
import app.cors.CorsProductDto;
import app.data.ApiResult;
import com.telriza.app.help.HelpArticleDto;
import com.telriza.app.help.HelpListResponse;
import com.telriza.app.legacy.LegacyCaseDetail;
import com.telriza.app.legacy.LegacyCasePage;
import com.telriza.app.liqi.SanliaoEnvelope;
import com.telriza.app.member.AvatarDto;
import com.telriza.app.member.CouponsResponse;
import com.telriza.app.member.MemberInfo;
import com.telriza.app.member.MembershipConfig;
import com.telriza.app.member.MembershipOrders;
import com.telriza.app.member.MembershipStatus;
import com.telriza.app.member.OnboardRewardStatus;
import com.telriza.app.member.OrderResponse;
import com.telriza.app.member.OrderStatus;
import com.telriza.app.member.RedeemResponse;
import com.telriza.app.sanhe.Envelope;
import com.telriza.app.shop.MallAddress;
import com.telriza.app.shop.MallCartData;
import com.telriza.app.shop.MallCouponsData;
import com.telriza.app.shop.MallInvoiceListResp;
import com.telriza.app.shop.MallInvoiceOrdersResp;
import com.telriza.app.shop.MallOrderCreateResponse;
import com.telriza.app.shop.MallOrderDetail;
import com.telriza.app.shop.MallOrderListData;
import com.telriza.app.shop.MallPayResp;
import com.telriza.app.shop.MallTracking;
import com.telriza.app.tianxi.TxhlEnvelope;
import com.telriza.app.tianxing.TianxingEnvelope;
import com.telriza.app.xuankong.XuankongEnvelope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

/**
 * Retrofit endpoints of the luopan backend.
 */
public interface LuopanApi {

    /**
     * Takes no arguments besides the Continuation, so the GET carries no query string; the
     * description arrives inside ApiResult as a TianxiDescDto.
     */
    @GET("luopanapi/tianxi/desc")
    Object getTianxiDesc(Continuation<? super ApiResult<TianxiDescDto>> continuation);

    /**
     * Same shape as the tianxi description call, but the payload is parsed as TfdmDescDto.
     */
    @GET("luopanapi/tfdm/desc")
    Object getTfdmDesc(Continuation<? super ApiResult<TfdmDescDto>> continuation);

    /** 轮播图/横幅图，按位置查询 */
    @GET("luopanapi/banners")
    Object getBanners(@Query("placement") String placement,
                      Continuation<? super ApiResult<Object>> continuation);

    /**
     * project_id is a primitive long, so it is always sent, even when it is 0; the reply is a
     * single RecordDto, not a list.
     */
    @GET("luopanapi/record/zuoxiang")
    Object getRecordZuoxiang(@Query("project_id") long projectId,
                             Continuation<? super ApiResult<RecordDto>> continuation);

    /**
     * type is a String, so passing null makes Retrofit drop that query parameter, and project_id
     * is then the only filter sent.
     */
    @GET("luopanapi/record/list")
    Object listRecords(@Query("project_id") long projectId, @Query("type") String type,
                       Continuation<? super ApiResult<List<RecordDto>>> continuation);

    /**
     * Every measurement argument is boxed (Long, Double, Integer) or a String, and Retrofit leaves
     * a form field out when its value is null. A caller can therefore save a partial record, for
     * example only door_h_cm and door_w_cm, and the other keys are simply absent from the body.
     * Only project_id is a primitive, so it is always present. luopan_deg, true_bearing, decl and
     * conv are sent as given, with no conversion between them here.
     */
    @FormUrlEncoded
    @POST("luopanapi/record/save")
    Object saveRecord(@Field("project_id") long projectId, @Field("type") String type,
                      @Field("source") String source, @Field("building_id") Long buildingId,
                      @Field("door_h_cm") Double doorHCm, @Field("door_w_cm") Double doorWCm,
                      @Field("luopan_deg") Double luopanDeg, @Field("true_bearing") Double trueBearing,
                      @Field("decl") Double decl, @Field("conv") Double conv,
                      @Field("mountain") String mountain, @Field("lat_a") Double latA,
                      @Field("lon_a") Double lonA, @Field("lat_b") Double latB,
                      @Field("lon_b") Double lonB, @Field("fix_quality") Integer fixQuality,
                      @Field("dist_m") Double distM, @Field("note") String note,
                      Continuation<? super ApiResult<OperationResult>> continuation);

    /**
     * Posts only the record id; the reply is OperationResult, the same wrapper the other save and
     * delete calls use.
     */
    @FormUrlEncoded
    @POST("luopanapi/record/delete")
    Object deleteRecord(@Field("id") long id, Continuation<? super ApiResult<OperationResult>> continuation);

    @Multipart
    @POST("luopanapi/record/photo")
    Object uploadRecordPhoto(@Part("record_id") RequestBody recordId,
                             @Part MultipartBody.Part photo,
                             Continuation<? super ApiResult<PhotoDto>> continuation);

    /**
     * Deletes one photo by its own id; no record id is sent with it.
     */
    @FormUrlEncoded
    @POST("luopanapi/record/photo/delete")
    Object deleteRecordPhoto(@Field("id") long id, Continuation<? super ApiResult<OperationResult>> continuation);

    /**
     * Returns typed CategoryDto items. The add and delete calls below answer only with a
     * String-to-String map, so this call is the source of typed category data.
     */
    @GET("luopanapi/category/list")
    Object listCategories(Continuation<? super ApiResult<List<CategoryDto>>> continuation);

    /**
     * Categories are addressed by name, not by numeric id, and the reply is a plain String map
     * rather than OperationResult.
     */
    @FormUrlEncoded
    @POST("luopanapi/category/delete")
    Object deleteCategory(@Field("name") String name,
                          Continuation<? super ApiResult<Map<String, String>>> continuation);

    /**
     * Adds by name and returns the same map-shaped reply as deleteCategory.
     */
    @FormUrlEncoded
    @POST("luopanapi/category/add")
    Object addCategory(@Field("name") String name,
                       Continuation<? super ApiResult<Map<String, String>>> continuation);

    /**
     * A subcategory is identified by its parent category name together with its own name, so both
     * fields are sent.
     */
    @FormUrlEncoded
    @POST("luopanapi/subcategory/add")
    Object addSubcategory(@Field("category") String category, @Field("name") String name,
                          Continuation<? super ApiResult<Map<String, String>>> continuation);

    /**
     * Mirrors addSubcategory: the same two name fields identify the entry to remove.
     */
    @FormUrlEncoded
    @POST("luopanapi/subcategory/delete")
    Object deleteSubcategory(@Field("category") String category, @Field("name") String name,
                             Continuation<? super ApiResult<Map<String, String>>> continuation);

    // ===== 测量 (measurement) =====
    @GET("luopanapi/survey/list")
    Object listSurveys(@Query("building_id") long buildingId,
                       Continuation<? super ApiResult<List<SurveyDto>>> continuation);

    /**
     * Fetches one survey by id as the same SurveyDto type that listSurveys returns for each item.
     */
    @GET("luopanapi/survey/detail")
    Object getSurveyDetail(@Query("id") long id,
                           Continuation<? super ApiResult<SurveyDto>> continuation);

    /**
     * Both ids are primitive longs and always sent, so the history is scoped to the pair; its
     * items are SurveyHistoryDto rather than SurveyDto.
     */
    @GET("luopanapi/survey/history")
    Object listSurveyHistory(@Query("project_id") long projectId, @Query("building_id") long buildingId,
                             Continuation<? super ApiResult<List<SurveyHistoryDto>>> continuation);

    /**
     * The outline travels as a caller-serialised JSON string in points_json. area_m2 and
     * perimeter_m are computed by the caller and sent alongside it, and nothing here checks that
     * they agree with the points. All numeric fields are primitives and always sent.
     */
    @FormUrlEncoded
    @POST("luopanapi/survey/save")
    Object saveSurvey(@Field("project_id") long projectId, @Field("building_id") long buildingId,
                      @Field("name") String name, @Field("points_json") String pointsJson,
                      @Field("area_m2") double areaM2, @Field("perimeter_m") double perimeterM,
                      Continuation<? super ApiResult<OperationResult>> continuation);

    /**
     * Generic geometry save. type names the kind, and points, origin, result and meta each travel
     * as a caller-serialised JSON string. A null string drops its field from the form body, so
     * only the parts a given type needs have to be filled.
     */
    @FormUrlEncoded
    @POST("luopanapi/survey/geometry")
    Object saveSurveyGeometry(@Field("project_id") long projectId, @Field("building_id") long buildingId,
                              @Field("type") String type, @Field("name") String name,
                              @Field("points_json") String pointsJson, @Field("origin_json") String originJson,
                              @Field("result_json") String resultJson, @Field("meta_json") String metaJson,
                              Continuation<? super ApiResult<OperationResult>> continuation);

    /**
     * Deletes a survey by id.
     */
    @FormUrlEncoded
    @POST("luopanapi/survey/delete")
    Object deleteSurvey(@Field("id") long id, Continuation<? super ApiResult<OperationResult>> continuation);

    /**
     * Sends only the id and the new name; no other survey field is part of the request.
     */
    @FormUrlEncoded
    @POST("luopanapi/survey/rename")
    Object renameSurvey(@Field("id") long id, @Field("name") String name,
                        Continuation<? super ApiResult<OperationResult>> continuation);

    /**
     * The recipient is given by phone number in to_phone, and the shared content is the JSON
     * string in payload_json, labelled by name and type.
     */
    @FormUrlEncoded
    @POST("luopanapi/survey/share")
    Object shareSurvey(@Field("to_phone") String toPhone, @Field("name") String name,
                       @Field("type") String type, @Field("payload_json") String payloadJson,
                       Continuation<? super ApiResult<OperationResult>> continuation);

    /**
     * Sends no parameters; the reply is the list of SurveyShareDto entries.
     */
    @GET("luopanapi/survey/shares")
    Object listSurveyShares(Continuation<? super ApiResult<List<SurveyShareDto>>> continuation);

    /**
     * Removes one share by id.
     */
    @FormUrlEncoded
    @POST("luopanapi/survey/share/delete")
    Object deleteSurveyShare(@Field("id") long id, Continuation<? super ApiResult<OperationResult>> continuation);

    // ===== 编辑签名(ProfileEdit) =====
    @FormUrlEncoded
    @POST("luopanapi/lq/user/update")
    Object updateUser(@Field("nickname") String nickname, @Field("bio") String bio,
                      Continuation<? super ApiResult<Object>> continuation);

    /**
     * A single multipart part with no other fields; the caller builds the avatar part, including
     * its form name, and the reply is an AvatarDto.
     */
    @Multipart
    @POST("luopanapi/member/avatar")
    Object uploadAvatar(@Part MultipartBody.Part avatar,
                        Continuation<? super ApiResult<AvatarDto>> continuation);

    // ===== 建筑 (buildings) =====
    @GET("luopanapi/building/list")
    Object listBuildings(@Query("project_id") long projectId,
                         Continuation<? super ApiResult<List<BuildingDto>>> continuation);

    /**
     * id is a boxed Long, so null omits the id field while a value sends it, letting one endpoint
     * take both forms. sort is likewise omitted when null, and project_id is always sent.
     */
    @FormUrlEncoded
    @POST("luopanapi/building/save")
    Object saveBuilding(@Field("id") Long id, @Field("project_id") long projectId,
                        @Field("category") String category, @Field("name") String name,
                        @Field("sort") Integer sort, @Field("note") String note,
                        Continuation<? super ApiResult<OperationResult>> continuation);

    /**
     * Reads the stored liji state for one building; saveBuildingLiji writes it back as a single
     * state string.
     */
    @GET("luopanapi/building/liji/get")
    Object getBuildingLiji(@Query("building_id") long buildingId,
                           Continuation<? super ApiResult<LijiStateDto>> continuation);

    /**
     * The whole liji state is one string field, so the caller must serialise it before saving.
     */
    @FormUrlEncoded
    @POST("luopanapi/building/liji/save")
    Object saveBuildingLiji(@Field("building_id") long buildingId, @Field("state") String state,
                            Continuation<? super ApiResult<OperationResult>> continuation);

    /**
     * Tfdm counterpart of getBuildingLiji, returning TfdmStateDto for the building.
     */
    @GET("luopanapi/building/tfdm/get")
    Object getBuildingTfdm(@Query("building_id") long buildingId,
                           Continuation<? super ApiResult<TfdmStateDto>> continuation);

    /**
     * Like saveBuildingLiji, the complete tfdm state is sent as one caller-serialised string.
     */
    @FormUrlEncoded
    @POST("luopanapi/building/tfdm/save")
    Object saveBuildingTfdm(@Field("building_id") long buildingId, @Field("state") String state,
                            Continuation<? super ApiResult<OperationResult>> continuation);

    /**
     * ids is a single String, so several building ids must be joined by the caller; project_id is
     * always sent with them.
     */
    @FormUrlEncoded
    @POST("luopanapi/building/move")
    Object moveBuildings(@Field("ids") String ids, @Field("project_id") long projectId,
                         Continuation<? super ApiResult<OperationResult>> continuation);

    /**
     * Deletes one building by id.
     */
    @FormUrlEncoded
    @POST("luopanapi/building/delete")
    Object deleteBuilding(@Field("id") long id, Continuation<? super ApiResult<OperationResult>> continuation);

    // ===== 项目/日课 =====
    @GET("luopanapi/project/list")
    Object listProjects(@Query("category") String category, @Query("sub_category") String subCategory,
                        Continuation<? super ApiResult<List<ProjectDto>>> continuation);

    /**
     * limit is a primitive int and always sent; the items are the same ProjectDto type used by the
     * list and detail calls.
     */
    @GET("luopanapi/project/recent")
    Object listRecentProjects(@Query("limit") int limit,
                              Continuation<? super ApiResult<List<ProjectDto>>> continuation);

    /**
     * Fetches one project by id.
     */
    @GET("luopanapi/project/detail")
    Object getProjectDetail(@Query("id") long id,
                            Continuation<? super ApiResult<ProjectDto>> continuation);

    /**
     * id, lat and lon are boxed, so null leaves them out of the form body; a project saved without
     * coordinates sends neither lat nor lon.
     */
    @FormUrlEncoded
    @POST("luopanapi/project/save")
    Object saveProject(@Field("id") Long id, @Field("category") String category,
                       @Field("sub_category") String subCategory, @Field("name") String name,
                       @Field("note") String note, @Field("lat") Double lat, @Field("lon") Double lon,
                       Continuation<? super ApiResult<OperationResult>> continuation);

    /**
     * Deletes a project by id.
     */
    @FormUrlEncoded
    @POST("luopanapi/project/delete")
    Object deleteProject(@Field("id") long id, Continuation<? super ApiResult<OperationResult>> continuation);

    /**
     * Both filters are boxed Longs and optional: null drops the query parameter, so passing only
     * projectId sends just project_id.
     */
    @GET("luopanapi/rike/list")
    Object listRike(@Query("building_id") Long buildingId, @Query("project_id") Long projectId,
                    Continuation<? super ApiResult<List<RikeDto>>> continuation);

    /**
     * Fetches one rike entry by id.
     */
    @GET("luopanapi/rike/detail")
    Object getRikeDetail(@Query("id") long id,
                         Continuation<? super ApiResult<RikeDto>> continuation);

    // ===== 订阅/会员 (membership) =====
    @GET("luopanapi/membership/config")
    Object getMembershipConfig(Continuation<? super ApiResult<MembershipConfig>> continuation);

    /**
     * Returns MembershipStatus, the same type that restore, trial claim and onboarding reward
     * claim return, so any of those replies can update membership state directly.
     */
    @GET("luopanapi/membership/status")
    Object getMembershipStatus(Continuation<? super ApiResult<MembershipStatus>> continuation);

    /**
     * A POST with no parameters; Retrofit sends an empty request body.
     */
    @POST("luopanapi/membership/restore")
    Object restoreMembership(Continuation<? super ApiResult<MembershipStatus>> continuation);

    /**
     * The code goes as a form field, and unlike the other membership actions the reply is
     * RedeemResponse, not MembershipStatus.
     */
    @FormUrlEncoded
    @POST("luopanapi/membership/redeem")
    Object redeemMembership(@Field("code") String code, Continuation<? super ApiResult<RedeemResponse>> continuation);

    /**
     * Body-less POST whose reply is a MembershipStatus.
     */
    @POST("luopanapi/membership/trial/claim")
    Object claimMembershipTrial(Continuation<? super ApiResult<MembershipStatus>> continuation);

    /**
     * Reads whether the onboarding reward is available, as OnboardRewardStatus.
     */
    @GET("luopanapi/onboarding/reward/status")
    Object getOnboardingRewardStatus(Continuation<? super ApiResult<OnboardRewardStatus>> continuation);

    /**
     * Claiming answers with MembershipStatus rather than OnboardRewardStatus.
     */
    @POST("luopanapi/onboarding/reward/claim")
    Object claimOnboardingReward(Continuation<? super ApiResult<MembershipStatus>> continuation);

    /**
     * type is a nullable String; null omits the filter from the query.
     */
    @GET("luopanapi/membership/orders")
    Object listMembershipOrders(@Query("type") String type,
                                Continuation<? super ApiResult<MembershipOrders>> continuation);

    /**
     * Returns the membership coupons as CouponsResponse.
     */
    @GET("luopanapi/membership/coupons")
    Object listMembershipCoupons(Continuation<? super ApiResult<CouponsResponse>> continuation);

    /**
     * Membership order ids are Strings, unlike the int ids of the mall calls; the reply carries
     * Unit, so only the ApiResult status matters.
     */
    @FormUrlEncoded
    @POST("luopanapi/membership/order/delete")
    Object deleteMembershipOrder(@Field("id") String id,
                                 Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Creates an order from sku, channel and appid; each is a String and is omitted when null.
     */
    @FormUrlEncoded
    @POST("luopanapi/membership/order")
    Object createMembershipOrder(@Field("sku") String sku, @Field("channel") String channel,
                                 @Field("appid") String appid,
                                 Continuation<? super ApiResult<OrderResponse>> continuation);

    /**
     * The id replaces the {id} path segment, URL-encoded by Retrofit, which rejects a null path
     * value, so the id must be non-null.
     */
    @GET("luopanapi/membership/order/{id}")
    Object getMembershipOrder(@Path("id") String id,
                              Continuation<? super ApiResult<OrderStatus>> continuation);

    /**
     * Meals arrive as List<Object>, so the items are untyped and callers must read their fields
     * themselves.
     */
    @GET("luopanapi/vip/meals")
    Object listVipMeals(Continuation<? super ApiResult<List<Object>>> continuation);

    /**
     * meal_id and pay_channel are primitives and always sent; the channel here is an int code,
     * while membership orders send it as a String.
     */
    @FormUrlEncoded
    @POST("luopanapi/vip/order/create")
    Object createVipOrder(@Field("meal_id") long mealId, @Field("pay_channel") int payChannel,
                          Continuation<? super ApiResult<Object>> continuation);

    // ===== CORS =====
    @GET("luopanapi/cors/config")
    Object getCorsConfig(Continuation<? super ApiResult<CorsConfigDto>> continuation);

    /**
     * Returns the CORS product data with no parameters.
     */
    @GET("luopanapi/cors/product")
    Object getCorsProduct(Continuation<? super ApiResult<CorsProductDto>> continuation);

    /**
     * region is a boxed Integer, so null omits it from the query.
     */
    @GET("luopanapi/cors/my-account")
    Object getCorsAccount(@Query("region") Integer region,
                          Continuation<? super ApiResult<CorsMyAccountDto>> continuation);

    /**
     * days and pay_channel are always sent; region and appid drop out of the form body when null.
     */
    @FormUrlEncoded
    @POST("luopanapi/cors/order/create")
    Object createCorsOrder(@Field("days") int days, @Field("pay_channel") int payChannel,
                           @Field("region") Integer region, @Field("appid") String appid,
                           Continuation<? super ApiResult<CorsOrderDto>> continuation);

    /**
     * Sends the account_id and returns a CorsActivateDto.
     */
    @FormUrlEncoded
    @POST("luopanapi/cors/activate-confirm")
    Object confirmCorsActivation(@Field("account_id") long accountId,
                                 Continuation<? super ApiResult<CorsActivateDto>> continuation);

    /**
     * region, coord_frame and mountpoint are all omitted from the form body when null, so any
     * subset can be sent.
     */
    @FormUrlEncoded
    @POST("luopanapi/cors/assign")
    Object assignCors(@Field("region") Integer region, @Field("coord_frame") String coordFrame,
                      @Field("mountpoint") String mountpoint,
                      Continuation<? super ApiResult<CorsAccountDto>> continuation);

    // ===== 工单/反馈(feedback) =====
    @GET("luopanapi/feedback/list")
    Object listFeedback(Continuation<? super ApiResult<FeedbackListDto>> continuation);

    /**
     * Fetches one feedback ticket by id.
     */
    @GET("luopanapi/feedback/detail")
    Object getFeedbackDetail(@Query("id") long id,
                             Continuation<? super ApiResult<FeedbackDetailDto>> continuation);

    /**
     * contact is optional; a null value removes it from the form body.
     */
    @FormUrlEncoded
    @POST("luopanapi/feedback/create")
    Object createFeedback(@Field("content") String content, @Field("contact") String contact,
                          Continuation<? super ApiResult<OperationResult>> continuation);

    /**
     * Adds a reply with the given content to the ticket identified by id.
     */
    @FormUrlEncoded
    @POST("luopanapi/feedback/reply")
    Object replyFeedback(@Field("id") long id, @Field("content") String content,
                         Continuation<? super ApiResult<OperationResult>> continuation);

    // ===== 信息(messages) =====
    @GET("luopanapi/message/list")
    Object listMessages(Continuation<? super ApiResult<MessageListDto>> continuation);

    /**
     * Marking a message read answers with UnreadCount, the same type getUnreadCount returns, so
     * the count can be refreshed without a second request.
     */
    @FormUrlEncoded
    @POST("luopanapi/message/read")
    Object markMessageRead(@Field("id") long id,
                           Continuation<? super ApiResult<UnreadCount>> continuation);

    /**
     * Returns only the UnreadCount.
     */
    @GET("luopanapi/message/unread-count")
    Object getUnreadCount(Continuation<? super ApiResult<UnreadCount>> continuation);

    // ===== 推荐推广 app-recommend =====
    @GET("luopanapi/app-recommend")
    Object getAppRecommend(@Query("platform") String platform,
                           Continuation<? super ApiResult<AppRecommendListDto>> continuation);

    // ===== 理气(liqi) =====
    @FormUrlEncoded
    @POST("luopanapi/liqi/sanliao")
    Object submitSanliao(@Field("zuoshan") String zuoshan, @Field("chaoxiang") String chaoxiang,
                         @Field("lailong") String lailong, @Field("feng") String feng,
                         @Field("shui") String shui, @Field("fangwei") String fangwei,
                         @Field("nianming") int nianming, @Field("nianmingGanzhi") String nianmingGanzhi,
                         @Field("shinei") String shinei, @Field("fangweiAny") int fangweiAny,
                         @Field("zaokou") String zaokou, @Field("zaokouNianming") int zaokouNianming,
                         @Field("zaokouSex") String zaokouSex,
                         Continuation<? super SanliaoEnvelope> continuation);

    // ===== 账号 (auth) =====

    /** 手机号验证码登录 */
    @POST("luopanapi/auth/login-by-code")
    Object loginByCode(@Query("phone") String phone,
                       @Query("smsCode") String smsCode,
                       Continuation<? super ApiResult<LoginEntity>> continuation);

    /** 微信账号绑定手机号 */
    @POST("luopanapi/auth/wechat/bind")
    Object bindWechat(@Query("wxTicket") String wxTicket,
                      @Query("phone") String phone,
                      @Query("smsCode") String smsCode,
                      Continuation<? super ApiResult<LoginEntity>> continuation);

    /** 微信 code 登录 */
    @POST("luopanapi/auth/wechat/login")
    Object loginWithWechat(@Query("code") String code,
                           @Query("appid") String appid,
                           Continuation<? super ApiResult<WxLoginDto>> continuation);

    /** 发送手机验证码 */
    @POST("luopanapi/auth/sms/send")
    Object sendSms(@Query("phone") String phone,
                   Continuation<? super ApiResult<Unit>> continuation);

    /** 换绑手机号 */
    @POST("luopanapi/auth/change-phone")
    Object changePhone(@Query("phone") String phone,
                       @Query("smsCode") String smsCode,
                       Continuation<? super ApiResult<LoginEntity>> continuation);

    /** 登出 */
    @POST("luopanapi/auth/logout")
    Object logout(Continuation<? super ApiResult<Unit>> continuation);

    /** 注销账号 */
    @POST("luopanapi/auth/deregister")
    Object deregisterAccount(Continuation<? super ApiResult<Unit>> continuation);

    /** 当前会员信息 */
    @GET("luopanapi/member/info")
    Object getMemberInfo(Continuation<? super ApiResult<MemberInfo>> continuation);

    // ── 杂项 ────────────────────────────────────────────────────────────────
    @FormUrlEncoded
    @POST("luopanapi/track/collect")
    Object collectTrack(@Field("device_id") String deviceId, @Field("platform") String platform,
                        @Field("app_ver") String appVer, @Field("channel") String channel,
                        @Field("session_id") String sessionId, @Field("events") String events,
                        Continuation<? super ApiResult<Object>> continuation);

    /**
     * slot selects the ad placement; trackHomeAd reports actions for the same slot value.
     */
    @GET("luopanapi/home/ad")
    Object getHomeAd(@Query("slot") String slot,
                     Continuation<? super ApiResult<HomeAdDto>> continuation);

    /**
     * Reports one action on a slot, with from as an optional source; the reply is untyped
     * ApiResult<Object>.
     */
    @FormUrlEncoded
    @POST("luopanapi/home/ad/track")
    Object trackHomeAd(@Field("slot") String slot, @Field("action") String action,
                       @Field("from") String from,
                       Continuation<? super ApiResult<Object>> continuation);

    /**
     * Returns UI text as UiTextDto with no parameters.
     */
    @GET("luopanapi/app/uitext")
    Object getUiText(Continuation<? super ApiResult<UiTextDto>> continuation);

    /**
     * Shop text counterpart of getUiText, parsed as ShopTextDto.
     */
    @GET("luopanapi/shop/text")
    Object getShopText(Continuation<? super ApiResult<ShopTextDto>> continuation);

    /**
     * All four fields are Strings, and null ones are omitted; the created share comes back as
     * H5ShareDto.
     */
    @FormUrlEncoded
    @POST("luopanapi/h5/share/create")
    Object createH5Share(@Field("type") String type, @Field("ref") String ref,
                         @Field("title") String title, @Field("payload") String payload,
                         Continuation<? super ApiResult<H5ShareDto>> continuation);

    /**
     * Settings are read as SettingsDto but written back by saveSettings as one data string, so the
     * caller serialises them between the two calls.
     */
    @GET("luopanapi/settings/get")
    Object getSettings(Continuation<? super ApiResult<SettingsDto>> continuation);

    /**
     * The whole settings object travels in the single data field.
     */
    @FormUrlEncoded
    @POST("luopanapi/settings/save")
    Object saveSettings(@Field("data") String data, Continuation<? super ApiResult<Object>> continuation);

    /**
     * page and limit are primitives and always sent.
     */
    @GET("luopanapi/help/list")
    Object listHelp(@Query("page") int page, @Query("limit") int limit,
                    Continuation<? super ApiResult<HelpListResponse>> continuation);

    /**
     * Fetches one help article by numeric id.
     */
    @GET("luopanapi/help/detail")
    Object getHelpDetail(@Query("id") long id,
                         Continuation<? super ApiResult<HelpArticleDto>> continuation);

    /**
     * Uses camelCase pageIndex and pageSize query names, unlike listHelp's page and limit; legacy
     * case ids are Strings.
     */
    @GET("luopanapi/app/legacy-cases")
    Object listLegacyCases(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                           Continuation<? super ApiResult<LegacyCasePage>> continuation);

    /**
     * The String id is sent as a query parameter; null would omit it.
     */
    @GET("luopanapi/app/legacy-case-detail")
    Object getLegacyCaseDetail(@Query("id") String id,
                               Continuation<? super ApiResult<LegacyCaseDetail>> continuation);

    /**
     * Hides a legacy case by its String id; the reply carries Unit.
     */
    @FormUrlEncoded
    @POST("luopanapi/app/legacy-case-hide")
    Object hideLegacyCase(@Field("id") String id,
                          Continuation<? super ApiResult<Unit>> continuation);

    /** 青囊数据备份 */
    @FormUrlEncoded
    @POST("luopanapi/qingnang/backup")
    Object backupQingnang(@Field("data") String data, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Takes no parameters and returns a RestoreDto; backupQingnang sends its data as a single
     * string.
     */
    @GET("luopanapi/qingnang/restore")
    Object restoreQingnang(Continuation<? super ApiResult<RestoreDto>> continuation);

    // ── 八宅 / 三合 / 玄空 / 天喜红鸾 / 天星 / 理气 ───────────────────
    @GET("luopanapi/bazhai/analyze")
    Object analyzeBazhai(@Query("mode") String mode, @Query("sittingDegree") double sittingDegree,
                         @Query("birthYear") Integer birthYear, @Query("gender") String gender,
                         @QueryMap Map<String, String> location,
                         Continuation<? super BazhaiEnvelope> continuation);

    /**
     * Only waterMouthDegree is a primitive and always sent. The other degrees and the two rotation
     * strings are optional query parameters that vanish when null. The body is parsed straight
     * into Envelope, not ApiResult.
     */
    @GET("luopanapi/sanhe/analyze")
    Object analyzeSanhe(@Query("waterMouthDegree") double waterMouthDegree,
                        @Query("sittingDegree") Double sittingDegree, @Query("facingDegree") Double facingDegree,
                        @Query("waterSourceDegree") Double waterSourceDegree, @Query("dragonDegree") Double dragonDegree,
                        @Query("dragonRotation") String dragonRotation, @Query("waterRotation") String waterRotation,
                        Continuation<? super Envelope> continuation);

    /**
     * sittingDegree is always sent, while year, facingDegree, school and waterMouthDegree are
     * omitted when null; the reply is a bare XuankongEnvelope.
     */
    @GET("luopanapi/xuankong/analyze")
    Object analyzeXuankong(@Query("sittingDegree") double sittingDegree, @Query("year") Integer year,
                           @Query("facingDegree") Double facingDegree, @Query("school") String school,
                           @Query("waterMouthDegree") Double waterMouthDegree,
                           Continuation<? super XuankongEnvelope> continuation);

    /**
     * year is a primitive int and always sent; the reply is a bare TxhlEnvelope.
     */
    @GET("luopanapi/tianxihongluan/year")
    Object getTianxiHongluan(@Query("year") int year,
                             Continuation<? super TxhlEnvelope> continuation);

    /**
     * waters is one String, so several water positions must be serialised into it by the caller;
     * TianxingEnvelope is shared with the fuxingshan and xiaosha calls.
     */
    @FormUrlEncoded
    @POST("luopanapi/najia/analyze")
    Object analyzeNajia(@Field("facingDegree") double facingDegree, @Field("waters") String waters,
                        Continuation<? super TianxingEnvelope> continuation);

    /**
     * sittingMountain, rulong and peaks are all Strings, and peaks carries several peaks in one
     * caller-built value.
     */
    @FormUrlEncoded
    @POST("luopanapi/fuxingshan/analyze")
    Object analyzeFuxingshan(@Field("sittingMountain") String sittingMountain,
                             @Field("rulong") String rulong, @Field("peaks") String peaks,
                             Continuation<? super TianxingEnvelope> continuation);

    /**
     * sittingDegree is always sent; sands is one caller-built string, and method is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("luopanapi/xiaosha/analyze")
    Object analyzeXiaosha(@Field("sittingDegree") double sittingDegree, @Field("sands") String sands,
                          @Field("method") String method,
                          Continuation<? super TianxingEnvelope> continuation);

    /**
     * The Continuation is typed Object, with no wildcard or ApiResult, so the result arrives
     * untyped and the caller must check its shape.
     */
    @GET("luopanapi/liqi/lailong")
    Object getLailong(@Query("name") String name, @Query("zuoxiang") String zuoxiang,
                      @Query("lailong") String lailong, Continuation<Object> continuation);

    /**
     * Same untyped result as getLailong, with the extra danzi query parameter.
     */
    @GET("luopanapi/liqi/shuifa")
    Object getShuifa(@Query("name") String name, @Query("zuoxiang") String zuoxiang,
                     @Query("lailong") String lailong, @Query("danzi") String danzi,
                     Continuation<Object> continuation);

    /**
     * Shares its parameter list and untyped result with getShuifa; only the path differs.
     */
    @GET("luopanapi/liqi/shanfa")
    Object getShanfa(@Query("name") String name, @Query("zuoxiang") String zuoxiang,
                     @Query("lailong") String lailong, @Query("danzi") String danzi,
                     Continuation<Object> continuation);

    // ── 排盘 ────────────────────────────────────────────────────────────────
    @GET("luopanapi/paipan/list")
    Object listPaipan(@Query("project_id") Long projectId, @Query("index") int page,
                      @Query("row") int row, Continuation<? super ApiResult<PaipanPageDto>> continuation);

    /** 排盘详情 */
    @GET("luopanapi/paipan/detail")
    Object getPaipanDetail(@Query("source") String source, @Query("id") long id,
                           Continuation<? super ApiResult<PaipanDto>> continuation);

    // The same chart endpoint is declared once per response shape.

    /** 排盘盘面 */
    @GET("luopanapi/paipan/chart")
    Object getPaipanChart(@Query("source") String source, @Query("id") long id,
                          Continuation<? super ApiResult<PaipanChartDto>> continuation);

    /**
     * Same chart URL as getPaipanChart; only the parsed type differs, here PaipanRecordChartDto
     * around XuankongChart, so the caller must pick the method that matches the record.
     */
    @GET("luopanapi/paipan/chart")
    Object getXuankongChart(@Query("source") String source, @Query("id") long id,
                            Continuation<? super ApiResult<PaipanRecordChartDto<XuankongChart>>> continuation);

    /**
     * Same chart endpoint, parsed with a PaipanLiuyaoChart payload.
     */
    @GET("luopanapi/paipan/chart")
    Object getLiuyaoChart(@Query("source") String source, @Query("id") long id,
                          Continuation<? super ApiResult<PaipanRecordChartDto<PaipanLiuyaoChart>>> continuation);

    /**
     * Same chart endpoint, parsed with a PaipanQimenChart payload.
     */
    @GET("luopanapi/paipan/chart")
    Object getQimenChart(@Query("source") String source, @Query("id") long id,
                         Continuation<? super ApiResult<PaipanRecordChartDto<PaipanQimenChart>>> continuation);

    /**
     * Same chart endpoint, parsed with a PaipanChart2 payload.
     */
    @GET("luopanapi/paipan/chart")
    Object getPaipanChart2(@Query("source") String source, @Query("id") long id,
                           Continuation<? super ApiResult<PaipanRecordChartDto<PaipanChart2>>> continuation);

    // ── 商城 ────────────────────────────────────────────────────────────────
    @GET("luopanapi/mall/cart/list")
    Object listCart(Continuation<? super ApiResult<MallCartData>> continuation);

    /**
     * hid, model_id and num are primitive ints, so all three are always sent.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/cart/add")
    Object addToCart(@Field("hid") int hid, @Field("model_id") int modelId, @Field("num") int num,
                     Continuation<? super ApiResult<Object>> continuation);

    /**
     * Sends cart_id with the new num; the reply carries Unit.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/cart/update")
    Object updateCart(@Field("cart_id") int cartId, @Field("num") int num,
                      Continuation<? super ApiResult<Unit>> continuation);

    /**
     * cart_ids is one string, so removing several cart rows means joining their ids first;
     * createOrder takes its cart_ids the same way.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/cart/remove")
    Object removeFromCart(@Field("cart_ids") String cartIds,
                          Continuation<? super ApiResult<Object>> continuation);

    /**
     * Returns the saved addresses as a list of MallAddress.
     */
    @GET("luopanapi/mall/address/list")
    Object listAddresses(Continuation<? super ApiResult<List<MallAddress>>> continuation);

    /**
     * id is a boxed Integer, so null omits it, while is_default is an int flag that is always
     * sent.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/address/save")
    Object saveAddress(@Field("id") Integer id, @Field("name") String name, @Field("tel") String tel,
                       @Field("province") String province, @Field("city") String city,
                       @Field("county") String county, @Field("address") String address,
                       @Field("is_default") int isDefault,
                       Continuation<? super ApiResult<Object>> continuation);

    /**
     * Deletes one address by int id; the reply carries Unit.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/address/delete")
    Object deleteAddress(@Field("id") int id, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Sends only the address id; the reply carries Unit.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/address/default")
    Object setDefaultAddress(@Field("id") int id, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Mall coupons come back as MallCouponsData, separate from the membership coupon list.
     */
    @GET("luopanapi/mall/coupons")
    Object getCoupons(Continuation<? super ApiResult<MallCouponsData>> continuation);

    /**
     * address_id and coupon_id are primitives, so both are always sent, even when 0; order_note
     * drops out when null.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/order/create")
    Object createOrder(@Field("address_id") int addressId, @Field("cart_ids") String cartIds,
                       @Field("order_note") String orderNote, @Field("coupon_id") long couponId,
                       Continuation<? super ApiResult<MallOrderCreateResponse>> continuation);

    /**
     * status is optional and omitted when null; page and page_size are always sent.
     */
    @GET("luopanapi/mall/order/list")
    Object listOrders(@Query("status") String status, @Query("page") int page,
                      @Query("page_size") int pageSize,
                      Continuation<? super ApiResult<MallOrderListData>> continuation);

    /**
     * Mall order ids are ints, unlike the String membership order ids.
     */
    @GET("luopanapi/mall/order/detail")
    Object getOrderDetail(@Query("id") int id,
                          Continuation<? super ApiResult<MallOrderDetail>> continuation);

    /**
     * type is an int and always sent; title, tax_no and email are Strings omitted when null.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/invoice/apply")
    Object applyInvoice(@Field("order_id") int orderId, @Field("type") int type,
                        @Field("title") String title, @Field("tax_no") String taxNo,
                        @Field("email") String email,
                        Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Returns MallInvoiceOrdersResp with no parameters.
     */
    @GET("luopanapi/mall/invoice/orders")
    Object listInvoiceOrders(Continuation<? super ApiResult<MallInvoiceOrdersResp>> continuation);

    /**
     * Returns MallInvoiceListResp with no parameters.
     */
    @GET("luopanapi/mall/invoice/list")
    Object listInvoices(Continuation<? super ApiResult<MallInvoiceListResp>> continuation);

    /**
     * channel is a String here, as for membership orders, not the int pay_channel of the VIP and
     * CORS orders; the payment data comes back as MallPayResp.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/order/pay")
    Object payOrder(@Field("order_id") int orderId, @Field("channel") String channel,
                    @Field("appid") String appid,
                    Continuation<? super ApiResult<MallPayResp>> continuation);

    /**
     * Sends the return shipment number and carrier name for the order id.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/order/return-ship")
    Object returnShip(@Field("id") int id, @Field("no") String no, @Field("company") String company,
                      Continuation<? super ApiResult<Unit>> continuation);

    /**
     * reason is omitted from the form body when null.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/order/refund")
    Object refundOrder(@Field("id") int id, @Field("reason") String reason,
                       Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Cancels a pending refund by order id; the reply carries Unit.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/order/refund-cancel")
    Object cancelRefund(@Field("id") int id, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Confirms receipt by order id; the reply carries Unit.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/order/confirm-receive")
    Object confirmReceipt(@Field("id") int id, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Deletes the order by id; the reply carries Unit.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/order/delete")
    Object deleteOrder(@Field("id") int id, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Although it reads data, this is a form POST with the order id in the body; the tracking
     * comes back as MallTracking.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/order/tracking")
    Object getOrderTracking(@Field("id") int id,
                            Continuation<? super ApiResult<MallTracking>> continuation);
}
