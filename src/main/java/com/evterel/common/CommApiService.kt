/*
 * Declares the app's HTTP calls for Retrofit. Each method becomes a form-encoded POST to its path,
 * resolved against the base URL of the Retrofit instance that creates it, and each argument is
 * sent as the form field named in its @Field. Replies are parsed into the result types and
 * delivered through an RxJava 1 Observable, which sends the request only when something
 * subscribes. Most calls carry app_key together with company_id or employ_id, and Long and Int
 * arguments travel as their decimal text.
 */
package com.evterel.common

import com.evterel.common.entity.WechatShareInfo
import com.evterel.common.result.AppSettingResult
import com.evterel.common.result.Audit
import com.evterel.common.result.LoginResult
import com.evterel.common.result.PlatformsAll
import com.evterel.common.result.RegisterToken
import com.evterel.common.result.SmsCheck
import com.evterel.common.result.SmsCode
import com.evterel.common.result.WxDriverCode
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

interface CommApiService {

    /**
     * Sends phone, company_id and app_key and answers with an SmsCode; smsCheck below takes the
     * same three fields plus the typed code.
     */
    @FormUrlEncoded
    @POST("getSmsCode")
    fun getSmsCode(@Field("phone") phone: String, @Field("company_id") company_id: Long,
                   @Field("app_key") app_key: String): Observable<SmsCode>

    /**
     * The code the user typed travels as verify_code beside the same phone, company_id and app_key
     * that getSmsCode sent.
     */
    @FormUrlEncoded
    @POST("smsCheck")
    fun smsCheck(@Field("phone") phone: String, @Field("verify_code") verify_code: String,
                 @Field("company_id") company_id: Long, @Field("app_key") app_key: String): Observable<SmsCheck>

    /** Platforms the phone has joined. */
    @FormUrlEncoded
    @POST("getPlatforms")
    fun getPlatforms(@Field("phone") phone: String, @Field("company_id") company_id: Long,
                     @Field("app_key") app_key: String): Observable<PlatformsAll>

    /** Platforms the phone has applied to, by examine state. */
    @FormUrlEncoded
    @POST("getAuditingPlatforms")
    fun getAuditingPlatforms(@Field("phone") phone: String, @Field("company_id") company_id: Long,
                             @Field("app_key") app_key: String): Observable<PlatformsAll>

    /** The city's other platforms. */
    @FormUrlEncoded
    @POST("getPlatformsSpare")
    fun getPlatformsSpare(@Field("company_id") company_id: Long, @Field("app_key") app_key: String,
                          @Field("phone") phone: String, @Field("city_code") city_code: String): Observable<PlatformsAll>

    /** phone and username arrive AES-encrypted. */
    @FormUrlEncoded
    @POST("unionLogin")
    fun unionLogin(@Field("phone") phone: String, @Field("username") username: String,
                   @Field("login_code") login_code: String, @Field("device_no") device_no: String,
                   @Field("app_key") app_key: String, @Field("system") system: String,
                   @Field("model") model: String, @Field("version") version: String,
                   @Field("channel") channel: String, @Field("os_version") os_version: String,
                   @Field("operator") operator: String, @Field("net_type") net_type: String,
                   @Field("device_name") device_name: String,
                   @Field("company_id") company_id: Long): Observable<LoginResult>

    /**
     * Needs only app_key and company_id, so it can be called before any phone is known; the reply
     * carries its settings as one JSON string that the caller parses.
     */
    @FormUrlEncoded
    @POST("getAppSetting")
    fun getAppSetting(@Field("app_key") app_key: String, @Field("company_id") company_id: Long): Observable<AppSettingResult>

    /**
     * Sends phone with app_key and company_id and answers with a RegisterToken.
     */
    @FormUrlEncoded
    @POST("registerToken")
    fun registerToken(@Field("app_key") app_key: String, @Field("company_id") company_id: Long,
                      @Field("phone") phone: String): Observable<RegisterToken>

    /**
     * Keyed by employ_id rather than phone, unlike the login-side calls above; answers with an
     * Audit.
     */
    @FormUrlEncoded
    @POST("isAudit")
    fun isAudit(@Field("app_key") app_key: String, @Field("employ_id") employ_id: Long): Observable<Audit>

    /**
     * type travels as a plain number next to employ_id; the values it may take are not defined in
     * this interface.
     */
    @FormUrlEncoded
    @POST("driverWxCode")
    fun driverWxCode(@Field("app_key") app_key: String, @Field("employ_id") employ_id: Long,
                     @Field("type") type: Int): Observable<WxDriverCode>

    @FormUrlEncoded
    @POST("shareWechat")
    fun shareWechat(@Field("app_key") app_key: String): Observable<WechatShareInfo>
}
