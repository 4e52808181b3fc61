/*
 * Declares the recommendation endpoints as Retrofit GET calls, each returning an RxJava Observable
 * of Object for the base URL plus its path template. Path values are bound to placeholders by
 * name, not by argument order. Only the methods that declare a token parameter send that header.
 */
package com.drabetro.imsilkroad.network;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface RecommendApi {
    /**
     * encoded = true puts url into the path as given, so a value like news/list/1 keeps its
     * slashes as separate segments.
     */
    @GET("{url}")
    Observable<Object> fetchByUrl(@Path(encoded = true, value = "url") String url);

    /**
     * Declared the same way as fetchByUrl, so both send the string unchanged.
     */
    @GET("{url}")
    Observable<Object> fetchByEncodedUrl(@Path(encoded = true, value = "url") String url);

    /**
     * Example: page 2, area "0", classify "x", industry "0" requests
     * recommend/rest/tag/1/0/2/0/x/0; these values are percent-encoded, and a null one makes
     * Retrofit throw IllegalArgumentException.
     */
    @GET("recommend/rest/tag/1/0/{page}/{area}/{classify}/{industry}")
    Observable<Object> listRecommendByTags(@Header("token") String token, @Path("page") int page,
                                                                    @Path("area") String area,
                                                                    @Path("classify") String classify,
                                                                    @Path("industry") String industry);

    @GET("recommend/rest/tag/1/0/{page}/0/丝路投资/0")
    Observable<Object> getRecommendInvestment(@Header("token") String token, @Path("page") int page);

    @GET("recommend/rest/tag/1/0/{page}/{area}/{classify}/{industry}")
    Observable<Object> listRecommendByTagsAlt(@Header("token") String token, @Path("page") int pageIndex,
                                                                       @Path("area") String area,
                                                                       @Path("classify") String classify,
                                                                       @Path("industry") String value);

    /**
     * modelType is the second argument but fills the fifth segment; start and end are written as
     * decimal longs, and the country segment comes from the parameter named area.
     */
    @GET("recommend/rest/0/3/{page}/0/{modelType}/{start}/{end}/{keyword}/{classify}/{country}/{industry}")
    Observable<Object> getRecommendByModel(@Header("token") String token,
                                                                    @Path("modelType") String modelType,
                                                                    @Path("page") int pageIndex,
                                                                    @Path("start") long starTime,
                                                                    @Path("end") long endTime,
                                                                    @Path("keyword") String value,
                                                                    @Path("classify") String classify,
                                                                    @Path("country") String area,
                                                                    @Path("industry") int industry);

    @GET("recommend/rest/tag/1/0/0/{national}/{classify}/0")
    Observable<Object> getNationalRecommend(@Path("national") String national, @Path("classify") String classify);


    @GET("recommend/rest/tag/1/0/0/0/国别智库数据平台/0")
    Observable<Object> getIntelligenceLibraryRecommend();


    /**
     * Same shape as getRecommendInvestment, with the fixed tag text replaced by title.
     */
    @GET("recommend/rest/tag/1/0/{page}/0/{title}/0")
    Observable<Object> getRecommendByTitle(@Header("token") String token,
                                                                    @Path("page") int pageIndex, @Path("title") String title);

}
