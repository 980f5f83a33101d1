/*
 * Declares the HTTP endpoints as a Retrofit service interface; ApiManager builds the
 * implementation, and presenters call these methods and subscribe with a ResultObserver. Every
 * method takes its address through @Url, so the caller passes a complete URL (the presenters build
 * it with DataUtil.getCompleteUrl) instead of a path fixed in an annotation. GET methods add the
 * options map as query parameters, and POST methods send a RequestBody that is already built. All
 * but one return an RxJava Observable of a BaseEntity envelope, so no request is sent until
 * something subscribes.
 */
package com.renvatra.fancy.net;

import com.renvatra.base.bean.BaseEntity;
import com.renvatra.base.bean.InitBean;
import com.renvatra.base.bean.UserBean;
import com.renvatra.fancy.bean.BaseBean;
import com.renvatra.fancy.bean.BaseListBean;
import com.renvatra.fancy.bean.CheckNoHighBean;
import com.renvatra.fancy.bean.DetailedBean;
import com.renvatra.fancy.bean.DotTopBean;
import com.renvatra.fancy.bean.DrawBoardPrepareBean;
import com.renvatra.fancy.bean.GeneratePaintingBean;
import com.renvatra.fancy.bean.Img2ImgBean;
import com.renvatra.fancy.bean.ModelAllBean;
import com.renvatra.fancy.bean.ModelTaskBaseBean;
import com.renvatra.fancy.bean.PayBean;
import com.renvatra.fancy.bean.PayRuleBean;
import com.renvatra.fancy.bean.PrepareTaskBean;
import com.renvatra.fancy.bean.StartPaintStyleBean;
import com.renvatra.fancy.bean.SubscribeTopBean;
import com.renvatra.fancy.bean.SystemIndexBean;
import com.renvatra.fancy.bean.Txt2ImgBean;
import com.renvatra.fancy.bean.UpImageBean;
import com.renvatra.fancy.bean.UpdateBean;
import com.renvatra.fancy.bean.UserPaintLimitBean;
import com.renvatra.fancy.bean.UserStyleListBean;
import com.renvatra.fancy.bean.WorkBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiInterface {
    /**
     * Retrofit encodes each map entry as a query parameter, and a null key or value in the map
     * makes Retrofit throw instead of sending the request.
     */
    @GET
    Observable<BaseEntity<UserBean>> getUserBean(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<BaseEntity<UserPaintLimitBean>> getUserPaintLimitBean(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<BaseEntity<UpImageBean>> getUpImage(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<BaseEntity<DotTopBean>> getDotTopBean(@Url String url, @QueryMap Map<String, String> options);

    /**
     * The envelope's data is declared as a list here, so the response must carry an array in that
     * field for conversion to succeed.
     */
    @GET
    Observable<BaseEntity<List<WorkBean>>> getWorkBeanList(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<BaseEntity<WorkBean>> getWorkBean(@Url String url, @QueryMap Map<String, String> options);


    @GET
    Observable<BaseEntity<InitBean>> getInitBean(@Url String url, @QueryMap Map<String, String> options);

    /**
     * POST methods send the body unchanged; its content type and encoding come from whoever built
     * the RequestBody, which in the presenters is DataUtil.getPOSTbody.
     */
    @POST
    Observable<BaseEntity<UserBean>> postUserBean(@Url String url, @Body RequestBody requestBody);


    @GET
    Observable<BaseEntity<GeneratePaintingBean>> getGeneratePaintingBean(@Url String url, @QueryMap Map<String, String> options);

    @POST
    Observable<BaseEntity<GeneratePaintingBean>> postGeneratePaintingBean(@Url String url, @Body RequestBody requestBody);

    @GET
    Observable<BaseEntity<String>> getString(@Url String url, @QueryMap Map<String, String> options);

    /**
     * With data typed as Object, callers of getData, postData and putEvent get no bean to read and
     * can rely only on the code and message.
     */
    @GET
    Observable<BaseEntity<Object>> getData(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<BaseEntity<UpdateBean>> getUpdateBean(@Url String url, @QueryMap Map<String, String> options);

    /**
     * Unlike the others, this returns a plain Retrofit Call of the raw body: no BaseEntity
     * envelope is parsed, and the caller must run it with execute or enqueue, then read and close
     * the ResponseBody itself.
     */
    @GET
    Call<ResponseBody> getWXBean(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<BaseEntity<List<StartPaintStyleBean>>> getStartPaintStyleBeanList(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<BaseEntity<List<PayRuleBean>>> getPayRuleBeanList(@Url String url, @QueryMap Map<String, String> options);

    @POST
    Observable<BaseEntity<PayBean>> postPayBean(@Url String url, @Body RequestBody requestBody);

    /**
     * Despite the get prefix, this is a POST whose parameters travel in the body.
     */
    @POST
    Observable<BaseEntity<List<DrawBoardPrepareBean>>> getDrawBoardPrepare(@Url String url, @Body RequestBody requestBody);

    @GET
    Observable<BaseEntity<List<PayRuleBean>>> discountRuleList(@Url String url, @QueryMap Map<String, String> options);

    @POST
    Observable<BaseEntity<Object>> postData(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseEntity<Object>> putEvent(@Url String url, @Body RequestBody requestBody);


    /**
     * modelAll, subscribeTop, modelIndex and img2img take no query map, so any parameters must
     * already be part of the URL string.
     */
    @GET
    Observable<BaseEntity<ModelAllBean>> modelAll(@Url String url);


    @GET
    Observable<BaseEntity<SubscribeTopBean>> subscribeTop(@Url String url);

    @GET
    Observable<BaseEntity<ModelAllBean>> modelIndex(@Url String url);

    @GET
    Observable<BaseEntity<SystemIndexBean>> systemIndex(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<BaseEntity<Txt2ImgBean>> modelStyleList(@Url String url, @QueryMap Map<String, String> options);

    /**
     * Here the data sits one level deeper, in BaseBean for single items and in BaseListBean for
     * img2img, so callers unwrap that layer to reach the bean.
     */
    @GET
    Observable<BaseEntity<BaseBean<Img2ImgBean>>> userImgDetail(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<BaseEntity<BaseListBean<Img2ImgBean>>> img2img(@Url String url);

    @GET
    Observable<BaseEntity<BaseBean<DetailedBean>>> modelStyleDetail(@Url String url, @QueryMap Map<String, String> options);


    @GET
    Observable<BaseEntity<UserStyleListBean>> userMyStyleList(@Url String url, @QueryMap Map<String, String> options);

    /**
     * modelTaskTxt and modelTaskImg share the ModelTaskBaseBean result and differ only in the
     * address and body the caller passes.
     */
    @POST
    Observable<BaseEntity<ModelTaskBaseBean>> modelTaskTxt(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseEntity<ModelTaskBaseBean>> modelTaskImg(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<BaseEntity<PrepareTaskBean>> modelPrepareTask(@Url String url, @Body RequestBody requestBody);

    /**
     * The data is typed as Object, so only the code and message are usable.
     */
    @POST
    Observable<BaseEntity<Object>> modelBuyStyle(@Url String url, @Body RequestBody requestBody);


    @POST
    Observable<BaseEntity<CheckNoHighBean>> checkNoHighAlert(@Url String url, @Body RequestBody requestBody);


    /**
     * BaseRechargePresenter uses this to report each Google Play purchase outcome, and it ignores
     * the Object data.
     */
    @POST
    Observable<BaseEntity<Object>> googleClientNotify(@Url String url, @Body RequestBody requestBody);

}
