/*
 * Integer codes for app events, numbered 1 to 15 with no value repeated, so a receiver comparing a
 * code against these constants picks exactly one case. A new event needs a number not yet used.
 */
package top.brarinia.jishi.entry.event;

public final class MessageEventKt {
    public static final int USER_INFO_CODE = 1;
    //扫码结果
    public static final int SCAN_CODE = 2;
    //切换语言
    public static final int LANG = 3;
    public static final int CLICK_PUSH_NOTICE = 4;
    public static final int CHECK_APP_VERSION = 5;
    // 跳转到系统设置界面
    public static final int GOTO_SYSTEM_SETTING = 6;
    public static final int RESULT_LOCATION_PERMISSION = 7;
    public static final int UPDATE_VIEW = 8;
    public static final int ORDER_STATUS_CHANGE = 9;
    public static final int WX_OAUTH_OK = 10;
    public static final int ACCOUNT_WITHDRAW_SUCCESS = 11;
    public static final int LOGIN_SUCCESS = 12;
    public static final int ADD_FRIEND = 13;
    // 账户注册
    public static final int REGISTER_SUCCESS = 14;
    public static final int HX_ONLINE_MSG = 15;
}
