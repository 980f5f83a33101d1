/*
 * Supplies the base URL from ApiConstant and the server type from the static
 * ApiManager.server_type, which the ApiManager constructor sets before it builds the service.
 */
package com.renvatra.fancy.net;

import com.renvatra.base.net.RetrofitServer;
import com.renvatra.fancy.constant.ApiConstant;

public class AppRetrofitServer extends RetrofitServer<ApiInterface> {

    @Override
    public int getServerType() {
        return ApiManager.server_type;
    }

    @Override
    public String getBaseUrl() {
        return ApiConstant.BASE_URL;
    }
}
