/*
 * Supplies a device GUID that persists: getGuid returns the stored value, or replaces a missing
 * value or one under 32 characters with the MD5 of the device ID and saves it.
 * BaseApplication.mInstance must already be set.
 */
package com.renvatra.base.util;

import com.renvatra.base.base.BaseApplication;
import com.renvatra.base.constant.BaseConstants;

//获取ID相关的方法
public class IdsUtil {
    /**
     * 获得Guid，缓存中没有有效值时由设备ID的MD5生成并保存
     *
     * @return guid
     */
    public static String getGuid() {
        String key = (String) SharedPreferenceUtil.get(BaseApplication.mInstance, BaseConstants.LAILAI_IDS,
                BaseConstants.GUID, "");
        if (BaseUtil.isNullOrEmpty(key) || key.length() < 32) {
            key = MD5Util.md5(DeviceIdUtil.getDeviceId(BaseApplication.mInstance));
            SharedPreferenceUtil.put(BaseApplication.mInstance, BaseConstants.LAILAI_IDS, BaseConstants.GUID, key);
        }
        return key;
    }

}
