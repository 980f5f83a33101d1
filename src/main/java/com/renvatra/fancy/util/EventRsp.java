/*
 * Reports analytics events to the backend. Each public static method builds a fresh EventRspBean,
 * fills in the entry source and any ids it was given, turns the bean into JSON with Gson, and
 * passes an event name, an event type and that JSON to upLoad. upLoad wraps the three strings in a
 * map and posts them through ApiManager to the event-report endpoint on an IO thread, ignoring the
 * outcome. The class keeps no mutable state, so the methods can be called in any order and any
 * number of times, and each call sends exactly one request.
 */
package com.renvatra.fancy.util;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.renvatra.fancy.bean.EventRspBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.net.ApiManager;
import com.renvatra.fancy.net.DataUtil;
import com.renvatra.fancy.net.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Event
 */
public class EventRsp {

    /**
     * The String constants below have three roles: event names passed as the first argument of
     * upLoad, entry-source values stored in the bean (such as LAUNCH, BOARD_TAB or
     * IMAGE2IMAGE_PAGE), and, at the end, the event types CLICKED, VIEWED and RECEIVED.
     */
    public static final String NONE = "NONE";
    /**
     * Sent as the fixed entry source of IntroductionViewed rather than as an event name.
     */
    public static final String LAUNCH = "Launch";
    public static final String INTRODUCTION_VIEWED = "Introduction_viewed";
    /**
     * Holds the same string as INTRODUCTION_VIEWED, so either constant sends an identical value.
     */
    public static final String INTRODUCTION_VIEWED_FROM = "Introduction_viewed";
    public static final String HOME_VIEWED = "Home_viewed";
    public static final String TRIAL_WINDOW = "trial_window";
    public static final String TRYIT_BUTTON = "TryIt_button";
    public static final String TRYIT_BUTTON_CLICKED = "TryIt_button_clicked";
    public static final String TEXT2IMAGE_VIEWED = "Text2Image_viewed";
    public static final String CONTENT_VIEWED = "Content_viewed";
    public static final String CONTENT_UNLOCK_BUTTON = "content_unlock_button";
    //解锁页
    public static final String FREE_LOW_BUTTON = "free_low_button";
    public static final String GENERATING_LOW_BUTTON = "generating_low_button";
    public static final String NOWPAY_BUTTON_CLICKED = "NowPay_button_clicked";
    public static final String POINTBUY_BUTTON_CLICKED = "PointBuy_button_clicked";
    //生成页面
    public static final String GENERATE_BUTTON_CLICKED = "Generate_button_clicked";
    public static final String POINTS_BUTTON = "points_button";
    public static final String GENERATING_PAGE_VIEWED = "Generating_page_viewed";
    public static final String GENERATE_SUC_VIEWED = "Generate_suc_viewed";
    public static final String GENERATE_PAGE = "generate_page";
    public static final String SAME_BUTTON = "same_button";
    public static final String TRYMORE_BUTTON = "trymore_button";
    public static final String GENERATE_TAB = "generate_tab";
    //社区画廊
    public static final String ALLTIME_LT_WINDOW_VIEWED = "Alltime_Lt_window_viewed";
    public static final String ALLTIME_LT_WINDOW_CLICKED = "Alltime_Lt_window_clicked";
    public static final String ALLTIME_LT_SUC_CLICKED = "Alltime_Lt_suc_clicked";
    public static final String DISCORD_WINDOW_CLICKED = " Discord_window_clicked";
    public static final String NSFW_WINDOW_VIEWED = " NSFW_window_viewed";
    public static final String DISCORD_WINDOW_VIEWED = " Discord_window_viewed";
    public static final String NSFW_WINDOW_CLICKED = " NSFW_window_clicked";
    public static final String DETAIL_CLICKED = " Detail_clicked";
    public static final String COMPARE_BUTTON_CLICKED = " Compare_button_clicked";
    public static final String ALLTIME_LT_SUC_VIEWED = "Alltime_Lt_suc_viewed";
    public static final String COMPAREGUIDE_WINDOW_VIEWED = " Compareguide_window_viwed";
    public static final String HOME_CARD = "Home_card";
    public static final String DC_HOME_BUTTON = "DC_Home_button";
    public static final String TEXT2IMAGE_CARD = "Text2Image_card";
    public static final String HOME_TOP_BUTTON = "Home_top_button";
    public static final String GENERATE_WINDOW = "Generate_window";
    public static final String GENERATE_VIEWED = "Generate_viewed";
    public static final String HOME_TAB = "home_tab";
    public static final String NSFW_MINE_BUTTON = "NSFW_Mine_button";
    //个人页
    public static final String H5_MINE_BUTTON = "H5_Mine_button";
    public static final String ACCOUNT_CARD = "Account_card";
    public static final String ACCOUNT_POINTS_BUTTON = "account_points_button";
    public static final String ACCOUNT_UNLOCK_LOW_BUTTON = "Account_unlock_low_button";
    public static final String ACCOUNT_MIDDLE_BANNER = "account_middle_banner";
    public static final String H5_HOME_BUTTON = "H5_Home_button";
    public static final String DC_MINE_BUTTON = "DC_Mine_button";
    //单独埋点
    public static final String SUBSCRIBE_VIEWED = "Subscribe_viewed";
    public static final String SUBSCRIBE_BUTTON_CLICKED = "Subscribe_button_clicked";
    public static final String YEARLY_VIP_WINDOW_VIEWED = "Yearly_Vip_Window_viewed";
    public static final String TRIALWINDOW_VIEWED = "Trialwindow_viewed";
    public static final String TRIALWINDOW_BUTTON_CLICKED = "Trialwindow_button_clicked";
    public static final String SUBSCRIBE_CLOSE_CLICKED = "Subscribe_close_clicked";  //关闭
    public static final String TRYPRO_WINDOW_VIEWED = "TryPro_window_viewed";
    public static final String TRYPRO_NSFW_VIEWED = "TryPro_NSFW_viewed";
    public static final String TRYPRO_TRYIT_CLICKED = "TryPro_tryit_clicked";
    public static final String POINTBUY_VIEWED = "PointBuy_viewed";
    public static final String LT_WINDOW_VIEWED = "LT_window_viewed";
    public static final String LT_UNLOCK_CLICKED = "LT_Unlock_clicked";
    public static final String LIFETIMEONLY_WINDOW_VIEWED = " LifetimeOnly_window_viewed";
    public static final String LIFETIMEONLY_BUTTON_CLICKED = " LifetimeOnly_button_clicked";
    public static final String TINY_WINDOW = "Tiny_Window";
    public static final String PAYMENT_RESULT = " Payment_result";
    public static final String IMAGE2IMAGE_GENERATE_CLICKED = "Image2Image_generate_clicked";
    public static final String IMAGE2IMAGE_GENERATE_VIEWED = "Image2Image_generate_viewed";
    public static final String ACCOUNT_UNLOCK_TAB = "Account_unlock_tab";
    //board
    public static final String BOARD_TAB = "Board_Tab";
    public static final String BOARD_PAGE = "Board_page";
    public static final String BOARD_PAGE_VIEWED = "Board_page_viewed";
    public static final String BOARD_LOWBUTTON_CLICKED = "Board_LowButton_clicked";
    /**
     * Used as the fixed entry source of CompareguideWindowViewed and detailClicked.
     */
    public static final String BOARD_LOW_BUTTON = "Board_Low_button";
    //图生图
    public static final String IMAGE2IMAGE_TAB = "Image2Image_tab";
    /**
     * Fixed entry source of both Image2ImageGenerateClicked and Image2ImageGenerateViewed.
     */
    public static final String IMAGE2IMAGE_PAGE = "Image2Image_page";
    public static final String IMAGE2IMAGE_BUTTON = "Image2image_button";
    public static final String IMAGE2IMAGE_VIEWED = "Image2Image_viewed";
    //文生图
    public static final String TEXT2IMAGE_BUTTON = "Text2image_button";
    public static final String TEXT2IMAGE_TAB = "Text2Image_tab";
    //事件类型
    public static final String CLICKED = "Clicked";
    public static final String VIEWED = "Viewed";
    public static final String RECEIVED = "Received";

    //上报事件
    private static void upLoad(String eventName, String eventType, String eventParams) {
        // Writes the JSON payload to logcat under the tag eventRsp before the request is built, so
        // every reported event can be seen in the device log.
        Log.e("eventRsp", eventParams);
        // The server receives three string fields: event_name, event_type and event_params.
        // event_params carries the bean's JSON as a single string, not as a nested object.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("event_name", eventName);
        paramsMap.put("event_type", eventType);
        paramsMap.put("event_params", eventParams);
        // The URL is BASE_URL joined with the EVENT_REPORT path, and DataUtil.getPOSTbody builds
        // the body from the map together with that same path constant. subscribeOn moves the
        // network call to an IO thread, so upLoad returns at once and can be called from the UI
        // thread. observeOn delivers the callbacks on the main thread.
        ApiManager.getDefault().putEvent(ApiConstant.BASE_URL + ApiConstant.EVENT_REPORT, DataUtil.getPOSTbody(paramsMap, ApiConstant.EVENT_REPORT))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    // The Disposable is not kept, so nothing here can cancel a report once it has
                    // started.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    // The response body is not read; a successful report has no effect on the app.
                    @Override
                    protected void onSuccess(Object o) throws Exception {
                    }

                    // Errors are swallowed here. A failed report is not retried or queued, and the
                    // caller never learns of it.
                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                    }
                });
    }

    //进入首页 || 文生图
    public static void HomeViewed(String from) {
        // Called with the screen or button that led to the home page. Any string is accepted and
        // passed through as the entry source.
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        // With default settings Gson leaves null fields out of the JSON, so bean fields that are
        // never set and are still null do not appear in event_params.
        upLoad(HOME_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //进入起落页
    public static void IntroductionViewed() {
        EventRspBean eventRspBean = new EventRspBean();
        // The entry source is always LAUNCH, so callers cannot change it.
        eventRspBean.setEnter_from(LAUNCH);
        upLoad(INTRODUCTION_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //试订阅弹窗 ||  终生弹窗 || 终生弹窗（creative）
    public static void TrialwindowViewed(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(TRIALWINDOW_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //试订阅 || 通用需求 || 终生弹窗 || 终生弹窗（creative）
    public static void TrialwindowButtonClicked(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        // Same payload as TrialwindowViewed; only the event name and the CLICKED type differ,
        // which lets the two be paired server-side.
        upLoad(TRIALWINDOW_BUTTON_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }

    //关闭
    public static void SubscribeCloseClicked(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(SUBSCRIBE_CLOSE_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }

    //进入“全功能页”
    public static void SubscribeViewed(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(SUBSCRIBE_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //点了“立即订阅 ”
    public static void NowPayButtonClicked(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(NOWPAY_BUTTON_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }

    //点了“ Subscribe_button_clicked”
    public static void SubscribeButtonClicked(String enter_from, String gearId) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(enter_from);
        // Unlike the int ids elsewhere, gearId is stored without any check, so an empty or null
        // string is passed through as given.
        eventRspBean.setGear_ID(gearId);
        upLoad(SUBSCRIBE_BUTTON_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }

    //点了终生弹窗“解锁”
    public static void LTUnlockClicked() {
        // No setter is called, so the payload is just whatever an untouched bean serializes to.
        EventRspBean eventRspBean = new EventRspBean();
        upLoad(LT_UNLOCK_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }

    //进入“年度订阅弹窗”
    public static void YearlyVipWindowViewed(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(YEARLY_VIP_WINDOW_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //进入“体验其他功能弹窗”
    public static void TryProWindowViewed(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(TRYPRO_WINDOW_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //进入“NSFW 弹窗”
    public static void TryProNSFWViewed(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(TRYPRO_NSFW_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //体验其他功能弹窗  NSFW弹窗
    public static void TryProTryitClicked(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(TRYPRO_TRYIT_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }

    //进入“点数 ”
    public static void pointBuyViewed(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(POINTBUY_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //点了“PointBuy_button_clicked”
    public static void PointBuyButtonClicked(String from, String id) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        eventRspBean.setGear_ID(id);
        upLoad(POINTBUY_BUTTON_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }

    //进入“终生弹窗”
    public static void LTWindowViewed(String id) {
        EventRspBean eventRspBean = new EventRspBean();
        // Only the gear id is set here, with no entry source, in contrast to
        // LifetimeOnlyWindowViewed.
        eventRspBean.setGear_ID(id);
        upLoad(LT_WINDOW_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //进入“终生弹窗”
    public static void LifetimeOnlyWindowViewed(String from, int model_id) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        // Zero means "no model". For example, model_id 0 leaves the model field unset, while 42
        // stores the string "42".
        if (model_id != 0) {
            eventRspBean.setModel_ID(String.valueOf(model_id));
        }
        upLoad(LIFETIMEONLY_WINDOW_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //点了“终生弹窗”按钮
    public static void LifetimeOnlyButtonClicked(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(LIFETIMEONLY_BUTTON_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }

    //解锁页
    public static void ContentViewed(String from, int text2Image_id, int model_id) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        // The two ids are checked on their own. With text2Image_id 0 and model_id 15, only the
        // model field is set, to "15".
        if (text2Image_id != 0) {
            eventRspBean.setText2ImageID(String.valueOf(text2Image_id));
        }
        if (model_id != 0) {
            eventRspBean.setModel_ID(String.valueOf(model_id));
        }
        upLoad(CONTENT_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //生成页
    public static void GeneratingPageViewed(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(GENERATING_PAGE_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //生成成功页
    public static void GenerateSucViewed(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(GENERATE_SUC_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //进入“支付结果”
    public static void PaymentResult(String from, int model_id) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        if (model_id != 0) {
            eventRspBean.setModel_ID(String.valueOf(model_id));
        }
        // The only event reported with the RECEIVED type, because it records a payment outcome
        // rather than a view or a click.
        upLoad(PAYMENT_RESULT, RECEIVED, new Gson().toJson(eventRspBean));
    }

    //“文字生图-确认生成”
    public static void GenerateButtonClicked(String from, int text2Image_id, String descriptors) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        // A zero id is skipped as in ContentViewed, but descriptors below is stored
        // unconditionally, even when empty.
        if (text2Image_id != 0) {
            eventRspBean.setText2ImageID(String.valueOf(text2Image_id));
        }
        eventRspBean.setDescriptors(descriptors);
        upLoad(GENERATE_BUTTON_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }

    //进入社区画廊  || NSFW弹窗
    public static void AlltimeLtSucViewed(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(ALLTIME_LT_SUC_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //社区画廊
    public static void CompareguideWindowViewed() {
        EventRspBean eventRspBean = new EventRspBean();
        // The entry source is fixed to BOARD_LOW_BUTTON, so this event is always attributed to the
        // board's low button.
        eventRspBean.setEnter_from(BOARD_LOW_BUTTON);
        upLoad(COMPAREGUIDE_WINDOW_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //社区画廊
    public static void CompareButtonClicked(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(COMPARE_BUTTON_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }

    //社区画廊
    public static void detailClicked() {
        EventRspBean eventRspBean = new EventRspBean();
        // Shares the fixed BOARD_LOW_BUTTON entry source with CompareguideWindowViewed.
        eventRspBean.setEnter_from(BOARD_LOW_BUTTON);
        upLoad(DETAIL_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }

    //社区画廊
    public static void NSFWWindowClicked(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(NSFW_WINDOW_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }

    //社区画廊
    public static void NSFWWindowViewed(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(NSFW_WINDOW_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //社区画廊
    public static void discordWindowViewed(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(DISCORD_WINDOW_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //社区画廊
    public static void discordWindowClicked(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(DISCORD_WINDOW_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }


    //社区画廊
    public static void AlltimeLtWindowViewed(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(ALLTIME_LT_WINDOW_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //社区画廊
    public static void AlltimeLtWindowClicked(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(ALLTIME_LT_WINDOW_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }

    //社区画廊
    public static void AlltimeLtSucClicked(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(ALLTIME_LT_SUC_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }

    //社区画廊  ||  社区-官方
    public static void BoardPageViewed() {
        EventRspBean eventRspBean = new EventRspBean();
        // Takes no arguments; the board tab is assumed to be the only way into this page.
        eventRspBean.setEnter_from(BOARD_TAB);
        upLoad(BOARD_PAGE_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //社区画廊  || 社区-官方
    public static void BoardLowButtonClicked(int model_id, int type) {
        EventRspBean eventRspBean = new EventRspBean();
        // The entry source is fixed to BOARD_TAB, and the ids come from the arguments.
        eventRspBean.setEnter_from(BOARD_TAB);
        if (model_id != 0) {
            eventRspBean.setModel_ID(String.valueOf(model_id));
        }
        // type 0 maps to descriptor type "1", and any other value, negative ones included, maps to
        // "2". So type 0 sends "1", while type 1 or 5 send "2".
        if (type == 0) {
            eventRspBean.setDescriptors_type("1");
        } else {
            eventRspBean.setDescriptors_type("2");
        }
        upLoad(BOARD_LOWBUTTON_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }


    //点击图片编辑
    public static void Image2ImageGenerateClicked(int model_id) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(IMAGE2IMAGE_PAGE);
        if (model_id != 0) {
            // The parameter is named model_id but is written through setImage2ImageID, so it
            // reaches the server in the image-to-image id field, not the model field.
            eventRspBean.setImage2ImageID(String.valueOf(model_id));
        }
        upLoad(IMAGE2IMAGE_GENERATE_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }

    //进入图生图
    public static void Image2ImageViewed() {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(IMAGE2IMAGE_TAB);
        upLoad(IMAGE2IMAGE_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //点击试用
    public static void TryItButtonClicked(String from, int text2Image_id) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        // As elsewhere, a zero id is left out rather than sent as "0".
        if (text2Image_id != 0) {
            eventRspBean.setText2ImageID(String.valueOf(text2Image_id));
        }
        upLoad(TRYIT_BUTTON_CLICKED, CLICKED, new Gson().toJson(eventRspBean));
    }

    //进入文生图
    public static void Text2ImageViewed(String from) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(from);
        upLoad(TEXT2IMAGE_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

    //进入图生图生成
    public static void Image2ImageGenerateViewed(int model_id) {
        EventRspBean eventRspBean = new EventRspBean();
        eventRspBean.setEnter_from(IMAGE2IMAGE_PAGE);
        if (model_id != 0) {
            // Same id mapping as Image2ImageGenerateClicked: a non-zero model_id goes into the
            // image-to-image id field.
            eventRspBean.setImage2ImageID(String.valueOf(model_id));
        }
        upLoad(IMAGE2IMAGE_GENERATE_VIEWED, VIEWED, new Gson().toJson(eventRspBean));
    }

}
