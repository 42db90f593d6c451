/*
 * Declares the shop's remote calls for cart, orders, addresses, invoices, coupons, comments and
 * support chat. Every method returns Object and takes, as its last parameter, an A4.d_2 named
 * continuation, typed with the ApiResult payload that the call yields. Methods marked u5.f_2 name
 * their inputs with u5.t_2, while those marked u5.o_2 also carry u5.e_2 and name their inputs with
 * u5.c_2. The annotation strings, such as address_id for addressId, differ in places from the Java
 * parameter names.
 */
package com.telriza.app.shop;

import java.util.List;

import app.data.ApiResult;

public interface ShopApi {
    @u5.f_2("Mall/invoiceOrders")
    Object invoiceOrders(A4.d_2<? super ApiResult<InvoiceOrdersResp>> continuation);

    @u5.e_2
    @u5.o_2("Mall/addressSetDefault")
    Object setDefaultAddress(@u5.c_2("id") int id, A4.d_2<? super ApiResult<w4.q_2>> continuation);

    /**
     * cartIds is a single String rather than a list, and couponId is a long while the other ids
     * are int.
     */
    @u5.e_2
    @u5.o_2("Mall/orderCreate")
    Object createOrder(@u5.c_2("address_id") int addressId, @u5.c_2("cart_ids") String cartIds, @u5.c_2("order_note") String orderNote,
            @u5.c_2("coupon_id") long couponId, A4.d_2<? super ApiResult<MallOrderCreateResp>> continuation);

    /**
     * Results are paged by page and pageSize, and filter is passed through as a String.
     */
    @u5.f_2("Mall/goodComments")
    Object goodComments(@u5.t_2("good_id") int goodId, @u5.t_2("page") int page, @u5.t_2("page_size") int pageSize,
            @u5.t_2("filter") String filter, A4.d_2<? super ApiResult<GoodCommentsData>> continuation);

    @u5.e_2
    @u5.o_2("Mall/cartRemove")
    Object removeFromCart(@u5.c_2("cart_ids") String cartIds, A4.d_2<? super ApiResult<Object>> continuation);

    @u5.e_2
    @u5.o_2("Mall/orderTracking")
    Object orderTracking(@u5.c_2("id") int id, A4.d_2<? super ApiResult<MallTracking>> continuation);

    @u5.f_2("Mall/coupons")
    Object coupons(A4.d_2<? super ApiResult<MallCouponsData>> continuation);

    @u5.e_2
    @u5.o_2("Support/send")
    Object sendSupportMessage(@u5.c_2("content") String content, @u5.c_2("source") String source, A4.d_2<? super ApiResult<CsSendData>> continuation);

    @u5.e_2
    @u5.o_2("Mall/orderConfirmReceive")
    Object confirmReceive(@u5.c_2("id") int id, A4.d_2<? super ApiResult<w4.q_2>> continuation);

    @u5.e_2
    @u5.o_2("Mall/orderDelete")
    Object deleteOrder(@u5.c_2("id") int id, A4.d_2<? super ApiResult<w4.q_2>> continuation);

    /**
     * The tracking number is annotated with the short name no rather than a name like its Java
     * one.
     */
    @u5.e_2
    @u5.o_2("Mall/orderReturnShip")
    Object returnShip(@u5.c_2("id") int id, @u5.c_2("no") String trackingNo, @u5.c_2("company") String company,
            A4.d_2<? super ApiResult<w4.q_2>> continuation);

    @u5.f_2("Mall/invoiceList")
    Object invoiceList(A4.d_2<? super ApiResult<MallInvoiceListResp>> continuation);

    @u5.f_2("Mall/addressList")
    Object addressList(A4.d_2<? super ApiResult<List<MallAddress>>> continuation);

    @u5.e_2
    @u5.o_2("Mall/addressDelete")
    Object deleteAddress(@u5.c_2("id") int id, A4.d_2<? super ApiResult<w4.q_2>> continuation);

    @u5.f_2("Support/config")
    Object supportConfig(A4.d_2<? super ApiResult<CsConfig>> continuation);

    @u5.e_2
    @u5.o_2("Mall/orderRefund")
    Object refundOrder(@u5.c_2("id") int id, @u5.c_2("reason") String reason, A4.d_2<? super ApiResult<w4.q_2>> continuation);

    /**
     * type is an int code, while title, taxNo and email are free Strings that nothing here checks.
     */
    @u5.e_2
    @u5.o_2("Mall/invoiceApply")
    Object applyInvoice(@u5.c_2("order_id") int orderId, @u5.c_2("type") int type, @u5.c_2("title") String title,
            @u5.c_2("tax_no") String taxNo, @u5.c_2("email") String email, A4.d_2<? super ApiResult<w4.q_2>> continuation);

    @u5.f_2("Mall/orderDetail")
    Object orderDetail(@u5.t_2("id") int id, A4.d_2<? super ApiResult<MallOrderDetail>> continuation);

    @u5.e_2
    @u5.o_2("Mall/cartUpdate")
    Object updateCart(@u5.c_2("cart_id") int cartId, @u5.c_2("num") int num, A4.d_2<? super ApiResult<w4.q_2>> continuation);

    @u5.e_2
    @u5.o_2("Mall/orderComment")
    Object commentOrder(@u5.c_2("id") int id, @u5.c_2("star") int star, @u5.c_2("content") String content,
            A4.d_2<? super ApiResult<w4.q_2>> continuation);

    /**
     * id is a boxed Integer, unlike the int ids elsewhere, so a caller may pass null; isDefault is
     * an int rather than a boolean.
     */
    @u5.e_2
    @u5.o_2("Mall/addressSave")
    Object saveAddress(@u5.c_2("id") Integer id, @u5.c_2("name") String name, @u5.c_2("tel") String tel,
            @u5.c_2("province") String province, @u5.c_2("city") String city, @u5.c_2("county") String county,
            @u5.c_2("address") String address, @u5.c_2("is_default") int isDefault, A4.d_2<? super ApiResult<Object>> continuation);

    /**
     * Both this call and removeFromCart yield ApiResult<Object>, so their payloads carry no
     * specific type.
     */
    @u5.e_2
    @u5.o_2("Mall/cartAdd")
    Object addToCart(@u5.c_2("hid") int hid, @u5.c_2("model_id") int modelId, @u5.c_2("num") int num,
            A4.d_2<? super ApiResult<Object>> continuation);

    /**
     * Takes a long since value and no paging, unlike orderList.
     */
    @u5.f_2("Support/messages")
    Object supportMessages(@u5.t_2("since") long since, A4.d_2<? super ApiResult<CsMessagesData>> continuation);

    /**
     * status is a String rather than an int, and page and pageSize work as in goodComments.
     */
    @u5.f_2("Mall/orderList")
    Object orderList(@u5.t_2("status") String status, @u5.t_2("page") int page, @u5.t_2("page_size") int pageSize,
            A4.d_2<? super ApiResult<MallOrderListData>> continuation);

    @u5.f_2("Mall/cartList")
    Object cartList(A4.d_2<? super ApiResult<MallCartData>> continuation);

    @u5.e_2
    @u5.o_2("Mall/orderRefundCancel")
    Object cancelRefund(@u5.c_2("id") int id, A4.d_2<? super ApiResult<w4.q_2>> continuation);

    /**
     * Takes no inputs, like invoiceOrders, coupons, invoiceList, addressList, supportConfig and
     * cartList.
     */
    @u5.f_2("Support/unread")
    Object supportUnread(A4.d_2<? super ApiResult<CsUnreadData>> continuation);
}
