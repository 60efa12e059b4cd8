/*
 * Routes numbered messages from Unity to overridable do* hooks that a channel subclass fills in,
 * and returns results to Unity through the final on* methods via MsgProxy.nativeToUnity under
 * fixed reply ids. Two JSON objects are shared state: sdkUserInfo holds what the subclass learns
 * at login, and appUserInfo holds the last game data sent by a submit message. The getSubmit
 * helpers and doPay read appUserInfo. doPay first posts an order request to PayUrl and calls
 * doSdkPay only if the response succeeds. Instance is set in onCreate and cleared in onDestroy.
 */
package com.base;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;

import com.base.message.MsgProxy;
import com.base.utils.HttpTask;
import com.base.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseSDK extends BasePlugin {
    /**
     * Null before onCreate runs and again after onDestroy, so callers reaching it from outside
     * must handle null.
     */
    public static BaseSDK Instance = null;
    protected boolean debugMode = false;
    protected String PayUrl = "http://adapter.example/recharge";
    /**
     * Replaced key by key in doSubmit; read by the getSubmit helpers and for AppServerID in doPay.
     */
    protected JSONObject appUserInfo = new JSONObject();
    /**
     * Subclasses fill this during login; onLogin reads SdkAccessToken from it and adds
     * SdkUserPlatLoginJson before sending it, and doAfterLogin copies it into the reply.
     */
    protected JSONObject sdkUserInfo = new JSONObject();
    protected final String[] genderNames = {"男", "女"};
    /**
     * Fallbacks for the getSubmit helpers; onCreate resets them to "0" and "" through
     * setSubmitDefault.
     */
    protected String defaultInt = "0";
    protected String defaultStr = "";
    protected String TAG = "Base";

    @Override
    public void onCreate() {
        Instance = this;
        // Taken from getName, so a subclass that overrides getName also gets its own tag.
        TAG = getName();
        debugMode = BaseApplication.MetaData.getBoolean("SDK_DEBUG", false);
        setSubmitDefault("0", "");
    }

    @Override
    public void onDestroy() {
        Instance = null;
    }

    @Override
    public String getName() {
        return "BaseSDK";
    }


    @Override
    public boolean onUnityMessage(int msgId, JSONObject json, JSONObject info) {
        switch (msgId) {
            // 获得渠道标记（不用Override）
            case 20080:
                doGetName(json, info);
                return true;

            // 登陆:发起SDK登陆请求(需调用 onLogin）
            case 20010:
                doLogin(json, info);
                return true;

            // 登陆后
            case 20020:
                doAfterLogin(json, info);
                return true;

            // 登出:发起SDK登出请求(需调用 onLogout)
            case 20030:
                doLogout(json, info);
                return true;

            // 切换账号:发起SDK切换账号请求
            case 20040:
                doSwitch(json, info);
                return true;

            // 退出:发起SDK退出请求(需调用 onExit)
            case 20110:
                doExit(json, info);
                return true;

            // 支付:发起SDK支付请求(需调用 onPay)
            case 20070:
                doPay(json, info);
                return true;

            // 用户信息提交
            case 20060:
                doSubmit(json, info);
                return true;

            // 实名认证: 申请实名请求
            case 20050:
                doRealName(json, info);
                return true;

            // (仅部分SDK需要实现）清除账号
            case 20131:
                doClearAccount(json, info);
                return true;

            // 底部提交
            case 20061:
                doBottomSubmit(json, info);
                return true;

        }

        return false;
    }

    private void doGetName(JSONObject json, JSONObject info) {
        JsonUtil.put(info, getName());
    }

    // 登陆
    protected void doLogin(JSONObject json, JSONObject info) {

    }

    // 登陆后
    protected void onAfterLogin(JSONObject json, JSONObject info) {

    }

    /**
     * The hook runs before the copy so that a subclass can still fill sdkUserInfo and have it
     * appear in info.
     */
    private void doAfterLogin(JSONObject json, JSONObject info) {
        onAfterLogin(json, info);
        JsonUtil.copy(sdkUserInfo, info, false);
    }

    protected final void onLogin(JSONObject info) {
        // Starts from an empty map, so the login payload holds only the three keys added below.
        onLogin(info, new ArrayMap<>());
    }

    /**
     * The three puts overwrite any type, sdksub or token keys passed in by the caller; the map
     * becomes JSON, then Base64, and the result is stored in sdkUserInfo, which is what goes to
     * Unity.
     */
    protected final void onLogin(JSONObject info, Map<String, String> mapInfo) {
        mapInfo.put("type", BaseApplication.Instance.getSDKName());
        mapInfo.put("sdksub", BaseApplication.Instance.getSubSDKName());
        mapInfo.put("token", sdkUserInfo.optString("SdkAccessToken"));
        JSONObject jsInfo = new JSONObject(mapInfo);
        // Base64.DEFAULT wraps its output with line breaks, and these are stripped so the string
        // stays on one line.
        String strInfo = Base64.encodeToString(jsInfo.toString().getBytes(), Base64.DEFAULT).replaceAll("\\n", "");


        JsonUtil.putSingle(sdkUserInfo, "SdkUserPlatLoginJson", strInfo);
        MsgProxy.nativeToUnity(20090, sdkUserInfo);
    }

    // 登出
    protected void doLogout(JSONObject json, JSONObject info) {

    }

    protected final void onLogout(JSONObject info) {
        MsgProxy.nativeToUnity(20120, info);
    }

    // 切换帐号
    protected void doSwitch(JSONObject json, JSONObject info) {

    }

    // 清除帐号
    protected void doClearAccount(JSONObject json, JSONObject info) {

    }

    protected final void onAccountClear(JSONObject info) {
        MsgProxy.nativeToUnity(20132, info);
    }

    // 退出
    protected void doExit(JSONObject json, JSONObject info) {

    }

    protected final void onExit(JSONObject info) {
        MsgProxy.nativeToUnity(20130, info);
    }

    // 充值sdkPay
    protected void doPay(JSONObject json, JSONObject info) {
        // The request runs through an HttpTask tied to BaseActivity.Instance; the answer arrives
        // in the lambda below, not here.
        HttpTask http = new HttpTask(BaseActivity.Instance);

        // This is integer division, so the remainder is dropped. AppPayAmount 1050 with
        // AppPayRatio 10 sends amount "105". Without a ratio there is no price, and no order is
        // asked for.
        int ratio = json.optInt("AppPayRatio");
        if (ratio == 0) {
            return;
        }
        int price = json.optInt("AppPayAmount") / ratio;
        Map<String, String> params = new HashMap<>();
        params.put("gameid", BaseApplication.Instance.getGameID());
        params.put("pid", json.optString("AppPayProductID"));
        params.put("amount", String.valueOf(price));
        params.put("cpext", json.optString("AppPayExt"));
        params.put("cp_order", json.optString("AppPayOrderID"));
        params.put("type", BaseApplication.Instance.getSDKName());
        params.put("sdksub", BaseApplication.Instance.getSubSDKName());
        params.put("sdkuid", json.optString("SdkUserID"));
        params.put("product_body", json.optString("AppPayProductName"));
        params.put("ratio", json.optString("AppPayRatio"));
        // optString yields an empty string when no submit message has set AppServerID yet.
        params.put("serverid", appUserInfo.optString("AppServerID"));
        // Only a response whose code is 0 reaches doSdkPay; optInt also reads a missing code as 0.
        // Other codes do nothing, and a missing data, order or other field throws JSONException,
        // which is printed, so doSdkPay is skipped.
        http.doPost(PayUrl, params, str -> {
            try {
                JSONObject outputJs = new JSONObject(str);
                if (outputJs.optInt("code") == 0) {
                    JSONObject dataJs = outputJs.getJSONObject("data");
                    // The order fields are added to the request json itself, so doSdkPay sees the
                    // original fields plus SdkPayOrderID and SdkPayOrderExt.
                    json.put("SdkPayOrderID", dataJs.getString("order"));
                    json.put("SdkPayOrderExt", dataJs.getJSONObject("other"));
                    doSdkPay(json, info);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    protected void doSdkPay(JSONObject json, JSONObject info) {

    }

    protected final void onPay(JSONObject info) {
        MsgProxy.nativeToUnity(20100, info);
    }

    // 底部提交
    protected void doBottomSubmit(JSONObject json, JSONObject info) {

    }

    // 实名认证
    protected void doRealName(JSONObject json, JSONObject info) {

    }

    protected void doSubmit(JSONObject json, JSONObject info) {
        // Each submit merges into the same appUserInfo, so keys missing from a later submit keep
        // their earlier values.
        JsonUtil.copy(json, appUserInfo, false);
    }


    // 当不存在该参数或非法时，替换的值
    protected void setSubmitDefault(String defaultInt, String defaultStr) {
        this.defaultInt = defaultInt;
        this.defaultStr = defaultStr;
    }

    // 获取整数值
    protected String getSubmitInt(String str) {
        // optString gives an empty string for a missing key, so both missing and empty values
        // return defaultInt; the text is not checked to be numeric.
        String strRet = appUserInfo.optString(str);
        if (!TextUtils.isEmpty(strRet)) {
            return strRet;
        }
        return defaultInt;
    }

    // 获取字符串值
    protected String getSubmitStr(String str) {
        String strRet = appUserInfo.optString(str);
        if (!TextUtils.isEmpty(strRet)) {
            return strRet;
        }
        return defaultStr;
    }

    // 获取枚举值
    protected String getSubmitEnum(String str, String[] def) {
        // optInt gives 0 for a missing or non-numeric value, so such input picks def[0]. With
        // genderNames, 1 picks the second entry, and -1 or 2 returns defaultStr.
        int nRet = appUserInfo.optInt(str);
        if (nRet >= 0 && nRet < def.length) {
            return def[nRet];
        }
        return defaultStr;
    }
}
