package com.telriza.app.shop;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Catalogue endpoints, each returning its payload wrapped in ShopResponse.
 */
public interface ShopCatalogApi {
   @GET("shop/home")
   Object getShopHome(Continuation<? super ShopResponse<ShopHomeData>> cont);

   @GET("shop/category")
   Object getCategoryProducts(@Query("cat") int cat, @Query("sub") Integer sub, @Query("price_id") Integer priceId, @Query("sort") String sort, @Query("page") int page, @Query("page_size") int pageSize, Continuation<? super ShopResponse<ShopProductListData>> cont);

   @GET("shop/product")
   Object getProductDetail(@Query("id") int id, Continuation<? super ShopResponse<ShopProductDetail>> cont);

   @GET("shop/search")
   Object searchProducts(@Query("kw") String keyword, @Query("page") int page, @Query("page_size") int pageSize, Continuation<? super ShopResponse<ShopProductListData>> cont);
}
