package com.renvatra.fancy;

public final class BuildConfig {

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.renvatra.fancy";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "fancyOverSea";

    public static final int VERSION_CODE = 2024010203;

    public static final String VERSION_NAME = "1.2.2";

    public static final Boolean DEBUG_FLAG_BOXED = false;

    public static final Boolean DEBUG_FLAG_COPY = DEBUG_FLAG_BOXED;
}
