/*
 * Path and key constants; the paths are built once, when the class loads, from the files directory
 * of BaseApplication.mInstance, which must be set by then.
 */
package com.renvatra.base.constant;

import com.renvatra.base.base.BaseApplication;

public class BaseConstants {
    public static final String LISTER_RRE_DOT = "LISTER_RRE_DOT";
    /**
     * Not final, yet SD_PATH and SD_IMAGE_PATH copy its value at load, so changing it later does
     * not move them.
     */
    public static String SD_BASE_PATH = BaseApplication.mInstance.getFilesDir().getAbsolutePath();
    public static final String BUNDLE = "bundle";
    public static final String SD_PATH = SD_BASE_PATH + "/fancy";
    public static final String SD_IMAGE_PATH = SD_PATH + "/image";
    public static final String GUID = "guid";
    public static final String TOKEN = "token";
    public static final String LAILAI_IDS = "lailai_ids";

}
