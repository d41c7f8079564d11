/*
 * Maps layout resource ids and root-view tags to data binding classes for eighteen layouts. A
 * layout resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then switches on that number, checks that the root view's tag names the same
 * layout, and constructs the matching binding with the given component and view. getLayoutId goes
 * the other way, from a tag string to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through InnerBrLookup. All three tables are filled in
 * static initialisers when their class loads, so they are ready before any method reads them.
 */
package top.brarinia.jishi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.brarinia.jishi.databinding.ActivityFriendHomeBindingImpl;
import top.brarinia.jishi.databinding.ActivityGoodsListBindingImpl;
import top.brarinia.jishi.databinding.ActivityGoodsMsgListBindingImpl;
import top.brarinia.jishi.databinding.ActivityHomeBindingImpl;
import top.brarinia.jishi.databinding.ActivityLoginBindingImpl;
import top.brarinia.jishi.databinding.ActivityMainBindingImpl;
import top.brarinia.jishi.databinding.ActivityMarketBindingImpl;
import top.brarinia.jishi.databinding.ActivityMarketContentBindingImpl;
import top.brarinia.jishi.databinding.ActivityMineBindingImpl;
import top.brarinia.jishi.databinding.ActivityOldMainBindingImpl;
import top.brarinia.jishi.databinding.ActivityPreviewBindingImpl;
import top.brarinia.jishi.databinding.FragmentAfterServiceListBindingImpl;
import top.brarinia.jishi.databinding.FragmentHouseGoodsBindingImpl;
import top.brarinia.jishi.databinding.FragmentHouseGoodsListBindingImpl;
import top.brarinia.jishi.databinding.FragmentMarketBindingImpl;
import top.brarinia.jishi.databinding.FragmentMineBindingImpl;
import top.brarinia.jishi.databinding.FragmentOrderListBindingImpl;
import top.brarinia.jishi.databinding.FragmentWebviewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats 0 as a layout it does not handle; the eighteen constants must stay
   * distinct and positive, and must equal the switch labels.
   */
  private static final int LAYOUT_ACTIVITYFRIENDHOME = 1;

  private static final int LAYOUT_ACTIVITYGOODSLIST = 2;

  private static final int LAYOUT_ACTIVITYGOODSMSGLIST = 3;

  private static final int LAYOUT_ACTIVITYHOME = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMARKET = 7;

  private static final int LAYOUT_ACTIVITYMARKETCONTENT = 8;

  private static final int LAYOUT_ACTIVITYMINE = 9;

  private static final int LAYOUT_ACTIVITYOLDMAIN = 10;

  private static final int LAYOUT_ACTIVITYPREVIEW = 11;

  private static final int LAYOUT_FRAGMENTAFTERSERVICELIST = 12;

  private static final int LAYOUT_FRAGMENTHOUSEGOODS = 13;

  private static final int LAYOUT_FRAGMENTHOUSEGOODSLIST = 14;

  private static final int LAYOUT_FRAGMENTMARKET = 15;

  private static final int LAYOUT_FRAGMENTMINE = 16;

  private static final int LAYOUT_FRAGMENTORDERLIST = 17;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 18;

  /**
   * Keyed by layout resource id and valued by the LAYOUT_ constants, sized for exactly its
   * eighteen entries; its puts happen in the static block below, which runs at class load before
   * getDataBinder can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_friend_home, LAYOUT_ACTIVITYFRIENDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_goods_list, LAYOUT_ACTIVITYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_goods_msg_list, LAYOUT_ACTIVITYGOODSMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_market, LAYOUT_ACTIVITYMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_market_content, LAYOUT_ACTIVITYMARKETCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_old_main, LAYOUT_ACTIVITYOLDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_after_service_list, LAYOUT_FRAGMENTAFTERSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_house_goods, LAYOUT_FRAGMENTHOUSEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_house_goods_list, LAYOUT_FRAGMENTHOUSEGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_market, LAYOUT_FRAGMENTMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
  }

  /**
   * Lists further mappers that are used together with this one. Here that is only the base
   * adapters mapper from the data binding library, which is why the list is created with capacity
   * one. A new instance is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup; only id 0 is registered, so
   * any other id yields null from SparseArray.get rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single root view. A layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP
   * gives null without reading the view, while a handled one requires a non-null tag that equals
   * the expected string. For example, LayoutIds.activity_login maps to local number 5, and only a
   * tag of layout/activity_login_0 then yields an ActivityLoginBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked once before the switch, so a view with no tag fails with the same
      // RuntimeException for every handled layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, made of the layout name with a _0 suffix. Any
      // other non-null tag throws IllegalArgumentException naming the received tag, so a view from
      // a different layout is never wrapped in the wrong binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFRIENDHOME: {
          if ("layout/activity_friend_home_0".equals(tag)) {
            return new ActivityFriendHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSLIST: {
          if ("layout/activity_goods_list_0".equals(tag)) {
            return new ActivityGoodsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSMSGLIST: {
          if ("layout/activity_goods_msg_list_0".equals(tag)) {
            return new ActivityGoodsMsgListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKET: {
          if ("layout/activity_market_0".equals(tag)) {
            return new ActivityMarketBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_market is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETCONTENT: {
          if ("layout/activity_market_content_0".equals(tag)) {
            return new ActivityMarketContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_market_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOLDMAIN: {
          if ("layout/activity_old_main_0".equals(tag)) {
            return new ActivityOldMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_old_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFTERSERVICELIST: {
          if ("layout/fragment_after_service_list_0".equals(tag)) {
            return new FragmentAfterServiceListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_after_service_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOUSEGOODS: {
          if ("layout/fragment_house_goods_0".equals(tag)) {
            return new FragmentHouseGoodsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_house_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOUSEGOODSLIST: {
          if ("layout/fragment_house_goods_list_0".equals(tag)) {
            return new FragmentHouseGoodsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_house_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKET: {
          if ("layout/fragment_market_0".equals(tag)) {
            return new FragmentMarketBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, because the table holds only values 1 to 18 and
    // each of those cases either returns or throws.
    return null;
  }

  /**
   * Reverse lookup from a root tag to a layout resource id. A null tag returns 0 before touching
   * the map, and an unknown tag also returns 0; for example, layout/fragment_mine_0 gives
   * LayoutIds.fragment_mine, while layout/fragment_mine_1 gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key, so the value is checked before unboxing to avoid
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for an array of root views. It returns null for a null or empty array and for an
   * unhandled layoutId. For a handled one it only checks that the first view carries a tag,
   * throwing if not, and then also returns null, so no binding is built from an array of views
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Table of binding variable names read by convertBrIdToString; it holds one entry, id 0 named
   * _all, and the class is abstract with only static members.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout-id table read by getLayoutId. Its keys follow the pattern layout/<layout name>_0
   * and must stay identical to the strings compared in getDataBinder, otherwise a tag could be
   * resolved here but rejected there.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_friend_home_0", LayoutIds.activity_friend_home);
      sKeys.put("layout/activity_goods_list_0", LayoutIds.activity_goods_list);
      sKeys.put("layout/activity_goods_msg_list_0", LayoutIds.activity_goods_msg_list);
      sKeys.put("layout/activity_home_0", LayoutIds.activity_home);
      sKeys.put("layout/activity_login_0", LayoutIds.activity_login);
      sKeys.put("layout/activity_main_0", LayoutIds.activity_main);
      sKeys.put("layout/activity_market_0", LayoutIds.activity_market);
      sKeys.put("layout/activity_market_content_0", LayoutIds.activity_market_content);
      sKeys.put("layout/activity_mine_0", LayoutIds.activity_mine);
      sKeys.put("layout/activity_old_main_0", LayoutIds.activity_old_main);
      sKeys.put("layout/activity_preview_0", LayoutIds.activity_preview);
      sKeys.put("layout/fragment_after_service_list_0", LayoutIds.fragment_after_service_list);
      sKeys.put("layout/fragment_house_goods_0", LayoutIds.fragment_house_goods);
      sKeys.put("layout/fragment_house_goods_list_0", LayoutIds.fragment_house_goods_list);
      sKeys.put("layout/fragment_market_0", LayoutIds.fragment_market);
      sKeys.put("layout/fragment_mine_0", LayoutIds.fragment_mine);
      sKeys.put("layout/fragment_order_list_0", LayoutIds.fragment_order_list);
      sKeys.put("layout/fragment_webview_0", LayoutIds.fragment_webview);
    }
  }
}
