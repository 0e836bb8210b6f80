/*
 * Declares a Retrofit endpoint that posts two form-encoded fields to userRegister/test and emits
 * the raw response body through an RxJava Observable.
 */
package com.obmetia.songfu.common;

import com.obmetia.songfu.common.http.BaseApiService;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService extends BaseApiService {

    @FormUrlEncoded
    @POST("userRegister/test")
    Observable<ResponseBody> testData(@Field("xxx") String cellPhone, @Field("xxx") String userPwd);


}
