// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.openapi): the API handle.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
