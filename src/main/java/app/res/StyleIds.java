/*
 * Holds named int keys as non-final public static fields of an abstract class. Unlike StringIds,
 * the values do not follow name order: Base_Theme_Kttest, at 2132017242, is lower than
 * BaseDialogStyle, at 2132017438, just above it.
 */
package app.res;

public abstract class StyleIds{

  public static int AppTheme = 2132017161;

  public static int BaseDialogStyle = 2132017438;

  public static int Base_Theme_Kttest = 2132017242;

  public static int BottomAnimStyle = 2132017440;

  public static int IOSAnimStyle = 2132017461;

  public static int LeftAnimStyle = 2132017462;

  public static int RightAnimStyle = 2132017504;

  public static int ScaleAnimStyle = 2132017522;

  public static int SplashTheme = 2132017583;

  public static int TopAnimStyle = 2132017919;

  public static int dialog = 2132018295;

  public static int loading_dialog = 2132018576;

  public static int tabLayoutStyle = 2132018579;
}
