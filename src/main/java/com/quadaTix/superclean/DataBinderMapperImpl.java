/*
 * Turns an inflated layout into its generated binding object for androidx data binding, and
 * answers the reverse lookups that library asks for. A layout resource id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 17. getDataBinder switches on that number,
 * checks the root view's tag string and constructs the matching binding class. getLayoutId goes
 * the other way, from a tag string to a resource id; convertBrIdToString turns a variable number
 * back into its name; collectDependencies hands back the mappers of three other modules. All
 * tables are static and filled once in static initializers.
 */
package com.quadaTix.superclean;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadaTix.superclean.databinding.AboutBindingImpl;
import com.quadaTix.superclean.databinding.ActivityCleanCompleteLayoutBindingImpl;
import com.quadaTix.superclean.databinding.ActivityCleaningLayoutBindingImpl;
import com.quadaTix.superclean.databinding.ChildFileListBindingImpl;
import com.quadaTix.superclean.databinding.CleanBindingImpl;
import com.quadaTix.superclean.databinding.CleanFunctionBindingImpl;
import com.quadaTix.superclean.databinding.CommonBindingImpl;
import com.quadaTix.superclean.databinding.FeedbackBindingImpl;
import com.quadaTix.superclean.databinding.FunctionListBindingImpl;
import com.quadaTix.superclean.databinding.MainBindingImpl;
import com.quadaTix.superclean.databinding.MediaListBindingImpl;
import com.quadaTix.superclean.databinding.MineBindingImpl;
import com.quadaTix.superclean.databinding.MoreBindingImpl;
import com.quadaTix.superclean.databinding.ParentFileListBindingImpl;
import com.quadaTix.superclean.databinding.SplashBindingImpl;
import com.quadaTix.superclean.databinding.SuggestionsBindingImpl;
import com.quadaTix.superclean.databinding.WeChatGarbageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is free
   * to mean an unknown layout; a layout given the number 0 would be skipped by the check in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCLEAN = 2;

  private static final int LAYOUT_ACTIVITYCLEANCOMPLETELAYOUT = 3;

  private static final int LAYOUT_ACTIVITYCLEANINGLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_ACTIVITYWECHATGARBAGE = 8;

  private static final int LAYOUT_ADAPTERMEDAIGRIDLISTITEM = 9;

  private static final int LAYOUT_CHILDFILELISTITEM = 10;

  private static final int LAYOUT_FRAGMENTCLEAN = 11;

  private static final int LAYOUT_FRAGMENTCOMMON = 12;

  private static final int LAYOUT_FRAGMENTMINE = 13;

  private static final int LAYOUT_FRAGMENTMORE = 14;

  private static final int LAYOUT_FUNCTIONLISTITEM = 15;

  private static final int LAYOUT_OPTIMIZATIONSUGGESTIONSLISTITE = 16;

  private static final int LAYOUT_PARENTFILELISTITEM = 17;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the capacity of 17 is the
   * number of put calls below. Adding a layout needs a constant, an entry here, a case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadaTix.superclean.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadaTix.superclean.R.layout.activity_clean, LAYOUT_ACTIVITYCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadaTix.superclean.R.layout.activity_clean_complete_layout, LAYOUT_ACTIVITYCLEANCOMPLETELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadaTix.superclean.R.layout.activity_cleaning_layout, LAYOUT_ACTIVITYCLEANINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadaTix.superclean.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadaTix.superclean.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadaTix.superclean.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadaTix.superclean.R.layout.activity_we_chat_garbage, LAYOUT_ACTIVITYWECHATGARBAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadaTix.superclean.R.layout.adapter_medai_grid_list_item, LAYOUT_ADAPTERMEDAIGRIDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadaTix.superclean.R.layout.child_file_list_item, LAYOUT_CHILDFILELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadaTix.superclean.R.layout.fragment_clean, LAYOUT_FRAGMENTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadaTix.superclean.R.layout.fragment_common, LAYOUT_FRAGMENTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadaTix.superclean.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadaTix.superclean.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadaTix.superclean.R.layout.function_list_item, LAYOUT_FUNCTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadaTix.superclean.R.layout.optimization_suggestions_list_ite, LAYOUT_OPTIMIZATIONSUGGESTIONSLISTITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quadaTix.superclean.R.layout.parent_file_list_item, LAYOUT_PARENTFILELISTITEM);
  }

  /**
   * Builds the binding for a single root view. An id not in the table returns null without reading
   * the view. A known id requires a non-null tag: it throws RuntimeException when the tag is
   * absent, and IllegalArgumentException naming the received tag when it differs from the expected
   * layout/<name>_0 string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the resource id of activity_about resolves to 1 and selects the
    // LAYOUT_ACTIVITYABOUT case, while any id that was never put resolves to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read once the layout is known, so views of other layouts may have no tag
      // at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the literal, so a tag of any type, String or not, is compared
          // without a cast, and a mismatch reaches the IllegalArgumentException below.
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEAN: {
          // Binding class names do not follow layout names: activity_clean builds
          // CleanFunctionBindingImpl, while fragment_clean further down builds CleanBindingImpl,
          // so check the case itself before renaming either class.
          if ("layout/activity_clean_0".equals(tag)) {
            return new CleanFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEANCOMPLETELAYOUT: {
          if ("layout/activity_clean_complete_layout_0".equals(tag)) {
            return new ActivityCleanCompleteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clean_complete_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEANINGLAYOUT: {
          if ("layout/activity_cleaning_layout_0".equals(tag)) {
            return new ActivityCleaningLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cleaning_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new FeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWECHATGARBAGE: {
          if ("layout/activity_we_chat_garbage_0".equals(tag)) {
            return new WeChatGarbageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_we_chat_garbage is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMEDAIGRIDLISTITEM: {
          // The tag keeps the layout's own spelling, adapter_medai_grid_list_item, and the binding
          // class built here is MediaListBindingImpl.
          if ("layout/adapter_medai_grid_list_item_0".equals(tag)) {
            return new MediaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_medai_grid_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHILDFILELISTITEM: {
          if ("layout/child_file_list_item_0".equals(tag)) {
            return new ChildFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for child_file_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLEAN: {
          if ("layout/fragment_clean_0".equals(tag)) {
            return new CleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMON: {
          if ("layout/fragment_common_0".equals(tag)) {
            return new CommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new MineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new MoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FUNCTIONLISTITEM: {
          if ("layout/function_list_item_0".equals(tag)) {
            return new FunctionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for function_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIMIZATIONSUGGESTIONSLISTITE: {
          // The suffix _0 is part of the expected tag. The same string is also a key in
          // InnerLayoutIdLookup, and the two must stay identical for getLayoutId and this check to
          // agree.
          if ("layout/optimization_suggestions_list_ite_0".equals(tag)) {
            return new SuggestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for optimization_suggestions_list_ite is invalid. Received: " + tag);
        }
        case  LAYOUT_PARENTFILELISTITEM: {
          if ("layout/parent_file_list_item_0".equals(tag)) {
            return new ParentFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parent_file_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not one of the 17 in the table.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. It returns null for a null or empty array,
   * and for a known layout checks only that the first view has a tag; every path that does not
   * throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first keeps views[0] below from going out of bounds.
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

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_mine_0" yields R.layout.fragment_mine. A tag that is not a key
    // yields a null Integer, which the next line turns into 0 rather than unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so 6 yields "item" while 10 or any negative
    // id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Three mappers are added, so a capacity of 3 avoids growth; new instances are created on each
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.quadatix.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder classes: the static block of each runs the first time its sKeys is read, so a table is
   * filled on first use of convertBrIdToString or getLayoutId, not when this class loads.
   */
  private static class InnerBrLookup {
    /**
     * The numbers 0 to 9 and their names match the constants in BR, so a variable added there
     * needs its own entry here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "childItem");
      sKeys.put(2, "childNodeSelect");
      sKeys.put(3, "childNodeWrapper");
      sKeys.put(4, "describe");
      sKeys.put(5, "groupItem");
      sKeys.put(6, "item");
      sKeys.put(7, "parentSelect");
      sKeys.put(8, "position");
      sKeys.put(9, "showVideoButton");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each tag string that getDataBinder accepts back to its R.layout id, the reverse
     * direction of INTERNAL_LAYOUT_ID_LOOKUP; it has 17 entries, one per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_about_0", com.quadaTix.superclean.R.layout.activity_about);
      sKeys.put("layout/activity_clean_0", com.quadaTix.superclean.R.layout.activity_clean);
      sKeys.put("layout/activity_clean_complete_layout_0", com.quadaTix.superclean.R.layout.activity_clean_complete_layout);
      sKeys.put("layout/activity_cleaning_layout_0", com.quadaTix.superclean.R.layout.activity_cleaning_layout);
      sKeys.put("layout/activity_feedback_0", com.quadaTix.superclean.R.layout.activity_feedback);
      sKeys.put("layout/activity_main_0", com.quadaTix.superclean.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.quadaTix.superclean.R.layout.activity_splash);
      sKeys.put("layout/activity_we_chat_garbage_0", com.quadaTix.superclean.R.layout.activity_we_chat_garbage);
      sKeys.put("layout/adapter_medai_grid_list_item_0", com.quadaTix.superclean.R.layout.adapter_medai_grid_list_item);
      sKeys.put("layout/child_file_list_item_0", com.quadaTix.superclean.R.layout.child_file_list_item);
      sKeys.put("layout/fragment_clean_0", com.quadaTix.superclean.R.layout.fragment_clean);
      sKeys.put("layout/fragment_common_0", com.quadaTix.superclean.R.layout.fragment_common);
      sKeys.put("layout/fragment_mine_0", com.quadaTix.superclean.R.layout.fragment_mine);
      sKeys.put("layout/fragment_more_0", com.quadaTix.superclean.R.layout.fragment_more);
      sKeys.put("layout/function_list_item_0", com.quadaTix.superclean.R.layout.function_list_item);
      sKeys.put("layout/optimization_suggestions_list_ite_0", com.quadaTix.superclean.R.layout.optimization_suggestions_list_ite);
      sKeys.put("layout/parent_file_list_item_0", com.quadaTix.superclean.R.layout.parent_file_list_item);
    }
  }
}
