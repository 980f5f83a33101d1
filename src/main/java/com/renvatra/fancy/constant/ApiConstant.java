/*
 * Holds the server address and the endpoint paths as string constants, grouped by the segment
 * after api: user, system, pay, model, img2img, draw_board, task, works, upload and event.
 * BASE_URL is a non-final static, so it can be reassigned, but a Retrofit instance keeps the base
 * URL it was built with.
 */
package com.renvatra.fancy.constant;

/**
 * The app server's address and the path of every endpoint, each relative to BASE_URL.
 */
public class ApiConstant {
    /**
     * Taken from the system property "fancy.base.url" when the class loads; runs and tests point
     * it at the stand-in server.
     */
    public static String BASE_URL = System.getProperty("fancy.base.url", "https://api.fancy.example/");

    /**
     * Paths have no leading slash, so Retrofit resolves them under BASE_URL's path, which must end
     * in a slash; a leading slash would resolve from the host root and drop any path in BASE_URL.
     */
    public static final String INIT = "api/init";
    public static final String USER_INFO = "api/user/info";
    public static final String GOOGLE_LOGIN = "api/user/google_login";
    public static final String EDIT_NICKNAME = "api/user/edit_nickname";
    public static final String EDIT_IMAGE = "api/user/edit_image";
    public static final String MY_PROMPT = "api/user/my_prompt";
    public static final String LOGOFF = "api/user/logoff";
    public static final String SYSTEM_INDEX = "api/system/index";
    public static final String UPDATE_VERSION = "api/system/update_version";
    public static final String DISCOUNT_RULE_LIST = "api/pay/discount_rule_list";
    public static final String PAY_RULES = "api/pay/rules";
    public static final String DOT_RULES = "api/pay/dot_rules";
    public static final String NEW_RECOMMEND_LIST = "api/pay/new_recommend_list";
    public static final String SUBSCRIBE_TOP = "api/pay/subscribe_top";
    public static final String CREATE_ORDER = "api/pay/create_order";
    public static final String GOOGLE_PAY_CALLBACK = "api/pay/google_callback";
    public static final String GOOGLE_CLIENT_NOTIFY = "api/pay/google_client_notify";
    public static final String MODEL_ALL = "api/model/all";
    public static final String MODEL_INDEX = "api/model/index";
    public static final String MODEL_STYLE_LIST = "api/model/style_list";
    public static final String MODEL_STYLE_DETAIL = "api/model/style_detail";
    public static final String MODEL_BUY_STYLE = "api/model/buy_style";
    public static final String IMG2IMG = "api/img2img/list";
    public static final String USER_IMG_DETAIL = "api/img2img/detail";
    public static final String DRAW_BOARD_PREPARE = "api/draw_board/prepare";
    public static final String MODEL_PREPARE_TASK = "api/task/prepare";
    public static final String MODEL_TASK_TXT = "api/task/txt";
    public static final String MODEL_TASK_IMG = "api/task/img";
    public static final String MODEL_TASK_REFRESH = "api/task/refresh";
    public static final String CHECK_NO_HIGH_ALERT = "api/task/check_no_high_alert";
    public static final String MY_WORKS = "api/works/mine";
    public static final String WORK_DETAIL = "api/works/detail";
    public static final String DELETE_WORK = "api/works/delete";
    /**
     * Upload credentials: an upload_url to PUT the file to and the image_url it is then served at.
     */
    public static final String UPLOAD_CREDENTIAL = "api/upload/credential";
    /**
     * Event report (util/EventRsp).
     */
    public static final String EVENT_REPORT = "api/event/report";
}
