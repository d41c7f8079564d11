/*
 * Gives each screen, dialog, fragment and row layout name an int value through public static
 * fields that any code can read or reassign. The field names are in ascending order and the values
 * rise with them, so no two fields here share a value. The range, 2131492892 to 2131493245, lies
 * above every ViewIds value and below every MipmapIds value, so a value from this class never
 * equals one from the other three. The fields are not final, so they are not compile-time
 * constants and cannot serve as switch case labels.
 */
package app.res;

/**
 * Abstract with only static members, so callers write LayoutIds.name and never create an instance;
 * a subclass would reach the same static storage, not copies.
 */
public abstract class LayoutIds {
    /**
     * The 59 activity_ fields run from 2131492892 to 2131492951 but do not step evenly:
     * activity_conversation_list is 2131492907 and the next field, activity_forgot_password, is
     * 2131492909, so one value must never be derived by adding an offset to another.
     */
    public static int activity_account = 2131492892;
    public static int activity_add_friend = 2131492893;
    public static int activity_add_hg = 2131492894;
    public static int activity_add_to_contact = 2131492895;
    public static int activity_address_detail = 2131492896;
    public static int activity_address_list = 2131492897;
    public static int activity_after_service_detail = 2131492898;
    public static int activity_after_service_list = 2131492899;
    public static int activity_after_service_shop_detail = 2131492900;
    public static int activity_apply_refund = 2131492901;
    public static int activity_apply_service = 2131492902;
    public static int activity_chart_detail = 2131492903;
    public static int activity_chat = 2131492904;
    public static int activity_collect = 2131492905;
    public static int activity_contact_list = 2131492906;
    public static int activity_conversation_list = 2131492907;
    public static int activity_forgot_password = 2131492909;
    public static int activity_friend_home = 2131492910;
    public static int activity_friend_remark = 2131492911;
    public static int activity_goods_detail = 2131492912;
    public static int activity_goods_list = 2131492913;
    public static int activity_goods_message = 2131492914;
    public static int activity_goods_msg_list = 2131492915;
    public static int activity_handle_refund = 2131492916;
    public static int activity_hg_detail = 2131492917;
    public static int activity_home = 2131492918;
    public static int activity_language = 2131492919;
    public static int activity_login = 2131492920;
    public static int activity_logistics_list = 2131492921;
    public static int activity_main = 2131492922;
    public static int activity_market = 2131492923;
    public static int activity_market_content = 2131492924;
    public static int activity_message_setting = 2131492925;
    public static int activity_mine = 2131492926;
    public static int activity_modify_account = 2131492927;
    public static int activity_modify_express = 2131492928;
    public static int activity_old_main = 2131492929;
    public static int activity_order_detail = 2131492930;
    public static int activity_order_list = 2131492931;
    public static int activity_pay_result = 2131492932;
    public static int activity_permisssion_settings = 2131492933;
    public static int activity_preview = 2131492934;
    public static int activity_register = 2131492935;
    public static int activity_report = 2131492936;
    public static int activity_scan = 2131492937;
    public static int activity_search = 2131492938;
    public static int activity_send_express = 2131492939;
    public static int activity_setting = 2131492940;
    public static int activity_shop_order_detail = 2131492941;
    public static int activity_shop_order_list = 2131492942;
    public static int activity_splash = 2131492943;
    public static int activity_submit_order = 2131492944;
    public static int activity_third_webview = 2131492945;
    public static int activity_unregister = 2131492946;
    public static int activity_webview = 2131492947;
    public static int activity_withdraw = 2131492948;
    public static int activity_withdraw_list = 2131492949;
    public static int activity_wx_entry = 2131492950;
    public static int activity_wx_pay = 2131492951;
    /**
     * The five dialog_ values are consecutive, 2131492970 to 2131492974, well above
     * activity_wx_pay at 2131492951.
     */
    public static int dialog_app_update = 2131492970;
    public static int dialog_bottom_choose = 2131492971;
    public static int dialog_bottom_choose_reason = 2131492972;
    public static int dialog_loading = 2131492973;
    public static int dialog_message = 2131492974;
    /**
     * The eight fragment_ fields share stems with activity_ ones (fragment_home and activity_home,
     * fragment_webview and activity_webview) but hold different values, so the prefix decides
     * which value a caller gets.
     */
    public static int fragment_after_service_list = 2131492977;
    public static int fragment_home = 2131492982;
    public static int fragment_house_goods = 2131492983;
    public static int fragment_house_goods_list = 2131492984;
    public static int fragment_market = 2131492985;
    public static int fragment_mine = 2131492986;
    public static int fragment_order_list = 2131492987;
    public static int fragment_webview = 2131492988;
    public static int item_bot_choose_dialog = 2131492995;
    /**
     * The 17 layout_ fields rise from 2131492996 to 2131493014, following name order:
     * layout_collect_item (2131493001) comes right after layout_after_service_item (2131492999).
     */
    public static int layout_add_friend_item = 2131492996;
    public static int layout_add_img_item = 2131492997;
    public static int layout_address_item = 2131492998;
    public static int layout_after_service_item = 2131492999;
    public static int layout_collect_item = 2131493001;
    public static int layout_contact = 2131493002;
    public static int layout_empty = 2131493004;
    public static int layout_goods_item = 2131493005;
    public static int layout_house_goods_item = 2131493006;
    public static int layout_logistics_item = 2131493007;
    public static int layout_market_type_item = 2131493008;
    public static int layout_message_item = 2131493009;
    public static int layout_order_item = 2131493010;
    public static int layout_shop_order_item = 2131493011;
    public static int layout_title_bar = 2131493012;
    public static int layout_upload_img_item = 2131493013;
    public static int layout_withdraw_item = 2131493014;
    /**
     * These last two fields hold the class's largest values, 2131493102 and 2131493245; because
     * they are not final, an assignment to either changes what every later reader sees.
     */
    public static int top_tips_popup = 2131493102;
    public static int widget_tips_toast = 2131493245;
}
