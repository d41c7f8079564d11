package app.res;

/**
 * Color ids, read through the field name like the other id classes. No values were given for these,
 * so each field takes the id that aapt assigned to the color of the same name in res/values/colors.xml.
 */
public abstract class ColorIds{

  public static int black = top.brarinia.jishi.R.color.black;

  public static int color_0075ce = top.brarinia.jishi.R.color.color_0075ce;

  public static int color_0165b8 = top.brarinia.jishi.R.color.color_0165b8;

  public static int color_8a8a8a = top.brarinia.jishi.R.color.color_8a8a8a;

  public static int color_B1B1B1 = top.brarinia.jishi.R.color.color_B1B1B1;

  public static int color_C32316 = top.brarinia.jishi.R.color.color_C32316;

  public static int color_F7F7F7 = top.brarinia.jishi.R.color.color_F7F7F7;

  public static int color_F89E25 = top.brarinia.jishi.R.color.color_F89E25;

  public static int color_FFAC4D = top.brarinia.jishi.R.color.color_FFAC4D;

  public static int color_fail_red = top.brarinia.jishi.R.color.color_fail_red;

  public static int color_success_green = top.brarinia.jishi.R.color.color_success_green;

  public static int white = top.brarinia.jishi.R.color.white;
}
