/*
 * String keys, six of which (VIDEO_URL, H5_MSG, DISCORD_MSG, NSFW_MSG, HIGH_DRAWING_DOT,
 * MODEL_NUM) name InitBean's JSON fields through @SerializedName. As compile-time constants their
 * values are copied into each class that uses them, so a changed value needs those classes
 * rebuilt.
 */
package com.renvatra.base.constant;

public class KeyConstant {
    public static final String SP_INIT = "sp_init_bean";
    public static final String SP_IS_AGREE_WITH_PRIVACY = "sp_is_agree_with_privacy";
    public static final String SP_IS_SHOW_WELCOME = "sp_is_show_welcome";
    public static final String SP_IS_NEW_USER = "sp_is_new_user";
    public static final String SP_TOKEN = "sp_token";
    public static final String SP_IS_SHOW_FIVE_STAR_DIALOG = "sp_is_show_five_star_dialog";
    public static final String SP_IS_SHOW_NOVICE_GUIDANCE = "sp_is_show_novice_guidance";
    public static final String SP_IS_SHOW_PRESET_GUIDANCE = "sp_is_show_preset_guidance";
    public static final String SP_IS_SHOW_FIVE_DIALOG = "sp_is_show_five_dialog";
    public static final String SP_RECHARGE_COUNTDOWN_TIME = "sp_recharge_countdown_time";
    public static final String SP_IS_SHOW_DISCOUNT = "sp_is_show_discount";
    public static final String SHOW_POINT_DIALOG="show_point_dialog";
    public static final String SHOW_POINT_2_DIALOG="show_point_2_dialog";
    /**
     * Changing this value or one of the next three changes the JSON key InitBean reads that field
     * from, so stored or received JSON with the old key no longer fills it.
     */
    public static final String VIDEO_URL = "video_url";
    public static final String H5_MSG = "h5_msg";
    public static final String DISCORD_MSG = "discord_msg";
    public static final String NSFW_MSG = "nsfw_msg";
    public static final String HIGH_DRAWING_DOT = "high_drawing_dot";
    public static final String H5_URL = "h5_url";
    public static final String DISCORD_URL = "discord_url";
    public static final String SP_USER_ID = "sp_user_id";
    public static final String MODEL_NUM = "model_num";
    public static final String WEB_UA = "webUA";
    public static final String SHOW_MASKING_ACTIVITY = "show_masking_activity";
}
