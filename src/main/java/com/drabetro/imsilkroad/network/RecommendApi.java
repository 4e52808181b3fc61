package com.drabetro.imsilkroad.network;

import j.r.f_2;
import j.r.i_2;
import j.r.s;

public interface RecommendApi {
    @f_2("{url}")
    d.a.f_2<Object> fetchByUrl(@s(encoded = true, value = "url") String url);

    @f_2("{url}")
    d.a.f_2<Object> fetchByEncodedUrl(@s(encoded = true, value = "url") String url);

    @f_2("recommend/rest/tag/1/0/{page}/{area}/{classify}/{industry}")
    d.a.f_2<Object> listRecommendByTags(@i_2("token") String token, @s("page") int page,
                                                                    @s("area") String area,
                                                                    @s("classify") String classify,
                                                                    @s("industry") String industry);

    @f_2("recommend/rest/tag/1/0/{page}/0/丝路投资/0")
    d.a.f_2<Object> getRecommendInvestment(@i_2("token") String token, @s("page") int page);

    @f_2("recommend/rest/tag/1/0/{page}/{area}/{classify}/{industry}")
    d.a.f_2<Object> listRecommendByTagsAlt(@i_2("token") String token, @s("page") int pageIndex,
                                                                       @s("area") String area,
                                                                       @s("classify") String classify,
                                                                       @s("industry") String value);

    @f_2("recommend/rest/0/3/{page}/0/{modelType}/{start}/{end}/{keyword}/{classify}/{country}/{industry}")
    d.a.f_2<Object> getRecommendByModel(@i_2("token") String token,
                                                                    @s("modelType") String modelType,
                                                                    @s("page") int pageIndex,
                                                                    @s("start") long starTime,
                                                                    @s("end") long endTime,
                                                                    @s("keyword") String value,
                                                                    @s("classify") String classify,
                                                                    @s("country") String area,
                                                                    @s("industry") int industry);

    @f_2("recommend/rest/tag/1/0/0/{national}/{classify}/0")
    d.a.f_2<Object> getNationalRecommend(@s("national") String national, @s("classify") String classify);


    @f_2("recommend/rest/tag/1/0/0/0/国别智库数据平台/0")
    d.a.f_2<Object> getIntelligenceLibraryRecommend();


    @f_2("recommend/rest/tag/1/0/{page}/0/{title}/0")
    d.a.f_2<Object> getRecommendByTitle(@i_2("token") String token,
                                                                    @s("page") int pageIndex, @s("title") String title);

}
