/*
 * Retrofit service whose getArticle posts code, type and id as a form body; Retrofit leaves a null
 * id out of the form.
 */
package com.evterel.component.network;

import com.evterel.component.result.ArticleResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface ComponentApiService {

    /**
     * Article of the given type for the platform code; id null means its current one.
     */
    @FormUrlEncoded
    @POST("getArticle")
    Observable<ArticleResult> getArticle(@Field("code") String code, @Field("type") String type, @Field("id") Long id);
}
