package app.res;

/**
 * Drawable ids (the shapes in res/drawable), each the id aapt assigned to the drawable of the same name.
 */
public abstract class DrawableIds{

  public static int bg_circle_border_gray = top.brarinia.jishi.R.drawable.bg_circle_border_gray;

  public static int bg_circle_border_yellow = top.brarinia.jishi.R.drawable.bg_circle_border_yellow;
}
