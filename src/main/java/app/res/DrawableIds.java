/*
 * Gives each drawable a resource id under a field named after the resource. The two circle-border
 * shapes read their ids straight from the app's generated R.drawable, while every image field
 * copies the MipmapIds field of the same name. The fields are plain non-final statics, so each
 * value is fixed when this class is initialized.
 */
package app.res;

/**
 * Drawable ids: the shapes in res/drawable, each the id aapt assigned to the drawable of the same
 * name, and the images, each the MipmapIds field of the same name, so the two classes always agree.
 */
public abstract class DrawableIds{

  /**
   * Only this field and the next read R.drawable; every field below them reads MipmapIds.
   */
  public static int bg_circle_border_gray = top.brarinia.jishi.R.drawable.bg_circle_border_gray;

  public static int bg_circle_border_yellow = top.brarinia.jishi.R.drawable.bg_circle_border_yellow;

  /**
   * Touching any field of this class initializes MipmapIds first, because the copies are made in
   * this class's static initializer. A MipmapIds field reassigned after that is not seen here,
   * since these fields hold copies, not references.
   */
  public static int default_head = MipmapIds.default_head;

  public static int default_img = MipmapIds.default_img;

  public static int ic_account = MipmapIds.ic_account;

  public static int ic_address = MipmapIds.ic_address;

  public static int ic_agreement_default = MipmapIds.ic_agreement_default;

  public static int ic_agreement_select = MipmapIds.ic_agreement_select;

  public static int ic_arrow_right = MipmapIds.ic_arrow_right;

  public static int ic_big_picture_bg = MipmapIds.ic_big_picture_bg;

  public static int ic_black_board = MipmapIds.ic_black_board;

  public static int ic_black_plus = MipmapIds.ic_black_plus;

  public static int ic_blacklist = MipmapIds.ic_blacklist;

  public static int ic_camera = MipmapIds.ic_camera;

  public static int ic_collect = MipmapIds.ic_collect;

  public static int ic_common_top_bg = MipmapIds.ic_common_top_bg;

  public static int ic_def_head = MipmapIds.ic_def_head;

  public static int ic_delete = MipmapIds.ic_delete;

  public static int ic_delete_gray = MipmapIds.ic_delete_gray;

  public static int ic_dog = MipmapIds.ic_dog;

  public static int ic_dog_tips_bg = MipmapIds.ic_dog_tips_bg;

  public static int ic_dzcp = MipmapIds.ic_dzcp;

  public static int ic_electric_fan = MipmapIds.ic_electric_fan;

  public static int ic_empty = MipmapIds.ic_empty;

  public static int ic_goods_collect = MipmapIds.ic_goods_collect;

  public static int ic_goods_collected = MipmapIds.ic_goods_collected;

  public static int ic_home_collect = MipmapIds.ic_home_collect;

  public static int ic_home_firend = MipmapIds.ic_home_firend;

  public static int ic_home_mid = MipmapIds.ic_home_mid;

  public static int ic_home_order = MipmapIds.ic_home_order;

  public static int ic_home_shipment = MipmapIds.ic_home_shipment;

  public static int ic_hx_msg = MipmapIds.ic_hx_msg;

  /**
   * The launcher images also come through MipmapIds, so reading ic_launcher from either class
   * gives the same int.
   */
  public static int ic_launcher = MipmapIds.ic_launcher;

  public static int ic_launcher_round = MipmapIds.ic_launcher_round;

  public static int ic_layout_tab_bg = MipmapIds.ic_layout_tab_bg;

  public static int ic_loading = MipmapIds.ic_loading;

  public static int ic_login_top_bg = MipmapIds.ic_login_top_bg;

  public static int ic_main_bg = MipmapIds.ic_main_bg;

  public static int ic_market_bg = MipmapIds.ic_market_bg;

  public static int ic_navi_home = MipmapIds.ic_navi_home;

  public static int ic_navi_home_select = MipmapIds.ic_navi_home_select;

  public static int ic_navi_house_goods = MipmapIds.ic_navi_house_goods;

  public static int ic_navi_house_goods_select = MipmapIds.ic_navi_house_goods_select;

  public static int ic_navi_market = MipmapIds.ic_navi_market;

  public static int ic_navi_market_select = MipmapIds.ic_navi_market_select;

  public static int ic_navi_mine = MipmapIds.ic_navi_mine;

  public static int ic_navi_mine_select = MipmapIds.ic_navi_mine_select;

  public static int ic_newness_7 = MipmapIds.ic_newness_7;

  public static int ic_newness_8 = MipmapIds.ic_newness_8;

  public static int ic_newness_9 = MipmapIds.ic_newness_9;

  public static int ic_newness_full = MipmapIds.ic_newness_full;

  public static int ic_num_add = MipmapIds.ic_num_add;

  public static int ic_num_reduce = MipmapIds.ic_num_reduce;

  public static int ic_order = MipmapIds.ic_order;

  public static int ic_parlor = MipmapIds.ic_parlor;

  public static int ic_picture_bg = MipmapIds.ic_picture_bg;

  public static int ic_plus = MipmapIds.ic_plus;

  public static int ic_psw_invisible = MipmapIds.ic_psw_invisible;

  public static int ic_psw_visible = MipmapIds.ic_psw_visible;

  public static int ic_red_dot = MipmapIds.ic_red_dot;

  public static int ic_register_top_bg = MipmapIds.ic_register_top_bg;

  public static int ic_right_arrow = MipmapIds.ic_right_arrow;

  public static int ic_search = MipmapIds.ic_search;

  public static int ic_service = MipmapIds.ic_service;

  public static int ic_setting = MipmapIds.ic_setting;

  public static int ic_shop = MipmapIds.ic_shop;

  public static int ic_smart_banana_logo = MipmapIds.ic_smart_banana_logo;

  public static int ic_star = MipmapIds.ic_star;

  public static int ic_weixin = MipmapIds.ic_weixin;

  /**
   * Fields without the ic_ prefix follow the same rule; each must match a MipmapIds field name
   * exactly as spelled there.
   */
  public static int order_refund_only_icon = MipmapIds.order_refund_only_icon;

  public static int order_return_refund_icon = MipmapIds.order_return_refund_icon;

  public static int pay_fail = MipmapIds.pay_fail;

  public static int pay_success = MipmapIds.pay_success;

  public static int push = MipmapIds.push;

  public static int push_small = MipmapIds.push_small;

  public static int widget_toast_success = MipmapIds.widget_toast_success;

  /**
   * A new image needs its MipmapIds field first; a field here naming a missing MipmapIds member
   * will not compile.
   */
  public static int widget_toast_warning = MipmapIds.widget_toast_warning;
}
