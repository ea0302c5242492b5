/*
 * Turns an inflated view plus a layout resource id into the matching generated binding object, and
 * also answers the reverse lookups declared by DataBinderMapper. A static SparseIntArray first
 * maps each R.layout id to a local constant from 1 to 19. getDataBinder switches on that constant,
 * checks the root view's tag string, and constructs the binding class for that layout. getLayoutId
 * goes the other way, from tag string to R.layout id, through InnerLayoutIdLookup, while
 * convertBrIdToString maps BR ids back to property names through InnerBrLookup. All tables are
 * filled in static initializers and are only read afterwards.
 */
package com.galmeza.claimdiconsumeroic;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.galmeza.claimdiconsumeroic.databinding.ActivityMainBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.ActivityPreviewBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.FragmentAccidentDriverBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.FragmentAddCarDetailBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.FragmentCarAccidentCarPartyConfirmBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.FragmentCarAccidentDriverInfoBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.FragmentCarAccidentMyQrBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.FragmentCarAccidentPhotoBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.FragmentCarAccidentSendingBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.FragmentCarDetailBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.FragmentCarDetailPartTwoBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.FragmentMainBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.ItemAppBarBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.ItemAppBarMainBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.ItemCarBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.ItemCarPlateBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.ItemCarPolicyBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.NavHeaderMainBindingImpl;
import com.galmeza.claimdiconsumeroic.databinding.ViewButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout needs four matching pieces here: a constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP,
 * a switch case in getDataBinder and an entry in InnerLayoutIdLookup; without all four,
 * getDataBinder or getLayoutId returns null or 0 for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to stay
   * free to mean "layout not handled by this mapper".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYPREVIEW = 2;

  private static final int LAYOUT_FRAGMENTACCIDENTDRIVER = 3;

  private static final int LAYOUT_FRAGMENTADDCARDETAIL = 4;

  private static final int LAYOUT_FRAGMENTCARACCIDENTCARPARTYCONFIRM = 5;

  private static final int LAYOUT_FRAGMENTCARACCIDENTDRIVERINFO = 6;

  private static final int LAYOUT_FRAGMENTCARACCIDENTMYQR = 7;

  private static final int LAYOUT_FRAGMENTCARACCIDENTPHOTO = 8;

  private static final int LAYOUT_FRAGMENTCARACCIDENTSENDING = 9;

  private static final int LAYOUT_FRAGMENTCARDETAIL = 10;

  private static final int LAYOUT_FRAGMENTCARDETAILPARTTWO = 11;

  private static final int LAYOUT_FRAGMENTMAIN = 12;

  private static final int LAYOUT_ITEMAPPBAR = 13;

  private static final int LAYOUT_ITEMAPPBARMAIN = 14;

  private static final int LAYOUT_ITEMCAR = 15;

  private static final int LAYOUT_ITEMCARPLATE = 16;

  private static final int LAYOUT_ITEMCARPOLICY = 17;

  private static final int LAYOUT_NAVHEADERMAIN = 18;

  private static final int LAYOUT_VIEWBUTTON = 19;

  /**
   * Maps R.layout resource ids to the local constants above; the initial capacity of 19 matches
   * the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each resource id is paired with exactly one local constant; if the same resource id were put
    // twice, only the last value would be kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accident_driver, LAYOUT_FRAGMENTACCIDENTDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_car_detail, LAYOUT_FRAGMENTADDCARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_accident_car_party_confirm, LAYOUT_FRAGMENTCARACCIDENTCARPARTYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_accident_driver_info, LAYOUT_FRAGMENTCARACCIDENTDRIVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_accident_my_qr, LAYOUT_FRAGMENTCARACCIDENTMYQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_accident_photo, LAYOUT_FRAGMENTCARACCIDENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_accident_sending, LAYOUT_FRAGMENTCARACCIDENTSENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_detail, LAYOUT_FRAGMENTCARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_detail_part_two, LAYOUT_FRAGMENTCARDETAILPARTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_bar, LAYOUT_ITEMAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_bar_main, LAYOUT_ITEMAPPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car, LAYOUT_ITEMCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_plate, LAYOUT_ITEMCARPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_policy, LAYOUT_ITEMCARPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_button, LAYOUT_VIEWBUTTON);
  }

  /**
   * Builds the binding for a single root view: the layout id selects a case, the view's tag
   * confirms it, and the view goes to that binding's constructor together with the component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 here, for example an id that is not in the table, and skip
    // straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views of unlisted
      // layouts need no tag at all.
      final Object tag = view.getTag();
      // For a listed layout, an untagged root raises an exception instead of producing a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below either returns a new binding or throws; all 19 constants have a case, so
      // no listed layout falls through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must equal the exact string, e.g. "layout/activity_main_0"; equals is called
          // on the literal, so a non-String tag simply fails the match instead of throwing.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // A tag belonging to a different layout, such as "layout/item_car_0" passed together
          // with R.layout.activity_main, ends here with the received tag in the message.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCIDENTDRIVER: {
          if ("layout/fragment_accident_driver_0".equals(tag)) {
            return new FragmentAccidentDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accident_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCARDETAIL: {
          if ("layout/fragment_add_car_detail_0".equals(tag)) {
            return new FragmentAddCarDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_car_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARACCIDENTCARPARTYCONFIRM: {
          if ("layout/fragment_car_accident_car_party_confirm_0".equals(tag)) {
            return new FragmentCarAccidentCarPartyConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_accident_car_party_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARACCIDENTDRIVERINFO: {
          if ("layout/fragment_car_accident_driver_info_0".equals(tag)) {
            return new FragmentCarAccidentDriverInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_accident_driver_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARACCIDENTMYQR: {
          if ("layout/fragment_car_accident_my_qr_0".equals(tag)) {
            return new FragmentCarAccidentMyQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_accident_my_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARACCIDENTPHOTO: {
          if ("layout/fragment_car_accident_photo_0".equals(tag)) {
            return new FragmentCarAccidentPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_accident_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARACCIDENTSENDING: {
          if ("layout/fragment_car_accident_sending_0".equals(tag)) {
            return new FragmentCarAccidentSendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_accident_sending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDETAIL: {
          if ("layout/fragment_car_detail_0".equals(tag)) {
            return new FragmentCarDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDETAILPARTTWO: {
          if ("layout/fragment_car_detail_part_two_0".equals(tag)) {
            return new FragmentCarDetailPartTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_detail_part_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        // item_app_bar and item_app_bar_main are separate layouts with separate tags; because the
        // check is exact equality, neither tag is accepted for the other.
        case  LAYOUT_ITEMAPPBAR: {
          if ("layout/item_app_bar_0".equals(tag)) {
            return new ItemAppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPBARMAIN: {
          if ("layout/item_app_bar_main_0".equals(tag)) {
            return new ItemAppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAR: {
          if ("layout/item_car_0".equals(tag)) {
            return new ItemCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARPLATE: {
          if ("layout/item_car_plate_0".equals(tag)) {
            return new ItemCarPlateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_plate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARPOLICY: {
          if ("layout/item_car_policy_0".equals(tag)) {
            return new ItemCarPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
        // Last case; the tag strings in this switch and in InnerLayoutIdLookup must stay identical
        // for getDataBinder and getLayoutId to agree on a layout.
        case  LAYOUT_VIEWBUTTON: {
          if ("layout/view_button_0".equals(tag)) {
            return new ViewButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_button is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views; every path through this
   * method returns null, so callers never get a binding from it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns before any lookup, so view[0] below is never read out of
    // range.
    if(view == null || view.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method, with 0 again meaning the layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; for a listed layout a missing tag still throws
      // RuntimeException, just as in the single-view method.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: returns the R.layout id for a root tag, or 0 when
   * the tag is null or not listed.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_car_0" yields R.layout.item_car, while "layout/item_car_1" is
    // absent and yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; returning tmpVal directly would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to its property name, e.g. 4 gives "viewmodel"; SparseArray.get returns null for
   * an id without an entry, such as 8.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding a single new mapper from the library's baseAdapters
   * package; the list is sized for that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the BR name table is built on the first use of convertBrIdToString rather
   * than when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The keys mirror the constants in BR; a BR id added there needs a matching put here, or
     * convertBrIdToString returns null for it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Snake_case and camelCase spellings are stored as separate ids, e.g. 1 is "item_car_policy"
      // and 3 is "itemCarPolicy".
      sKeys.put(0, "_all");
      sKeys.put(1, "item_car_policy");
      sKeys.put(2, "item_app");
      sKeys.put(3, "itemCarPolicy");
      sKeys.put(4, "viewmodel");
      sKeys.put(5, "item_car_plate");
      sKeys.put(6, "itemApp");
      sKeys.put(7, "itemCarPlate");
    }
  }

  /**
   * Same lazy holder pattern: it is built on the first getLayoutId call with a non-null tag,
   * because a null tag returns before sKeys is touched.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 19 tag strings, one for each layout constant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Values use the fully qualified R of this package, which is the same R whose ids serve as
      // keys in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_main_0", com.galmeza.claimdiconsumeroic.R.layout.activity_main);
      sKeys.put("layout/activity_preview_0", com.galmeza.claimdiconsumeroic.R.layout.activity_preview);
      sKeys.put("layout/fragment_accident_driver_0", com.galmeza.claimdiconsumeroic.R.layout.fragment_accident_driver);
      sKeys.put("layout/fragment_add_car_detail_0", com.galmeza.claimdiconsumeroic.R.layout.fragment_add_car_detail);
      sKeys.put("layout/fragment_car_accident_car_party_confirm_0", com.galmeza.claimdiconsumeroic.R.layout.fragment_car_accident_car_party_confirm);
      sKeys.put("layout/fragment_car_accident_driver_info_0", com.galmeza.claimdiconsumeroic.R.layout.fragment_car_accident_driver_info);
      sKeys.put("layout/fragment_car_accident_my_qr_0", com.galmeza.claimdiconsumeroic.R.layout.fragment_car_accident_my_qr);
      sKeys.put("layout/fragment_car_accident_photo_0", com.galmeza.claimdiconsumeroic.R.layout.fragment_car_accident_photo);
      sKeys.put("layout/fragment_car_accident_sending_0", com.galmeza.claimdiconsumeroic.R.layout.fragment_car_accident_sending);
      sKeys.put("layout/fragment_car_detail_0", com.galmeza.claimdiconsumeroic.R.layout.fragment_car_detail);
      sKeys.put("layout/fragment_car_detail_part_two_0", com.galmeza.claimdiconsumeroic.R.layout.fragment_car_detail_part_two);
      sKeys.put("layout/fragment_main_0", com.galmeza.claimdiconsumeroic.R.layout.fragment_main);
      sKeys.put("layout/item_app_bar_0", com.galmeza.claimdiconsumeroic.R.layout.item_app_bar);
      sKeys.put("layout/item_app_bar_main_0", com.galmeza.claimdiconsumeroic.R.layout.item_app_bar_main);
      sKeys.put("layout/item_car_0", com.galmeza.claimdiconsumeroic.R.layout.item_car);
      sKeys.put("layout/item_car_plate_0", com.galmeza.claimdiconsumeroic.R.layout.item_car_plate);
      sKeys.put("layout/item_car_policy_0", com.galmeza.claimdiconsumeroic.R.layout.item_car_policy);
      sKeys.put("layout/nav_header_main_0", com.galmeza.claimdiconsumeroic.R.layout.nav_header_main);
      sKeys.put("layout/view_button_0", com.galmeza.claimdiconsumeroic.R.layout.view_button);
    }
  }
}
