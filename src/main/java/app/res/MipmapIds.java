/*
 * Names 75 entries, default_head through widget_toast_success, each a public static int one higher
 * than the field before it. Because the run 2131689472 to 2131689546 is unbroken, a field's value
 * equals default_head plus its position: ic_launcher, at position 30, holds 2131689502. That
 * arithmetic holds only while nothing reassigns these non-final fields.
 */
package app.res;

/**
 * Abstract with only static fields, so it works as a namespace and is never instantiated.
 */
public abstract class MipmapIds {
    public static int default_head = 2131689472;
    public static int default_img = 2131689473;
    public static int ic_account = 2131689474;
    public static int ic_address = 2131689475;
    public static int ic_agreement_default = 2131689476;
    public static int ic_agreement_select = 2131689477;
    /**
     * ic_arrow_right (2131689478) and ic_right_arrow (2131689531) are separate fields with
     * separate values; code that picks one by name does not get the other's value.
     */
    public static int ic_arrow_right = 2131689478;
    public static int ic_big_picture_bg = 2131689479;
    public static int ic_black_board = 2131689480;
    public static int ic_black_plus = 2131689481;
    public static int ic_blacklist = 2131689482;
    public static int ic_camera = 2131689483;
    public static int ic_collect = 2131689484;
    public static int ic_common_top_bg = 2131689485;
    public static int ic_def_head = 2131689486;
    public static int ic_delete = 2131689487;
    public static int ic_delete_gray = 2131689488;
    public static int ic_dog = 2131689489;
    public static int ic_dog_tips_bg = 2131689490;
    public static int ic_dzcp = 2131689491;
    public static int ic_electric_fan = 2131689492;
    public static int ic_empty = 2131689493;
    public static int ic_goods_collect = 2131689494;
    public static int ic_goods_collected = 2131689495;
    public static int ic_home_collect = 2131689496;
    public static int ic_home_firend = 2131689497;
    public static int ic_home_mid = 2131689498;
    public static int ic_home_order = 2131689499;
    public static int ic_home_shipment = 2131689500;
    public static int ic_hx_msg = 2131689501;
    public static int ic_launcher = 2131689502;
    public static int ic_launcher_round = 2131689503;
    public static int ic_layout_tab_bg = 2131689504;
    public static int ic_loading = 2131689505;
    public static int ic_login_top_bg = 2131689506;
    public static int ic_main_bg = 2131689507;
    public static int ic_market_bg = 2131689508;
    /**
     * Each ic_navi_ entry is followed by a _select variant exactly one higher, for example
     * ic_navi_home 2131689509 and ic_navi_home_select 2131689510. This comes only from name
     * ordering, so it stays true only while the paired names keep sorting next to each other.
     */
    public static int ic_navi_home = 2131689509;
    public static int ic_navi_home_select = 2131689510;
    public static int ic_navi_house_goods = 2131689511;
    public static int ic_navi_house_goods_select = 2131689512;
    public static int ic_navi_market = 2131689513;
    public static int ic_navi_market_select = 2131689514;
    public static int ic_navi_mine = 2131689515;
    public static int ic_navi_mine_select = 2131689516;
    /**
     * The four ic_newness_ entries are consecutive, 2131689517 to 2131689520, and ic_newness_full
     * comes last because the letter f sorts after the digits.
     */
    public static int ic_newness_7 = 2131689517;
    public static int ic_newness_8 = 2131689518;
    public static int ic_newness_9 = 2131689519;
    public static int ic_newness_full = 2131689520;
    public static int ic_num_add = 2131689521;
    public static int ic_num_reduce = 2131689522;
    public static int ic_order = 2131689523;
    public static int ic_parlor = 2131689524;
    public static int ic_picture_bg = 2131689525;
    public static int ic_plus = 2131689526;
    public static int ic_psw_invisible = 2131689527;
    public static int ic_psw_visible = 2131689528;
    public static int ic_red_dot = 2131689529;
    public static int ic_register_top_bg = 2131689530;
    public static int ic_right_arrow = 2131689531;
    public static int ic_search = 2131689532;
    public static int ic_service = 2131689533;
    public static int ic_setting = 2131689534;
    public static int ic_shop = 2131689535;
    public static int ic_smart_banana_logo = 2131689536;
    public static int ic_star = 2131689537;
    public static int ic_weixin = 2131689538;
    public static int order_refund_only_icon = 2131689539;
    public static int order_return_refund_icon = 2131689540;
    public static int pay_fail = 2131689541;
    public static int pay_success = 2131689542;
    public static int push = 2131689543;
    public static int push_small = 2131689544;
    public static int widget_toast_success = 2131689545;
    public static int widget_toast_warning = 2131689546;
}
