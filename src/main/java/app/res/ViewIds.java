/*
 * Maps names with prefixes such as btn_, et_, iv_, ll_, rl_ and tv_, plus a few plain words, to
 * int values through public static fields. Values run from 2131296370 to 2131297570 and rise with
 * the names, which are in ascending order, so no value repeats within the class. All of them lie
 * below every value in LayoutIds, MipmapIds and NavigationIds. The fields are not final, so each
 * read fetches the current value and an assignment anywhere is seen by all later readers. For the
 * same reason they cannot be switch case labels, and code that matches them needs if/else
 * comparisons.
 */
package app.res;

/**
 * Abstract and holding only static fields, so it is used as ViewIds.name and never instantiated;
 * subclassing would not copy the fields.
 */
public abstract class ViewIds {
    /**
     * Neighbouring values step unevenly, bannerView 2131296370 and btn_add 2131296397, so no value
     * can be computed from another by adding a fixed offset.
     */
    public static int bannerView = 2131296370;
    public static int btn_add = 2131296397;
    public static int btn_all_withdraw = 2131296398;
    public static int btn_back = 2131296399;
    public static int btn_confirm = 2131296402;
    public static int btn_content = 2131296403;
    public static int btn_delete = 2131296404;
    public static int btn_edit = 2131296405;
    public static int btn_forget_password = 2131296408;
    public static int btn_go_register = 2131296410;
    public static int btn_launch = 2131296411;
    /**
     * The btn_ fields span 2131296397 to 2131296425; btn_left_img, btn_mid_img and btn_right_img
     * hold 2131296412, 2131296415 and 2131296419, their value order following spelling.
     */
    public static int btn_left_img = 2131296412;
    public static int btn_ll = 2131296413;
    public static int btn_logout = 2131296414;
    public static int btn_mid_img = 2131296415;
    public static int btn_register = 2131296418;
    public static int btn_right_img = 2131296419;
    public static int btn_search = 2131296420;
    public static int btn_submit = 2131296424;
    public static int btn_take_down = 2131296425;
    public static int cb_agreement = 2131296437;
    public static int cb_def_address = 2131296438;
    public static int cb_wx = 2131296441;
    /**
     * center and the other plain words such as circle, color, dash and end are ordinary fields,
     * placed among the prefixed names by spelling; center is 2131296442, just after cb_wx at
     * 2131296441.
     */
    public static int center = 2131296442;
    public static int circle = 2131296462;
    public static int cl_account = 2131296464;
    public static int cl_code = 2131296467;
    public static int cl_content = 2131296468;
    public static int cl_login_agreement = 2131296469;
    public static int cl_only_refund = 2131296470;
    public static int cl_password = 2131296471;
    public static int cl_phone = 2131296472;
    public static int cl_photo_album = 2131296473;
    public static int cl_return_and_refund = 2131296474;
    public static int cl_search = 2131296475;
    public static int cl_top = 2131296476;
    /**
     * click_debounce_action and click_time_stamp are one apart, 2131296479 and 2131296480;
     * swapping them still compiles but quietly changes which value is used.
     */
    public static int click_debounce_action = 2131296479;
    public static int click_time_stamp = 2131296480;
    public static int color = 2131296487;
    public static int container = 2131296492;
    public static int cs_message = 2131296506;
    public static int dash = 2131296512;
    public static int end = 2131296589;
    /**
     * The et_ fields fill 2131296594 to 2131296616; et_password is 2131296608 and et_new_password
     * 2131296606, so similar names still give different values that must not be mixed.
     */
    public static int et_account = 2131296594;
    public static int et_amount = 2131296595;
    public static int et_code = 2131296597;
    public static int et_confirm_password = 2131296598;
    public static int et_content = 2131296599;
    public static int et_detail_address = 2131296601;
    public static int et_hg_desc = 2131296602;
    public static int et_hg_title = 2131296603;
    public static int et_img_code = 2131296604;
    public static int et_name = 2131296605;
    public static int et_new_password = 2131296606;
    public static int et_num = 2131296607;
    public static int et_password = 2131296608;
    public static int et_phone = 2131296609;
    public static int et_price = 2131296610;
    public static int et_remark = 2131296611;
    public static int et_search_key = 2131296613;
    public static int et_tracking_num = 2131296615;
    public static int et_username = 2131296616;
    /**
     * fl_fragment (2131296650) and fragment_container (2131296658) are separate fields with
     * different values despite similar names; choosing between them changes the int handed to any
     * caller.
     */
    public static int fl_fragment = 2131296650;
    public static int fragment_container = 2131296658;
    public static int frameLayout = 2131296660;
    /**
     * gone, invisible and visible are large values here (2131296667, 2131296726, 2131297560), not
     * small flag numbers, and their order comes from spelling alone.
     */
    public static int gone = 2131296667;
    /**
     * horizontal is 2131296692 and vertical 2131297542; like the other plain words they are
     * mutable ints with no tie to each other beyond this class.
     */
    public static int horizontal = 2131296692;
    public static int immersion_status_bar_view = 2131296717;
    public static int invisible = 2131296726;
    /**
     * ivFlashlight and ivImage sort before iv_arrow because uppercase letters come before the
     * underscore in character order, which is why their values (2131296753, 2131296754) are lower.
     */
    public static int ivFlashlight = 2131296753;
    public static int ivImage = 2131296754;
    public static int iv_arrow = 2131296759;
    /**
     * iv_back (2131296762) and btn_back (2131296399) share the word back but hold unrelated
     * values; callers must use the exact field they need.
     */
    public static int iv_back = 2131296762;
    public static int iv_code = 2131296764;
    /**
     * iv_confirm_password_toggle is 2131296765 and iv_password_toggle 2131296793, 28 apart, so
     * neither can be found from the other by adding one.
     */
    public static int iv_confirm_password_toggle = 2131296765;
    public static int iv_delete = 2131296766;
    public static int iv_dog = 2131296767;
    public static int iv_fan = 2131296773;
    public static int iv_goods_img = 2131296776;
    public static int iv_head = 2131296778;
    public static int iv_img = 2131296780;
    public static int iv_img_code = 2131296781;
    public static int iv_left = 2131296782;
    public static int iv_logo = 2131296783;
    public static int iv_mid = 2131296784;
    public static int iv_newness = 2131296787;
    public static int iv_num_add = 2131296789;
    public static int iv_num_reduce = 2131296790;
    public static int iv_only_refund = 2131296791;
    public static int iv_order_img = 2131296792;
    public static int iv_password_toggle = 2131296793;
    public static int iv_photo_view = 2131296795;
    public static int iv_plus = 2131296799;
    public static int iv_return_and_refund = 2131296802;
    public static int iv_right = 2131296803;
    public static int iv_search = 2131296804;
    public static int iv_setting = 2131296806;
    public static int iv_switch_address_arrow = 2131296808;
    public static int line_view = 2131296839;
    /**
     * The ll_ fields span 2131296845 to 2131296872; values rise by one only inside some runs, such
     * as ll_code_login 2131296851 to ll_content 2131296853, so being next to another field
     * guarantees nothing.
     */
    public static int ll_account = 2131296845;
    public static int ll_address = 2131296847;
    public static int ll_bot = 2131296848;
    public static int ll_code_login = 2131296851;
    public static int ll_collect = 2131296852;
    public static int ll_content = 2131296853;
    public static int ll_delevery = 2131296854;
    public static int ll_hg_newness = 2131296856;
    public static int ll_hg_type = 2131296857;
    public static int ll_img = 2131296858;
    public static int ll_info = 2131296859;
    public static int ll_list = 2131296860;
    public static int ll_logisticNo = 2131296862;
    public static int ll_middle = 2131296865;
    public static int ll_order = 2131296866;
    public static int ll_password_login = 2131296867;
    public static int ll_province_city_district = 2131296870;
    public static int ll_service = 2131296871;
    public static int ll_top = 2131296872;
    public static int location_setting_container = 2131296876;
    public static int location_status = 2131296877;
    public static int logistics_rl = 2131296878;
    /**
     * Here mobile_navigation is 2131296918 while NavigationIds.mobile_navigation is 2131755008;
     * statically importing both names makes an unqualified use ambiguous, so each class must be
     * named to get the intended value.
     */
    public static int mobile_navigation = 2131296918;
    public static int msg_recyclerView = 2131296928;
    public static int multi_page = 2131296954;
    public static int multi_page_overlap = 2131296955;
    public static int multi_page_scale = 2131296956;
    /**
     * The nav_ fields (2131296963 to 2131296966) form a separate group from the four navi_ fields
     * (2131296967 to 2131296970), which rise by one from navi_home to navi_mine.
     */
    public static int nav_host_fragment_activity_main = 2131296963;
    public static int nav_status_bar = 2131296965;
    public static int nav_view = 2131296966;
    public static int navi_home = 2131296967;
    public static int navi_house_goods = 2131296968;
    public static int navi_market = 2131296969;
    public static int navi_mine = 2131296970;
    public static int normal = 2131296984;
    public static int notice_status = 2131296986;
    public static int ns_content = 2131296991;
    public static int number_progress_bar = 2131296993;
    public static int previewView = 2131297028;
    public static int progressBar = 2131297032;
    public static int progress_ll = 2131297036;
    /**
     * rb_en, rb_ru and rb_zh are 2131297068, 2131297070 and 2131297073; rb_man and rb_woman fall
     * between them by spelling, so those three values are not a contiguous block.
     */
    public static int radioGroup = 2131297061;
    public static int rb_btn_company = 2131297063;
    public static int rb_btn_face = 2131297064;
    public static int rb_btn_home = 2131297065;
    public static int rb_btn_mail = 2131297066;
    public static int rb_def_address = 2131297067;
    public static int rb_en = 2131297068;
    public static int rb_man = 2131297069;
    public static int rb_ru = 2131297070;
    public static int rb_woman = 2131297072;
    public static int rb_zh = 2131297073;
    /**
     * recyclerView (2131297077), recyclerViewImg (2131297078), msg_recyclerView (2131296928) and
     * type_recyclerView (2131297517) are four distinct values; the shorter name sorts first, which
     * is why recyclerViewImg is exactly one higher.
     */
    public static int recyclerView = 2131297077;
    public static int recyclerViewImg = 2131297078;
    public static int rg_label = 2131297087;
    public static int rg_lang = 2131297088;
    /**
     * The rl_ fields span 2131297096 to 2131297118; rl_code and rl_img_code (2131297100,
     * 2131297107) hold different values, as do rl_confirm_password (2131297102) and
     * rl_new_password (2131297111).
     */
    public static int rl_address = 2131297096;
    public static int rl_bot = 2131297097;
    public static int rl_btn = 2131297099;
    public static int rl_code = 2131297100;
    public static int rl_company = 2131297101;
    public static int rl_confirm_password = 2131297102;
    public static int rl_content = 2131297103;
    public static int rl_img_btn = 2131297106;
    public static int rl_img_code = 2131297107;
    public static int rl_modify_account_info = 2131297109;
    public static int rl_modify_password = 2131297110;
    public static int rl_new_password = 2131297111;
    public static int rl_request_add = 2131297113;
    public static int rl_service_protocol = 2131297114;
    public static int rl_top = 2131297116;
    public static int rl_user_procotol = 2131297118;
    public static int round_rect = 2131297126;
    public static int rtl = 2131297129;
    public static int scale = 2131297142;
    public static int smartRefreshLayout = 2131297197;
    public static int smooth = 2131297198;
    public static int start = 2131297223;
    public static int status_bar = 2131297232;
    public static int tabLayout = 2131297244;
    public static int tip_desc_tv = 2131297295;
    public static int tip_title_tv = 2131297296;
    /**
     * tip_toast_txt (2131297297) and toast (2131297310) are separate values; neither stands in for
     * the other.
     */
    public static int tip_toast_txt = 2131297297;
    public static int title_bar = 2131297302;
    public static int toast = 2131297310;
    /**
     * tvMsg (2131297330) comes before every tv_ field because M sorts before the underscore, and
     * it is distinct from tv_message at 2131297416.
     */
    public static int tvMsg = 2131297330;
    /**
     * The tv_ fields span 2131297332 to 2131297516, the largest prefix group. Many sit in runs
     * that rise by one, such as tv_logistics through tv_look_more (2131297406 to 2131297412), but
     * runs break between groups, so no field's value should be computed from a neighbour.
     */
    public static int tv_account = 2131297332;
    public static int tv_account_balance = 2131297333;
    public static int tv_account_prefix = 2131297334;
    public static int tv_actual_payment = 2131297336;
    public static int tv_add = 2131297337;
    public static int tv_address = 2131297339;
    public static int tv_amount = 2131297340;
    public static int tv_app_version = 2131297341;
    public static int tv_balance = 2131297343;
    public static int tv_banana_account = 2131297344;
    public static int tv_buy = 2131297345;
    public static int tv_cancel = 2131297346;
    public static int tv_cancel_order = 2131297347;
    public static int tv_chart = 2131297348;
    public static int tv_code = 2131297351;
    public static int tv_code_prefix = 2131297352;
    public static int tv_collect = 2131297353;
    public static int tv_company_name = 2131297355;
    public static int tv_confirm_password_prefix = 2131297356;
    public static int tv_confirm_receipt = 2131297357;
    public static int tv_content = 2131297358;
    public static int tv_delete = 2131297363;
    public static int tv_delevery_address = 2131297364;
    public static int tv_delevery_name = 2131297365;
    public static int tv_delevery_num = 2131297366;
    public static int tv_deliver_type = 2131297367;
    public static int tv_desc = 2131297369;
    public static int tv_desc_label = 2131297370;
    /**
     * The four tv_dialog_message_ fields sort as cancel, confirm, message, title and hold
     * consecutive values 2131297373 to 2131297376 in that order; v_dialog_message_line is far away
     * at 2131297537 because names starting with v sort after all tv_ names.
     */
    public static int tv_dialog_message_cancel = 2131297373;
    public static int tv_dialog_message_confirm = 2131297374;
    public static int tv_dialog_message_message = 2131297375;
    public static int tv_dialog_message_title = 2131297376;
    public static int tv_dog_tips = 2131297377;
    public static int tv_edit = 2131297379;
    public static int tv_empty = 2131297382;
    public static int tv_friend = 2131297387;
    public static int tv_go_to_message = 2131297389;
    public static int tv_goods_name = 2131297390;
    public static int tv_goods_price = 2131297391;
    public static int tv_handle = 2131297392;
    public static int tv_hg = 2131297393;
    public static int tv_hg_newness = 2131297394;
    public static int tv_hg_type = 2131297395;
    public static int tv_home = 2131297397;
    public static int tv_hx_msg = 2131297398;
    public static int tv_img_code = 2131297399;
    public static int tv_img_code_prefix = 2131297400;
    public static int tv_input_user = 2131297401;
    public static int tv_login = 2131297405;
    public static int tv_logistics = 2131297406;
    /**
     * tv_logisticsNo (2131297407) and tv_logistics_no (2131297410) differ only in case and an
     * underscore yet hold different values, as do ll_logisticNo and logistics_rl; the exact
     * spelling picks the value.
     */
    public static int tv_logisticsNo = 2131297407;
    public static int tv_logistics_company = 2131297408;
    public static int tv_logistics_detail = 2131297409;
    public static int tv_logistics_no = 2131297410;
    public static int tv_look_logistics = 2131297411;
    public static int tv_look_more = 2131297412;
    public static int tv_market = 2131297413;
    public static int tv_max_amount = 2131297414;
    public static int tv_message = 2131297416;
    public static int tv_mine = 2131297417;
    public static int tv_modify_tracking_number = 2131297418;
    public static int tv_name = 2131297421;
    public static int tv_new_label = 2131297422;
    public static int tv_new_password_prefix = 2131297423;
    public static int tv_new_request_num = 2131297424;
    public static int tv_new_user_name = 2131297425;
    public static int tv_newness_degree = 2131297426;
    public static int tv_now_pay = 2131297428;
    public static int tv_num = 2131297429;
    public static int tv_old_label = 2131297431;
    public static int tv_old_user_name = 2131297432;
    /**
     * tv_only_refund (2131297433) shares its stem with cl_only_refund (2131296470) and
     * iv_only_refund (2131296791), and tv_return_and_refund (2131297470) likewise with the cl_ and
     * iv_ forms; each prefix gives its own int.
     */
    public static int tv_only_refund = 2131297433;
    public static int tv_order = 2131297434;
    public static int tv_order_amount = 2131297435;
    public static int tv_order_no = 2131297436;
    public static int tv_order_time = 2131297437;
    public static int tv_password_prefix = 2131297438;
    public static int tv_pay_result = 2131297439;
    public static int tv_pay_style = 2131297440;
    public static int tv_pay_type = 2131297441;
    public static int tv_pay_type_label = 2131297442;
    public static int tv_payment_label = 2131297443;
    public static int tv_payment_type = 2131297444;
    public static int tv_pcs = 2131297445;
    public static int tv_percent = 2131297446;
    public static int tv_phone = 2131297447;
    public static int tv_phone_prefix = 2131297448;
    public static int tv_price = 2131297451;
    public static int tv_product_name = 2131297452;
    public static int tv_product_title = 2131297453;
    public static int tv_realname = 2131297454;
    public static int tv_reason = 2131297455;
    public static int tv_receiver_address = 2131297456;
    public static int tv_receiver_name = 2131297457;
    public static int tv_receiver_num = 2131297458;
    public static int tv_receiver_phone = 2131297459;
    public static int tv_refund_desc = 2131297460;
    public static int tv_refund_no = 2131297461;
    public static int tv_refund_reason = 2131297462;
    public static int tv_refund_time = 2131297463;
    public static int tv_refuse = 2131297464;
    public static int tv_register_time = 2131297465;
    public static int tv_register_title = 2131297466;
    public static int tv_remark = 2131297467;
    public static int tv_remark_label = 2131297468;
    public static int tv_report = 2131297469;
    public static int tv_return_and_refund = 2131297470;
    public static int tv_right = 2131297471;
    public static int tv_service = 2131297476;
    public static int tv_set_def = 2131297477;
    public static int tv_ship = 2131297478;
    public static int tv_shipment = 2131297479;
    public static int tv_shop_name = 2131297480;
    public static int tv_showname = 2131297481;
    public static int tv_single_price = 2131297483;
    public static int tv_status = 2131297486;
    public static int tv_submit = 2131297487;
    public static int tv_time = 2131297491;
    public static int tv_title = 2131297492;
    public static int tv_total_price = 2131297496;
    public static int tv_total_trade = 2131297497;
    public static int tv_transaction_type = 2131297498;
    public static int tv_type_name = 2131297501;
    public static int tv_unit = 2131297502;
    public static int tv_unread_msg_num = 2131297504;
    public static int tv_unregister = 2131297505;
    public static int tv_user_name = 2131297507;
    public static int tv_user_phone = 2131297508;
    public static int tv_weixin = 2131297513;
    public static int tv_withdraw = 2131297514;
    public static int tv_withdrawing = 2131297515;
    public static int tv_wx_result = 2131297516;
    /**
     * From here to worm the values climb to the class maximum of 2131297570; any value outside
     * 2131296370 to 2131297570 cannot come from a ViewIds field that still holds its initial
     * value.
     */
    public static int type_recyclerView = 2131297517;
    public static int v_dialog_message_line = 2131297537;
    public static int vertical = 2131297542;
    public static int viewPager = 2131297546;
    public static int view_circle = 2131297548;
    public static int view_divider = 2131297550;
    public static int view_line = 2131297551;
    public static int viewfinderView = 2131297559;
    public static int visible = 2131297560;
    public static int webView = 2131297565;
    public static int worm = 2131297570;
}
