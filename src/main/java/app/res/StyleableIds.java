package app.res;

public abstract class StyleableIds{

  /**
   * Attribute ids in ascending order. The int constants below are positions in this array, so
   * bvp_interval = 9 selects the tenth entry, 2130968758. Inserting or reordering entries means
   * renumbering every later index.
   */
  public static int[] BannerViewPager = {
    2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763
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
   * With seven entries, valid indices run 0 to 6; index 7 would throw
   * ArrayIndexOutOfBoundsException.
   */
  public static int[] IndicatorView = {
    2130970066, 2130970067, 2130970068, 2130970069, 2130970070, 2130970071, 2130970072
  };

  public static int IndicatorView_vpi_orientation = 0;

  public static int IndicatorView_vpi_rtl = 1;

  public static int IndicatorView_vpi_slide_mode = 2;

  public static int IndicatorView_vpi_slider_checked_color = 3;

  public static int IndicatorView_vpi_slider_normal_color = 4;

  public static int IndicatorView_vpi_slider_radius = 5;

  public static int IndicatorView_vpi_style = 6;

  /**
   * These ids are unevenly spaced, so an index cannot be found by subtraction; use the named
   * constants.
   */
  public static int[] TitleBar = {
    2130969225, 2130969480, 2130969481, 2130969641, 2130969966
  };

  public static int TitleBar_hideBackIcon = 0;

  public static int TitleBar_middleText = 1;

  public static int TitleBar_middleTextColor = 2;

  public static int TitleBar_rightText = 3;

  public static int TitleBar_titleBackground = 4;
}
