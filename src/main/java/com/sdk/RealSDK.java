/*
 * Connects the game's BaseSDK framework to the WeltaNia SDK through the WeltaNiaApi singleton.
 * Creating the activity starts the agreement step and registers one event listener, and its
 * callbacks chain the flow: an accepted agreement starts init, a successful login fills
 * sdkUserInfo and reports to the base class, and a successful logout notifies the game and opens
 * login again. Each game request (login, submit, pay, switch, logout, exit) calls the base class
 * first and then the matching WeltaNiaApi method. Results come back later to the listener, not
 * through outParam. Role and pay objects are built from the submit data and the pay JSON.
 */
package com.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.Toast;

import com.base.BaseActivity;
import com.base.BaseApplication;
import com.base.BaseSDK;
import com.base.message.MsgProxy;
import com.base.utils.JsonUtil;
import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.bean.WeltaNiaUser;
import com.weltania.android.core.WeltaNiaApi;
import com.weltania.android.event.BREventListener;
import com.weltania.android.event.BROAIDListener;

import org.json.JSONObject;

//代码中统一加入TAG用于日志检测,看到TAG则代表是融合版自定义代码

public class RealSDK extends BaseSDK {

    /**
     * 日志标签
     */
    String TAG = getName();

    /**
     * 你需要上报给后台的字段类型,有这个字段且有上传的字段才上传
     */
    private final String[] submitTypes = {"enterServer", "createRole", "levelUp", "logout", "vipLevelUp"};

    /**
     * onCreate初始化全局所需数据
     */
    @Override
    public void onCreate() {
        //----------【自定义代码-开始】------------
        Log.e(TAG , "onCreate");
        //----------【自定义代码-结束】------------

        super.onCreate();
    }

    /**
     * 游戏onCreateApplication,用于联运SDK用于获取ApplicationContext之类
     * @param application 传递游戏MainApplication
     */
    @Override
    public void onApplicationCreate(BaseApplication application) {
        // The base class handles the application first; this override only adds a log line.
        super.onApplicationCreate(application);
        //----------【自定义代码-开始】------------
        Log.e(TAG , "onApplicationCreate");
        //----------【自定义代码-结束】------------
    }

    /**
     * 游戏onCreate,用于联运SDK用于获取ActivityContext之类,通常需要ActivityPermission之类的调用
     * @param baseActivity 传递游戏MainActivity
     */
    private BaseActivity mbaseactivity;
    /**
     * Runs once the game activity exists and sets up everything the SDK's later callbacks rely on.
     */
    @Override
    protected void onActivityCreate(BaseActivity baseActivity, Bundle savedInstanceState) {
        // The activity is kept in mbaseactivity before the listener is registered because every
        // callback below uses it as the Toast context.
        super.onActivityCreate(baseActivity, savedInstanceState);
        //----------【自定义代码-开始】------------
        mbaseactivity=baseActivity;
        //----------【自定义代码-结束】------------

        WeltaNiaApi.getInstance().onProtocol();

        //-------------------------------【重要】------------------------------//
        // 添加回调监听处理结果                                                     //
        //-------------------------------【重要】------------------------------//
        WeltaNiaApi.getInstance().setEventListener(new BREventListener() {
            /**
             * 协议完毕
             * @param code 协议结果
             */
            @Override
            public void onProtocolEnd(WeltaNiaState code) {
                // Only a success code goes on to onInit. On refusal a toast is the only reaction,
                // so init is not started and nothing here asks again.
                if (code.getCode() == WeltaNiaState.Code.success) {
                    Toast.makeText(mbaseactivity,"同意协议", Toast.LENGTH_SHORT).show();
                    //同意协议后,启动Init初始化SDK
                    WeltaNiaApi.getInstance().onInit();
                } else {
                    Toast.makeText(mbaseactivity,"拒绝协议", Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * 初始化完毕
             * @param code  初始化结果
             */
            @Override
            public void onInitFinished(WeltaNiaState code) {
                // The init result is only shown. Login is not started here; it waits for the
                // game's doLogin or for the logout callback below.
                if (code.getCode() == WeltaNiaState.Code.success) {
                    Toast.makeText(mbaseactivity,"初始化成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mbaseactivity,"初始化失败", Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * 登陆完毕
             * @param code  登陆结果
             * @param user  登陆用户信息
             *
             *              uid             SDK用户UID
             *              token           SDK用户token
             */
            @Override
            public void onLoginFinished(WeltaNiaState code, WeltaNiaUser user) {
                // On success, the UID and token from the SDK user become the login data handed to
                // the base class.
                if (code.getCode() == WeltaNiaState.Code.success) {
                    Toast.makeText(mbaseactivity,"登录成功", Toast.LENGTH_SHORT).show();
                    Log.i(TAG ,"登录成功__UID:"+user.getUid());
                    //============【融合版】===========
                    JsonUtil.putSingle(sdkUserInfo , "SdkUserID" , user.getUid());
                    // Both values go into the inherited sdkUserInfo JSON. The token is also sent
                    // on its own in extra under the key "token", and onLogin passes both to the
                    // base class.
                    JsonUtil.putSingle(sdkUserInfo , "SdkAccessToken" , user.getToken());
                    ArrayMap<String , String > extra = new ArrayMap<>();
                    extra.put("token" , user.getToken());
                    onLogin(sdkUserInfo , extra);
                } else {
                    // A failed login is only shown; login is not opened again automatically.
                    Toast.makeText(mbaseactivity,"登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * 支付完毕
             * @param code  支付结果
             * @param order 支付订单信息
             */
            @Override
            public void onPayFinished(WeltaNiaState code, WeltaNiaPay order) {
                // There are three outcomes: success, cancel, and any other code, which counts as
                // failure. The order object is not read here.
                if (code.getCode() == WeltaNiaState.Code.success) {
                    Toast.makeText(mbaseactivity,"支付成功", Toast.LENGTH_SHORT).show();
                } else if (code.getCode() == WeltaNiaState.Code.cancel) {
                    Toast.makeText(mbaseactivity,"支付取消", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mbaseactivity,"支付失败", Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * 上传角色完毕
             * @param code  上传角色结果
             * @param role 上传角色信息
             */
            @Override
            public void onUpRoleFinished(WeltaNiaState code, WeltaNiaRole role) {
                // Upload results are ignored whatever the code, so a failed role upload shows
                // nothing and is not retried.
                if (code.getCode() == WeltaNiaState.Code.success) {
                    // 上传成功,无需处理
                }
            }

            /**
             * 退出登陆完毕
             * @param code 退出登陆结果
             */
            @Override
            public void onLogoutFinished(WeltaNiaState code){
                // On success the game is notified through MsgProxy.nativeToUnity with id 20120 and
                // an empty JSON body, and then onLogin is called. Because of this, both doSwitch
                // and doLogout lead straight into a new login, whose result comes back to
                // onLoginFinished.
                if (code.getCode() == WeltaNiaState.Code.success) {
                    Toast.makeText(mbaseactivity,"退出登录成功", Toast.LENGTH_SHORT).show();
                    MsgProxy.nativeToUnity(20120, new JSONObject());
                    WeltaNiaApi.getInstance().onLogin();//退出登录成功后重新调用登陆
                    // The early return keeps the failure toast below from also showing after a
                    // success.
                    return;
                }
                Toast.makeText(mbaseactivity,"退出登录失败", Toast.LENGTH_SHORT).show();
            }

            /**
             * 退出游戏完毕
             * @param code 退出结果
             */
            @Override
            public void onExitFinished(WeltaNiaState code) {
                // The checks are ordered with early returns, so exactly one toast is shown:
                // success, then cancel, then everything else as failure.
                if (code.getCode() == WeltaNiaState.Code.success) {
                    Toast.makeText(mbaseactivity,"退出成功", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (code.getCode() == WeltaNiaState.Code.cancel) {
                    Toast.makeText(mbaseactivity,"退出取消", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(mbaseactivity,"退出失败", Toast.LENGTH_SHORT).show();
            }

        });

        // 注册获取OAID流程
        WeltaNiaApi.getInstance().getOAID(new BROAIDListener() {
            // 输出获取到的OAID
            @Override
            public void onFinished(String s) {
                // getClass() here is the anonymous listener's class, not RealSDK, so this log does
                // not use TAG.
                Log.e(getClass().getSimpleName() , s);
            }
        });
    }

    /**
     * The game's login request: the base class runs first, then the SDK login is opened; the
     * result comes back to onLoginFinished.
     */
    @Override
    protected void doLogin(JSONObject loginParams, JSONObject outParam) {
        super.doLogin(loginParams, outParam);

        //----------【自定义代码-开始】------------
        Log.e(TAG , "doLogin");
        //----------【自定义代码-结束】------------

        doSdkLogin();
    }

    /**
     * Only opens the SDK login. The uid and token come back through the listener, never as a
     * return value.
     */
    protected void doSdkLogin(){
        //-------------【重要】-----------------
        //              登陆方法                //
        //-------------【重要】-----------------
        WeltaNiaApi.getInstance().onLogin();
    }

    @Override
    protected void doSubmit(JSONObject submitParams, JSONObject outParam) {
        super.doSubmit(submitParams, outParam);
        doSdkSubmit();
    }

    /**
     * Turns the current submit into a role upload for the SDK, using the event type found under
     * "AppSubmitType".
     */
    protected void doSdkSubmit(){
        String event = getSubmitEnum("AppSubmitType" , submitTypes);
        // When the lookup gives defaultStr, the submit type is not one of submitTypes and nothing
        // is reported.
        if (event.equals(defaultStr)) {
            return;
        }

        // Only three of the five allowed types have a case here; "logout" and "vipLevelUp" get
        // past the check above but match no case, so nothing is uploaded for them.
        switch (event){
            //进入区服上报
            case "enterServer":
                // Entering a server is reported to the SDK as the online event.
                upRole(WeltaNiaRole.Event.online);
                break;

            //创建角色上报
            case "createRole":
                upRole(WeltaNiaRole.Event.create);
                break;

            //角色升级
            case "levelUp":
                upRole(WeltaNiaRole.Event.levelUp);
                break;
        }
    }

    /**
     * 上传数据
     * @param roleEvent 角色状态
     */
    private void upRole(WeltaNiaRole.Event roleEvent){
        // The role is built from the current submit data and handed to onUpRole; the result comes
        // back to onUpRoleFinished.
        WeltaNiaApi.getInstance().onUpRole(createRole(roleEvent));
    }

    /**
     * 创建角色对象,提供给SDK上传数据
     * @return 返回角色对象
     */
    private WeltaNiaRole createRole(WeltaNiaRole.Event roleEvent) {
        // Every field is read from the submit data by key. getSubmitInt is used for the numeric
        // fields, but all values are kept as strings.
        String   roleId      = getSubmitStr("AppUserID");           // 角色ID
        String   roleName    = getSubmitStr("AppUserName");         // 角色昵称
        String   roleLevel   = getSubmitInt("AppUserLevel");        // 角色等级
        String   serverId    = getSubmitStr("AppServerID");         // 区服ID
        String   serverName  = getSubmitStr("AppServerName");       // 区服名称
        String   vipLevel    = getSubmitInt("AppUserVIP");          // vip等级
        String   balance     = getSubmitInt("AppRoleBalanceNum");   // 余额
        String   partyId     = getSubmitStr("AppRolePartyID");      // 帮派id
        String   partyName   = getSubmitStr("AppRolePartyName");    // 帮派名称
        String   profession  = getSubmitStr("AppProfessionID");     // 角色职业
        String   createTime  = getSubmitStr("AppUserCreateTime");   // 创建时间
        // serverTime is read but not passed on.
        String   serverTime  = getSubmitInt("AppServerTime");       // 当前时间
        String   rolePower   = getSubmitStr("AppUserPower");        // 角色战力
        String   roleGender  = getSubmitStr("AppRoleGender");       // 角色性别
        // Male is the default; only the exact string "2" selects female, so "1", "0" or "" all
        // give male.
        WeltaNiaRole.Gender   gender = WeltaNiaRole.Gender.male;
        if(roleGender.equals("2")){
            gender   = WeltaNiaRole.Gender.female;
        }


        // Reincarnation is the role level divided by 1000 with integer division, for example
        // "2350" gives "2" and "999" gives "0". roleLevel must be plain integer text, or
        // Integer.parseInt throws NumberFormatException and no role is built.
        return new WeltaNiaRole()
                .setRoleId(roleId)                      // 角色ID
                .setRoleName(roleName)                  // 角色昵称
                .setRoleLevel(roleLevel)                // 角色等级
                .setServerId(serverId)                  // 区服ID
                .setServerName(serverName)              // 区服名称
                .setBalance(balance)                    // 余额
                .setCreateTime(createTime)              // 创建时间
                .setPartyId(partyId)                    // 帮派id
                .setPartyName(partyName)                // 帮派名称
                .setVipLevel(vipLevel)                  // vip等级
                .setRolePower(rolePower)                //角色战力
                .setRoleEvent(roleEvent)                // 传角色当前事件
                .setReincarnation(String.valueOf(Integer.parseInt(roleLevel)/1000)) //角色转生
                .setProfession(profession)              //角色职业
                .setGender(gender)                //角色性别
                ;
    }

    /**
     * The base class runs first, then the order built from payParams goes to onPay; the outcome
     * comes back to onPayFinished.
     */
    @Override
    protected void doSdkPay(JSONObject payParams, JSONObject outParam) {
        super.doSdkPay(payParams, outParam);
        WeltaNiaApi.getInstance().onPay(createPay(payParams));
    }

    /**
     * 创建支付对象,提供给SDK支付
     * @param pay 支付参数
     * @return 创建的订单对象
     */
    private WeltaNiaPay createPay(JSONObject pay){
        // optString returns "" for a missing key, so an absent field reaches the SDK as an empty
        // string rather than null.
        String productId      = pay.optString("AppPayProductID");     // 商品id
        String orderId        = pay.optString("SdkPayOrderID");       // 订单id
        String productName    = pay.optString("AppPayProductName");   // 商品名称
        String productDesc    = pay.optString("AppPayProductDesc");   // 商品描述
        String price          = pay.optString("AppPayAmount");        // 商品金额
        // 角色信息
        String roleId         = getSubmitInt("AppUserID");            // 角色ID
        // The role fields come from the submit data, not from payParams. Here roleId and serverId
        // use getSubmitInt, while createRole reads them with getSubmitStr. level is read and
        // logged but not set on the order.
        String roleName       = getSubmitStr("AppUserName");          // 角色昵称
        String level          = getSubmitInt("AppUserLevel");         // 角色等级
        String serverName     = getSubmitStr("AppServerName");        // 区服名称
        String serverId       = getSubmitInt("AppServerID");          // 区服ID

        // Every value is logged before the order is built, so a payment that goes wrong can be
        // checked against what was sent.
        Log.e(TAG , "支付参数为："
                + " mProductID ："+productId
                + " mPlatOrderID: "+orderId
                + " mProductName: "+productName
                + " mProductDesc: "+productDesc
                + " mPrice1: "+price
                + " mRoleId: "+roleId
                + " mRoleName: "+roleName
                + " mLevel: "+level
                + " mServerName: "+serverName
                + " mServerId: "+serverId);

        // The platform order id travels as the order number, so the payment can be matched back
        // to that order. Count, currency name and exchange rate are fixed here and are not read
        // from payParams.
        return new WeltaNiaPay()
                .setOrderNum(orderId)               // 订单号
                .setProductId(productId)            // 商品id
                .setProductName(productName)        // 商品名称
                .setProductDesc(productDesc)        // 商品描述
                .setProductCount("1")               // 商品数量
                .setProductPrice(price)             // 商品金额
                .setCurrencyName("仙玉")             // 货币名称
                .setExchangeRate("10")                // 兑换比例
                .setRoleId(roleId)                   // 角色ID
                .setRoleName(roleName)               // 角色昵称
                .setServerId(serverId)               // 区服ID
                .setServerName(serverName)           // 区服名称
                ;
    }

    /**
     * A switch-account request is turned into an SDK logout. The success path in onLogoutFinished
     * then opens login again, which does the actual switch.
     */
    @Override
    protected void doSwitch(JSONObject switchParams, JSONObject outParam) {
        super.doSwitch(switchParams, outParam);


        //-------------【重要】-----------------
        //    切换方法走这里-切换为退出登录       //
        //-------------【重要】-----------------
        WeltaNiaApi.getInstance().onLogout();
    }

    /**
     * This makes the same onLogout call as doSwitch, so the SDK sees a manual logout and a switch
     * the same way.
     */
    @Override
    protected void doLogout(JSONObject logoutParams, JSONObject outParam) {
        super.doLogout(logoutParams, outParam);

        //-------------【重要】-----------------
        //            手动调用退出方法         //
        //-------------【重要】-----------------
        WeltaNiaApi.getInstance().onLogout();
    }

    @Override
    protected void doExit(JSONObject exitParams, JSONObject outParam) {

        // Unlike the other requests, the log comes before the base call. After the base class,
        // onExit starts the SDK exit, whose outcome comes back to onExitFinished.
        Log.d(TAG ,"doExit");
        super.doExit(exitParams, outParam);

        //-------------【重要】-----------------
        //              退出游戏方法            //
        //-------------【重要】-----------------
        WeltaNiaApi.getInstance().onExit();
    }

    /**
     * 生命周期的CallBack,将当前Activity返回的值(REQUEST,RESULT,DATA)交给SDK
     * @param requestCode 返回类型
     * @param resultCode 返回结果
     * @param data 返回信息
     */
    @Override
    protected void onActivityResult(BaseActivity baseActivity, int requestCode, int resultCode, Intent data) {
        // The base class runs first. Then the same request code, result code and Intent are
        // forwarded so the SDK receives results for activities it started.
        super.onActivityResult(baseActivity, requestCode, resultCode, data);
        WeltaNiaApi.getInstance().onActivityResult(requestCode,resultCode,data);
        Log.e(TAG , "onActivityResult"+resultCode);
    }
    /**
     * 在请求权限结果返回中使用
     * @param baseActivity  游戏mainActivity
     * @param requestCode   请求码
     * @param permissions   权限数组
     * @param grantResults  状态数组
     */
    @Override
    public void onRequestPermissionsResult(BaseActivity baseActivity, int requestCode, String[]
            permissions, int[] grantResults) {
        // Permission results are passed on to the SDK unchanged after the base class has handled
        // them.
        super.onRequestPermissionsResult(baseActivity, requestCode, permissions, grantResults);
        WeltaNiaApi.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(TAG , "onRequestPermissionsResult"+requestCode);
    }


    /**
     * Only the base class runs; nothing is released on the SDK side here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    ////-------------【这里是各个阶段的前后置方法】-----------------//


    /**
     * PAUSE进入后台后走这里
     */
    @Override
    protected void onPause(BaseActivity baseActivity) {
        // This and the lifecycle overrides below only delegate to the base class; the WeltaNia SDK
        // is not told of pause, start, resume, stop, new intents or configuration changes in this
        // class.
        super.onPause(baseActivity);
    }

    /**
     * START进入前台后走这里
     */
    @Override
    protected void onStart(BaseActivity baseActivity) {
        super.onStart(baseActivity);
    }

    @Override
    protected void onRestart(BaseActivity baseActivity) {
        super.onRestart(baseActivity);
    }


    @Override
    protected void onResume(BaseActivity baseActivity) {
        super.onResume(baseActivity);
    }

    @Override
    protected void onStop(BaseActivity baseActivity) {
        super.onStop(baseActivity);
    }

    @Override
    protected void onNewIntent(BaseActivity baseActivity, Intent intent) {
        // The new Intent goes only to the base class, not to WeltaNiaApi.
        super.onNewIntent(baseActivity, intent);
    }


    @Override
    public void onConfigurationChanged(BaseActivity baseActivity, Configuration newConfig) {
        super.onConfigurationChanged(baseActivity, newConfig);
    }

    ////-------------【这里是各个阶段的前后置方法】-----------------//

    @Override
    public String getName(){
        // The field initializer also uses this value as TAG. Because it returns a constant, it is
        // already valid while the object is being constructed.
        return "qijie3";
    }
}
