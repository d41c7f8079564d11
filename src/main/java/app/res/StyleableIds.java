/*
 * Holds three int arrays of keys, each paired with int constants that are positions in that array,
 * so a caller reads a key as BannerViewPager[BannerViewPager_bvp_interval]. For each array the
 * constants run from 0 to its length minus one, in alphabetical order of their suffixes. An index
 * at or above the length throws ArrayIndexOutOfBoundsException. The arrays are non-final public
 * fields, so any code can replace an array or overwrite an element, and every reader sees the
 * change.
 */
package app.res;

public abstract class StyleableIds{

  /**
   * Attribute ids in ascending order. The int constants below are positions in this array, so
   * bvp_interval = 9 selects the tenth entry, 2130772150. Inserting or reordering entries means
   * renumbering every later index.
   */
  public static int[] BannerViewPager = {
    2130772141, 2130772142, 2130772143, 2130772144, 2130772145, 2130772146, 2130772147, 2130772148, 2130772149, 2130772150, 2130772151, 2130772152, 2130772153, 2130772154, 2130772155
  };

  public static int BannerViewPager_bvp_auto_play = 0;

  public static int BannerViewPager_bvp_can_loop = 1;

  public static int BannerViewPager_bvp_indicator_checked_color = 2;

  public static int BannerViewPager_bvp_indicator_gravity = 3;

  public static int BannerViewPager_bvp_indicator_normal_color = 4;

  public static int BannerViewPager_bvp_indicator_radius = 5;

  public static int BannerViewPager_bvp_indicator_slide_mode = 6;

  public static int BannerViewPager_bvp_indicator_style = 7;

  public static int BannerViewPager_bvp_indicator_visibility = 8;

  public static int BannerViewPager_bvp_interval = 9;

  public static int BannerViewPager_bvp_page_margin = 10;

  public static int BannerViewPager_bvp_page_style = 11;

  public static int BannerViewPager_bvp_reveal_width = 12;

  public static int BannerViewPager_bvp_round_corner = 13;

  public static int BannerViewPager_bvp_scroll_duration = 14;

  /**
   * These are seven consecutive keys, 2130773458 to 2130773464, indexed 0 to 6 by the
   * IndicatorView_ constants below.
   */
  public static int[] IndicatorView = {
    2130773458, 2130773459, 2130773460, 2130773461, 2130773462, 2130773463, 2130773464
  };

  public static int IndicatorView_vpi_orientation = 0;

  public static int IndicatorView_vpi_rtl = 1;

  /**
   * slide_mode comes before the slider_ entries because '_' sorts before 'r', which is why it
   * holds index 2.
   */
  public static int IndicatorView_vpi_slide_mode = 2;

  public static int IndicatorView_vpi_slider_checked_color = 3;

  public static int IndicatorView_vpi_slider_normal_color = 4;

  public static int IndicatorView_vpi_slider_radius = 5;

  public static int IndicatorView_vpi_style = 6;

  /**
   * These five keys rise but are not consecutive: TitleBar_rightText = 3 selects 2130773033 and
   * TitleBar_titleBackground = 4 selects 2130773358, so no key can be derived from its index.
   */
  public static int[] TitleBar = {
    2130772617, 2130772872, 2130772873, 2130773033, 2130773358
  };

  public static int TitleBar_hideBackIcon = 0;

  public static int TitleBar_middleText = 1;

  public static int TitleBar_middleTextColor = 2;

  public static int TitleBar_rightText = 3;

  public static int TitleBar_titleBackground = 4;
}
