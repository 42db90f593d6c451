/*
 * Declares the book endpoints, each under a path beginning luopanapi/book/, with named parameters
 * and a trailing Continuation whose result wraps the matching data class in ApiResult.
 */
package com.telriza.app.book;

import kotlin.coroutines.Continuation;
import app.data.ApiResult;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BookService {

    /**
     * cate is a nullable Integer, so the category may be omitted as null, while page and pageSize
     * are plain ints that must always be given.
     */
    @GET("luopanapi/book/list")
    Object getBookList(@Query("cate") Integer cate, @Query("kw") String keyword, @Query("page") int page, @Query("page_size") int pageSize, Continuation<? super ApiResult<BookListData>> continuation);

    @GET("luopanapi/book/cates")
    Object getCates(Continuation<? super ApiResult<BookCatesData>> continuation);

    @GET("luopanapi/book/detail")
    Object getBookDetail(@Query("id") int id, Continuation<? super ApiResult<BookDetailData>> continuation);

    @FormUrlEncoded
    @POST("luopanapi/book/fav/toggle")
    Object toggleFav(@Field("book_id") int bookId, Continuation<? super ApiResult<BookFavToggleData>> continuation);

    @GET("luopanapi/book/fav/list")
    Object getFavList(Continuation<? super ApiResult<BookFavListData>> continuation);

    /**
     * The book id is sent under the name "book" and the chapter id under "id", whereas in
     * getBookDetail "id" carries the book id.
     */
    @GET("luopanapi/book/chapter")
    Object getChapter(@Query("book") int bookId, @Query("id") int id, Continuation<? super ApiResult<BookChapterData>> continuation);
}
