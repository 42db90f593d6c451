/*
 * Declares the shop's remote calls for cart, orders, addresses, invoices, coupons, comments and
 * support chat. Every method returns Object and takes, as its last parameter, a Continuation named
 * continuation, typed with the ApiResult payload that the call yields. Methods marked GET name
 * their inputs with Query, while those marked POST also carry FormUrlEncoded and name their inputs with
 * Field. The annotation strings, such as address_id for addressId, differ in places from the Java
 * parameter names.
 */
package com.telriza.app.shop;

import java.util.List;

import app.data.ApiResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShopApi {
    @GET("Mall/invoiceOrders")
    Object invoiceOrders(Continuation<? super ApiResult<MallInvoiceOrdersResp>> continuation);

    @FormUrlEncoded
    @POST("Mall/addressSetDefault")
    Object setDefaultAddress(@Field("id") int id, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * cartIds is a single String rather than a list, and couponId is a long while the other ids
     * are int.
     */
    @FormUrlEncoded
    @POST("Mall/orderCreate")
    Object createOrder(@Field("address_id") int addressId, @Field("cart_ids") String cartIds, @Field("order_note") String orderNote,
            @Field("coupon_id") long couponId, Continuation<? super ApiResult<MallOrderCreateResp>> continuation);

    /**
     * Results are paged by page and pageSize, and filter is passed through as a String.
     */
    @GET("Mall/goodComments")
    Object goodComments(@Query("good_id") int goodId, @Query("page") int page, @Query("page_size") int pageSize,
            @Query("filter") String filter, Continuation<? super ApiResult<GoodCommentsData>> continuation);

    @FormUrlEncoded
    @POST("Mall/cartRemove")
    Object removeFromCart(@Field("cart_ids") String cartIds, Continuation<? super ApiResult<Object>> continuation);

    @FormUrlEncoded
    @POST("Mall/orderTracking")
    Object orderTracking(@Field("id") int id, Continuation<? super ApiResult<MallTracking>> continuation);

    @GET("Mall/coupons")
    Object coupons(Continuation<? super ApiResult<MallCouponsData>> continuation);

    @FormUrlEncoded
    @POST("Support/send")
    Object sendSupportMessage(@Field("content") String content, @Field("source") String source, Continuation<? super ApiResult<CsSendData>> continuation);

    @FormUrlEncoded
    @POST("Mall/orderConfirmReceive")
    Object confirmReceive(@Field("id") int id, Continuation<? super ApiResult<Unit>> continuation);

    @FormUrlEncoded
    @POST("Mall/orderDelete")
    Object deleteOrder(@Field("id") int id, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * The tracking number is annotated with the short name no rather than a name like its Java
     * one.
     */
    @FormUrlEncoded
    @POST("Mall/orderReturnShip")
    Object returnShip(@Field("id") int id, @Field("no") String trackingNo, @Field("company") String company,
            Continuation<? super ApiResult<Unit>> continuation);

    @GET("Mall/invoiceList")
    Object invoiceList(Continuation<? super ApiResult<MallInvoiceListResp>> continuation);

    @GET("Mall/addressList")
    Object addressList(Continuation<? super ApiResult<List<MallAddress>>> continuation);

    @FormUrlEncoded
    @POST("Mall/addressDelete")
    Object deleteAddress(@Field("id") int id, Continuation<? super ApiResult<Unit>> continuation);

    @GET("Support/config")
    Object supportConfig(Continuation<? super ApiResult<CsConfig>> continuation);

    @FormUrlEncoded
    @POST("Mall/orderRefund")
    Object refundOrder(@Field("id") int id, @Field("reason") String reason, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * type is an int code, while title, taxNo and email are free Strings that nothing here checks.
     */
    @FormUrlEncoded
    @POST("Mall/invoiceApply")
    Object applyInvoice(@Field("order_id") int orderId, @Field("type") int type, @Field("title") String title,
            @Field("tax_no") String taxNo, @Field("email") String email, Continuation<? super ApiResult<Unit>> continuation);

    @GET("Mall/orderDetail")
    Object orderDetail(@Query("id") int id, Continuation<? super ApiResult<MallOrderDetail>> continuation);

    @FormUrlEncoded
    @POST("Mall/cartUpdate")
    Object updateCart(@Field("cart_id") int cartId, @Field("num") int num, Continuation<? super ApiResult<Unit>> continuation);

    @FormUrlEncoded
    @POST("Mall/orderComment")
    Object commentOrder(@Field("id") int id, @Field("star") int star, @Field("content") String content,
            Continuation<? super ApiResult<Unit>> continuation);

    /**
     * id is a boxed Integer, unlike the int ids elsewhere, so a caller may pass null; isDefault is
     * an int rather than a boolean.
     */
    @FormUrlEncoded
    @POST("Mall/addressSave")
    Object saveAddress(@Field("id") Integer id, @Field("name") String name, @Field("tel") String tel,
            @Field("province") String province, @Field("city") String city, @Field("county") String county,
            @Field("address") String address, @Field("is_default") int isDefault, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Both this call and removeFromCart yield ApiResult<Object>, so their payloads carry no
     * specific type.
     */
    @FormUrlEncoded
    @POST("Mall/cartAdd")
    Object addToCart(@Field("hid") int hid, @Field("model_id") int modelId, @Field("num") int num,
            Continuation<? super ApiResult<Object>> continuation);

    /**
     * Takes a long since value and no paging, unlike orderList.
     */
    @GET("Support/messages")
    Object supportMessages(@Query("since") long since, Continuation<? super ApiResult<CsMessagesData>> continuation);

    /**
     * status is a String rather than an int, and page and pageSize work as in goodComments.
     */
    @GET("Mall/orderList")
    Object orderList(@Query("status") String status, @Query("page") int page, @Query("page_size") int pageSize,
            Continuation<? super ApiResult<MallOrderListData>> continuation);

    @GET("Mall/cartList")
    Object cartList(Continuation<? super ApiResult<MallCartData>> continuation);

    @FormUrlEncoded
    @POST("Mall/orderRefundCancel")
    Object cancelRefund(@Field("id") int id, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Takes no inputs, like invoiceOrders, coupons, invoiceList, addressList, supportConfig and
     * cartList.
     */
    @GET("Support/unread")
    Object supportUnread(Continuation<? super ApiResult<CsUnreadData>> continuation);
}
