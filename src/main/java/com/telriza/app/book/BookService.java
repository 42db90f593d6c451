/*
 * Declares the book endpoints, each under a path beginning luopanapi/book/, with named parameters
 * and a trailing A4.d_2 whose result wraps the matching data class in o4.a_2.
 */
package com.telriza.app.book;

public interface BookService {

    /**
     * cate is a nullable Integer, so the category may be omitted as null, while page and pageSize
     * are plain ints that must always be given.
     */
    @u5.f_2("luopanapi/book/list")
    Object getBookList(@u5.t_2("cate") Integer cate, @u5.t_2("kw") String keyword, @u5.t_2("page") int page, @u5.t_2("page_size") int pageSize, A4.d_2<? super o4.a_2<BookListData>> continuation);

    @u5.f_2("luopanapi/book/cates")
    Object getCates(A4.d_2<? super o4.a_2<BookCategoriesData>> continuation);

    @u5.f_2("luopanapi/book/detail")
    Object getBookDetail(@u5.t_2("id") int id, A4.d_2<? super o4.a_2<BookDetailData>> continuation);

    @u5.e_2
    @u5.o_2("luopanapi/book/fav/toggle")
    Object toggleFav(@u5.c_2("book_id") int bookId, A4.d_2<? super o4.a_2<BookFavToggleData>> continuation);

    @u5.f_2("luopanapi/book/fav/list")
    Object getFavList(A4.d_2<? super o4.a_2<BookFavListData>> continuation);

    /**
     * The book id is sent under the name "book" and the chapter id under "id", whereas in
     * getBookDetail "id" carries the book id.
     */
    @u5.f_2("luopanapi/book/chapter")
    Object getChapter(@u5.t_2("book") int bookId, @u5.t_2("id") int id, A4.d_2<? super o4.a_2<BookChapterData>> continuation);
}
