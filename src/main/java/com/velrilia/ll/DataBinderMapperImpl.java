/*
 * Resolves data-binding classes for this module's 17 layouts. getDataBinder turns a layout
 * resource id into a local index from 1 to 17 through layoutIdsByTag, checks the root view's tag
 * string and builds the matching binding. getLayoutId goes the other way, from tag string to
 * resource id, through LayoutIdHolder, and convertBrIdToString names binding variables through
 * BrIdHolder. The tables must stay in step: adding a layout needs a new index, a switch case with
 * its tag literal, and a LayoutIdHolder entry.
 */
package com.velrilia.ll;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrilia.ll.databinding.ActivityAddNoteBindingImpl;
import com.velrilia.ll.databinding.ActivityGiftWallBindingImpl;
import com.velrilia.ll.databinding.ActivityMainNewBindingImpl;
import com.velrilia.ll.databinding.ActivityNoteBindingImpl;
import com.velrilia.ll.databinding.ActivityRightsCenterSuccessfulBindingImpl;
import com.velrilia.ll.databinding.ActivitySuccessfulBindingImpl;
import com.velrilia.ll.databinding.ActivityTargetPersonalDetailBindingImpl;
import com.velrilia.ll.databinding.ActivityTcAddIdCardBindingImpl;
import com.velrilia.ll.databinding.ActivityTcIdCardBindingImpl;
import com.velrilia.ll.databinding.ActivityTcMatchmakerBindingImpl;
import com.velrilia.ll.databinding.ActivityTcRightsCenterBindingImpl;
import com.velrilia.ll.databinding.ActivityTcVipCenterBindingImpl;
import com.velrilia.ll.databinding.ActivityVisitorBindAccountBindingImpl;
import com.velrilia.ll.databinding.CommonTitleBindingImpl;
import com.velrilia.ll.databinding.PopupGotoBindAccountBindingImpl;
import com.velrilia.ll.databinding.PopupGotoCompleteInfoBindingImpl;
import com.velrilia.ll.databinding.ViewToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout resource id to a local index. SparseIntArray.get returns 0 for unknown ids, which
   * is why indices start at 1 and getDataBinder tests for a value above 0. This is a different map
   * from LayoutIdHolder.layoutIdsByTag despite the shared name.
   */
  public static final SparseIntArray layoutIdsByTag = new SparseIntArray(17);

  static {
    // Each index here must equal the case number in getDataBinder that builds that layout's
    // binding; for example activity_note is 4, and case 4 builds ActivityNoteBindingImpl.
    layoutIdsByTag.put(com.velrilia.ll.R.layout.activity_add_note, 1);
    layoutIdsByTag.put(com.velrilia.ll.R.layout.activity_gift_wall, 2);
    layoutIdsByTag.put(com.velrilia.ll.R.layout.activity_main_new, 3);
    layoutIdsByTag.put(com.velrilia.ll.R.layout.activity_note, 4);
    layoutIdsByTag.put(com.velrilia.ll.R.layout.activity_rights_center_successful, 5);
    layoutIdsByTag.put(com.velrilia.ll.R.layout.activity_successful, 6);
    layoutIdsByTag.put(com.velrilia.ll.R.layout.activity_target_personal_detail, 7);
    layoutIdsByTag.put(com.velrilia.ll.R.layout.activity_tc_add_id_card, 8);
    layoutIdsByTag.put(com.velrilia.ll.R.layout.activity_tc_id_card, 9);
    layoutIdsByTag.put(com.velrilia.ll.R.layout.activity_tc_matchmaker, 10);
    layoutIdsByTag.put(com.velrilia.ll.R.layout.activity_tc_rights_center, 11);
    layoutIdsByTag.put(com.velrilia.ll.R.layout.activity_tc_vip_center, 12);
    layoutIdsByTag.put(com.velrilia.ll.R.layout.activity_visitor_bind_account, 13);
    layoutIdsByTag.put(com.velrilia.ll.R.layout.common_title, 14);
    layoutIdsByTag.put(com.velrilia.ll.R.layout.popup_goto_bind_account, 15);
    layoutIdsByTag.put(com.velrilia.ll.R.layout.popup_goto_complete_info, 16);
    layoutIdsByTag.put(com.velrilia.ll.R.layout.view_toolbar, 17);
  }

  /**
   * Returns a fresh list of six mappers from other modules on each call, so the binding framework
   * can also resolve layouts and variables this mapper does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 6 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.destinytech.base_library.DataBinderMapperImpl());
    result.add(new com.pridedex.base.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. An unknown layout id yields null, a known id with a
   * null tag throws RuntimeException, and a known id with any other tag throws
   * IllegalArgumentException. Example: R.layout.activity_note gives index 4, and with tag
   * "layout/activity_note_0" case 4 returns a new ActivityNoteBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the layout is not one of this module's.
    int localizedLayoutId = layoutIdsByTag.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the index check, so views of foreign layouts need no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a non-String tag just fails the match and reaches
          // the throw below rather than causing a ClassCastException.
          if ("layout/activity_add_note_0".equals(tag)) {
            return new ActivityAddNoteBindingImpl(component, view);
          }
          // Reached for any tag other than this exact string, for example the tag of a different
          // layout; the message carries the received tag for diagnosis.
          throw new IllegalArgumentException("The tag for activity_add_note is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_gift_wall_0".equals(tag)) {
            return new ActivityGiftWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_wall is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new ActivityMainNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_note_0".equals(tag)) {
            return new ActivityNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_rights_center_successful_0".equals(tag)) {
            return new ActivityRightsCenterSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rights_center_successful is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_successful_0".equals(tag)) {
            return new ActivitySuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_successful is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_target_personal_detail_0".equals(tag)) {
            return new ActivityTargetPersonalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_target_personal_detail is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_tc_add_id_card_0".equals(tag)) {
            return new ActivityTcAddIdCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_add_id_card is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_tc_id_card_0".equals(tag)) {
            return new ActivityTcIdCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_id_card is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_tc_matchmaker_0".equals(tag)) {
            return new ActivityTcMatchmakerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_matchmaker is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_tc_rights_center_0".equals(tag)) {
            return new ActivityTcRightsCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_rights_center is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_tc_vip_center_0".equals(tag)) {
            return new ActivityTcVipCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc_vip_center is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_visitor_bind_account_0".equals(tag)) {
            return new ActivityVisitorBindAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_visitor_bind_account is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/common_title_0".equals(tag)) {
            return new CommonTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_title is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/popup_goto_bind_account_0".equals(tag)) {
            return new PopupGotoBindAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_goto_bind_account is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/popup_goto_complete_info_0".equals(tag)) {
            return new PopupGotoCompleteInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_goto_complete_info is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/view_toolbar_0".equals(tag)) {
            return new ViewToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Also reached if the index were positive with no matching case, which the shown table rules
    // out, since indices 1 to 17 each have a case.
    return null;
  }

  /**
   * Maps a tag string such as "layout/activity_note_0" back to R.layout.activity_note, and returns
   * 0 for a null or unknown tag rather than throwing.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reads the string-keyed LayoutIdHolder map, not the SparseIntArray field above; the null test
    // before unboxing avoids a NullPointerException for unknown tags.
    Integer tmpVal = LayoutIdHolder.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view form: returns null for a null or empty array; otherwise it applies the same index
   * lookup and null-tag check as the single-view form, using the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByTag.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns the variable name for a binding id, for example 2 gives "statusModel". Ids outside 0
   * to 4 give null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdHolder.brIdToName.get(localId);
  }

  /**
   * Keeping the table in a nested class means it is built only when convertBrIdToString first
   * touches it.
   */
  public static class BrIdHolder {
    public static final SparseArray<String> brIdToName = new SparseArray<String>(5);

    static {
      // Id 0 is the "_all" entry; ids 1 to 4 are listed in alphabetical order of their names.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "model");
      brIdToName.put(2, "statusModel");
      brIdToName.put(3, "uiHandler");
      brIdToName.put(4, "viewHolder");
    }

    /**
     * The private constructor stops instantiation; only the static table is used.
     */
    private BrIdHolder() {}
  }

  /**
   * Reverse map from the tag strings checked in getDataBinder to layout resource ids, read by
   * getLayoutId and, like BrIdHolder, initialised on first use.
   */
  public static class LayoutIdHolder {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(17);

    static {
      // Each key must match the tag literal in the corresponding getDataBinder case, or
      // getLayoutId and getDataBinder would disagree about the same view.
      layoutIdsByTag.put("layout/activity_add_note_0", com.velrilia.ll.R.layout.activity_add_note);
      layoutIdsByTag.put("layout/activity_gift_wall_0", com.velrilia.ll.R.layout.activity_gift_wall);
      layoutIdsByTag.put("layout/activity_main_new_0", com.velrilia.ll.R.layout.activity_main_new);
      layoutIdsByTag.put("layout/activity_note_0", com.velrilia.ll.R.layout.activity_note);
      layoutIdsByTag.put("layout/activity_rights_center_successful_0", com.velrilia.ll.R.layout.activity_rights_center_successful);
      layoutIdsByTag.put("layout/activity_successful_0", com.velrilia.ll.R.layout.activity_successful);
      layoutIdsByTag.put("layout/activity_target_personal_detail_0", com.velrilia.ll.R.layout.activity_target_personal_detail);
      layoutIdsByTag.put("layout/activity_tc_add_id_card_0", com.velrilia.ll.R.layout.activity_tc_add_id_card);
      layoutIdsByTag.put("layout/activity_tc_id_card_0", com.velrilia.ll.R.layout.activity_tc_id_card);
      layoutIdsByTag.put("layout/activity_tc_matchmaker_0", com.velrilia.ll.R.layout.activity_tc_matchmaker);
      layoutIdsByTag.put("layout/activity_tc_rights_center_0", com.velrilia.ll.R.layout.activity_tc_rights_center);
      layoutIdsByTag.put("layout/activity_tc_vip_center_0", com.velrilia.ll.R.layout.activity_tc_vip_center);
      layoutIdsByTag.put("layout/activity_visitor_bind_account_0", com.velrilia.ll.R.layout.activity_visitor_bind_account);
      layoutIdsByTag.put("layout/common_title_0", com.velrilia.ll.R.layout.common_title);
      layoutIdsByTag.put("layout/popup_goto_bind_account_0", com.velrilia.ll.R.layout.popup_goto_bind_account);
      layoutIdsByTag.put("layout/popup_goto_complete_info_0", com.velrilia.ll.R.layout.popup_goto_complete_info);
      layoutIdsByTag.put("layout/view_toolbar_0", com.velrilia.ll.R.layout.view_toolbar);
    }

    /**
     * Not instantiable; only the static map is used.
     */
    private LayoutIdHolder() {}
  }
}
