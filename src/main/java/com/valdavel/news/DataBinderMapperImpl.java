/*
 * Resolves Android data-binding requests for this app's layouts. A layout resource id becomes a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP. That number picks one of three group
 * methods, and the chosen method checks the root view's tag before constructing the matching
 * binding class. The reverse path, from a tag string back to a layout resource id, goes through
 * InnerLayoutIdLookup, while binding-variable numbers are turned into names through InnerBrLookup.
 * All tables are static, filled once during class initialization and only read afterwards, and the
 * library's base adapter mapper is reported as the single dependency.
 */
package com.valdavel.news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityAppBinding;
import databinding.ActivityBaseBinding;
import databinding.ActivityForgetPassWordBinding;
import databinding.ActivityGenderBinding;
import databinding.ActivityLicenseBinding;
import databinding.ActivityModifyMemberBinding;
import databinding.ActivityMyNotifcationBinding;
import databinding.ActivityNewssortBinding;
import databinding.ActivitySettingsBinding;
import databinding.ActivitySplashBinding;
import databinding.ActivityVerificationLetterBinding;
import databinding.ActivityVpcontentBinding;
import databinding.BeginnerPageBinding;
import databinding.ContentItemTagBinding;
import databinding.ContentItemWebviewBinding;
import databinding.FragmentBaseBinding;
import databinding.FragmentChannelMainBinding;
import databinding.FragmentContentBinding;
import databinding.FragmentDeleteMemberBinding;
import databinding.FragmentDeleteMemberReasonBinding;
import databinding.FragmentEventBinding;
import databinding.FragmentIndexBinding;
import databinding.FragmentIssueBinding;
import databinding.FragmentIssueListBinding;
import databinding.FragmentLiveBinding;
import databinding.FragmentLiveTopBinding;
import databinding.FragmentMemberExclusiveBinding;
import databinding.FragmentModifyAddressBinding;
import databinding.FragmentModifyChildBinding;
import databinding.FragmentModifyContentBinding;
import databinding.FragmentModifyMainBinding;
import databinding.FragmentModifyPasswordBinding;
import databinding.FragmentMyNotifcationBinding;
import databinding.FragmentOtherBinding;
import databinding.FragmentRecyclerviewBinding;
import databinding.FragmentSearchBinding;
import databinding.FragmentSearchResultAllBinding;
import databinding.FragmentSearchResultBinding;
import databinding.FragmentSearchTipBinding;
import databinding.FragmentSettingsMemberBinding;
import databinding.FragmentTalkBinding;
import databinding.FragmentYoutubeiframeBinding;
import databinding.ListItemAdBannerBinding;
import databinding.ListItemAdBannerLeftBinding;
import databinding.ListItemAdBinding;
import databinding.ListItemAdCardBinding;
import databinding.ListItemArticleInfoBinding;
import databinding.ListItemArticlesBinding;
import databinding.ListItemAuthorinfoBinding;
import databinding.ListItemCategoryBinding;
import databinding.ListItemContentBinding;
import databinding.ListItemContentEmptyBinding;
import databinding.ListItemContentNewsBinding;
import databinding.ListItemContentPadding0Binding;
import databinding.ListItemContentQouteBinding;
import databinding.ListItemDefaultBinding;
import databinding.ListItemDividerBinding;
import databinding.ListItemDividerTransBinding;
import databinding.ListItemDynamicBinding;
import databinding.ListItemImageBinding;
import databinding.ListItemIssueRotateBinding;
import databinding.ListItemIssuefiveBinding;
import databinding.ListItemIssuefiveSmallBinding;
import databinding.ListItemIthBinding;
import databinding.ListItemItvBinding;
import databinding.ListItemKeyviewBinding;
import databinding.ListItemLiveBinding;
import databinding.ListItemLiveCardBinding;
import databinding.ListItemLiveCardDarkBinding;
import databinding.ListItemLiveHorizontalBinding;
import databinding.ListItemLiveSingleBinding;
import databinding.ListItemMarketingBinding;
import databinding.ListItemMarketingOneBinding;
import databinding.ListItemMarketingThreeBinding;
import databinding.ListItemMarketingTwoBinding;
import databinding.ListItemMemberExclusiveBinding;
import databinding.ListItemNormalBinding;
import databinding.ListItemNormalLeftBinding;
import databinding.ListItemPlaylistBinding;
import databinding.ListItemPlistaAdBinding;
import databinding.ListItemPollingBinding;
import databinding.ListItemSearchtipBinding;
import databinding.ListItemSeemoreBinding;
import databinding.ListItemShareBinding;
import databinding.ListItemSortBinding;
import databinding.ListItemTaboolaStreamBinding;
import databinding.ListItemTaboolaThumbnailsBinding;
import databinding.ListItemTagBinding;
import databinding.ListItemTargetBinding;
import databinding.ListItemTargetOrBinding;
import databinding.ListItemTclassificationBinding;
import databinding.ListItemTitleBinding;
import databinding.ListItemVoteBinding;
import databinding.ListItemVoteV2Binding;
import databinding.ListItemVpBinding;
import databinding.ListItemVpItBinding;
import databinding.ListItemVpItCardBinding;
import databinding.ListItemVpTalkBinding;
import databinding.ViewActionbarBinding;
import databinding.ViewActionbarLeftBinding;
import databinding.ViewActionbarRightBinding;
import databinding.ViewActionbarSearchBinding;
import databinding.ViewCircleDynamicBinding;
import databinding.ViewDivideBinding;
import databinding.ViewDraggablepanelBinding;
import databinding.ViewDraggableviewBinding;
import databinding.ViewFontstyleBinding;
import databinding.ViewLoadingBinding;
import databinding.ViewNotDataBinding;
import databinding.ViewNotDataNotifcationBinding;
import databinding.ViewReloadBinding;
import databinding.ViewReloadNointnetBinding;
import databinding.ViewReloadNointnetDarkBinding;
import databinding.ViewRestrictedBinding;
import databinding.ViewShareBinding;
import databinding.ViewStatusMyNotificationBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state: every method reads only the static tables, so one instance can serve
 * any number of lookups. Four things must be kept in step by hand: the numbering of the LAYOUT_
 * constants, the puts into INTERNAL_LAYOUT_ID_LOOKUP, the switch cases in the three group methods,
 * and the tag strings in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of these layouts". With (id - 1) / 50 used for grouping,
   * ids 1 to 50 go to createGroupOneBinding; this constant is the first of them.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYGENDER = 3;

  private static final int LAYOUT_ACTIVITYLICENSE = 4;

  private static final int LAYOUT_ACTIVITYMODIFYMEMBER = 5;

  private static final int LAYOUT_ACTIVITYMYNOTIFCATION = 6;

  private static final int LAYOUT_ACTIVITYNEWSSORT = 7;

  private static final int LAYOUT_ACTIVITYSETTINGS = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  /**
   * Value 10 follows the alphabetical place of its layout resource rather than of its own name.
   * The static block pairs it with a layout whose resource name differs from ActivityAppBinding,
   * and the tag checked for it in createGroupOneBinding carries that resource name.
   */
  private static final int LAYOUT_ACTIVITYAPP = 10;

  private static final int LAYOUT_ACTIVITYVERIFICATIONLETTER = 11;

  private static final int LAYOUT_ACTIVITYVPCONTENT = 12;

  private static final int LAYOUT_BEGINNERPAGE = 13;

  private static final int LAYOUT_CONTENTITEMTAG = 14;

  private static final int LAYOUT_CONTENTITEMWEBVIEW = 15;

  /**
   * Value 16 is the first of the fragment layouts, which run up to 42 and all fall in group 0,
   * because (42 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTBASE = 16;

  private static final int LAYOUT_FRAGMENTCHANNELMAIN = 17;

  private static final int LAYOUT_FRAGMENTCONTENT = 18;

  private static final int LAYOUT_FRAGMENTDELETEMEMBER = 19;

  private static final int LAYOUT_FRAGMENTDELETEMEMBERREASON = 20;

  private static final int LAYOUT_FRAGMENTEVENT = 21;

  private static final int LAYOUT_FRAGMENTINDEX = 22;

  private static final int LAYOUT_FRAGMENTISSUE = 23;

  private static final int LAYOUT_FRAGMENTISSUELIST = 24;

  private static final int LAYOUT_FRAGMENTLIVE = 25;

  private static final int LAYOUT_FRAGMENTLIVETOP = 26;

  private static final int LAYOUT_FRAGMENTMEMBEREXCLUSIVE = 27;

  private static final int LAYOUT_FRAGMENTMODIFYADDRESS = 28;

  private static final int LAYOUT_FRAGMENTMODIFYCHILD = 29;

  private static final int LAYOUT_FRAGMENTMODIFYCONTENT = 30;

  private static final int LAYOUT_FRAGMENTMODIFYMAIN = 31;

  private static final int LAYOUT_FRAGMENTMODIFYPASSWORD = 32;

  private static final int LAYOUT_FRAGMENTMYNOTIFCATION = 33;

  private static final int LAYOUT_FRAGMENTOTHER = 34;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 35;

  private static final int LAYOUT_FRAGMENTSEARCH = 36;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 37;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTALL = 38;

  private static final int LAYOUT_FRAGMENTSEARCHTIP = 39;

  private static final int LAYOUT_FRAGMENTSETTINGSMEMBER = 40;

  private static final int LAYOUT_FRAGMENTTALK = 41;

  private static final int LAYOUT_FRAGMENTYOUTUBEIFRAME = 42;

  /**
   * Value 43 is the first list-item layout. Only ids 43 to 50 of the list items are in group 0;
   * the rest, from 51 on, are handled by createGroupTwoBinding.
   */
  private static final int LAYOUT_LISTITEMAD = 43;

  private static final int LAYOUT_LISTITEMADBANNER = 44;

  private static final int LAYOUT_LISTITEMADBANNERLEFT = 45;

  private static final int LAYOUT_LISTITEMADCARD = 46;

  private static final int LAYOUT_LISTITEMARTICLEINFO = 47;

  private static final int LAYOUT_LISTITEMARTICLES = 48;

  private static final int LAYOUT_LISTITEMAUTHORINFO = 49;

  /**
   * Value 50 is the last id that (id - 1) / 50 sends to group 0, since (50 - 1) / 50 = 49 / 50 =
   * 0, so this layout's case sits at the end of createGroupOneBinding.
   */
  private static final int LAYOUT_LISTITEMCATEGORY = 50;

  /**
   * Value 51 opens the second group: (51 - 1) / 50 = 1. From here up to 100 the cases live in
   * createGroupTwoBinding.
   */
  private static final int LAYOUT_LISTITEMCONTENT = 51;

  private static final int LAYOUT_LISTITEMCONTENTEMPTY = 52;

  private static final int LAYOUT_LISTITEMCONTENTNEWS = 53;

  private static final int LAYOUT_LISTITEMCONTENTPADDING0 = 54;

  private static final int LAYOUT_LISTITEMCONTENTQOUTE = 55;

  private static final int LAYOUT_LISTITEMDEFAULT = 56;

  private static final int LAYOUT_LISTITEMDIVIDER = 57;

  private static final int LAYOUT_LISTITEMDIVIDERTRANS = 58;

  private static final int LAYOUT_LISTITEMDYNAMIC = 59;

  private static final int LAYOUT_LISTITEMIMAGE = 60;

  private static final int LAYOUT_LISTITEMISSUEROTATE = 61;

  private static final int LAYOUT_LISTITEMISSUEFIVE = 62;

  private static final int LAYOUT_LISTITEMISSUEFIVESMALL = 63;

  private static final int LAYOUT_LISTITEMITH = 64;

  private static final int LAYOUT_LISTITEMITV = 65;

  private static final int LAYOUT_LISTITEMKEYVIEW = 66;

  private static final int LAYOUT_LISTITEMLIVE = 67;

  private static final int LAYOUT_LISTITEMLIVECARD = 68;

  private static final int LAYOUT_LISTITEMLIVECARDDARK = 69;

  private static final int LAYOUT_LISTITEMLIVEHORIZONTAL = 70;

  private static final int LAYOUT_LISTITEMLIVESINGLE = 71;

  private static final int LAYOUT_LISTITEMMARKETING = 72;

  private static final int LAYOUT_LISTITEMMARKETINGONE = 73;

  private static final int LAYOUT_LISTITEMMARKETINGTHREE = 74;

  private static final int LAYOUT_LISTITEMMARKETINGTWO = 75;

  private static final int LAYOUT_LISTITEMMEMBEREXCLUSIVE = 76;

  private static final int LAYOUT_LISTITEMNORMAL = 77;

  private static final int LAYOUT_LISTITEMNORMALLEFT = 78;

  private static final int LAYOUT_LISTITEMPLAYLIST = 79;

  private static final int LAYOUT_LISTITEMPLISTAAD = 80;

  private static final int LAYOUT_LISTITEMPOLLING = 81;

  private static final int LAYOUT_LISTITEMSEARCHTIP = 82;

  private static final int LAYOUT_LISTITEMSEEMORE = 83;

  private static final int LAYOUT_LISTITEMSHARE = 84;

  private static final int LAYOUT_LISTITEMSORT = 85;

  private static final int LAYOUT_LISTITEMTABOOLASTREAM = 86;

  private static final int LAYOUT_LISTITEMTABOOLATHUMBNAILS = 87;

  private static final int LAYOUT_LISTITEMTAG = 88;

  private static final int LAYOUT_LISTITEMTARGET = 89;

  private static final int LAYOUT_LISTITEMTARGETOR = 90;

  private static final int LAYOUT_LISTITEMTCLASSIFICATION = 91;

  private static final int LAYOUT_LISTITEMTITLE = 92;

  private static final int LAYOUT_LISTITEMVOTE = 93;

  private static final int LAYOUT_LISTITEMVOTEV2 = 94;

  private static final int LAYOUT_LISTITEMVP = 95;

  private static final int LAYOUT_LISTITEMVPIT = 96;

  private static final int LAYOUT_LISTITEMVPITCARD = 97;

  private static final int LAYOUT_LISTITEMVPTALK = 98;

  /**
   * Although its name starts with VIEW, value 99 falls in the second group because (99 - 1) / 50 =
   * 1. Its case is therefore in createGroupTwoBinding rather than beside the other view layouts.
   */
  private static final int LAYOUT_VIEWACTIONBAR = 99;

  /**
   * Value 100 is the last id of group 1, since (100 - 1) / 50 = 1. The next constant crosses into
   * group 2.
   */
  private static final int LAYOUT_VIEWACTIONBARLEFT = 100;

  /**
   * Value 101 opens the third group: (101 - 1) / 50 = 2, which routes it to
   * createGroupThreeBinding.
   */
  private static final int LAYOUT_VIEWACTIONBARRIGHT = 101;

  private static final int LAYOUT_VIEWACTIONBARSEARCH = 102;

  private static final int LAYOUT_VIEWCIRCLEDYNAMIC = 103;

  private static final int LAYOUT_VIEWDIVIDE = 104;

  private static final int LAYOUT_VIEWDRAGGABLEPANEL = 105;

  private static final int LAYOUT_VIEWDRAGGABLEVIEW = 106;

  private static final int LAYOUT_VIEWFONTSTYLE = 107;

  private static final int LAYOUT_VIEWLOADING = 108;

  private static final int LAYOUT_VIEWNOTDATA = 109;

  private static final int LAYOUT_VIEWNOTDATANOTIFCATION = 110;

  private static final int LAYOUT_VIEWRELOAD = 111;

  private static final int LAYOUT_VIEWRELOADNOINTNET = 112;

  private static final int LAYOUT_VIEWRELOADNOINTNETDARK = 113;

  private static final int LAYOUT_VIEWRESTRICTED = 114;

  private static final int LAYOUT_VIEWSHARE = 115;

  /**
   * Value 116 is the highest local id and equals the capacities given to INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup. A new layout numbered up to 150 would still land in group 2. At 151
   * or more, (151 - 1) / 50 = 3, and getDataBinder has no case for 3, so that layout's binding
   * would come back null.
   */
  private static final int LAYOUT_VIEWSTATUSMYNOTIFICATION = 116;

  /**
   * Maps each R.layout resource id to its LAYOUT_ constant. 116 is only the starting capacity; the
   * array grows if more keys are put. A key that was never put reads back as 0 from get(int), and
   * both getDataBinder overloads use that 0 as the not-found signal.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(116);

  static {
    // Runs once when the class is initialized, before any instance method can read the array.
    // Nothing in this class writes to it afterwards, so every read sees the complete table. Each
    // R.layout key must appear once, because a second put with the same key would silently replace
    // the earlier local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pass_word, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gender, LAYOUT_ACTIVITYGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license, LAYOUT_ACTIVITYLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_member, LAYOUT_ACTIVITYMODIFYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_notifcation, LAYOUT_ACTIVITYMYNOTIFCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newssort, LAYOUT_ACTIVITYNEWSSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // This is the one pairing whose resource name and constant name differ. The binding built for
    // this id is ActivityAppBinding, so when searching for this layout, look for the R.layout
    // field rather than the constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tvbs, LAYOUT_ACTIVITYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_letter, LAYOUT_ACTIVITYVERIFICATIONLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpcontent, LAYOUT_ACTIVITYVPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beginner_page, LAYOUT_BEGINNERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_item_tag, LAYOUT_CONTENTITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_item_webview, LAYOUT_CONTENTITEMWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_main, LAYOUT_FRAGMENTCHANNELMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content, LAYOUT_FRAGMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_member, LAYOUT_FRAGMENTDELETEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_member_reason, LAYOUT_FRAGMENTDELETEMEMBERREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_issue, LAYOUT_FRAGMENTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_issue_list, LAYOUT_FRAGMENTISSUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_top, LAYOUT_FRAGMENTLIVETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_exclusive, LAYOUT_FRAGMENTMEMBEREXCLUSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_address, LAYOUT_FRAGMENTMODIFYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_child, LAYOUT_FRAGMENTMODIFYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_content, LAYOUT_FRAGMENTMODIFYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_main, LAYOUT_FRAGMENTMODIFYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_password, LAYOUT_FRAGMENTMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_notifcation, LAYOUT_FRAGMENTMYNOTIFCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other, LAYOUT_FRAGMENTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_all, LAYOUT_FRAGMENTSEARCHRESULTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_tip, LAYOUT_FRAGMENTSEARCHTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_member, LAYOUT_FRAGMENTSETTINGSMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talk, LAYOUT_FRAGMENTTALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_youtubeiframe, LAYOUT_FRAGMENTYOUTUBEIFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ad, LAYOUT_LISTITEMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ad_banner, LAYOUT_LISTITEMADBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ad_banner_left, LAYOUT_LISTITEMADBANNERLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ad_card, LAYOUT_LISTITEMADCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_article_info, LAYOUT_LISTITEMARTICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_articles, LAYOUT_LISTITEMARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_authorinfo, LAYOUT_LISTITEMAUTHORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_category, LAYOUT_LISTITEMCATEGORY);
    // From here the local ids are 51 and above, which getDataBinder routes to
    // createGroupTwoBinding. The order of these puts has no effect on lookups; only each key-value
    // pair matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_content, LAYOUT_LISTITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_content_empty, LAYOUT_LISTITEMCONTENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_content_news, LAYOUT_LISTITEMCONTENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_content_padding0, LAYOUT_LISTITEMCONTENTPADDING0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_content_qoute, LAYOUT_LISTITEMCONTENTQOUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_default, LAYOUT_LISTITEMDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_divider, LAYOUT_LISTITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_divider_trans, LAYOUT_LISTITEMDIVIDERTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dynamic, LAYOUT_LISTITEMDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_image, LAYOUT_LISTITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_issue_rotate, LAYOUT_LISTITEMISSUEROTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_issuefive, LAYOUT_LISTITEMISSUEFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_issuefive_small, LAYOUT_LISTITEMISSUEFIVESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ith, LAYOUT_LISTITEMITH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_itv, LAYOUT_LISTITEMITV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_keyview, LAYOUT_LISTITEMKEYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_live, LAYOUT_LISTITEMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_live_card, LAYOUT_LISTITEMLIVECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_live_card_dark, LAYOUT_LISTITEMLIVECARDDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_live_horizontal, LAYOUT_LISTITEMLIVEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_live_single, LAYOUT_LISTITEMLIVESINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_marketing, LAYOUT_LISTITEMMARKETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_marketing_one, LAYOUT_LISTITEMMARKETINGONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_marketing_three, LAYOUT_LISTITEMMARKETINGTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_marketing_two, LAYOUT_LISTITEMMARKETINGTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_member_exclusive, LAYOUT_LISTITEMMEMBEREXCLUSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_normal, LAYOUT_LISTITEMNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_normal_left, LAYOUT_LISTITEMNORMALLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_playlist, LAYOUT_LISTITEMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_plista_ad, LAYOUT_LISTITEMPLISTAAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_polling, LAYOUT_LISTITEMPOLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_searchtip, LAYOUT_LISTITEMSEARCHTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_seemore, LAYOUT_LISTITEMSEEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_share, LAYOUT_LISTITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_sort, LAYOUT_LISTITEMSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_taboola_stream, LAYOUT_LISTITEMTABOOLASTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_taboola_thumbnails, LAYOUT_LISTITEMTABOOLATHUMBNAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tag, LAYOUT_LISTITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_target, LAYOUT_LISTITEMTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_target_or, LAYOUT_LISTITEMTARGETOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tclassification, LAYOUT_LISTITEMTCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_title, LAYOUT_LISTITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_vote, LAYOUT_LISTITEMVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_vote_v2, LAYOUT_LISTITEMVOTEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_vp, LAYOUT_LISTITEMVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_vp_it, LAYOUT_LISTITEMVPIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_vp_it_card, LAYOUT_LISTITEMVPITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_vp_talk, LAYOUT_LISTITEMVPTALK);
    // Local ids 99 and 100 belong to group 1 even though these are view layouts; ids from 101 on
    // go to group 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_actionbar, LAYOUT_VIEWACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_actionbar_left, LAYOUT_VIEWACTIONBARLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_actionbar_right, LAYOUT_VIEWACTIONBARRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_actionbar_search, LAYOUT_VIEWACTIONBARSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_circle_dynamic, LAYOUT_VIEWCIRCLEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_divide, LAYOUT_VIEWDIVIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_draggablepanel, LAYOUT_VIEWDRAGGABLEPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_draggableview, LAYOUT_VIEWDRAGGABLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fontstyle, LAYOUT_VIEWFONTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading, LAYOUT_VIEWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_not_data, LAYOUT_VIEWNOTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_not_data_notifcation, LAYOUT_VIEWNOTDATANOTIFCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_reload, LAYOUT_VIEWRELOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_reload_nointnet, LAYOUT_VIEWRELOADNOINTNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_reload_nointnet_dark, LAYOUT_VIEWRELOADNOINTNETDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_restricted, LAYOUT_VIEWRESTRICTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share, LAYOUT_VIEWSHARE);
    // This is the last of the 116 entries. The count of puts here, the number of LAYOUT_ constants
    // and the number of tag entries in InnerLayoutIdLookup all agree at 116.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_status_my_notification, LAYOUT_VIEWSTATUSMYNOTIFICATION);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when layoutId is not one of these
   * layouts. It throws when the layout is known but the root view has no tag or carries a tag
   * other than the exact string expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table, for example a layout from another module, reads back as 0
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only local ids 1 to 116 pass this check. A result of 0 skips straight to the null return
    // without reading the view's tag, so untagged views are no error for layouts not listed here.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. The group method later compares it against
      // the exact expected string for the layout.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails at once with RuntimeException rather than
      // returning null, so the problem surfaces at binding time instead of as a missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the ids into blocks of 50 so each switch stays smaller: 1 to 50 give 0, 51 to 100
      // give 1, and 101 to 116 give 2. For example, LAYOUT_LISTITEMTITLE is 92, and (92 - 1) / 50
      // = 1, so createGroupTwoBinding handles it. Subtracting 1 first keeps 50 and 100 in the
      // lower block; without it, 50 / 50 would be 1.
      int v = (localizedLayoutId - 1) / 50;
      // Only the values 0, 1 and 2 have cases. Any other value leaves the switch and reaches the
      // null return.
      switch(v) {
        case 0: {
          // Block 0 covers ids 1 to 50: the activity, beginner, content-item and fragment layouts
          // and the first list items.
          return createGroupOneBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 covers ids 51 to 100: most list-item layouts plus the first two action bar
          // views.
          return createGroupTwoBinding(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 covers ids 101 to 116, the remaining view layouts.
          return createGroupThreeBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts not in the table (lookup result 0) and for a block index that has no
    // case.
    return null;
  }

  /**
   * Handles local ids 1 to 50. For each id, the tag must equal one exact string; a match
   * constructs the binding on the given view. Any other tag, including one that is not a String,
   * throws IllegalArgumentException naming the layout and showing the tag received. An id outside
   * this range matches no case and yields null.
   */
  private final ViewDataBinding createGroupOneBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // When called from getDataBinder, localizedLayoutId is always within 1 to 50, because (id - 1)
    // / 50 == 0 holds only for those positive ids.
    switch(localizedLayoutId) {
      // Every case below has the same shape: compare the tag first, then construct. Calling equals
      // on the string literal gives false rather than an exception for a null or non-String tag,
      // although getDataBinder has already ruled out null.
      case  LAYOUT_ACTIVITYBASE: {
        if ("layout/activity_base_0".equals(tag)) {
          // The binding wraps the existing view hierarchy. Nothing is inflated in this method, so
          // the view must already be the inflated root of this layout.
          return new ActivityBaseBinding(component, view);
        }
        // Reached only when the tag is not this exact string, for example when a view inflated
        // from a different layout is passed with this layout's id. The message appends the tag
        // through string concatenation, so the exception shows the tag's toString value.
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forget_pass_word_0".equals(tag)) {
          return new ActivityForgetPassWordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pass_word is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENDER: {
        if ("layout/activity_gender_0".equals(tag)) {
          return new ActivityGenderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gender is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLICENSE: {
        if ("layout/activity_license_0".equals(tag)) {
          return new ActivityLicenseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_license is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYMEMBER: {
        if ("layout/activity_modify_member_0".equals(tag)) {
          return new ActivityModifyMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYNOTIFCATION: {
        if ("layout/activity_my_notifcation_0".equals(tag)) {
          return new ActivityMyNotifcationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_notifcation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSSORT: {
        if ("layout/activity_newssort_0".equals(tag)) {
          return new ActivityNewssortBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_newssort is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // In this case, the expected tag and the error message use the layout resource name, while
      // the binding class uses the App name. Both strings must follow the resource name, or
      // binding this layout will throw.
      case  LAYOUT_ACTIVITYAPP: {
        if ("layout/activity_tvbs_0".equals(tag)) {
          return new ActivityAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tvbs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFICATIONLETTER: {
        if ("layout/activity_verification_letter_0".equals(tag)) {
          return new ActivityVerificationLetterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verification_letter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVPCONTENT: {
        if ("layout/activity_vpcontent_0".equals(tag)) {
          return new ActivityVpcontentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vpcontent is invalid. Received: " + tag);
      }
      case  LAYOUT_BEGINNERPAGE: {
        if ("layout/beginner_page_0".equals(tag)) {
          return new BeginnerPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for beginner_page is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTITEMTAG: {
        if ("layout/content_item_tag_0".equals(tag)) {
          return new ContentItemTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_item_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTITEMWEBVIEW: {
        if ("layout/content_item_webview_0".equals(tag)) {
          return new ContentItemWebviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_item_webview is invalid. Received: " + tag);
      }
      // Id 16 begins the fragment layouts; everything up to id 42 stays in this group.
      case  LAYOUT_FRAGMENTBASE: {
        if ("layout/fragment_base_0".equals(tag)) {
          return new FragmentBaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELMAIN: {
        if ("layout/fragment_channel_main_0".equals(tag)) {
          return new FragmentChannelMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENT: {
        if ("layout/fragment_content_0".equals(tag)) {
          return new FragmentContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEMEMBER: {
        if ("layout/fragment_delete_member_0".equals(tag)) {
          return new FragmentDeleteMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEMEMBERREASON: {
        if ("layout/fragment_delete_member_reason_0".equals(tag)) {
          return new FragmentDeleteMemberReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_member_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENT: {
        if ("layout/fragment_event_0".equals(tag)) {
          return new FragmentEventBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDEX: {
        if ("layout/fragment_index_0".equals(tag)) {
          return new FragmentIndexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTISSUE: {
        if ("layout/fragment_issue_0".equals(tag)) {
          return new FragmentIssueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTISSUELIST: {
        if ("layout/fragment_issue_list_0".equals(tag)) {
          return new FragmentIssueListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_issue_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVE: {
        if ("layout/fragment_live_0".equals(tag)) {
          return new FragmentLiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVETOP: {
        if ("layout/fragment_live_top_0".equals(tag)) {
          return new FragmentLiveTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_top is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBEREXCLUSIVE: {
        if ("layout/fragment_member_exclusive_0".equals(tag)) {
          return new FragmentMemberExclusiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_exclusive is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYADDRESS: {
        if ("layout/fragment_modify_address_0".equals(tag)) {
          return new FragmentModifyAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYCHILD: {
        if ("layout/fragment_modify_child_0".equals(tag)) {
          return new FragmentModifyChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYCONTENT: {
        if ("layout/fragment_modify_content_0".equals(tag)) {
          return new FragmentModifyContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYMAIN: {
        if ("layout/fragment_modify_main_0".equals(tag)) {
          return new FragmentModifyMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYPASSWORD: {
        if ("layout/fragment_modify_password_0".equals(tag)) {
          return new FragmentModifyPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYNOTIFCATION: {
        if ("layout/fragment_my_notifcation_0".equals(tag)) {
          return new FragmentMyNotifcationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_notifcation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHER: {
        if ("layout/fragment_other_0".equals(tag)) {
          return new FragmentOtherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECYCLERVIEW: {
        if ("layout/fragment_recyclerview_0".equals(tag)) {
          return new FragmentRecyclerviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULTALL: {
        if ("layout/fragment_search_result_all_0".equals(tag)) {
          return new FragmentSearchResultAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHTIP: {
        if ("layout/fragment_search_tip_0".equals(tag)) {
          return new FragmentSearchTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSMEMBER: {
        if ("layout/fragment_settings_member_0".equals(tag)) {
          return new FragmentSettingsMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTALK: {
        if ("layout/fragment_talk_0".equals(tag)) {
          return new FragmentTalkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talk is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYOUTUBEIFRAME: {
        if ("layout/fragment_youtubeiframe_0".equals(tag)) {
          return new FragmentYoutubeiframeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_youtubeiframe is invalid. Received: " + tag);
      }
      // Id 43 is the first list-item case. List items only reach this method up to id 50.
      case  LAYOUT_LISTITEMAD: {
        if ("layout/list_item_ad_0".equals(tag)) {
          return new ListItemAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMADBANNER: {
        if ("layout/list_item_ad_banner_0".equals(tag)) {
          return new ListItemAdBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ad_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMADBANNERLEFT: {
        if ("layout/list_item_ad_banner_left_0".equals(tag)) {
          return new ListItemAdBannerLeftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ad_banner_left is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMADCARD: {
        if ("layout/list_item_ad_card_0".equals(tag)) {
          return new ListItemAdCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ad_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMARTICLEINFO: {
        if ("layout/list_item_article_info_0".equals(tag)) {
          return new ListItemArticleInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_article_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMARTICLES: {
        if ("layout/list_item_articles_0".equals(tag)) {
          return new ListItemArticlesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_articles is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAUTHORINFO: {
        if ("layout/list_item_authorinfo_0".equals(tag)) {
          return new ListItemAuthorinfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_authorinfo is invalid. Received: " + tag);
      }
      // Id 50 is the last case of this group, because (50 - 1) / 50 = 0.
      case  LAYOUT_LISTITEMCATEGORY: {
        if ("layout/list_item_category_0".equals(tag)) {
          return new ListItemCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_category is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50, which getDataBinder never passes to this method.
    return null;
  }

  /**
   * Handles local ids 51 to 100 with the same tag-then-construct rule as createGroupOneBinding. A
   * wrong tag throws IllegalArgumentException, and an id outside the range returns null.
   */
  private final ViewDataBinding createGroupTwoBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // getDataBinder sends only ids 51 to 100 here, the exact range for which (id - 1) / 50 == 1.
    switch(localizedLayoutId) {
      // Id 51, the first of this group: (51 - 1) / 50 = 1.
      case  LAYOUT_LISTITEMCONTENT: {
        if ("layout/list_item_content_0".equals(tag)) {
          return new ListItemContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCONTENTEMPTY: {
        if ("layout/list_item_content_empty_0".equals(tag)) {
          return new ListItemContentEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_content_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCONTENTNEWS: {
        if ("layout/list_item_content_news_0".equals(tag)) {
          return new ListItemContentNewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_content_news is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCONTENTPADDING0: {
        if ("layout/list_item_content_padding0_0".equals(tag)) {
          return new ListItemContentPadding0Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_content_padding0 is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCONTENTQOUTE: {
        if ("layout/list_item_content_qoute_0".equals(tag)) {
          return new ListItemContentQouteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_content_qoute is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDEFAULT: {
        if ("layout/list_item_default_0".equals(tag)) {
          return new ListItemDefaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_default is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDIVIDER: {
        if ("layout/list_item_divider_0".equals(tag)) {
          return new ListItemDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDIVIDERTRANS: {
        if ("layout/list_item_divider_trans_0".equals(tag)) {
          return new ListItemDividerTransBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_divider_trans is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDYNAMIC: {
        if ("layout/list_item_dynamic_0".equals(tag)) {
          return new ListItemDynamicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMIMAGE: {
        if ("layout/list_item_image_0".equals(tag)) {
          return new ListItemImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMISSUEROTATE: {
        if ("layout/list_item_issue_rotate_0".equals(tag)) {
          return new ListItemIssueRotateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_issue_rotate is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMISSUEFIVE: {
        if ("layout/list_item_issuefive_0".equals(tag)) {
          return new ListItemIssuefiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_issuefive is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMISSUEFIVESMALL: {
        if ("layout/list_item_issuefive_small_0".equals(tag)) {
          return new ListItemIssuefiveSmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_issuefive_small is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMITH: {
        if ("layout/list_item_ith_0".equals(tag)) {
          return new ListItemIthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ith is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMITV: {
        if ("layout/list_item_itv_0".equals(tag)) {
          return new ListItemItvBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_itv is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMKEYVIEW: {
        if ("layout/list_item_keyview_0".equals(tag)) {
          return new ListItemKeyviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_keyview is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLIVE: {
        if ("layout/list_item_live_0".equals(tag)) {
          return new ListItemLiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_live is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLIVECARD: {
        if ("layout/list_item_live_card_0".equals(tag)) {
          return new ListItemLiveCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_live_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLIVECARDDARK: {
        if ("layout/list_item_live_card_dark_0".equals(tag)) {
          return new ListItemLiveCardDarkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_live_card_dark is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLIVEHORIZONTAL: {
        if ("layout/list_item_live_horizontal_0".equals(tag)) {
          return new ListItemLiveHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_live_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLIVESINGLE: {
        if ("layout/list_item_live_single_0".equals(tag)) {
          return new ListItemLiveSingleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_live_single is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMARKETING: {
        if ("layout/list_item_marketing_0".equals(tag)) {
          return new ListItemMarketingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_marketing is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMARKETINGONE: {
        if ("layout/list_item_marketing_one_0".equals(tag)) {
          return new ListItemMarketingOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_marketing_one is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMARKETINGTHREE: {
        if ("layout/list_item_marketing_three_0".equals(tag)) {
          return new ListItemMarketingThreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_marketing_three is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMARKETINGTWO: {
        if ("layout/list_item_marketing_two_0".equals(tag)) {
          return new ListItemMarketingTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_marketing_two is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMEMBEREXCLUSIVE: {
        if ("layout/list_item_member_exclusive_0".equals(tag)) {
          return new ListItemMemberExclusiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_member_exclusive is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNORMAL: {
        if ("layout/list_item_normal_0".equals(tag)) {
          return new ListItemNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNORMALLEFT: {
        if ("layout/list_item_normal_left_0".equals(tag)) {
          return new ListItemNormalLeftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_normal_left is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPLAYLIST: {
        if ("layout/list_item_playlist_0".equals(tag)) {
          return new ListItemPlaylistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPLISTAAD: {
        if ("layout/list_item_plista_ad_0".equals(tag)) {
          return new ListItemPlistaAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_plista_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPOLLING: {
        if ("layout/list_item_polling_0".equals(tag)) {
          return new ListItemPollingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_polling is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSEARCHTIP: {
        if ("layout/list_item_searchtip_0".equals(tag)) {
          return new ListItemSearchtipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_searchtip is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSEEMORE: {
        if ("layout/list_item_seemore_0".equals(tag)) {
          return new ListItemSeemoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_seemore is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSHARE: {
        if ("layout/list_item_share_0".equals(tag)) {
          return new ListItemShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_share is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSORT: {
        if ("layout/list_item_sort_0".equals(tag)) {
          return new ListItemSortBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTABOOLASTREAM: {
        if ("layout/list_item_taboola_stream_0".equals(tag)) {
          return new ListItemTaboolaStreamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_taboola_stream is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTABOOLATHUMBNAILS: {
        if ("layout/list_item_taboola_thumbnails_0".equals(tag)) {
          return new ListItemTaboolaThumbnailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_taboola_thumbnails is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTAG: {
        if ("layout/list_item_tag_0".equals(tag)) {
          return new ListItemTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTARGET: {
        if ("layout/list_item_target_0".equals(tag)) {
          return new ListItemTargetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_target is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTARGETOR: {
        if ("layout/list_item_target_or_0".equals(tag)) {
          return new ListItemTargetOrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_target_or is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTCLASSIFICATION: {
        if ("layout/list_item_tclassification_0".equals(tag)) {
          return new ListItemTclassificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tclassification is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTITLE: {
        if ("layout/list_item_title_0".equals(tag)) {
          return new ListItemTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVOTE: {
        if ("layout/list_item_vote_0".equals(tag)) {
          return new ListItemVoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVOTEV2: {
        if ("layout/list_item_vote_v2_0".equals(tag)) {
          return new ListItemVoteV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_vote_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVP: {
        if ("layout/list_item_vp_0".equals(tag)) {
          return new ListItemVpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_vp is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVPIT: {
        if ("layout/list_item_vp_it_0".equals(tag)) {
          return new ListItemVpItBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_vp_it is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVPITCARD: {
        if ("layout/list_item_vp_it_card_0".equals(tag)) {
          return new ListItemVpItCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_vp_it_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVPTALK: {
        if ("layout/list_item_vp_talk_0".equals(tag)) {
          return new ListItemVpTalkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_vp_talk is invalid. Received: " + tag);
      }
      // Id 99. View layouts start appearing here rather than in createGroupThreeBinding because
      // the split is by number, not by layout kind.
      case  LAYOUT_VIEWACTIONBAR: {
        if ("layout/view_actionbar_0".equals(tag)) {
          return new ViewActionbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_actionbar is invalid. Received: " + tag);
      }
      // Id 100 is the last case here, since (100 - 1) / 50 = 1.
      case  LAYOUT_VIEWACTIONBARLEFT: {
        if ("layout/view_actionbar_left_0".equals(tag)) {
          return new ViewActionbarLeftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_actionbar_left is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100.
    return null;
  }

  /**
   * Handles local ids 101 to 116. New layouts can be added up to id 150 before another block index
   * and another case in getDataBinder are needed. The tag rule and exceptions are the same as in
   * the other two group methods.
   */
  private final ViewDataBinding createGroupThreeBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // getDataBinder sends only ids 101 to 116 here, for which (id - 1) / 50 == 2.
    switch(localizedLayoutId) {
      // Id 101, the first of this group: (101 - 1) / 50 = 2.
      case  LAYOUT_VIEWACTIONBARRIGHT: {
        if ("layout/view_actionbar_right_0".equals(tag)) {
          return new ViewActionbarRightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_actionbar_right is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWACTIONBARSEARCH: {
        if ("layout/view_actionbar_search_0".equals(tag)) {
          return new ViewActionbarSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_actionbar_search is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCIRCLEDYNAMIC: {
        if ("layout/view_circle_dynamic_0".equals(tag)) {
          return new ViewCircleDynamicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_circle_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIVIDE: {
        if ("layout/view_divide_0".equals(tag)) {
          return new ViewDivideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_divide is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDRAGGABLEPANEL: {
        if ("layout/view_draggablepanel_0".equals(tag)) {
          return new ViewDraggablepanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_draggablepanel is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDRAGGABLEVIEW: {
        if ("layout/view_draggableview_0".equals(tag)) {
          return new ViewDraggableviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_draggableview is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFONTSTYLE: {
        if ("layout/view_fontstyle_0".equals(tag)) {
          return new ViewFontstyleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fontstyle is invalid. Received: " + tag);
      }
      // Id 108, as a worked round trip: the tag "layout/view_loading_0" maps in
      // InnerLayoutIdLookup to R.layout.view_loading. INTERNAL_LAYOUT_ID_LOOKUP maps that to 108,
      // (108 - 1) / 50 = 2 selects this method, and this case accepts the same tag.
      case  LAYOUT_VIEWLOADING: {
        if ("layout/view_loading_0".equals(tag)) {
          return new ViewLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOTDATA: {
        if ("layout/view_not_data_0".equals(tag)) {
          return new ViewNotDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_not_data is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOTDATANOTIFCATION: {
        if ("layout/view_not_data_notifcation_0".equals(tag)) {
          return new ViewNotDataNotifcationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_not_data_notifcation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRELOAD: {
        if ("layout/view_reload_0".equals(tag)) {
          return new ViewReloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reload is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRELOADNOINTNET: {
        if ("layout/view_reload_nointnet_0".equals(tag)) {
          return new ViewReloadNointnetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reload_nointnet is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRELOADNOINTNETDARK: {
        if ("layout/view_reload_nointnet_dark_0".equals(tag)) {
          return new ViewReloadNointnetDarkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reload_nointnet_dark is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRESTRICTED: {
        if ("layout/view_restricted_0".equals(tag)) {
          return new ViewRestrictedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_restricted is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHARE: {
        if ("layout/view_share_0".equals(tag)) {
          return new ViewShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share is invalid. Received: " + tag);
      }
      // Id 116 is the highest. A layout added after it needs a new constant, a lookup put, a case
      // here and a tag entry, all spelled with the same resource name.
      case  LAYOUT_VIEWSTATUSMYNOTIFICATION: {
        if ("layout/view_status_my_notification_0".equals(tag)) {
          return new ViewStatusMyNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_status_my_notification is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 116.
    return null;
  }

  /**
   * Multi-root overload. It returns null for a null or empty array. For one of these layouts, it
   * only checks that the first view has a tag and then returns null, since no layout in this table
   * gets a multi-view binding here. Layouts not in the table also return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; with an empty array, that access would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, where 0 means the layout is not one of these.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never inspected.
      final Object tag = views[0].getTag();
      // Same rule as the single-view path: a known layout whose first root has no tag throws
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  /**
   * Reverse of the binding path: turns a root tag string into its R.layout id through
   * InnerLayoutIdLookup. It returns 0 for null or unknown tags, the same not-found value that
   * SparseIntArray gives in getDataBinder. The first non-null call loads InnerLayoutIdLookup and
   * fills its map.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once without touching InnerLayoutIdLookup, so a null tag never
    // causes that table to be built.
    if (tag == null) {
      return 0;
    }
    // Requires an exact string match. For example, "layout/list_item_vote_0" yields
    // R.layout.list_item_vote, while a tag that differs in any character, case or suffix yields
    // null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw NullPointerException, so null is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable number from InnerBrLookup; for example, 19
   * gives "title". Numbers outside 0 to 23 give null, because SparseArray.get returns null for a
   * missing key, so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access to sKeys loads InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is handed back as is, with no default substituted for null.
    return tmpVal;
  }

  /**
   * Lists the mappers to consult besides this one, which here is only the base adapters mapper
   * from the data-binding library. Each call creates a new list and a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that class has the same simple name as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. Its table is built only when convertBrIdToString first touches sKeys, because a
   * nested class is initialized on first use. Java class initialization also makes the filled
   * table visible to every thread that reads it afterwards.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 23 are dense: 24 entries, matching the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Key 0 holds "_all", and keys 1 to 23 hold names sorted alphabetically. Similar names such
      // as "dataViewModel" and "dataViewModel2", or "title" through "title4", each have their own
      // key.
      sKeys.put(0, "_all");
      sKeys.put(1, "colorTint");
      sKeys.put(2, "dataBean");
      sKeys.put(3, "dataViewModel");
      sKeys.put(4, "dataViewModel2");
      sKeys.put(5, "fontSizeListTitle");
      sKeys.put(6, "halo");
      sKeys.put(7, "imageUrl");
      sKeys.put(8, "isCountryTW");
      sKeys.put(9, "isEnglish");
      sKeys.put(10, "ishide");
      sKeys.put(11, "items");
      sKeys.put(12, "model");
      sKeys.put(13, "msg");
      sKeys.put(14, "pid");
      sKeys.put(15, "radious");
      sKeys.put(16, "resource");
      sKeys.put(17, "resultCount");
      sKeys.put(18, "show");
      sKeys.put(19, "title");
      sKeys.put(20, "title2");
      sKeys.put(21, "title3");
      sKeys.put(22, "title4");
      // 23 is the highest key, so convertBrIdToString(24) returns null.
      sKeys.put(23, "viewmodel");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. Like InnerBrLookup, it is filled on
   * the first use of sKeys, not when DataBinderMapperImpl itself is initialized.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout, 116 in all, the same set as INTERNAL_LAYOUT_ID_LOOKUP. The
     * capacity is only an initial size; the map grows as needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(116);

    static {
      // Each key is the exact tag string that the matching group method compares against. Each
      // value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP uses as its key, so together the
      // two tables let a tag be turned back into a binding.
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_forget_pass_word_0", R.layout.activity_forget_pass_word);
      sKeys.put("layout/activity_gender_0", R.layout.activity_gender);
      sKeys.put("layout/activity_license_0", R.layout.activity_license);
      sKeys.put("layout/activity_modify_member_0", R.layout.activity_modify_member);
      sKeys.put("layout/activity_my_notifcation_0", R.layout.activity_my_notifcation);
      sKeys.put("layout/activity_newssort_0", R.layout.activity_newssort);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      // Both key and value follow the layout resource name, even though this layout's local
      // constant and binding class are named for App.
      sKeys.put("layout/activity_tvbs_0", R.layout.activity_tvbs);
      sKeys.put("layout/activity_verification_letter_0", R.layout.activity_verification_letter);
      sKeys.put("layout/activity_vpcontent_0", R.layout.activity_vpcontent);
      sKeys.put("layout/beginner_page_0", R.layout.beginner_page);
      sKeys.put("layout/content_item_tag_0", R.layout.content_item_tag);
      sKeys.put("layout/content_item_webview_0", R.layout.content_item_webview);
      sKeys.put("layout/fragment_base_0", R.layout.fragment_base);
      sKeys.put("layout/fragment_channel_main_0", R.layout.fragment_channel_main);
      sKeys.put("layout/fragment_content_0", R.layout.fragment_content);
      sKeys.put("layout/fragment_delete_member_0", R.layout.fragment_delete_member);
      sKeys.put("layout/fragment_delete_member_reason_0", R.layout.fragment_delete_member_reason);
      sKeys.put("layout/fragment_event_0", R.layout.fragment_event);
      sKeys.put("layout/fragment_index_0", R.layout.fragment_index);
      sKeys.put("layout/fragment_issue_0", R.layout.fragment_issue);
      sKeys.put("layout/fragment_issue_list_0", R.layout.fragment_issue_list);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_live_top_0", R.layout.fragment_live_top);
      sKeys.put("layout/fragment_member_exclusive_0", R.layout.fragment_member_exclusive);
      sKeys.put("layout/fragment_modify_address_0", R.layout.fragment_modify_address);
      sKeys.put("layout/fragment_modify_child_0", R.layout.fragment_modify_child);
      sKeys.put("layout/fragment_modify_content_0", R.layout.fragment_modify_content);
      sKeys.put("layout/fragment_modify_main_0", R.layout.fragment_modify_main);
      sKeys.put("layout/fragment_modify_password_0", R.layout.fragment_modify_password);
      sKeys.put("layout/fragment_my_notifcation_0", R.layout.fragment_my_notifcation);
      sKeys.put("layout/fragment_other_0", R.layout.fragment_other);
      sKeys.put("layout/fragment_recyclerview_0", R.layout.fragment_recyclerview);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_search_result_all_0", R.layout.fragment_search_result_all);
      sKeys.put("layout/fragment_search_tip_0", R.layout.fragment_search_tip);
      sKeys.put("layout/fragment_settings_member_0", R.layout.fragment_settings_member);
      sKeys.put("layout/fragment_talk_0", R.layout.fragment_talk);
      sKeys.put("layout/fragment_youtubeiframe_0", R.layout.fragment_youtubeiframe);
      sKeys.put("layout/list_item_ad_0", R.layout.list_item_ad);
      sKeys.put("layout/list_item_ad_banner_0", R.layout.list_item_ad_banner);
      sKeys.put("layout/list_item_ad_banner_left_0", R.layout.list_item_ad_banner_left);
      sKeys.put("layout/list_item_ad_card_0", R.layout.list_item_ad_card);
      sKeys.put("layout/list_item_article_info_0", R.layout.list_item_article_info);
      sKeys.put("layout/list_item_articles_0", R.layout.list_item_articles);
      sKeys.put("layout/list_item_authorinfo_0", R.layout.list_item_authorinfo);
      sKeys.put("layout/list_item_category_0", R.layout.list_item_category);
      sKeys.put("layout/list_item_content_0", R.layout.list_item_content);
      sKeys.put("layout/list_item_content_empty_0", R.layout.list_item_content_empty);
      sKeys.put("layout/list_item_content_news_0", R.layout.list_item_content_news);
      // The "_0" suffix is appended after the layout name even when the name already ends in a
      // digit, so this key ends in "padding0_0".
      sKeys.put("layout/list_item_content_padding0_0", R.layout.list_item_content_padding0);
      sKeys.put("layout/list_item_content_qoute_0", R.layout.list_item_content_qoute);
      sKeys.put("layout/list_item_default_0", R.layout.list_item_default);
      sKeys.put("layout/list_item_divider_0", R.layout.list_item_divider);
      sKeys.put("layout/list_item_divider_trans_0", R.layout.list_item_divider_trans);
      sKeys.put("layout/list_item_dynamic_0", R.layout.list_item_dynamic);
      sKeys.put("layout/list_item_image_0", R.layout.list_item_image);
      sKeys.put("layout/list_item_issue_rotate_0", R.layout.list_item_issue_rotate);
      sKeys.put("layout/list_item_issuefive_0", R.layout.list_item_issuefive);
      sKeys.put("layout/list_item_issuefive_small_0", R.layout.list_item_issuefive_small);
      sKeys.put("layout/list_item_ith_0", R.layout.list_item_ith);
      sKeys.put("layout/list_item_itv_0", R.layout.list_item_itv);
      sKeys.put("layout/list_item_keyview_0", R.layout.list_item_keyview);
      sKeys.put("layout/list_item_live_0", R.layout.list_item_live);
      sKeys.put("layout/list_item_live_card_0", R.layout.list_item_live_card);
      sKeys.put("layout/list_item_live_card_dark_0", R.layout.list_item_live_card_dark);
      sKeys.put("layout/list_item_live_horizontal_0", R.layout.list_item_live_horizontal);
      sKeys.put("layout/list_item_live_single_0", R.layout.list_item_live_single);
      sKeys.put("layout/list_item_marketing_0", R.layout.list_item_marketing);
      sKeys.put("layout/list_item_marketing_one_0", R.layout.list_item_marketing_one);
      sKeys.put("layout/list_item_marketing_three_0", R.layout.list_item_marketing_three);
      sKeys.put("layout/list_item_marketing_two_0", R.layout.list_item_marketing_two);
      sKeys.put("layout/list_item_member_exclusive_0", R.layout.list_item_member_exclusive);
      sKeys.put("layout/list_item_normal_0", R.layout.list_item_normal);
      sKeys.put("layout/list_item_normal_left_0", R.layout.list_item_normal_left);
      sKeys.put("layout/list_item_playlist_0", R.layout.list_item_playlist);
      sKeys.put("layout/list_item_plista_ad_0", R.layout.list_item_plista_ad);
      sKeys.put("layout/list_item_polling_0", R.layout.list_item_polling);
      sKeys.put("layout/list_item_searchtip_0", R.layout.list_item_searchtip);
      sKeys.put("layout/list_item_seemore_0", R.layout.list_item_seemore);
      sKeys.put("layout/list_item_share_0", R.layout.list_item_share);
      sKeys.put("layout/list_item_sort_0", R.layout.list_item_sort);
      sKeys.put("layout/list_item_taboola_stream_0", R.layout.list_item_taboola_stream);
      sKeys.put("layout/list_item_taboola_thumbnails_0", R.layout.list_item_taboola_thumbnails);
      sKeys.put("layout/list_item_tag_0", R.layout.list_item_tag);
      sKeys.put("layout/list_item_target_0", R.layout.list_item_target);
      sKeys.put("layout/list_item_target_or_0", R.layout.list_item_target_or);
      sKeys.put("layout/list_item_tclassification_0", R.layout.list_item_tclassification);
      sKeys.put("layout/list_item_title_0", R.layout.list_item_title);
      sKeys.put("layout/list_item_vote_0", R.layout.list_item_vote);
      sKeys.put("layout/list_item_vote_v2_0", R.layout.list_item_vote_v2);
      sKeys.put("layout/list_item_vp_0", R.layout.list_item_vp);
      sKeys.put("layout/list_item_vp_it_0", R.layout.list_item_vp_it);
      sKeys.put("layout/list_item_vp_it_card_0", R.layout.list_item_vp_it_card);
      sKeys.put("layout/list_item_vp_talk_0", R.layout.list_item_vp_talk);
      sKeys.put("layout/view_actionbar_0", R.layout.view_actionbar);
      sKeys.put("layout/view_actionbar_left_0", R.layout.view_actionbar_left);
      sKeys.put("layout/view_actionbar_right_0", R.layout.view_actionbar_right);
      sKeys.put("layout/view_actionbar_search_0", R.layout.view_actionbar_search);
      sKeys.put("layout/view_circle_dynamic_0", R.layout.view_circle_dynamic);
      sKeys.put("layout/view_divide_0", R.layout.view_divide);
      sKeys.put("layout/view_draggablepanel_0", R.layout.view_draggablepanel);
      sKeys.put("layout/view_draggableview_0", R.layout.view_draggableview);
      sKeys.put("layout/view_fontstyle_0", R.layout.view_fontstyle);
      sKeys.put("layout/view_loading_0", R.layout.view_loading);
      sKeys.put("layout/view_not_data_0", R.layout.view_not_data);
      sKeys.put("layout/view_not_data_notifcation_0", R.layout.view_not_data_notifcation);
      sKeys.put("layout/view_reload_0", R.layout.view_reload);
      sKeys.put("layout/view_reload_nointnet_0", R.layout.view_reload_nointnet);
      sKeys.put("layout/view_reload_nointnet_dark_0", R.layout.view_reload_nointnet_dark);
      sKeys.put("layout/view_restricted_0", R.layout.view_restricted);
      sKeys.put("layout/view_share_0", R.layout.view_share);
      // This is the last entry. A layout missing from this table would still bind through
      // getDataBinder, but getLayoutId would return 0 for its tag.
      sKeys.put("layout/view_status_my_notification_0", R.layout.view_status_my_notification);
    }
  }
}
