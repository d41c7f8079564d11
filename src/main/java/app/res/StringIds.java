/*
 * Holds named int keys as public static fields of an abstract class with no methods, so callers
 * read them as StringIds.name without making an instance. Fields appear in alphabetical order of
 * name, and each value is larger than the one before, from ablum at 2131951643 up to wx_pay at
 * 2131952452. The fields are not final, so they are not compile-time constants: they cannot be
 * used as switch case labels, and any code may reassign one, which every later reader sees because
 * a static field has one copy.
 */
package app.res;

/**
 * The class is abstract, so it cannot be instantiated directly; it only holds fields, and no
 * field's value depends on another.
 */
public abstract class StringIds{

  /**
   * This is the lowest value in the class, and every later field is larger than the one before it.
   * A new entry placed by name order needs a value between its neighbours to keep that ordering.
   */
  public static int ablum = 2131951643;

  public static int account = 2131951644;

  public static int account_balance = 2131951645;

  public static int account_info = 2131951646;

  public static int actual_payment = 2131951647;

  public static int add_address = 2131951648;

  public static int add_house_goods = 2131951649;

  public static int address = 2131951650;

  public static int address_area = 2131951651;

  public static int after_service = 2131951652;

  public static int after_service_detail = 2131951653;

  public static int agree = 2131951654;

  /**
   * agree is 2131951654 and app_key is 2131951657, a step of 3, not 1. Values skip numbers, so a
   * field's value cannot be found by adding one to the field above it.
   */
  public static int app_key = 2131951657;

  public static int app_name = 2131951658;

  /**
   * app_version is 2131951672, 14 above app_name at 2131951658; the steps between neighbours vary.
   */
  public static int app_version = 2131951672;

  /**
   * apply_service comes after app_version because in character order '_' sorts before 'l', so
   * app_version comes first and also has the lower value.
   */
  public static int apply_service = 2131951674;

  public static int baidu_map = 2131951675;

  public static int banana_account = 2131951676;

  public static int base_app_exit_one_more_press = 2131951677;

  public static int blacklist = 2131951678;

  public static int buy = 2131951685;

  public static int cancel_order = 2131951693;

  public static int channel_description = 2131951694;

  public static int channel_name = 2131951695;

  public static int chart = 2131951699;

  public static int code = 2131951701;

  public static int code_login = 2131951702;

  public static int collect = 2131951703;

  /**
   * collect, collected and home_collect hold three different keys (2131951703, 2131951704,
   * 2131951792), so a caller must pick the exact field and not a similarly named one.
   */
  public static int collected = 2131951704;

  public static int community_house = 2131951705;

  public static int company = 2131951706;

  public static int confirm = 2131951707;

  public static int confirm_new_password = 2131951708;

  public static int confirm_receipt = 2131951709;

  public static int confirm_unregister = 2131951710;

  public static int consignee = 2131951711;

  public static int default_agree_permission = 2131951714;

  public static int default_cancel = 2131951715;

  /**
   * default_confirm (2131951716) and confirm (2131951707) are separate keys, just as
   * default_cancel is separate from cancel_order.
   */
  public static int default_confirm = 2131951716;

  public static int default_loading = 2131951717;

  public static int delete = 2131951718;

  public static int delete_complete = 2131951719;

  public static int detail = 2131951720;

  public static int detail_address = 2131951721;

  public static int dialog_camera_desc = 2131951722;

  public static int dialog_camera_permission = 2131951723;

  public static int dialog_privacy_tips_title = 2131951724;

  public static int dialog_storage_desc = 2131951725;

  public static int dialog_storage_permission = 2131951726;

  public static int dialog_tips_title = 2131951727;

  public static int disagree = 2131951728;

  public static int download_error = 2131951729;

  public static int edit = 2131951730;

  public static int edit_address = 2131951731;

  public static int empty_content = 2131951732;

  public static int face_to_face_transaction = 2131951738;

  public static int forget_password = 2131951739;

  public static int gaode_map = 2131951740;

  public static int gender = 2131951741;

  public static int get_code = 2131951742;

  public static int get_img_code = 2131951743;

  public static int go_register = 2131951744;

  public static int go_to_message = 2131951745;

  public static int go_to_open = 2131951746;

  public static int go_withdraw = 2131951747;

  public static int good_study = 2131951748;

  public static int goods_detail = 2131951749;

  public static int goods_list = 2131951750;

  public static int goods_message = 2131951751;

  public static int goods_name = 2131951752;

  public static int goods_recommend_for_you = 2131951753;

  public static int goods_report = 2131951754;

  /**
   * google_map follows the goods_ entries because "goods_" sorts before "google" ('d' before 'g'),
   * and its value, 2131951755, is higher than goods_report's 2131951754.
   */
  public static int google_map = 2131951755;

  public static int hg_desc = 2131951756;

  public static int hg_newness = 2131951757;

  public static int hg_price = 2131951758;

  public static int hg_status = 2131951759;

  public static int hg_title = 2131951760;

  public static int hg_type = 2131951761;

  /**
   * hg_type_m is 2131951762 and hg_type is 2131951761. Each name ending in _m (order_no_m,
   * order_remark_m, pay_style_m, pay_type_m) is a key of its own, so swapping it with the plain
   * name selects a different entry.
   */
  public static int hg_type_m = 2131951762;

  /**
   * home at 2131951791 is 29 above hg_type_m at 2131951762, one of the larger steps in the
   * sequence.
   */
  public static int home = 2131951791;

  public static int home_collect = 2131951792;

  public static int home_friend = 2131951793;

  public static int home_shipment = 2131951794;

  public static int img_code = 2131951796;

  public static int input_logistics_no_or_paste = 2131951797;

  public static int label = 2131951799;

  public static int lang_setting = 2131951800;

  public static int launch = 2131951801;

  public static int listed = 2131951802;

  public static int location_fail = 2131951803;

  public static int location_service = 2131951804;

  public static int location_setting = 2131951805;

  public static int login = 2131951806;

  public static int login_agreement = 2131951807;

  public static int login_privacy_agreement = 2131951808;

  public static int login_user_agreement = 2131951809;

  public static int logistics_company = 2131951810;

  public static int logistics_detail = 2131951811;

  public static int logistics_info = 2131951812;

  public static int logout = 2131951813;

  public static int look_logistics = 2131951814;

  public static int look_more = 2131951815;

  /**
   * mail at 2131951831 sits 16 above look_more at 2131951815.
   */
  public static int mail = 2131951831;

  public static int man = 2131951832;

  public static int max_img_num = 2131951855;

  public static int message = 2131951857;

  public static int message_info = 2131951858;

  public static int message_setting = 2131951859;

  public static int min_num_one = 2131951860;

  public static int modify_account_info = 2131951861;

  public static int modify_or_forgot_password = 2131951862;

  public static int modify_password = 2131951863;

  public static int money_def = 2131951864;

  /**
   * my_order jumps to 2131951927, 63 above money_def at 2131951864.
   */
  public static int my_order = 2131951927;

  public static int network_error = 2131951930;

  public static int new_message_notice = 2131951931;

  public static int new_password = 2131951932;

  public static int new_user_name = 2131951933;

  public static int not_listed = 2131951934;

  public static int old_user_name = 2131951935;

  public static int opened = 2131951936;

  public static int order_all = 2131951937;

  public static int order_amount_m = 2131951938;

  public static int order_cancel = 2131951939;

  public static int order_detail = 2131951940;

  public static int order_finished_time = 2131951941;

  public static int order_merchant_wait_shipment = 2131951942;

  public static int order_no = 2131951943;

  public static int order_no_m = 2131951944;

  public static int order_received = 2131951945;

  public static int order_remark = 2131951946;

  public static int order_remark_m = 2131951947;

  public static int order_service = 2131951948;

  public static int order_store_shipment_complete = 2131951949;

  public static int order_time_m = 2131951950;

  public static int order_wait_pay = 2131951951;

  public static int order_wait_received = 2131951952;

  public static int other_goods = 2131951953;

  public static int password = 2131951954;

  public static int password_login = 2131951955;

  public static int password_not_equal = 2131951956;

  public static int pay_now = 2131951962;

  public static int pay_style = 2131951963;

  public static int pay_style_m = 2131951964;

  public static int pay_type = 2131951965;

  public static int pay_type_m = 2131951966;

  public static int pending_review = 2131951967;

  public static int permission_settings = 2131951968;

  public static int phone_num = 2131951969;

  public static int please_input = 2131951979;

  public static int please_input_account = 2131951980;

  public static int please_input_code = 2131951981;

  public static int please_input_consignee_name = 2131951982;

  public static int please_input_consignee_phone = 2131951983;

  public static int please_input_hg_desc = 2131951984;

  public static int please_input_hg_price = 2131951985;

  public static int please_input_hg_title = 2131951986;

  public static int please_input_img_code = 2131951987;

  public static int please_input_message_info = 2131951988;

  public static int please_input_new_password = 2131951989;

  public static int please_input_new_user_name = 2131951990;

  public static int please_input_order_remark = 2131951991;

  public static int please_input_password = 2131951992;

  public static int please_input_phone = 2131951993;

  public static int please_input_report_reason = 2131951994;

  public static int please_input_search_key = 2131951995;

  public static int please_install_google_map = 2131951996;

  public static int please_install_the_relevant_map = 2131951997;

  public static int please_login = 2131951998;

  public static int please_repeat_input_new_password = 2131951999;

  public static int please_select = 2131952000;

  public static int please_select_address = 2131952001;

  public static int please_select_hg_newness = 2131952002;

  public static int please_select_hg_type = 2131952003;

  public static int please_select_img = 2131952004;

  public static int please_select_pay_style = 2131952005;

  public static int please_set_img = 2131952006;

  public static int preview = 2131952007;

  public static int privacy_agreement_tile = 2131952008;

  public static int privacy_policy_content = 2131952009;

  public static int province_city_district = 2131952010;

  /**
   * push_open_switch_tips at 2131952089 is 79 above province_city_district at 2131952010.
   */
  public static int push_open_switch_tips = 2131952089;

  public static int refund = 2131952090;

  public static int refund_cancel = 2131952091;

  public static int refund_doing = 2131952092;

  public static int refund_fail = 2131952093;

  public static int refund_finished = 2131952094;

  public static int refund_process_doing = 2131952095;

  public static int refund_process_finished = 2131952096;

  public static int refund_refuse = 2131952097;

  public static int refund_time = 2131952098;

  public static int refund_wait_check = 2131952099;

  public static int register = 2131952100;

  public static int register_time = 2131952101;

  public static int repeat_launch = 2131952102;

  public static int report = 2131952103;

  public static int rmb = 2131952104;

  public static int scan = 2131952105;

  public static int search = 2131952106;

  public static int service = 2131952111;

  public static int service_protocol = 2131952112;

  public static int set_address = 2131952113;

  public static int set_default_address = 2131952114;

  public static int set_default_shopping_address = 2131952115;

  public static int setting = 2131952116;

  public static int setting_privacy_policy = 2131952117;

  public static int shop_name = 2131952118;

  public static int shop_order_finish = 2131952119;

  public static int shop_order_shipment_complete = 2131952120;

  public static int shop_order_wait_pay = 2131952121;

  public static int shop_order_wait_shipment = 2131952122;

  public static int sold = 2131952125;

  public static int submit = 2131952144;

  public static int submit_apply = 2131952145;

  public static int submit_order = 2131952146;

  public static int tab_home = 2131952150;

  public static int tab_house_goods = 2131952151;

  public static int tab_market = 2131952152;

  public static int tab_mine = 2131952153;

  public static int take_a_picture = 2131952154;

  public static int take_down = 2131952155;

  public static int the_current_request_requires_user_authentication = 2131952156;

  public static int tip_max_img_num = 2131952161;

  /**
   * tip_max_img_num_3 (2131952162) differs from tip_max_img_num (2131952161) and from max_img_num
   * (2131951855); the three names are not aliases of one another.
   */
  public static int tip_max_img_num_3 = 2131952162;

  public static int tip_set_default_address = 2131952163;

  public static int tip_unregister_title = 2131952164;

  /**
   * The tip_ entries come before the tips_ entries because '_' sorts before 's', and their values
   * rise in that same order, 2131952161 through 2131952175.
   */
  public static int tips_camera_permission = 2131952165;

  public static int tips_camera_permission_desc = 2131952166;

  public static int tips_delete_the_address = 2131952167;

  public static int tips_location_desc = 2131952168;

  public static int tips_location_permission = 2131952169;

  public static int tips_location_permission_desc = 2131952170;

  public static int tips_read_user_agreement = 2131952171;

  public static int tips_storage_permission = 2131952172;

  public static int tips_storage_permission_desc = 2131952173;

  public static int tips_title = 2131952174;

  public static int tips_unregister_account = 2131952175;

  public static int title_location_service_or_permission = 2131952176;

  public static int to_open = 2131952177;

  /**
   * to_open_2 (2131952178) is a separate key from to_open (2131952177) and from go_to_open
   * (2131951746).
   */
  public static int to_open_2 = 2131952178;

  public static int to_phone_os_setting_to_modify_location = 2131952179;

  public static int to_phone_os_setting_to_modify_notice = 2131952180;

  public static int total_price = 2131952181;

  public static int total_trade = 2131952182;

  /**
   * unregister_account at 2131952418 is 236 above total_trade at 2131952182, the largest step
   * between neighbours in this class.
   */
  public static int unregister_account = 2131952418;

  public static int upload_fail = 2131952419;

  public static int upload_img = 2131952420;

  public static int user_agreement_tile = 2131952444;

  public static int user_protocol = 2131952445;

  public static int wait_check = 2131952446;

  public static int with_drawable_amount = 2131952447;

  public static int withdraw = 2131952448;

  public static int withdraw_history = 2131952449;

  public static int withdrawing_count = 2131952450;

  public static int woman = 2131952451;

  /**
   * wx_pay is the last field and has the highest value, so any entry added after it by name needs
   * a value above 2131952452.
   */
  public static int wx_pay = 2131952452;
}
