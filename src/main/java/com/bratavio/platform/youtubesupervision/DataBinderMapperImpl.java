/*
 * Resolves the layout ids listed in LayoutIds9 to their binding objects. The static layoutIds
 * table turns a resource id into a local number from 1 to 25, and the switch in getDataBinder
 * picks the case for that number. The root view's tag must then equal that layout's tag string
 * before the binding is constructed. Unknown ids give null, and collectDependencies names the two
 * further mappers consulted alongside this one. The constants, the table and the switch must be
 * kept in step: a table entry without a case falls out to null, and a case without a table entry
 * is never reached.
 */
package com.bratavio.platform.youtubesupervision;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratavio.core.ActivityYoutubeControlOverlayBinding;
import com.bratavio.core.ActivityYoutubeSupervisionBinding;
import com.bratavio.core.AllAllowedChannelAndVideoAdapterListItemBinding;
import com.bratavio.core.AllBlockedChannelAndVideoAdapterListItemBinding;
import com.bratavio.core.AppListBinding;
import com.bratavio.core.ArrowIconItemBinding;
import com.bratavio.core.AlertCameraMicrophoneBinding;
import com.bratavio.core.BlockChannelListBinding;
import com.bratavio.core.BlockChannelListBinding2;
import com.bratavio.core.BlockChannelsBinding;
import com.bratavio.core.BlockVideosBinding;
import com.bratavio.core.BlockVideosFragmentBinding;
import com.bratavio.core.BlockedItemBinding;
import com.bratavio.core.BlockedItemBinding2;
import com.bratavio.core.BlockedListBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.bratavio.core.FragmentAllBlockedChannelAndVideosBinding;
import com.bratavio.core.FragmentAllSearchHistoryBinding;
import com.bratavio.core.FragmentBlockCategoriesBinding;
import com.bratavio.core.FragmentBlockSearchHistoryBinding;
import com.bratavio.core.FragmentBlockSearchHistoryChannelTabsBinding;
import com.bratavio.core.FragmentBlockSearchHistoryVideoTabBinding;
import com.bratavio.core.FragmentYoutubeBlockScreenBinding;
import com.bratavio.core.FragmentYoutubeControlSettingsBinding;
import com.bratavio.core.LayoutIds9;
import com.bratavio.core.ParentalControlBinding2;
import com.bratavio.core.RestrictedAppAllowListYoutubeBinding;
import com.bratavio.core.SearchFragmentBinding;
import com.bratavio.core.SearchHistoryAdapterListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each LAYOUT_ constant is a local number; together they run 1 to 25 with no gaps or repeats.
   * None may be 0, since 0 is what layoutIds.get returns for an id it lacks.
   */
  private static final int LAYOUT_ACTIVITYYOUTUBECONTROLOVERLAY = 1;

  private static final int LAYOUT_ACTIVITYYOUTUBESUPERVISION = 2;

  private static final int LAYOUT_ALLALLOWEDCHANNELANDVIDEOADAPTERLISTITEM = 3;

  private static final int LAYOUT_ALLBLOCKEDCHANNELANDVIDEOADAPTERLISTITEM = 4;

  private static final int LAYOUT_BLOCKCATEGORIESLISTITEM = 5;

  private static final int LAYOUT_BLOCKEDCHANNELLISTITEM = 6;

  private static final int LAYOUT_FRAGMENTALLBLOCKEDCHANNELANDVIDEOS = 7;

  private static final int LAYOUT_FRAGMENTALLSEARCHHISTORY = 8;

  private static final int LAYOUT_FRAGMENTALLOWEDCHANNELANDVIDEOS = 9;

  private static final int LAYOUT_FRAGMENTBLOCKBYCATEGORIES = 10;

  private static final int LAYOUT_FRAGMENTBLOCKBYKEYWORD = 11;

  private static final int LAYOUT_FRAGMENTBLOCKCATEGORIES = 12;

  private static final int LAYOUT_FRAGMENTBLOCKCHANNELANDVIDEOS = 13;

  private static final int LAYOUT_FRAGMENTBLOCKCHANNELS = 14;

  private static final int LAYOUT_FRAGMENTBLOCKSEARCHHISTORY = 15;

  private static final int LAYOUT_FRAGMENTBLOCKSEARCHHISTORYCHANNELTABS = 16;

  private static final int LAYOUT_FRAGMENTBLOCKSEARCHHISTORYVIDEOTAB = 17;

  private static final int LAYOUT_FRAGMENTBLOCKVIDEOS = 18;

  private static final int LAYOUT_FRAGMENTYOUTUBEBLOCKSCREEN = 19;

  private static final int LAYOUT_FRAGMENTYOUTUBECONTROLSETTINGS = 20;

  private static final int LAYOUT_FRAGMENTYOUTUBESUPERVISION = 21;

  private static final int LAYOUT_FRAGMENTYOUTUBESUPERVISIONINFO = 22;

  private static final int LAYOUT_RESTRICTEDAPPALLOWLISTYOUTUBE = 23;

  private static final int LAYOUT_RESTRICTEDAPPLISTYOUTUBE = 24;

  private static final int LAYOUT_SEARCHHISTORYADAPTERLISTITEM = 25;

  /**
   * Built once when the class loads and only read afterwards; 25 is the starting capacity,
   * matching the 25 entries put below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(25);

  static {
    // Keys are resource ids and values are local numbers. If two LayoutIds9 fields held the same
    // id, the later put would replace the earlier mapping.
    layoutIds.put(LayoutIds9.activity_youtube_control_overlay, LAYOUT_ACTIVITYYOUTUBECONTROLOVERLAY);
    layoutIds.put(LayoutIds9.activity_youtube_supervision, LAYOUT_ACTIVITYYOUTUBESUPERVISION);
    layoutIds.put(LayoutIds9.all_allowed_channel_and_video_adapter_list_item, LAYOUT_ALLALLOWEDCHANNELANDVIDEOADAPTERLISTITEM);
    layoutIds.put(LayoutIds9.all_blocked_channel_and_video_adapter_list_item, LAYOUT_ALLBLOCKEDCHANNELANDVIDEOADAPTERLISTITEM);
    layoutIds.put(LayoutIds9.block_categories_list_item, LAYOUT_BLOCKCATEGORIESLISTITEM);
    layoutIds.put(LayoutIds9.blocked_channel_list_item, LAYOUT_BLOCKEDCHANNELLISTITEM);
    layoutIds.put(LayoutIds9.fragment_all_blocked_channel_and_videos, LAYOUT_FRAGMENTALLBLOCKEDCHANNELANDVIDEOS);
    layoutIds.put(LayoutIds9.fragment_all_search_history, LAYOUT_FRAGMENTALLSEARCHHISTORY);
    layoutIds.put(LayoutIds9.fragment_allowed_channel_and_videos, LAYOUT_FRAGMENTALLOWEDCHANNELANDVIDEOS);
    layoutIds.put(LayoutIds9.fragment_block_by_categories, LAYOUT_FRAGMENTBLOCKBYCATEGORIES);
    layoutIds.put(LayoutIds9.fragment_block_by_keyword, LAYOUT_FRAGMENTBLOCKBYKEYWORD);
    layoutIds.put(LayoutIds9.fragment_block_categories, LAYOUT_FRAGMENTBLOCKCATEGORIES);
    layoutIds.put(LayoutIds9.fragment_block_channel_and_videos, LAYOUT_FRAGMENTBLOCKCHANNELANDVIDEOS);
    layoutIds.put(LayoutIds9.fragment_block_channels, LAYOUT_FRAGMENTBLOCKCHANNELS);
    layoutIds.put(LayoutIds9.fragment_block_search_history, LAYOUT_FRAGMENTBLOCKSEARCHHISTORY);
    layoutIds.put(LayoutIds9.fragment_block_search_history_channel_tabs, LAYOUT_FRAGMENTBLOCKSEARCHHISTORYCHANNELTABS);
    layoutIds.put(LayoutIds9.fragment_block_search_history_video_tab, LAYOUT_FRAGMENTBLOCKSEARCHHISTORYVIDEOTAB);
    layoutIds.put(LayoutIds9.fragment_block_videos, LAYOUT_FRAGMENTBLOCKVIDEOS);
    layoutIds.put(LayoutIds9.fragment_youtube_block_screen, LAYOUT_FRAGMENTYOUTUBEBLOCKSCREEN);
    layoutIds.put(LayoutIds9.fragment_youtube_control_settings, LAYOUT_FRAGMENTYOUTUBECONTROLSETTINGS);
    layoutIds.put(LayoutIds9.fragment_youtube_supervision, LAYOUT_FRAGMENTYOUTUBESUPERVISION);
    layoutIds.put(LayoutIds9.fragment_youtube_supervision_info, LAYOUT_FRAGMENTYOUTUBESUPERVISIONINFO);
    layoutIds.put(LayoutIds9.restricted_app_allow_list_youtube, LAYOUT_RESTRICTEDAPPALLOWLISTYOUTUBE);
    layoutIds.put(LayoutIds9.restricted_app_list_youtube, LAYOUT_RESTRICTEDAPPLISTYOUTUBE);
    layoutIds.put(LayoutIds9.search_history_adapter_list_item, LAYOUT_SEARCHHISTORYADAPTERLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, LayoutIds9.fragment_block_videos maps to 18. That selects
    // LAYOUT_FRAGMENTBLOCKVIDEOS, and with the tag "layout/fragment_block_videos_0" the call
    // yields a BlockVideosFragmentBinding.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Ids absent from layoutIds read as 0 and go straight to the final return null without
    // touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read once, and each case compares it with String.equals, so a tag that is not a
      // String never matches and ends in an exception.
      final Object tag = view.getTag();
      // A missing tag fails before the switch with a RuntimeException, whichever layout was asked
      // for.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag string and either returns or throws, so nothing falls
      // through to a later case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYYOUTUBECONTROLOVERLAY: {
          // The tag string carries the layout name between "layout/" and "_0". Renaming a layout
          // means changing its LayoutIds9 field, its put above and this string together.
          if ("layout/activity_youtube_control_overlay_0".equals(tag)) {
            return new ActivityYoutubeControlOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube_control_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUTUBESUPERVISION: {
          if ("layout/activity_youtube_supervision_0".equals(tag)) {
            return new ActivityYoutubeSupervisionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube_supervision is invalid. Received: " + tag);
        }
        // The allowed and blocked list item layouts, 3 and 4, differ only in one word of their
        // tags, so a tag from one arriving under the other's id throws here.
        case  LAYOUT_ALLALLOWEDCHANNELANDVIDEOADAPTERLISTITEM: {
          if ("layout/all_allowed_channel_and_video_adapter_list_item_0".equals(tag)) {
            return new AllAllowedChannelAndVideoAdapterListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for all_allowed_channel_and_video_adapter_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLBLOCKEDCHANNELANDVIDEOADAPTERLISTITEM: {
          if ("layout/all_blocked_channel_and_video_adapter_list_item_0".equals(tag)) {
            return new AllBlockedChannelAndVideoAdapterListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for all_blocked_channel_and_video_adapter_list_item is invalid. Received: " + tag);
        }
        // From here on several binding classes do not follow their layout names. For example,
        // block_categories_list_item builds BlockedItemBinding2 and blocked_channel_list_item
        // builds BlockedItemBinding. Only this switch records which class goes with which layout.
        case  LAYOUT_BLOCKCATEGORIESLISTITEM: {
          if ("layout/block_categories_list_item_0".equals(tag)) {
            return new BlockedItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for block_categories_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOCKEDCHANNELLISTITEM: {
          if ("layout/blocked_channel_list_item_0".equals(tag)) {
            return new BlockedItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blocked_channel_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLBLOCKEDCHANNELANDVIDEOS: {
          if ("layout/fragment_all_blocked_channel_and_videos_0".equals(tag)) {
            return new FragmentAllBlockedChannelAndVideosBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_blocked_channel_and_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLSEARCHHISTORY: {
          if ("layout/fragment_all_search_history_0".equals(tag)) {
            // This binding class is named with its full package rather than through an import. It
            // is returned as a ViewDataBinding like every other case.
            return new com.bratavio.core.FragmentAllSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLOWEDCHANNELANDVIDEOS: {
          if ("layout/fragment_allowed_channel_and_videos_0".equals(tag)) {
            return new AppListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_allowed_channel_and_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOCKBYCATEGORIES: {
          if ("layout/fragment_block_by_categories_0".equals(tag)) {
            return new BlockChannelsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_block_by_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOCKBYKEYWORD: {
          if ("layout/fragment_block_by_keyword_0".equals(tag)) {
            return new BlockedListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_block_by_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOCKCATEGORIES: {
          if ("layout/fragment_block_categories_0".equals(tag)) {
            return new FragmentBlockCategoriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_block_categories is invalid. Received: " + tag);
        }
        // The class is again fixed by this case alone. For example, the tag
        // "layout/fragment_block_channels_0" arriving with this id throws instead of building
        // BlockChannelListBinding2.
        case  LAYOUT_FRAGMENTBLOCKCHANNELANDVIDEOS: {
          if ("layout/fragment_block_channel_and_videos_0".equals(tag)) {
            return new SearchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_block_channel_and_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOCKCHANNELS: {
          if ("layout/fragment_block_channels_0".equals(tag)) {
            return new BlockChannelListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_block_channels is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOCKSEARCHHISTORY: {
          if ("layout/fragment_block_search_history_0".equals(tag)) {
            return new FragmentBlockSearchHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_block_search_history is invalid. Received: " + tag);
        }
        // The channel-tab and video-tab layouts of search history are separate entries, 16 and 17,
        // each with its own tag and binding class.
        case  LAYOUT_FRAGMENTBLOCKSEARCHHISTORYCHANNELTABS: {
          if ("layout/fragment_block_search_history_channel_tabs_0".equals(tag)) {
            return new BlockChannelListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_block_search_history_channel_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOCKSEARCHHISTORYVIDEOTAB: {
          if ("layout/fragment_block_search_history_video_tab_0".equals(tag)) {
            return new BlockVideosBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_block_search_history_video_tab is invalid. Received: " + tag);
        }
        // fragment_block_videos (18) builds BlockVideosFragmentBinding, while
        // fragment_block_search_history_video_tab (17) builds BlockVideosBinding; keep the two
        // apart when editing these cases.
        case  LAYOUT_FRAGMENTBLOCKVIDEOS: {
          if ("layout/fragment_block_videos_0".equals(tag)) {
            return new BlockVideosFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_block_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYOUTUBEBLOCKSCREEN: {
          if ("layout/fragment_youtube_block_screen_0".equals(tag)) {
            return new FragmentYoutubeBlockScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_youtube_block_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYOUTUBECONTROLSETTINGS: {
          if ("layout/fragment_youtube_control_settings_0".equals(tag)) {
            return new FragmentYoutubeControlSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_youtube_control_settings is invalid. Received: " + tag);
        }
        // Local number 21 pairs with ParentalControlBinding2 and 22 pairs with
        // AlertCameraMicrophoneBinding. The switch fixes these pairings, not the class names.
        case  LAYOUT_FRAGMENTYOUTUBESUPERVISION: {
          if ("layout/fragment_youtube_supervision_0".equals(tag)) {
            return new ParentalControlBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_youtube_supervision is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYOUTUBESUPERVISIONINFO: {
          if ("layout/fragment_youtube_supervision_info_0".equals(tag)) {
            return new AlertCameraMicrophoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_youtube_supervision_info is invalid. Received: " + tag);
        }
        case  LAYOUT_RESTRICTEDAPPALLOWLISTYOUTUBE: {
          if ("layout/restricted_app_allow_list_youtube_0".equals(tag)) {
            return new RestrictedAppAllowListYoutubeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for restricted_app_allow_list_youtube is invalid. Received: " + tag);
        }
        // restricted_app_list_youtube (24) builds ArrowIconItemBinding, and
        // restricted_app_allow_list_youtube (23) builds RestrictedAppAllowListYoutubeBinding.
        // Their tags differ only by "_allow", so each must match exactly.
        case  LAYOUT_RESTRICTEDAPPLISTYOUTUBE: {
          if ("layout/restricted_app_list_youtube_0".equals(tag)) {
            return new ArrowIconItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for restricted_app_list_youtube is invalid. Received: " + tag);
        }
        // This is the last local number, 25. A new layout needs constant 26, a put in the static
        // block and a case after this one, or it is returned as null.
        case  LAYOUT_SEARCHHISTORYADAPTERLISTITEM: {
          if ("layout/search_history_adapter_list_item_0".equals(tag)) {
            return new SearchHistoryAdapterListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_history_adapter_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids outside the table, and also for any table value with no matching case; no
    // exception is thrown on this path.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes several root views. A null or empty array returns null before the table
    // is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table lookup as the single-view overload, so the same 25 ids count as known.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here, so it builds no binding for
    // any id.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list holding two new mapper instances is made on each call: the base adapters mapper
    // and the design_system mapper. The data binding library can try ids this class returns null
    // for against them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bratavio.platform.mobile.library.design_system.DataBinderMapperImpl());
    return result;
  }

    /**
     * The tag argument is not read, so any tag, null or not, maps to 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Bindings are looked up here by layout id only; 0 leaves a tag to the other mappers.
        return 0;
    }

    /**
     * localId is not read; null comes back for every value.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The layouts of this module declare no variables by name.
        return null;
    }
}
