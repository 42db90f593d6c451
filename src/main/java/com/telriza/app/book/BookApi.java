package com.telriza.app.book;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;
import app.data.ApiResult;

/**
 * Each call takes a Continuation and returns Object; the typed result comes back as ApiResult. Paths
 * are relative, so they depend on the client's base URL.
 */
public interface BookApi {
    @GET("luopanapi/book/cates")
    Object getCategories(Continuation<? super ApiResult<BookCatesData>> continuation);

    @GET("luopanapi/book/detail")
    Object getDetail(@Query("id") int id, Continuation<? super ApiResult<BookDetailData>> continuation);

    @GET("luopanapi/book/fav/list")
    Object getFavorites(Continuation<? super ApiResult<BookFavListData>> continuation);

    @GET("luopanapi/book/chapter")
    Object getChapter(@Query("book") int bookId, @Query("id") int chapterId, Continuation<? super ApiResult<BookChapterData>> continuation);

    /**
     * categoryId and keyword are reference types, so either may be null. page and pageSize are
     * always sent.
     */
    @GET("luopanapi/book/list")
    Object getList(@Query("cate") Integer categoryId, @Query("kw") String keyword, @Query("page") int page, @Query("page_size") int pageSize, Continuation<? super ApiResult<BookListData>> continuation);

    /**
     * The Field parameters need FormUrlEncoded: book_id goes in the form body, not the query.
     */
    @FormUrlEncoded
    @POST("luopanapi/book/fav/toggle")
    Object toggleFav(@Field("book_id") int bookId, Continuation<? super ApiResult<BookFavToggleData>> continuation);
}
