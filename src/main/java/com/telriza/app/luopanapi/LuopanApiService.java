/*
 * Declares the app's backend HTTP endpoints as a Retrofit service interface, all under the
 * relative prefix "luopanapi/". It covers account and login, settings, membership, the mall, CORS
 * accounts, projects with their buildings, surveys and records, paipan charts, messages, feedback,
 * help and a group of analysis calls. Every method ends with a Kotlin Continuation and returns
 * Object, which is how a Kotlin suspend function appears from Java; the Continuation's type
 * argument is the decoded response. Most payloads arrive wrapped in ApiResult, while the analysis
 * endpoints decode straight into their own result types. The interface holds no state: callers
 * carry ids from one call into the next, such as a project id into listBuildings and a building id
 * into listSurveys.
 */
package com.telriza.app.luopanapi;

import com.telriza.app.auth.LoginEntity;
import com.telriza.app.bazhai.BazhaiResult;
import com.telriza.app.help.HelpArticleDto;
import com.telriza.app.help.HelpListResp;
import com.telriza.app.legacy.LegacyCaseDetail;
import com.telriza.app.legacy.LegacyCasePage;
import com.telriza.app.liqi.SanliaoEnvelope;
import com.telriza.app.member.AvatarDto;
import com.telriza.app.member.MemberInfoDto;
import com.telriza.app.member.MembershipStatus;
import com.telriza.app.member.MembershipConfig;
import com.telriza.app.member.MembershipOrder;
import com.telriza.app.member.MembershipOrdersResp;
import com.telriza.app.member.MCouponsResp;
import com.telriza.app.member.OnboardRewardStatus;
import com.telriza.app.member.MOrderResp;
import com.telriza.app.member.MRedeemResp;
import com.telriza.app.sanhe.SanheEnvelope;
import com.telriza.app.shop.MallInvoiceOrdersResp;
import com.telriza.app.shop.MallAddress;
import com.telriza.app.shop.MallCartData;
import com.telriza.app.shop.MallCouponsData;
import com.telriza.app.shop.MallInvoiceListResp;
import com.telriza.app.shop.MallOrderCreateResp;
import com.telriza.app.shop.MallOrderDetail;
import com.telriza.app.shop.MallOrderListData;
import com.telriza.app.shop.MallPayResp;
import com.telriza.app.shop.MallTracking;
import com.telriza.app.tianxi.TxhlEnvelope;
import com.telriza.app.tianxing.TianxingEnvelope;
import com.telriza.app.xuankong.XuankongResult;
import app.cors.CorsAccountDto;
import app.cors.CorsActivateDto;
import app.cors.CorsConfigDto;
import app.cors.CorsMyAccountDto;
import app.cors.CorsOrderDto;
import app.cors.CorsProductDto;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.data.ApiResult;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.*;
import java.util.List;
import java.util.Map;

public interface LuopanApiService {

    /**
     * Sends an empty POST with no form body; the Unit payload means only the ApiResult outcome
     * carries information.
     */
    @POST("luopanapi/auth/logout")
    Object logout(Continuation<? super ApiResult<Unit>> continuation);

    /**
     * The counterpart of saveSettings: whatever that call stored comes back decoded into
     * SettingsDto.
     */
    @GET("luopanapi/settings/get")
    Object getSettings(Continuation<? super ApiResult<SettingsSyncDto>> continuation);

    /**
     * All settings travel as one opaque string in the "data" field rather than as separate fields,
     * so the caller serializes them before the call.
     */
    @FormUrlEncoded
    @POST("luopanapi/settings/save")
    Object saveSettings(@Field("data") String data, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Requests an invoice for one mall order. order_id and type are primitives and always sent,
     * while a null title, tax_no or email drops that field from the form.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/invoice/apply")
    Object applyMallInvoice(@Field("order_id") int orderId, @Field("type") int type, @Field("title") String title, @Field("tax_no") String taxNo, @Field("email") String email, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Returns the invoices themselves, whereas listMallInvoiceOrders returns orders in the invoice
     * context; the two use different response types.
     */
    @GET("luopanapi/mall/invoice/list")
    Object listMallInvoices(Continuation<? super ApiResult<MallInvoiceListResp>> continuation);

    /**
     * Takes no parameters, so the server alone decides which orders are included for the current
     * session.
     */
    @GET("luopanapi/mall/invoice/orders")
    Object listMallInvoiceOrders(Continuation<? super ApiResult<MallInvoiceOrdersResp>> continuation);

    /**
     * cart_ids is a single string, so the caller packs every selected cart entry into it in
     * whatever format the server expects. coupon_id is a primitive long and is therefore always
     * sent, even when no coupon applies.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/order/create")
    Object createMallOrder(@Field("address_id") int address_id, @Field("cart_ids") String cart_ids, @Field("order_note") String order_note, @Field("coupon_id") long coupon_id, Continuation<? super ApiResult<MallOrderCreateResp>> continuation);

    /**
     * Channel and appid are strings here, while the CORS and VIP order calls take an int channel;
     * the MallPayResp payload is what the client hands to the chosen payment channel.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/order/pay")
    Object payMallOrder(@Field("order_id") int orderId, @Field("channel") String channel, @Field("appid") String appid, Continuation<? super ApiResult<MallPayResp>> continuation);

    /**
     * Deletion is a form POST keyed by the same int id that getMallOrderDetail reads through a
     * query parameter.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/order/delete")
    Object deleteMallOrder(@Field("id") int id, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * A GET, so the id travels in the URL rather than in a form body.
     */
    @GET("luopanapi/mall/order/detail")
    Object getMallOrderDetail(@Query("id") int id, Continuation<? super ApiResult<MallOrderDetail>> continuation);

    /**
     * Sends the no and company strings for the order id; a null string drops that field from the
     * form.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/order/return-ship")
    Object returnShipMallOrder(@Field("id") int id, @Field("no") String no, @Field("company") String company, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Starts a refund with a free-text reason; cancelMallRefund below withdraws it using the same
     * order id.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/order/refund")
    Object refundMallOrder(@Field("id") int id, @Field("reason") String reason, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * status is a nullable string filter, while page and page_size are primitives and always sent.
     * For example, page 1 with page_size 20 adds page=1&page_size=20 to the query.
     */
    @GET("luopanapi/mall/order/list")
    Object listMallOrders(@Query("status") String status, @Query("page") int page, @Query("page_size") int pageSize, Continuation<? super ApiResult<MallOrderListData>> continuation);

    /**
     * Takes only the order id, the same one refundMallOrder received.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/order/refund-cancel")
    Object cancelMallRefund(@Field("id") int id, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Confirms receipt of a mall order by id; only the ApiResult outcome is returned.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/order/confirm-receive")
    Object confirmReceipt(@Field("id") int id, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Unlike the detail lookup, tracking is fetched with a form POST even though it only reads
     * data.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/order/tracking")
    Object getMallOrderTracking(@Field("id") int id, Continuation<? super ApiResult<MallTracking>> continuation);

    /**
     * Returns the whole cart in one MallCartData payload, with no paging parameters.
     */
    @GET("luopanapi/mall/cart/list")
    Object listMallCart(Continuation<? super ApiResult<MallCartData>> continuation);

    /**
     * Changes an existing entry by cart_id; num is a primitive int and always sent. Entries are
     * created through addMallCartItem instead.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/cart/update")
    Object updateMallCart(@Field("cart_id") int cart_id, @Field("num") int num, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Adds a product by hid and model_id with a count. The payload is untyped Object, so callers
     * must inspect it themselves.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/cart/add")
    Object addMallCartItem(@Field("hid") int hid, @Field("model_id") int model_id, @Field("num") int num, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Like createMallOrder, several entries are packed into the one cart_ids string.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/cart/remove")
    Object removeCartItems(@Field("cart_ids") String cart_ids, Continuation<? super ApiResult<Object>> continuation);

    /**
     * A single endpoint for create and edit. id is a boxed Integer, so passing null leaves the id
     * field out, while passing a value sends it. is_default is a primitive int and is always sent.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/address/save")
    Object saveMallAddress(@Field("id") Integer id, @Field("name") String name, @Field("tel") String tel, @Field("province") String province, @Field("city") String city, @Field("county") String county, @Field("address") String address, @Field("is_default") int is_default, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Returns a bare list of addresses, so the default flag is read from each MallAddress rather
     * than from a separate call.
     */
    @GET("luopanapi/mall/address/list")
    Object listMallAddresses(Continuation<? super ApiResult<List<MallAddress>>> continuation);

    /**
     * Marks one saved address as the default, by the same id used in saveMallAddress.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/address/default")
    Object setDefaultMallAddress(@Field("id") int id, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Removes one saved address by id.
     */
    @FormUrlEncoded
    @POST("luopanapi/mall/address/delete")
    Object deleteMallAddress(@Field("id") int id, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Profile data comes from the member path, while updateUserProfile below writes under a
     * different "lq/user" path.
     */
    @GET("luopanapi/member/info")
    Object getMemberInfo(Continuation<? super ApiResult<MemberInfoDto>> continuation);

    /**
     * Only nickname and bio are sent; a null value drops that field, and the avatar goes through
     * uploadMemberAvatar.
     */
    @FormUrlEncoded
    @POST("luopanapi/lq/user/update")
    Object updateUserProfile(@Field("nickname") String nickname, @Field("bio") String bio, Continuation<? super ApiResult<Object>> continuation);

    @Multipart
    @POST("luopanapi/member/avatar")
    Object uploadMemberAvatar(@Part MultipartBody.Part file, Continuation<? super ApiResult<AvatarDto>> continuation);

    /**
     * Returns a MemberStatus, the same type as the membership status calls, so the caller can
     * refresh membership state from the response. getOnboardingRewardStatus reports whether the
     * reward is available.
     */
    @POST("luopanapi/onboarding/reward/claim")
    Object claimOnboardingReward(Continuation<? super ApiResult<MembershipStatus>> continuation);

    /**
     * The four values are sent as form strings, and payload is whatever serialized content the
     * caller supplies. The response decodes into PointInput.
     */
    @FormUrlEncoded
    @POST("luopanapi/h5/share/create")
    Object createH5Share(@Field("type") String type, @Field("ref") String ref, @Field("title") String title, @Field("payload") String payload, Continuation<? super ApiResult<H5ShareResp>> continuation);

    /**
     * Paired with backupQingnang: the one string stored there is read back here inside
     * QingnangRestoreDto.
     */
    @GET("luopanapi/qingnang/restore")
    Object restoreQingnang(Continuation<? super ApiResult<QnRestoreDto>> continuation);

    /**
     * Uploads the whole state as one opaque string in "data", in the same style as saveSettings.
     */
    @FormUrlEncoded
    @POST("luopanapi/qingnang/backup")
    Object backupQingnang(@Field("data") String data, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Edits a survey's name and note by its primitive long id. It sits away from the other survey
     * calls and shares their BuildingIdResult response type.
     */
    @FormUrlEncoded
    @POST("luopanapi/survey/update")
    Object updateSurvey(@Field("id") long id, @Field("name") String name, @Field("note") String note, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    /**
     * Returns the CORS configuration with no parameters.
     */
    @GET("luopanapi/cors/config")
    Object getCorsConfig(Continuation<? super ApiResult<CorsConfigDto>> continuation);

    /**
     * Lists CORS products; the type comes from a different package than the other CORS DTOs.
     */
    @GET("luopanapi/cors/product")
    Object getCorsProducts(Continuation<? super ApiResult<CorsProductDto>> continuation);

    /**
     * region is a boxed Integer, so a null region omits the query parameter entirely.
     */
    @GET("luopanapi/cors/my-account")
    Object getCorsAccount(@Query("region") Integer region, Continuation<? super ApiResult<CorsMyAccountDto>> continuation);

    /**
     * Retries payment of an existing CORS order identified by its order_no string. channel is a
     * primitive int, unlike the string channel of mall payments.
     */
    @FormUrlEncoded
    @POST("luopanapi/cors/order/repay")
    Object repayCorsOrder(@Field("order_no") String order_no, @Field("channel") int channel, @Field("appid") String appid, @Field("region") Integer region, Continuation<? super ApiResult<CorsOrderDto>> continuation);

    /**
     * All three parameters may be null and are then dropped. The returned CorsAccountDto describes
     * the assigned account.
     */
    @FormUrlEncoded
    @POST("luopanapi/cors/assign")
    Object assignCors(@Field("region") Integer region, @Field("coord_frame") String coord_frame, @Field("mountpoint") String mountpoint, Continuation<? super ApiResult<CorsAccountDto>> continuation);

    /**
     * Takes a primitive long account_id, so a value is always sent.
     */
    @FormUrlEncoded
    @POST("luopanapi/cors/activate-confirm")
    Object confirmCorsActivation(@Field("account_id") long account_id, Continuation<? super ApiResult<CorsActivateDto>> continuation);

    /**
     * days and pay_channel are always sent, while region and appid are dropped when null. The
     * response uses the same CorsOrderDto type as repayCorsOrder.
     */
    @FormUrlEncoded
    @POST("luopanapi/cors/order/create")
    Object createCorsOrder(@Field("days") int days, @Field("pay_channel") int pay_channel, @Field("region") Integer region, @Field("appid") String appid, Continuation<? super ApiResult<CorsOrderDto>> continuation);

    /**
     * Paging here uses camelCase pageIndex and pageSize, unlike the page and page_size pair used
     * by the mall order list.
     */
    @GET("luopanapi/app/legacy-cases")
    Object listLegacyCases(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, Continuation<? super ApiResult<LegacyCasePage>> continuation);

    /**
     * Legacy case ids are strings, unlike the numeric ids used elsewhere.
     */
    @GET("luopanapi/app/legacy-case-detail")
    Object getLegacyCaseDetail(@Query("id") String id, Continuation<? super ApiResult<LegacyCaseDetail>> continuation);

    /**
     * Hides a case by its string id rather than deleting it; only the ApiResult outcome is
     * returned.
     */
    @FormUrlEncoded
    @POST("luopanapi/app/legacy-case-hide")
    Object hideLegacyCase(@Field("id") String id, Continuation<? super ApiResult<Unit>> continuation);

    // membership

    @GET("luopanapi/membership/status")
    Object getMembershipStatus(Continuation<? super ApiResult<MembershipStatus>> continuation);

    /**
     * Returns membership configuration with no parameters.
     */
    @GET("luopanapi/membership/config")
    Object getMembershipConfig(Continuation<? super ApiResult<MembershipConfig>> continuation);

    /** Redemption code */
    @FormUrlEncoded
    @POST("luopanapi/membership/redeem")
    Object redeemMembership(@Field("code") String code, Continuation<? super ApiResult<MRedeemResp>> continuation);

    /** Restore purchases */
    @POST("luopanapi/membership/restore")
    Object restoreMembership(Continuation<? super ApiResult<MembershipStatus>> continuation);

    /** Claim trial */
    @POST("luopanapi/membership/trial/claim")
    Object claimMembershipTrial(Continuation<? super ApiResult<MembershipStatus>> continuation);

    /** Membership orders */
    @GET("luopanapi/membership/orders")
    Object listMembershipOrders(@Query("type") String type, Continuation<? super ApiResult<MembershipOrdersResp>> continuation);

    /**
     * sku, channel and appid are all strings. The OrderResult is what the client uses to continue
     * payment, and getMembershipOrder later reads the order by id.
     */
    @FormUrlEncoded
    @POST("luopanapi/membership/order")
    Object createMembershipOrder(@Field("sku") String sku, @Field("channel") String channel, @Field("appid") String appid, Continuation<? super ApiResult<MOrderResp>> continuation);

    /**
     * The id is substituted into the URL path rather than sent as a query. Retrofit URL-encodes it
     * and rejects a null value with an exception before any request is made.
     */
    @GET("luopanapi/membership/order/{id}")
    Object getMembershipOrder(@Path("id") String id, Continuation<? super ApiResult<MembershipOrder>> continuation);

    /**
     * Deletes a membership order by string id through a form POST.
     */
    @FormUrlEncoded
    @POST("luopanapi/membership/order/delete")
    Object deleteMembershipOrder(@Field("id") String id, Continuation<? super ApiResult<Unit>> continuation);

    /** Coupons list */
    @GET("luopanapi/membership/coupons")
    Object listMembershipCoupons(Continuation<? super ApiResult<MCouponsResp>> continuation);

    /**
     * Mall coupons come from a separate path and type from membership coupons.
     */
    @GET("luopanapi/mall/coupons")
    Object listMallCoupons(Continuation<? super ApiResult<MallCouponsData>> continuation);

    // auth

    @POST("luopanapi/auth/deregister-verified")
    Object verifyDeregister(@Query("smsCode") String smsCode, Continuation<? super ApiResult<Object>> continuation);

    /**
     * The phone goes in the URL query even though this is a POST. loginByCode, bindWechat,
     * changePhone and verifyDeregister each take an smsCode, so flows that use them call this
     * first.
     */
    @POST("luopanapi/auth/sms/send")
    Object sendSmsCode(@Query("phone") String phone, Continuation<? super ApiResult<Unit>> continuation);

    /** Login */
    @POST("luopanapi/auth/login-by-code")
    Object loginByCode(@Query("phone") String phone, @Query("smsCode") String smsCode, Continuation<? super ApiResult<LoginEntity>> continuation);

    /**
     * Returns WxLoginDto rather than AuthResponse. bindWechat below takes a wxTicket together with
     * phone and smsCode, and that call yields an AuthResponse.
     */
    @POST("luopanapi/auth/wechat/login")
    Object wechatLogin(@Query("code") String code, @Query("appid") String appid, Continuation<? super ApiResult<WxLoginDto>> continuation);

    /**
     * All three values are sent as query parameters on the POST, and the response is the same
     * AuthResponse that loginByCode returns.
     */
    @POST("luopanapi/auth/wechat/bind")
    Object bindWechat(@Query("wxTicket") String wxTicket, @Query("phone") String phone, @Query("smsCode") String smsCode, Continuation<? super ApiResult<LoginEntity>> continuation);

    /** Modify phone */
    @POST("luopanapi/auth/change-phone")
    Object changePhone(@Query("phone") String phone, @Query("smsCode") String smsCode, Continuation<? super ApiResult<LoginEntity>> continuation);

    /**
     * Categories are addressed by name here, with no numeric id.
     */
    @GET("luopanapi/category/list")
    Object listCategories(Continuation<? super ApiResult<List<CategoryDto>>> continuation);

    /**
     * Creates a category keyed only by its name; the response is a plain string map.
     */
    @FormUrlEncoded
    @POST("luopanapi/category/add")
    Object addCategory(@Field("name") String name, Continuation<? super ApiResult<Map<String, String>>> continuation);

    /**
     * Deletes by name, so the exact name string returned by listCategories must be passed back.
     */
    @FormUrlEncoded
    @POST("luopanapi/category/delete")
    Object deleteCategory(@Field("name") String name, Continuation<? super ApiResult<Map<String, String>>> continuation);

    /**
     * A subcategory is identified by its parent category name plus its own name.
     */
    @FormUrlEncoded
    @POST("luopanapi/subcategory/add")
    Object addSubcategory(@Field("category") String category, @Field("name") String name, Continuation<? super ApiResult<Map<String, String>>> continuation);

    /**
     * Both names must match an existing pair for the server to find the subcategory.
     */
    @FormUrlEncoded
    @POST("luopanapi/subcategory/delete")
    Object deleteSubcategory(@Field("category") String category, @Field("name") String name, Continuation<? super ApiResult<Map<String, String>>> continuation);

    /**
     * Either filter may be null and is then omitted from the query.
     */
    @GET("luopanapi/project/list")
    Object listProjects(@Query("category") String category, @Query("sub_category") String subCategory, Continuation<? super ApiResult<List<Project>>> continuation);

    /**
     * limit is a primitive int and is always sent.
     */
    @GET("luopanapi/project/recent")
    Object listRecentProjects(@Query("limit") int limit, Continuation<? super ApiResult<List<Project>>> continuation);

    /**
     * Create and edit share one endpoint. A null id leaves the id field out, and null lat or lon
     * are omitted, so coordinates are optional. The response is the same BuildingIdResult used by
     * most save and delete calls.
     */
    @FormUrlEncoded
    @POST("luopanapi/project/save")
    Object saveProject(@Field("id") Long id, @Field("category") String category, @Field("sub_category") String subCategory, @Field("name") String name, @Field("note") String note, @Field("lat") Double lat, @Field("lon") Double lon, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    /**
     * Reads one project by its primitive long id.
     */
    @GET("luopanapi/project/detail")
    Object getProjectDetail(@Query("id") long id, Continuation<? super ApiResult<Project>> continuation);

    /**
     * Deletes a project by id and returns a BuildingIdResult like the other deletes.
     */
    @FormUrlEncoded
    @POST("luopanapi/project/delete")
    Object deleteProject(@Field("id") long id, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    // building

    @GET("luopanapi/building/list")
    Object listBuildings(@Query("project_id") long projectId, Continuation<? super ApiResult<List<BuildingDto>>> continuation);

    /**
     * Same create-or-edit pattern as saveProject. id and sort may be null and dropped, while
     * project_id is always sent.
     */
    @FormUrlEncoded
    @POST("luopanapi/building/save")
    Object saveBuilding(@Field("id") Long id, @Field("project_id") long projectId, @Field("category") String category, @Field("name") String name, @Field("sort") Integer sort, @Field("note") String note, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    @POST("luopanapi/building/delete")
    @FormUrlEncoded
    Object deleteBuilding(@Field("id") long id, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    /**
     * Several building ids are packed into the one ids string, and project_id is the single
     * project they are moved into.
     */
    @POST("luopanapi/building/move")
    @FormUrlEncoded
    Object moveBuildings(@Field("ids") String ids, @Field("project_id") long projectId, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    // survey

    @GET("luopanapi/survey/list")
    Object listSurveys(@Query("building_id") long buildingId, Continuation<? super ApiResult<List<SurveyDto>>> continuation);

    /**
     * Shares its path with listSurveyHistoryDays; this form sends only the two ids.
     */
    @GET("luopanapi/survey/history")
    Object listSurveyHistory(@Query("project_id") long projectId, @Query("building_id") long buildingId, Continuation<? super ApiResult<List<HistoryPointDto>>> continuation);

    /**
     * Hits the same endpoint but adds the v and days query values. All four are primitives and
     * always sent, so a caller wanting the plain form uses listSurveyHistory instead.
     */
    @GET("luopanapi/survey/history")
    Object listSurveyHistoryDays(@Query("v") int version, @Query("project_id") long projectId, @Query("building_id") long buildingId, @Query("days") int days, Continuation<? super ApiResult<List<HistoryPointDto>>> continuation);

    /**
     * points_json carries the point list as a JSON string. area_m2 and perimeter_m are primitive
     * doubles the caller computes and always sends.
     */
    @FormUrlEncoded
    @POST("luopanapi/survey/save")
    Object saveSurvey(@Field("project_id") long projectId, @Field("building_id") long buildingId, @Field("name") String name, @Field("points_json") String pointsJson, @Field("area_m2") double areaM2, @Field("perimeter_m") double perimeterM, @Field("note") String note, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    /**
     * Reads a single survey by id into the same SurveyDto used by listSurveys.
     */
    @GET("luopanapi/survey/detail")
    Object getSurveyDetail(@Query("id") long id, Continuation<? super ApiResult<SurveyDto>> continuation);

    /**
     * Deletes a survey by its primitive long id.
     */
    @FormUrlEncoded
    @POST("luopanapi/survey/delete")
    Object deleteSurvey(@Field("id") long id, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    /**
     * Changes only the survey name, unlike updateSurvey, which also sends a note.
     */
    @FormUrlEncoded
    @POST("luopanapi/survey/rename")
    Object renameSurvey(@Field("id") long id, @Field("name") String name, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    /**
     * Targets the recipient through to_phone and sends the shared content as the payload_json
     * string with a type label.
     */
    @FormUrlEncoded
    @POST("luopanapi/survey/share")
    Object shareSurvey(@Field("to_phone") String toPhone, @Field("name") String name, @Field("type") String type, @Field("payload_json") String payloadJson, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    /**
     * Removes a share by its own id, as listed by listSurveyShares.
     */
    @FormUrlEncoded
    @POST("luopanapi/survey/share/delete")
    Object deleteSurveyShare(@Field("id") long id, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    /**
     * The points, origin, result and meta data each travel as separate JSON strings; null strings
     * are dropped from the form.
     */
    @FormUrlEncoded
    @POST("luopanapi/survey/geometry")
    Object saveSurveyGeometry(@Field("project_id") long projectId, @Field("building_id") long buildingId, @Field("type") String type, @Field("name") String name, @Field("points_json") String pointsJson, @Field("origin_json") String originJson, @Field("result_json") String resultJson, @Field("meta_json") String metaJson, @Field("note") String note, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    /**
     * Returns every share for the session, with no filter parameters.
     */
    @GET("luopanapi/survey/shares")
    Object listSurveyShares(Continuation<? super ApiResult<List<SurveyShareDto>>> continuation);

    /**
     * index and row page the list and are always sent, while a null project_id omits the filter.
     */
    @GET("luopanapi/paipan/list")
    Object listPaipan(@Query("project_id") Long projectId, @Query("index") int index, @Query("row") int row, Continuation<? super ApiResult<PaipanPageDto>> continuation);

    /**
     * A record is identified by the source string plus the numeric id; the same pair addresses
     * every chart call below.
     */
    @GET("luopanapi/paipan/detail")
    Object getPaipanDetail(@Query("source") String source, @Query("id") long id, Continuation<? super ApiResult<PaipanDto>> continuation);

    /**
     * Five methods share this path and differ only in the decode type. The caller picks the one
     * whose chart class matches what the server returns for that source.
     */
    @GET("luopanapi/paipan/chart")
    Object getPaipanChart(@Query("source") String source, @Query("id") long id, Continuation<? super ApiResult<PaipanChartDto>> continuation);

    /**
     * Decodes the chart payload as PaipanXuankongChart inside PaipanRecordChartDto.
     */
    @GET("luopanapi/paipan/chart")
    Object getPaipanChartDetailed(@Query("source") String source, @Query("id") long id, Continuation<? super ApiResult<PaipanRecordChartDto<PaipanXuankongChart>>> continuation);

    /**
     * Same request, decoding the chart as PaipanTypedChart.
     */
    @GET("luopanapi/paipan/chart")
    Object getPaipanChartTyped(@Query("source") String source, @Query("id") long id, Continuation<? super ApiResult<PaipanRecordChartDto<PaipanLiuyaoChart>>> continuation);

    /**
     * Same request, decoding the chart as PaipanDlrChart.
     */
    @GET("luopanapi/paipan/chart")
    Object getPaipanChartDlr(@Query("source") String source, @Query("id") long id, Continuation<? super ApiResult<PaipanRecordChartDto<PaipanDlrChart>>> continuation);

    /**
     * Same request, decoding the chart as PaipanGenericChart.
     */
    @GET("luopanapi/paipan/chart")
    Object getPaipanChartGeneric(@Query("source") String source, @Query("id") long id, Continuation<? super ApiResult<PaipanRecordChartDto<PaipanQimenChart>>> continuation);

    /**
     * Both ids are boxed Longs, so either filter can be left out by passing null.
     */
    @GET("luopanapi/rike/list")
    Object listRike(@Query("building_id") Long buildingId, @Query("project_id") Long projectId, Continuation<? super ApiResult<List<RikeDto>>> continuation);

    /**
     * Reads one entry by id into the same RikeDto that listRike returns.
     */
    @GET("luopanapi/rike/detail")
    Object getRikeDetail(@Query("id") long id, Continuation<? super ApiResult<RikeDto>> continuation);

    // record

    @GET("luopanapi/record/list")
    Object listRecords(@Query("project_id") long projectId, @Query("type") String type, Continuation<? super ApiResult<List<LuopanRecord>>> continuation);

    /**
     * Takes only the project id and returns a single LuopanRecord rather than a list.
     */
    @GET("luopanapi/record/zuoxiang")
    Object getRecordZuoxiang(@Query("project_id") long projectId, Continuation<? super ApiResult<LuopanRecord>> continuation);

    /**
     * Almost every measurement is a boxed type, so only the values the caller has are sent and
     * nulls are dropped. project_id is a primitive long and always sent.
     */
    @FormUrlEncoded
    @POST("luopanapi/record/save")
    Object saveRecord(@Field("project_id") long projectId, @Field("type") String type, @Field("source") String source, @Field("building_id") Long buildingId, @Field("door_h_cm") Double doorHeightCm, @Field("door_w_cm") Double doorWidthCm, @Field("luopan_deg") Double luopanDeg, @Field("true_bearing") Double trueBearing, @Field("decl") Double declination, @Field("conv") Double convergence, @Field("mountain") String mountain, @Field("lat_a") Double latA, @Field("lon_a") Double lonA, @Field("lat_b") Double latB, @Field("lon_b") Double lonB, @Field("fix_quality") Integer fixQuality, @Field("dist_m") Double distM, @Field("note") String note, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    /**
     * Only the note of an existing record can be changed here.
     */
    @FormUrlEncoded
    @POST("luopanapi/record/update")
    Object updateRecord(@Field("id") long id, @Field("note") String note, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    /**
     * Deletes a record by its primitive long id.
     */
    @FormUrlEncoded
    @POST("luopanapi/record/delete")
    Object deleteRecord(@Field("id") long id, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    /**
     * record_id is a named RequestBody part, so the caller wraps the id in a body. The photo part
     * must carry its own form name.
     */
    @Multipart
    @POST("luopanapi/record/photo")
    Object uploadRecordPhoto(@Part("record_id") RequestBody recordId, @Part MultipartBody.Part photo, Continuation<? super ApiResult<UploadResult>> continuation);

    /**
     * Photos are deleted by their own id, not by the record id.
     */
    @FormUrlEncoded
    @POST("luopanapi/record/photo/delete")
    Object deleteRecordPhoto(@Field("id") long id, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    /**
     * Reads the state saved by setBuildingLiji for one building.
     */
    @GET("luopanapi/building/liji/get")
    Object getBuildingLiji(@Query("building_id") long buildingId, Continuation<? super ApiResult<LijiStateDto>> continuation);

    /**
     * State is one opaque string per building, read back by getBuildingLiji.
     */
    @FormUrlEncoded
    @POST("luopanapi/building/liji/save")
    Object setBuildingLiji(@Field("building_id") long buildingId, @Field("state") String state, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    /**
     * Same get-and-save pattern as liji, keyed by building_id.
     */
    @GET("luopanapi/building/tfdm/get")
    Object getBuildingTfdm(@Query("building_id") long buildingId, Continuation<? super ApiResult<TfdmStateDto>> continuation);

    /**
     * Stores the tfdm state as one string that getBuildingTfdm returns.
     */
    @FormUrlEncoded
    @POST("luopanapi/building/tfdm/save")
    Object saveBuildingTfdm(@Field("building_id") long buildingId, @Field("state") String state, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    /**
     * slot selects which home ad is returned; the same slot value is passed to trackHomeAd.
     */
    @GET("luopanapi/home/ad")
    Object getHomeAd(@Query("slot") String slot, Continuation<? super ApiResult<HomeAdDto>> continuation);

    /**
     * Returns UI text strings with no parameters.
     */
    @GET("luopanapi/app/uitext")
    Object getUiText(Continuation<? super ApiResult<UiTextDto>> continuation);

    /**
     * The payload is untyped Object, so the caller interprets the banner data itself.
     */
    @GET("luopanapi/banners")
    Object getBanners(@Query("placement") String placement, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Reports an ad action for a slot; all three values are strings and are dropped when null.
     */
    @POST("luopanapi/home/ad/track")
    @FormUrlEncoded
    Object trackHomeAd(@Field("slot") String slot, @Field("action") String action, @Field("from") String from, Continuation<? super ApiResult<Object>> continuation);

    /**
     * refreshToken is sent as a request header on this call, while the device and app details go
     * in the form. events carries a batch of events serialized into one string.
     */
    @POST("luopanapi/track/collect")
    @FormUrlEncoded
    Object collectTrackEvents(@retrofit2.http.Header("refreshToken") String refreshToken, @Field("app") String app, @Field("device_id") String deviceId, @Field("platform") String platform, @Field("app_ver") String appVer, @Field("channel") String channel, @Field("os_ver") String osVer, @Field("device_model") String deviceModel, @Field("build_type") String buildType, @Field("session_id") String sessionId, @Field("events") String events, Continuation<? super ApiResult<Object>> continuation);

    /** Messages */
    @GET("luopanapi/message/list")
    Object listMessages(Continuation<? super ApiResult<MessageListDto>> continuation);

    /**
     * Pairs with claimOnboardingReward, which posts the claim.
     */
    @GET("luopanapi/onboarding/reward/status")
    Object getOnboardingRewardStatus(Continuation<? super ApiResult<OnboardRewardStatus>> continuation);

    /**
     * Returns the unread count with no parameters.
     */
    @GET("luopanapi/message/unread-count")
    Object getUnreadCount(Continuation<? super ApiResult<MsgUnreadDto>> continuation);

    /**
     * Returns the same MsgUnreadDto as getUnreadCount, so the caller can update the count from the
     * response without a second request.
     */
    @POST("luopanapi/message/read")
    @FormUrlEncoded
    Object markMessageRead(@Field("id") long id, Continuation<? super ApiResult<MsgUnreadDto>> continuation);

    /**
     * Items come back as untyped Objects, so callers must inspect each one.
     */
    @GET("luopanapi/vip/meals")
    Object listVipMeals(Continuation<? super ApiResult<List<Object>>> continuation);

    /**
     * meal_id and pay_channel are primitives, always sent; the result is untyped Object.
     */
    @POST("luopanapi/vip/order/create")
    @FormUrlEncoded
    Object createVipOrder(@Field("meal_id") long mealId, @Field("pay_channel") int payChannel, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Returns shop text as ShopInfo with no parameters.
     */
    @GET("luopanapi/shop/text")
    Object getShopText(Continuation<? super ApiResult<ShopTextDto>> continuation);

    /** Feedback */
    @GET("luopanapi/feedback/list")
    Object listFeedback(Continuation<? super ApiResult<FeedbackListDto>> continuation);

    /**
     * Reads one feedback thread by id into FeedbackDetail.
     */
    @GET("luopanapi/feedback/detail")
    Object getFeedbackDetail(@Query("id") long id, Continuation<? super ApiResult<FeedbackDetailDto>> continuation);

    /**
     * content and contact are dropped when null; the result uses the shared BuildingIdResult type.
     */
    @FormUrlEncoded
    @POST("luopanapi/feedback/create")
    Object createFeedback(@Field("content") String content, @Field("contact") String contact, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    /**
     * Adds a reply to an existing thread by its primitive long id.
     */
    @FormUrlEncoded
    @POST("luopanapi/feedback/reply")
    Object replyFeedback(@Field("id") long id, @Field("content") String content, Continuation<? super ApiResult<BuildingIdResult>> continuation);

    /** App recommendations */
    @GET("luopanapi/app-recommend")
    Object getAppRecommend(@Query("platform") String platform, Continuation<? super ApiResult<AppRecommendListDto>> continuation);

    // help

    @GET("luopanapi/help/list")
    Object listHelp(@Query("page") int page, @Query("limit") int limit, Continuation<? super ApiResult<HelpListResp>> continuation);

    /**
     * Reads one help article by the id taken from listHelp.
     */
    @GET("luopanapi/help/detail")
    Object getHelpDetail(@Query("id") long id, Continuation<? super ApiResult<HelpArticleDto>> continuation);

    // 八宅
    @GET("luopanapi/bazhai/analyze")
    Object analyzeBazhai(@Query("mode") String mode, @Query("sittingDegree") double sittingDegree, @Query("birthYear") Integer birthYear, @Query("gender") String gender, @QueryMap Map<String, String> extraParams, Continuation<? super com.telriza.app.bazhai.BazhaiEnvelope> continuation);

    /**
     * Many text fields are sent as strings, while nianming, fangweiAny and zaokouNianming are
     * primitive ints and always sent. The body decodes directly into LiqiResult with no ApiResult
     * wrapper.
     */
    @FormUrlEncoded
    @POST("luopanapi/liqi/sanliao")
    Object analyzeSanliao(@Field("zuoshan") String zuoshan, @Field("chaoxiang") String chaoxiang, @Field("lailong") String lailong, @Field("feng") String feng, @Field("shui") String shui, @Field("fangwei") String fangwei, @Field("nianming") int nianming, @Field("nianmingGanzhi") String nianmingGanzhi, @Field("shinei") String shinei, @Field("fangweiAny") int fangweiAny, @Field("zaokou") String zaokou, @Field("zaokouNianming") int zaokouNianming, @Field("zaokouSex") String zaokouSex, Continuation<? super SanliaoEnvelope> continuation);

    /**
     * The Continuation is typed Object, so the response is not decoded into a specific class and
     * the caller must cast or inspect it.
     */
    @GET("luopanapi/liqi/shanfa")
    Object getLiqiShanfa(@Query("name") String name, @Query("zuoxiang") String zuoxiang, @Query("lailong") String lailong, @Query("danzi") String danzi, Continuation<Object> continuation);

    /**
     * Same untyped result as getLiqiShanfa, with no danzi parameter.
     */
    @GET("luopanapi/liqi/lailong")
    Object getLiqiLailong(@Query("name") String name, @Query("zuoxiang") String zuoxiang, @Query("lailong") String lailong, Continuation<Object> continuation);

    /**
     * Takes the same four parameters as getLiqiShanfa and is likewise untyped.
     */
    @GET("luopanapi/liqi/shuifa")
    Object getLiqiShuifa(@Query("name") String name, @Query("zuoxiang") String zuoxiang, @Query("lailong") String lailong, @Query("danzi") String danzi, Continuation<Object> continuation);

    /**
     * Only waterMouthDegree is a primitive and always sent; the other degrees and rotations are
     * dropped when null. The body decodes into SanheEnvelope with no ApiResult wrapper.
     */
    @GET("luopanapi/sanhe/analyze")
    Object analyzeSanhe(@Query("waterMouthDegree") double waterMouthDegree, @Query("sittingDegree") Double sittingDegree, @Query("facingDegree") Double facingDegree, @Query("waterSourceDegree") Double waterSourceDegree, @Query("dragonDegree") Double dragonDegree, @Query("dragonRotation") String dragonRotation, @Query("waterRotation") String waterRotation, Continuation<? super SanheEnvelope> continuation);

    /**
     * sittingDegree is required, and year, facingDegree, school and waterMouthDegree are optional.
     * The result is a raw XuankongResult.
     */
    @GET("luopanapi/xuankong/analyze")
    Object analyzeXuankong(@Query("sittingDegree") double sittingDegree, @Query("year") Integer year, @Query("facingDegree") Double facingDegree, @Query("school") String school, @Query("waterMouthDegree") Double waterMouthDegree, Continuation<? super com.telriza.app.xuankong.XuankongEnvelope> continuation);

    /**
     * Returns a RecentReadsResponse wrapped in ApiResult, with no parameters.
     */
    @GET("luopanapi/tianxi/desc")
    Object getTianxiDesc(Continuation<? super ApiResult<TianxiDescDto>> continuation);

    /**
     * The three values are posted as form strings, and the raw TianxingResult is shared with the
     * xiaosha and najia calls.
     */
    @FormUrlEncoded
    @POST("luopanapi/fuxingshan/analyze")
    Object analyzeFuxingshan(@Field("sittingMountain") String sittingMountain, @Field("rulong") String rulong, @Field("peaks") String peaks, Continuation<? super TianxingEnvelope> continuation);

    /**
     * sittingDegree is a primitive double and always sent; sands and method are strings.
     */
    @FormUrlEncoded
    @POST("luopanapi/xiaosha/analyze")
    Object analyzeXiaosha(@Field("sittingDegree") double sittingDegree, @Field("sands") String sands, @Field("method") String method, Continuation<? super TianxingEnvelope> continuation);

    /**
     * facingDegree is always sent, and waters carries all water entries in one string.
     */
    @FormUrlEncoded
    @POST("luopanapi/najia/analyze")
    Object analyzeNajia(@Field("facingDegree") double facingDegree, @Field("waters") String waters, Continuation<? super TianxingEnvelope> continuation);

    /**
     * year is a primitive int, and the body decodes straight into TianxiHongluanYear without an
     * ApiResult wrapper.
     */
    @GET("luopanapi/tianxihongluan/year")
    Object getTianxihongluanYear(@Query("year") int year, Continuation<? super TxhlEnvelope> continuation);

    /**
     * Returns TfdmDescDto inside ApiResult, with no parameters.
     */
    @GET("luopanapi/tfdm/desc")
    Object getTfdmDesc(Continuation<? super ApiResult<TfdmDescDto>> continuation);
}
