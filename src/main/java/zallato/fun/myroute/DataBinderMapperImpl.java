/*
 * Maps layout resource ids to binding objects that wrap an inflated root view. A static table
 * gives each of 139 R.layout ids a local number from 1 to 139. b() looks up the number, requires a
 * tag on the view, and switches on the number to a case that compares the tag with one exact
 * string. On a match the case constructs the binding; otherwise it throws
 * IllegalArgumentException. An id missing from the table makes b() return null, and a() returns
 * six further mapper objects from other packages; the table and the switch cases share one
 * numbering, so they must change together.
 */
package zallato.fun.myroute;

import android.util.SparseIntArray;
import android.view.View;

import ui.binding.ActionButtonBinding;
import ui.binding.ActionIconBinding;
import ui.binding.ActionItemBinding;
import ui.binding.AddGroupBinding;
import ui.binding.AreaButtonBinding;
import ui.binding.AreaListBinding;
import ui.binding.AroundSpotBinding;
import ui.binding.ArticleBinding;
import ui.binding.BarHeaderBinding;
import ui.binding.BenefitAreaBinding;
import ui.binding.BenefitCollectionBinding;
import ui.binding.BenefitCollectionViewBinding;
import ui.binding.BenefitCouponHistoryBinding;
import ui.binding.BenefitItemBinding;
import binding.BenefitTempoListBinding;
import ui.binding.BicyclePortBinding;
import ui.binding.BikeInfoBinding;
import ui.binding.BottomMarginBinding;
import ui.binding.BottomSheetItemBinding;
import ui.binding.BottomSheetMultiModalItemBinding;
import ui.binding.BottomSheetTabsBinding;
import ui.binding.ButtonBinding2;
import ui.binding.CampaignTicketBinding;
import ui.binding.CardItemBinding;
import ui.binding.CheckableCardBinding;
import ui.binding.CollectionButtonBinding;
import ui.binding.CollectionGridBinding;
import ui.binding.ContainerBinding;
import ui.binding.CouponCodeBinding;
// import ui.binding.CouponDetailBinding;
import ui.binding.CouponTicketBinding;
import ui.binding.DividerBinding;
import ui.binding.EmptyContentBinding;
import ui.binding.VelraTiaBinding;
import ui.binding.VelraTiaContentBinding;
import ui.binding.VelraTiaItemBinding2;
import ui.binding.ItemVelraTiaAroundDropDownBinding;
import ui.binding.ExpandableTicketBinding;
import ui.binding.FacilityBinding2;
import ui.binding.FacilityInfoBinding;
import ui.binding.FacilityInfoBinding2;
import ui.binding.FragmentMemoDetailBinding;
import ui.binding.FragmentRouteReservationListBinding;
import ui.binding.GridImageBinding;
import ui.binding.HeaderImagesBinding;
import ui.binding.IconButtonBinding;
import ui.binding.ImageItemBinding2;
import ui.binding.ImageItemBinding3;
import ui.binding.ImageTitleBinding;
import ui.binding.InsuranceContentBinding;
import ui.binding.InvitationCampaignBinding;
import ui.binding.ItemVelraTiaListItemRowBinding;
import ui.binding.ItemMyCollectionListFavoriteTrafficDetailBinding;
import ui.binding.ItemSectionSelectedContentsAreaBinding;
import ui.binding.LayoutHorizontalRoundBorderImageViewBinding;
import ui.binding.LinearContentBinding;
import ui.binding.MainMapBinding2;
import ui.binding.MainMapBinding3;
import ui.binding.MapBottomSheetBinding;
import ui.binding.MapFilterBinding;
import ui.binding.MapFilterBinding2;
import ui.binding.MapFilterItemBinding;
import ui.binding.MapToolbarBinding;
import ui.binding.MapViewBinding;
import ui.binding.MemoDateBinding;
import ui.binding.MemoDetailBinding;
import ui.binding.MobilityDetailBinding;
import ui.binding.MultiLayoutBinding3;
import ui.binding.MyCollectionBinding;
import ui.binding.MyCollectionBinding2;
import ui.binding.MyCollectionBinding3;
// import ui.binding.MyCollectionBinding3;
// import ui.binding.MyCollectionMemoBinding;
import ui.binding.MySpotBinding;
import ui.binding.MySpotItemBinding;
import ui.binding.MyStationBinding;
import ui.binding.NameButtonBinding;
import ui.binding.EditFormBinding;
import ui.binding.NameTextBinding;
import ui.binding.NearbyTrafficBinding;
import ui.binding.NearbyTrafficBinding2;
import ui.binding.PassSmsDialogBinding;
import ui.binding.PaymentHistoryBinding;
import ui.binding.ProgressButtonBinding;
import ui.binding.ReserveStationBinding;
import ui.binding.ResultsBinding;
import ui.binding.RoundImageCardBinding;
import ui.binding.RouteCardBinding;
import ui.binding.RoutePlaceReorderBinding;
import ui.binding.ScrollRecyclerBinding;
import binding.SectionBenefitChildBinding;
import ui.binding.SectionListBinding;
import ui.binding.SelectTabWithProgressBinding;
import ui.binding.SelectableCardBinding;
import ui.binding.SelectableRowBinding;
import ui.binding.SelectedContentsRoundBinding;
import ui.binding.ShareMapBinding;
import ui.binding.SingleLayoutBinding;
import ui.binding.SingleTextBinding2;
import ui.binding.SpotActionBinding;
import binding.SpotBarHeaderBinding;
import ui.binding.SpotBodyBinding;
import binding.SpotDetailFieldBinding;
import binding.SpotDetailFooterBinding;
import binding.SpotDetailHeaderBinding;
import ui.binding.SpotDistanceBinding;
import ui.binding.SpotEmptyBinding;
import ui.binding.SpotHeaderBinding2;
import ui.binding.PeltaRiaBinding;
import ui.binding.PeltaRiaBinding2;
import ui.binding.SpotSectionBinding;
import ui.binding.StringTextBinding;
import ui.binding.ItemMyCollectionListFavoriteSpotDetailBinding;
import ui.binding.ItemMyCollectionListMemoBinding;
import ui.binding.TabTicketBinding;
import ui.binding.DalvoNiaBinding;
import ui.binding.TextBinding;
import ui.binding.TextItemBinding;
// import ui.binding.TicketBinding;
import ui.binding.TicketDetailBinding;
// import ui.binding.TicketDetailBinding2;
import ui.binding.TicketHistoryBinding;
import ui.binding.TicketHistoryBinding2;
import binding.TicketNumberBinding;
import ui.binding.TicketPairBinding;
import ui.binding.TicketPriceItemBinding;
import ui.binding.TicketSectionBinding2;
import ui.binding.TicketSectionBinding;
import ui.binding.TicketTagBinding;
import ui.binding.TimetableFragmentBinding;
import ui.binding.TitleTextBinding;
import ui.binding.ToggleCardBinding;
import ui.binding.TrainRouteBinding;
import ui.binding.VerticalRoundBorderBinding;
import ui.binding.VideoItemBinding;
import binding.WalkThroughBinding;

import java.util.ArrayList;
import java.util.List;

import jp.co.toyota.myroute.R;

import text.StringBuilderHelper;

import app.binding.c_2;
import p6.k;

/**
 * Holds no instance fields, so every instance behaves alike, and b() depends only on its arguments
 * and the static layoutIds table. The class overrides a(), b() and c() from c_2: a() returns a
 * list of six other mapper objects, b() resolves one root view and a layout id, and c() takes an
 * array of root views.
 */
public class DataBinderMapperImpl extends c_2 {
  /**
   * Keys are R.layout resource ids and values are local numbers 1 to 139, each used once.
   * SparseIntArray.get returns 0 for a key it does not hold, and b() and c() treat only values
   * above 0 as mapped. A layout stored with 0 or a negative number would therefore be read as
   * unmapped, and b() would return null for it without checking its tag.
   */
  public static final SparseIntArray layoutIds;

  static {
    // The capacity 139 equals the number of puts that follow, so the backing arrays hold every
    // entry without regrowing. Entries go into a local first and reach layoutIds only in the last
    // statement of this static block, which runs once when the class is initialized.
    SparseIntArray tmpSparseIntArray = new SparseIntArray(139);
    // Each put pairs with the case of the same number in b(), and that case checks the tag string
    // of the layout named here. For example, fragment_coupon_detail is 1 and case 1 checks
    // layout/fragment_coupon_detail_0. If a layout moves to another number without its case, every
    // view of that layout reaches a case expecting another tag and throws
    // IllegalArgumentException.
    tmpSparseIntArray.put(R.layout.fragment_coupon_detail, 1);
    tmpSparseIntArray.put(R.layout.fragment_event_spot_list, 2);
    tmpSparseIntArray.put(R.layout.fragment_feature_summary_list, 3);
    tmpSparseIntArray.put(R.layout.fragment_insurance_contract, 4);
    tmpSparseIntArray.put(R.layout.fragment_main_map_nearby_traffic, 5);
    tmpSparseIntArray.put(R.layout.fragment_map_select, 6);
    tmpSparseIntArray.put(R.layout.fragment_memo_detail, 7);
    tmpSparseIntArray.put(R.layout.fragment_mobile_authentication, 8);
    tmpSparseIntArray.put(R.layout.fragment_my_collection, 9);
    tmpSparseIntArray.put(R.layout.fragment_my_collection_group, 10);
    tmpSparseIntArray.put(R.layout.fragment_my_collection_list, 11);
    tmpSparseIntArray.put(R.layout.fragment_my_spot, 12);
    tmpSparseIntArray.put(R.layout.fragment_mystation_link_detail_bus_operation, 13);
    tmpSparseIntArray.put(R.layout.fragment_reserve_common_detail, 14);
    tmpSparseIntArray.put(R.layout.fragment_reserve_ticket_detail, 15);
    tmpSparseIntArray.put(R.layout.fragment_route_detail, 16);
    tmpSparseIntArray.put(R.layout.fragment_route_edit, 17);
    tmpSparseIntArray.put(R.layout.fragment_route_reservation_list, 18);
    tmpSparseIntArray.put(R.layout.fragment_route_taxi_list, 19);
    tmpSparseIntArray.put(R.layout.fragment_share_reserve_map, 20);
    tmpSparseIntArray.put(R.layout.fragment_spot_article, 21);
    tmpSparseIntArray.put(R.layout.fragment_spot_search, 22);
    tmpSparseIntArray.put(R.layout.fragment_terms_of_use_input_code_dialog, 23);
    tmpSparseIntArray.put(R.layout.fragment_ticket_detail, 24);
    tmpSparseIntArray.put(R.layout.fragment_ticket_history, 25);
    tmpSparseIntArray.put(R.layout.fragment_ticket_history_list, 26);
    tmpSparseIntArray.put(R.layout.fragment_timetable_part, 27);
    tmpSparseIntArray.put(R.layout.fragment_view_on_a_map, 28);
    tmpSparseIntArray.put(R.layout.fragment_want_to_go, 29);
    // Numbers 1 to 29 hold the fragment_ layouts, 30 to 118 the item_ layouts and 119 to 139 the
    // layout_ layouts. This grouping follows the names only; b() treats every number the same way
    // except for which switch block holds its case.
    tmpSparseIntArray.put(R.layout.item_area_list_drop_down, 30);
    tmpSparseIntArray.put(R.layout.item_benefit_area_list, 31);
    tmpSparseIntArray.put(R.layout.item_benefit_bff_contents_category, 32);
    tmpSparseIntArray.put(R.layout.item_benefit_collection_history_list, 33);
    tmpSparseIntArray.put(R.layout.item_benefit_collection_list, 34);
    tmpSparseIntArray.put(R.layout.item_benefit_coupon_contents_history, 35);
    tmpSparseIntArray.put(R.layout.item_benefit_reserve_history_child, 36);
    tmpSparseIntArray.put(R.layout.item_benefit_tempo_history_child, 37);
    tmpSparseIntArray.put(R.layout.item_benefit_tempo_list, 38);
    tmpSparseIntArray.put(R.layout.item_benefit_ticket_contents_history, 39);
    tmpSparseIntArray.put(R.layout.item_bike_share_list, 40);
    tmpSparseIntArray.put(R.layout.item_bike_share_port_info_bottom_sheet, 41);
    tmpSparseIntArray.put(R.layout.item_bottom_sheet_bus_list, 42);
    tmpSparseIntArray.put(R.layout.item_bottom_sheet_drop_pin_header, 43);
    tmpSparseIntArray.put(R.layout.item_bottom_sheet_event_spot_content, 44);
    tmpSparseIntArray.put(R.layout.item_bottom_sheet_faclity, 45);
    tmpSparseIntArray.put(R.layout.item_bottom_sheet_faclity_for_main_map, 46);
    tmpSparseIntArray.put(R.layout.item_bottom_sheet_faclity_header, 47);
    tmpSparseIntArray.put(R.layout.item_bottom_sheet_image_list, 48);
    tmpSparseIntArray.put(R.layout.item_bottom_sheet_item_not_found_row, 49);
    // This entry, 50, is the highest number the first switch in b() covers. Every later entry
    // reaches b()'s nested switches only after the first switch finds no case for it.
    tmpSparseIntArray.put(R.layout.item_bottom_sheet_map_filter_list, 50);
    // Number 51 opens the middle block, which b() reaches through the else branch of its > 100
    // test. For example, item_bottom_sheet_memo gives 51, which is above 50 but not above 100, so
    // case 51 builds MemoDetailBinding when the tag matches.
    tmpSparseIntArray.put(R.layout.item_bottom_sheet_memo, 51);
    tmpSparseIntArray.put(R.layout.item_bottom_sheet_multi_modal, 52);
    tmpSparseIntArray.put(R.layout.item_bottom_sheet_section_header_text_row, 53);
    tmpSparseIntArray.put(R.layout.item_bottom_sheet_spot_divider, 54);
    tmpSparseIntArray.put(R.layout.item_bottom_sheet_spot_for_no_place_id, 55);
    tmpSparseIntArray.put(R.layout.item_bottom_sheet_spot_header, 56);
    tmpSparseIntArray.put(R.layout.item_bottom_sheet_transportation_ticket, 57);
    tmpSparseIntArray.put(R.layout.item_car_share_station_info_bottom_sheet, 58);
    tmpSparseIntArray.put(R.layout.item_catalog_ticket_list, 59);
    tmpSparseIntArray.put(R.layout.item_contents_setting, 60);
    tmpSparseIntArray.put(R.layout.item_drop_down, 61);
    tmpSparseIntArray.put(R.layout.item_event_spot_around_drop_down, 62);
    tmpSparseIntArray.put(R.layout.item_event_spot_list_item_row, 63);
    tmpSparseIntArray.put(R.layout.item_facility_detail_info_row, 64);
    tmpSparseIntArray.put(R.layout.item_image_viewpager, 65);
    tmpSparseIntArray.put(R.layout.item_insured_person, 66);
    tmpSparseIntArray.put(R.layout.item_invite_friend_campaign_list, 67);
    tmpSparseIntArray.put(R.layout.item_map_spot_info_header, 68);
    tmpSparseIntArray.put(R.layout.item_mock_ticket_detail_coupon_list, 69);
    tmpSparseIntArray.put(R.layout.item_multi_contents, 70);
    tmpSparseIntArray.put(R.layout.item_my_collection_group, 71);
    tmpSparseIntArray.put(R.layout.item_my_collection_group_add, 72);
    tmpSparseIntArray.put(R.layout.item_my_collection_group_grid, 73);
    tmpSparseIntArray.put(R.layout.item_my_collection_group_grid_image, 74);
    tmpSparseIntArray.put(R.layout.item_my_collection_list_favorite_article, 75);
    tmpSparseIntArray.put(R.layout.item_my_collection_list_favorite_spot_detail, 76);
    tmpSparseIntArray.put(R.layout.item_my_collection_list_favorite_traffic_detail, 77);
    tmpSparseIntArray.put(R.layout.item_my_collection_list_memo, 78);
    tmpSparseIntArray.put(R.layout.item_my_collection_list_not_found_content, 79);
    tmpSparseIntArray.put(R.layout.item_my_spot_list, 80);
    tmpSparseIntArray.put(R.layout.item_nearby_traffic_spot, 81);
    tmpSparseIntArray.put(R.layout.item_payment_history_list, 82);
    tmpSparseIntArray.put(R.layout.item_popup_window, 83);
    tmpSparseIntArray.put(R.layout.item_replace_info, 84);
    tmpSparseIntArray.put(R.layout.item_route_edit, 85);
    tmpSparseIntArray.put(R.layout.item_section_antenna_child, 86);
    tmpSparseIntArray.put(R.layout.item_section_antenna_drop_down, 87);
    tmpSparseIntArray.put(R.layout.item_section_banner, 88);
    // item_section_benefit_child gets 89. Its binding class, SectionBenefitChildBinding, is
    // imported from the binding package rather than ui.binding, which b() does not distinguish.
    tmpSparseIntArray.put(R.layout.item_section_benefit_child, 89);
    tmpSparseIntArray.put(R.layout.item_section_common_parent, 90);
    tmpSparseIntArray.put(R.layout.item_section_purchased_ticket_child, 91);
    tmpSparseIntArray.put(R.layout.item_section_selected_contents_area, 92);
    tmpSparseIntArray.put(R.layout.item_section_ticket_child, 93);
    tmpSparseIntArray.put(R.layout.item_selected_contents_area_viewpager, 94);
    tmpSparseIntArray.put(R.layout.item_single_contents, 95);
    tmpSparseIntArray.put(R.layout.item_spot_article_body_copyright_row, 96);
    tmpSparseIntArray.put(R.layout.item_spot_article_body_footer_row, 97);
    tmpSparseIntArray.put(R.layout.item_spot_article_body_header_row, 98);
    tmpSparseIntArray.put(R.layout.item_spot_article_body_image_row, 99);
    // Number 100 is the top of the middle block: item_spot_article_body_text_row is resolved in
    // the else branch because 100 is not greater than 100.
    tmpSparseIntArray.put(R.layout.item_spot_article_body_text_row, 100);
    // Number 101 is the lowest value the > 100 test lets into the upper switch, so
    // item_spot_article_body_youtube_row opens the 101 to 139 block.
    tmpSparseIntArray.put(R.layout.item_spot_article_body_youtube_row, 101);
    tmpSparseIntArray.put(R.layout.item_spot_article_event_row, 102);
    tmpSparseIntArray.put(R.layout.item_spot_article_header_row, 103);
    tmpSparseIntArray.put(R.layout.item_spot_detail_empty_spot_row, 104);
    tmpSparseIntArray.put(R.layout.item_spot_detail_field_row, 105);
    tmpSparseIntArray.put(R.layout.item_spot_detail_footer_row, 106);
    tmpSparseIntArray.put(R.layout.item_spot_detail_header_row, 107);
    tmpSparseIntArray.put(R.layout.item_spot_event_list_full, 108);
    tmpSparseIntArray.put(R.layout.item_ticket_catalog_expandable_list, 109);
    tmpSparseIntArray.put(R.layout.item_ticket_detail_coupon_list, 110);
    tmpSparseIntArray.put(R.layout.item_ticket_detail_notice, 111);
    tmpSparseIntArray.put(R.layout.item_ticket_detail_spot_list, 112);
    tmpSparseIntArray.put(R.layout.item_ticket_empty, 113);
    tmpSparseIntArray.put(R.layout.item_ticket_history_footer, 114);
    tmpSparseIntArray.put(R.layout.item_ticket_number_of_people_large, 115);
    tmpSparseIntArray.put(R.layout.item_ticket_price, 116);
    tmpSparseIntArray.put(R.layout.item_ticket_price_description, 117);
    tmpSparseIntArray.put(R.layout.item_walk_through, 118);
    // From 119 to 139 the keys are the layout_ resources, and all of them are resolved by the
    // upper switch in b().
    tmpSparseIntArray.put(R.layout.layout_bar_header_spot, 119);
    tmpSparseIntArray.put(R.layout.layout_bar_header_view_on_map, 120);
    tmpSparseIntArray.put(R.layout.layout_bar_header_web, 121);
    tmpSparseIntArray.put(R.layout.layout_common_icon_button, 122);
    tmpSparseIntArray.put(R.layout.layout_common_pinmarker, 123);
    tmpSparseIntArray.put(R.layout.layout_counter_common, 124);
    tmpSparseIntArray.put(R.layout.layout_custom_map_bottom_sheet_tab, 125);
    tmpSparseIntArray.put(R.layout.layout_group_icon_button, 126);
    tmpSparseIntArray.put(R.layout.layout_header_account_common, 127);
    tmpSparseIntArray.put(R.layout.layout_horizontal_round_border_image_view, 128);
    tmpSparseIntArray.put(R.layout.layout_invitation_campaign_banner, 129);
    tmpSparseIntArray.put(R.layout.layout_main_map_bottom_sheet, 130);
    tmpSparseIntArray.put(R.layout.layout_route_search_place_field, 131);
    tmpSparseIntArray.put(R.layout.layout_section_antenna_select_tab, 132);
    tmpSparseIntArray.put(R.layout.layout_section_nearby_spot_select_tab, 133);
    tmpSparseIntArray.put(R.layout.layout_select_button_filter, 134);
    tmpSparseIntArray.put(R.layout.layout_select_tab, 135);
    tmpSparseIntArray.put(R.layout.layout_share_reserve_map_bottom_sheet, 136);
    tmpSparseIntArray.put(R.layout.layout_ticket_target_spot, 137);
    tmpSparseIntArray.put(R.layout.layout_top_mystation_refresh, 138);
    // Number 139 is the highest local number. A layout added after it would take 140 and need a
    // case in the upper switch of b(), because only that switch sees numbers above 100. Without
    // the case, b() would pass its tag check, find no case, and return null for a mapped id.
    tmpSparseIntArray.put(R.layout.layout_vertical_round_border_image_view, 139);
    // Assigning the filled local to the static final field hands over the whole table in one step.
    // Because the field is final, this is the only place it can be assigned.
    layoutIds = tmpSparseIntArray;
  }

  /**
   * Builds a list of other mapper objects in a fixed order: the data binding library's base
   * adapters mapper, then the mappers of the base, login, mystation, ticket and walkthrough
   * feature packages. The list is built fresh on every call and returned through the raw List
   * type.
   */
  @Override
  public final List a() {
    // The capacity 6 matches the six adds below. The element type c_2 lets the library mapper and
    // the five feature mappers share one list, since each is added as a c_2.
    ArrayList<c_2> result = new ArrayList<c_2>(6);
    // These classes have the same simple name as this class, so each is written with its full
    // package name. An unqualified DataBinderMapperImpl in this file would mean this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each call to a() constructs a new instance of every mapper, so two calls return lists whose
    // elements are distinct objects.
    result.add(new zallato.fun.myroute.feature.base.DataBinderMapperImpl());
    result.add(new zallato.fun.myroute.feature.login.DataBinderMapperImpl());
    result.add(new zallato.fun.myroute.feature.mystation.DataBinderMapperImpl());
    result.add(new zallato.fun.myroute.feature.ticket.DataBinderMapperImpl());
    result.add(new zallato.fun.myroute.feature.walkthrough.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a root view and a layout id to a binding in three steps: translate the id to a local
   * number, require a non-null tag, then dispatch by number to one case. That case compares the
   * tag with a single string: a match constructs the binding around the view, and a mismatch
   * throws IllegalArgumentException. An id missing from the table returns null without reading the
   * tag.
   */
  @Override
  public final k b(View view, int layoutId) {
    // For a listed id the result is its number; for example, R.layout.item_ticket_price gives 116.
    // For any id not put into the table, SparseIntArray.get returns its default of 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a positive number counts as mapped. With 0 for an unknown id, the whole block,
    // including the tag read, is skipped and execution goes straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every comparison below. It is never cast: each case
      // calls equals on its string literal, so a tag of another type fails the match and ends in
      // IllegalArgumentException, not ClassCastException.
      final Object tag = view.getTag();
      // A missing tag is rejected before the number is dispatched, so a mapped layout with no tag
      // always ends in this RuntimeException rather than in a case. An unmapped id never reaches
      // this check, because the outer test has already skipped it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local ids are resolved in blocks of 50: 1-50, 51-100, 101-139.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_coupon_detail_0".equals(tag)) {
            // return new CouponDetailBinding(view); (waits on app.coupon.usage.CouponUseViewModel: README)
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_coupon_detail is invalid. Received: "));
        }
        // Example: a view inflated from fragment_event_spot_list carries the tag
        // layout/fragment_event_spot_list_0. The table gives 2, this case matches the string, and
        // SelectTabWithProgressBinding wraps the view. Any other tag, even one valid for another
        // layout, reaches the throw below.
        case  2: {
          if ("layout/fragment_event_spot_list_0".equals(tag)) {
            return new SelectTabWithProgressBinding(view);
          }
          // Every case ends in a throw after its if, so once a case is selected, control never
          // falls into the next case or out of the switch. The message is built by
          // StringBuilderHelper.prefixed from fixed text naming the expected layout and the tag
          // actually received, which identifies the mismatch.
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_event_spot_list is invalid. Received: "));
        }
        case  3: {
          if ("layout/fragment_feature_summary_list_0".equals(tag)) {
            return new ResultsBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_feature_summary_list is invalid. Received: "));
        }
        case  4: {
          if ("layout/fragment_insurance_contract_0".equals(tag)) {
            return new InsuranceContentBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_insurance_contract is invalid. Received: "));
        }
        case  5: {
          if ("layout/fragment_main_map_nearby_traffic_0".equals(tag)) {
            return new NearbyTrafficBinding2(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_main_map_nearby_traffic is invalid. Received: "));
        }
        case  6: {
          if ("layout/fragment_map_select_0".equals(tag)) {
            return new MainMapBinding3(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_map_select is invalid. Received: "));
        }
        case  7: {
          if ("layout/fragment_memo_detail_0".equals(tag)) {
            return new FragmentMemoDetailBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_memo_detail is invalid. Received: "));
        }
        case  8: {
          if ("layout/fragment_mobile_authentication_0".equals(tag)) {
            return new PassSmsDialogBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_mobile_authentication is invalid. Received: "));
        }
        case  9: {
          if ("layout/fragment_my_collection_0".equals(tag)) {
            return new MyCollectionBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_my_collection is invalid. Received: "));
        }
        case  10: {
          if ("layout/fragment_my_collection_group_0".equals(tag)) {
            return new MyCollectionBinding2(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_my_collection_group is invalid. Received: "));
        }
        case  11: {
          if ("layout/fragment_my_collection_list_0".equals(tag)) {
            // return new MyCollectionMemoBinding(view); (waits on app.collection.group.MemoListViewModel: README)
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_my_collection_list is invalid. Received: "));
        }
        case  12: {
          if ("layout/fragment_my_spot_0".equals(tag)) {
            return new MySpotBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_my_spot is invalid. Received: "));
        }
        case  13: {
          // The tag must equal this string exactly: String.equals does no trimming or case
          // folding. A tag that differs only in letter case, or has trailing spaces, therefore
          // throws below.
          if ("layout/fragment_mystation_link_detail_bus_operation_0".equals(tag)) {
            return new MyStationBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_mystation_link_detail_bus_operation is invalid. Received: "));
        }
        case  14: {
          if ("layout/fragment_reserve_common_detail_0".equals(tag)) {
            return new MobilityDetailBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_reserve_common_detail is invalid. Received: "));
        }
        case  15: {
          if ("layout/fragment_reserve_ticket_detail_0".equals(tag)) {
            // return new TicketBinding(view); (waits on reserve.ui.MobilityDetailViewModel: README)
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_reserve_ticket_detail is invalid. Received: "));
        }
        case  16: {
          if ("layout/fragment_route_detail_0".equals(tag)) {
            return new MapToolbarBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_route_detail is invalid. Received: "));
        }
        case  17: {
          if ("layout/fragment_route_edit_0".equals(tag)) {
            return new MainMapBinding2(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_route_edit is invalid. Received: "));
        }
        case  18: {
          if ("layout/fragment_route_reservation_list_0".equals(tag)) {
            return new FragmentRouteReservationListBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_route_reservation_list is invalid. Received: "));
        }
        case  19: {
          if ("layout/fragment_route_taxi_list_0".equals(tag)) {
            return new BarHeaderBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_route_taxi_list is invalid. Received: "));
        }
        case  20: {
          if ("layout/fragment_share_reserve_map_0".equals(tag)) {
            return new ShareMapBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_share_reserve_map is invalid. Received: "));
        }
        case  21: {
          if ("layout/fragment_spot_article_0".equals(tag)) {
            return new ScrollRecyclerBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_spot_article is invalid. Received: "));
        }
        case  22: {
          if ("layout/fragment_spot_search_0".equals(tag)) {
            // PeltaRiaBinding belongs to fragment_spot_search, and PeltaRiaBinding2 to
            // item_bottom_sheet_spot_for_no_place_id at case 55.
            return new PeltaRiaBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_spot_search is invalid. Received: "));
        }
        case  23: {
          if ("layout/fragment_terms_of_use_input_code_dialog_0".equals(tag)) {
            return new CouponCodeBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_terms_of_use_input_code_dialog is invalid. Received: "));
        }
        case  24: {
          if ("layout/fragment_ticket_detail_0".equals(tag)) {
            // A name with a number suffix is a separate class bound to a separate layout.
            // TicketDetailBinding2 is built here for fragment_ticket_detail, while
            // TicketDetailBinding belongs to item_payment_history_list at case 82.
            // return new TicketDetailBinding2(view); (waits on ticket.detail.TicketDetailViewModel: README)
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_ticket_detail is invalid. Received: "));
        }
        case  25: {
          if ("layout/fragment_ticket_history_0".equals(tag)) {
            // TicketHistoryBinding2 is built here for fragment_ticket_history.
            // TicketHistoryBinding is a different class, built for
            // item_benefit_ticket_contents_history at case 39.
            return new TicketHistoryBinding2(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_ticket_history is invalid. Received: "));
        }
        case  26: {
          if ("layout/fragment_ticket_history_list_0".equals(tag)) {
            return new PaymentHistoryBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_ticket_history_list is invalid. Received: "));
        }
        case  27: {
          if ("layout/fragment_timetable_part_0".equals(tag)) {
            return new TimetableFragmentBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_timetable_part is invalid. Received: "));
        }
        case  28: {
          if ("layout/fragment_view_on_a_map_0".equals(tag)) {
            return new MapViewBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_view_on_a_map is invalid. Received: "));
        }
        case  29: {
          if ("layout/fragment_want_to_go_0".equals(tag)) {
            return new MyCollectionBinding3(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for fragment_want_to_go is invalid. Received: "));
        }
        // Number 30 is the first item_ layout, yet it sits in the same first switch as the
        // fragment_ layouts, because the split between switches depends only on the number.
        case  30: {
          if ("layout/item_area_list_drop_down_0".equals(tag)) {
            return new SingleTextBinding2(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_area_list_drop_down is invalid. Received: "));
        }
        case  31: {
          if ("layout/item_benefit_area_list_0".equals(tag)) {
            return new BenefitAreaBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_benefit_area_list is invalid. Received: "));
        }
        case  32: {
          if ("layout/item_benefit_bff_contents_category_0".equals(tag)) {
            return new NameButtonBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_benefit_bff_contents_category is invalid. Received: "));
        }
        case  33: {
          if ("layout/item_benefit_collection_history_list_0".equals(tag)) {
            return new BenefitCollectionBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_benefit_collection_history_list is invalid. Received: "));
        }
        case  34: {
          if ("layout/item_benefit_collection_list_0".equals(tag)) {
            return new BenefitCollectionViewBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_benefit_collection_list is invalid. Received: "));
        }
        case  35: {
          if ("layout/item_benefit_coupon_contents_history_0".equals(tag)) {
            return new BenefitCouponHistoryBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_benefit_coupon_contents_history is invalid. Received: "));
        }
        case  36: {
          if ("layout/item_benefit_reserve_history_child_0".equals(tag)) {
            return new BenefitItemBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_benefit_reserve_history_child is invalid. Received: "));
        }
        case  37: {
          if ("layout/item_benefit_tempo_history_child_0".equals(tag)) {
            return new TicketTagBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_benefit_tempo_history_child is invalid. Received: "));
        }
        case  38: {
          if ("layout/item_benefit_tempo_list_0".equals(tag)) {
            // BenefitTempoListBinding comes from the binding package, like the classes for cases
            // 89, 105, 106, 107, 115, 118 and 119. The case code is the same either way; only the
            // import says where the class lives.
            return new BenefitTempoListBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_benefit_tempo_list is invalid. Received: "));
        }
        case  39: {
          if ("layout/item_benefit_ticket_contents_history_0".equals(tag)) {
            return new TicketHistoryBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_benefit_ticket_contents_history is invalid. Received: "));
        }
        case  40: {
          if ("layout/item_bike_share_list_0".equals(tag)) {
            return new BikeInfoBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bike_share_list is invalid. Received: "));
        }
        case  41: {
          if ("layout/item_bike_share_port_info_bottom_sheet_0".equals(tag)) {
            return new BicyclePortBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bike_share_port_info_bottom_sheet is invalid. Received: "));
        }
        case  42: {
          if ("layout/item_bottom_sheet_bus_list_0".equals(tag)) {
            return new TrainRouteBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bottom_sheet_bus_list is invalid. Received: "));
        }
        case  43: {
          if ("layout/item_bottom_sheet_drop_pin_header_0".equals(tag)) {
            return new RouteCardBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bottom_sheet_drop_pin_header is invalid. Received: "));
        }
        case  44: {
          if ("layout/item_bottom_sheet_event_spot_content_0".equals(tag)) {
            // VelraTiaContentBinding here, VelraTiaBinding at case 108 and VelraTiaItemBinding2 at
            // case 75 are three separate classes. Each is built only after its own layout's tag
            // matches.
            return new VelraTiaContentBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bottom_sheet_event_spot_content is invalid. Received: "));
        }
        case  45: {
          if ("layout/item_bottom_sheet_faclity_0".equals(tag)) {
            return new FacilityBinding2(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bottom_sheet_faclity is invalid. Received: "));
        }
        case  46: {
          if ("layout/item_bottom_sheet_faclity_for_main_map_0".equals(tag)) {
            return new FacilityInfoBinding2(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bottom_sheet_faclity_for_main_map is invalid. Received: "));
        }
        case  47: {
          if ("layout/item_bottom_sheet_faclity_header_0".equals(tag)) {
            return new SpotHeaderBinding2(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bottom_sheet_faclity_header is invalid. Received: "));
        }
        case  48: {
          if ("layout/item_bottom_sheet_image_list_0".equals(tag)) {
            return new BottomSheetItemBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bottom_sheet_image_list is invalid. Received: "));
        }
        case  49: {
          if ("layout/item_bottom_sheet_item_not_found_row_0".equals(tag)) {
            return new SingleLayoutBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bottom_sheet_item_not_found_row is invalid. Received: "));
        }
        // Case 50 is the last one in the first switch. A number above 50 matches none of cases 1
        // to 50 and leaves the switch without returning or throwing.
        case  50: {
          if ("layout/item_bottom_sheet_map_filter_list_0".equals(tag)) {
            return new MapFilterItemBinding(view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bottom_sheet_map_filter_list is invalid. Received: "));
        }
      }
      // Reached only with numbers 51 to 139: every case from 1 to 50 either returns or throws, and
      // the enclosing test has already excluded 0. Example: 116 passes this test and the next one
      // and lands in the upper switch, while 87 passes this test, fails the next one and takes the
      // else branch.
      if(localizedLayoutId > 50) {
        // Neither nested switch has a default, so a number with no case would drop through to the
        // final return null. As the table is built, every number from 51 to 139 has a case.
        if(localizedLayoutId > 100) {
          // Cases 101 to 139 follow the same shape as the first block: return on a matching tag,
          // throw otherwise. No mapped number in this range leaves the switch.
          switch(localizedLayoutId) {
            case  101: {
              if ("layout/item_spot_article_body_youtube_row_0".equals(tag)) {
                return new VideoItemBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_spot_article_body_youtube_row is invalid. Received: "));
            }
            case  102: {
              if ("layout/item_spot_article_event_row_0".equals(tag)) {
                return new ArticleBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_spot_article_event_row is invalid. Received: "));
            }
            case  103: {
              if ("layout/item_spot_article_header_row_0".equals(tag)) {
                return new HeaderImagesBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_spot_article_header_row is invalid. Received: "));
            }
            case  104: {
              if ("layout/item_spot_detail_empty_spot_row_0".equals(tag)) {
                return new SpotEmptyBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_spot_detail_empty_spot_row is invalid. Received: "));
            }
            case  105: {
              // SpotDetailFieldBinding and the classes for cases 106 and 107 come from the binding
              // package. Case 104, the empty spot row, uses SpotEmptyBinding from ui.binding.
              if ("layout/item_spot_detail_field_row_0".equals(tag)) {
                return new SpotDetailFieldBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_spot_detail_field_row is invalid. Received: "));
            }
            case  106: {
              if ("layout/item_spot_detail_footer_row_0".equals(tag)) {
                return new SpotDetailFooterBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_spot_detail_footer_row is invalid. Received: "));
            }
            case  107: {
              if ("layout/item_spot_detail_header_row_0".equals(tag)) {
                return new SpotDetailHeaderBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_spot_detail_header_row is invalid. Received: "));
            }
            case  108: {
              if ("layout/item_spot_event_list_full_0".equals(tag)) {
                return new VelraTiaBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_spot_event_list_full is invalid. Received: "));
            }
            case  109: {
              if ("layout/item_ticket_catalog_expandable_list_0".equals(tag)) {
                return new ExpandableTicketBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_ticket_catalog_expandable_list is invalid. Received: "));
            }
            case  110: {
              if ("layout/item_ticket_detail_coupon_list_0".equals(tag)) {
                return new SelectableCardBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_ticket_detail_coupon_list is invalid. Received: "));
            }
            case  111: {
              if ("layout/item_ticket_detail_notice_0".equals(tag)) {
                return new VerticalRoundBorderBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_ticket_detail_notice is invalid. Received: "));
            }
            case  112: {
              if ("layout/item_ticket_detail_spot_list_0".equals(tag)) {
                return new SpotDistanceBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_ticket_detail_spot_list is invalid. Received: "));
            }
            case  113: {
              if ("layout/item_ticket_empty_0".equals(tag)) {
                return new EmptyContentBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_ticket_empty is invalid. Received: "));
            }
            case  114: {
              if ("layout/item_ticket_history_footer_0".equals(tag)) {
                return new LinearContentBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_ticket_history_footer is invalid. Received: "));
            }
            case  115: {
              if ("layout/item_ticket_number_of_people_large_0".equals(tag)) {
                // TicketNumberBinding is imported from the binding package. It is built only for
                // item_ticket_number_of_people_large.
                return new TicketNumberBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_ticket_number_of_people_large is invalid. Received: "));
            }
            // Full trace for R.layout.item_ticket_price: the table gives 116, the tag is non-null,
            // no case from 1 to 50 matches, 116 > 50 and 116 > 100 hold, and this case runs. The
            // tag layout/item_ticket_price_0 returns TicketPriceItemBinding; any other tag throws.
            case  116: {
              if ("layout/item_ticket_price_0".equals(tag)) {
                return new TicketPriceItemBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_ticket_price is invalid. Received: "));
            }
            case  117: {
              if ("layout/item_ticket_price_description_0".equals(tag)) {
                return new CardItemBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_ticket_price_description is invalid. Received: "));
            }
            case  118: {
              if ("layout/item_walk_through_0".equals(tag)) {
                return new WalkThroughBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_walk_through is invalid. Received: "));
            }
            // SpotBarHeaderBinding is a different class from BarHeaderBinding, which case 19
            // builds for fragment_route_taxi_list.
            case  119: {
              if ("layout/layout_bar_header_spot_0".equals(tag)) {
                return new SpotBarHeaderBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_bar_header_spot is invalid. Received: "));
            }
            case  120: {
              if ("layout/layout_bar_header_view_on_map_0".equals(tag)) {
                return new ActionItemBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_bar_header_view_on_map is invalid. Received: "));
            }
            case  121: {
              if ("layout/layout_bar_header_web_0".equals(tag)) {
                return new ProgressButtonBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_bar_header_web is invalid. Received: "));
            }
            case  122: {
              if ("layout/layout_common_icon_button_0".equals(tag)) {
                return new SpotActionBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_common_icon_button is invalid. Received: "));
            }
            case  123: {
              if ("layout/layout_common_pinmarker_0".equals(tag)) {
                // MultiLayoutBinding3 is built for four layouts, and the second argument differs
                // for each: 0 for item_section_antenna_drop_down at case 87, 1 here for
                // layout_common_pinmarker, 2 for layout_counter_common at case 124, and 3 for
                // layout_route_search_place_field at case 131.
                return new MultiLayoutBinding3(view, 1);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_common_pinmarker is invalid. Received: "));
            }
            case  124: {
              if ("layout/layout_counter_common_0".equals(tag)) {
                // The value 2 sets this layout apart from the other three MultiLayoutBinding3
                // calls, which pass 0, 1 and 3.
                return new MultiLayoutBinding3(view, 2);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_counter_common is invalid. Received: "));
            }
            case  125: {
              if ("layout/layout_custom_map_bottom_sheet_tab_0".equals(tag)) {
                return new TabTicketBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_custom_map_bottom_sheet_tab is invalid. Received: "));
            }
            case  126: {
              if ("layout/layout_group_icon_button_0".equals(tag)) {
                return new BottomMarginBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_group_icon_button is invalid. Received: "));
            }
            case  127: {
              if ("layout/layout_header_account_common_0".equals(tag)) {
                return new IconButtonBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_header_account_common is invalid. Received: "));
            }
            case  128: {
              if ("layout/layout_horizontal_round_border_image_view_0".equals(tag)) {
                return new LayoutHorizontalRoundBorderImageViewBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_horizontal_round_border_image_view is invalid. Received: "));
            }
            case  129: {
              if ("layout/layout_invitation_campaign_banner_0".equals(tag)) {
                return new InvitationCampaignBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_invitation_campaign_banner is invalid. Received: "));
            }
            case  130: {
              if ("layout/layout_main_map_bottom_sheet_0".equals(tag)) {
                return new BottomSheetTabsBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_main_map_bottom_sheet is invalid. Received: "));
            }
            case  131: {
              if ("layout/layout_route_search_place_field_0".equals(tag)) {
                // The value 3 is the highest of the four MultiLayoutBinding3 arguments. Cases 87,
                // 123 and 124 pass 0, 1 and 2.
                return new MultiLayoutBinding3(view, 3);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_route_search_place_field is invalid. Received: "));
            }
            case  132: {
              if ("layout/layout_section_antenna_select_tab_0".equals(tag)) {
                return new ButtonBinding2(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_section_antenna_select_tab is invalid. Received: "));
            }
            case  133: {
              if ("layout/layout_section_nearby_spot_select_tab_0".equals(tag)) {
                return new ActionButtonBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_section_nearby_spot_select_tab is invalid. Received: "));
            }
            case  134: {
              if ("layout/layout_select_button_filter_0".equals(tag)) {
                return new ActionIconBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_select_button_filter is invalid. Received: "));
            }
            case  135: {
              if ("layout/layout_select_tab_0".equals(tag)) {
                return new AreaButtonBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_select_tab is invalid. Received: "));
            }
            case  136: {
              if ("layout/layout_share_reserve_map_bottom_sheet_0".equals(tag)) {
                return new MapBottomSheetBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_share_reserve_map_bottom_sheet is invalid. Received: "));
            }
            case  137: {
              if ("layout/layout_ticket_target_spot_0".equals(tag)) {
                return new DalvoNiaBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_ticket_target_spot is invalid. Received: "));
            }
            case  138: {
              if ("layout/layout_top_mystation_refresh_0".equals(tag)) {
                return new ContainerBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_top_mystation_refresh is invalid. Received: "));
            }
            // Case 139 is the highest number in the table. No case exists above it, so a number
            // such as 140 would leave this switch and return null.
            case  139: {
              if ("layout/layout_vertical_round_border_image_view_0".equals(tag)) {
                return new RoundImageCardBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for layout_vertical_round_border_image_view is invalid. Received: "));
            }
          }
        }
        else {
          // Covers numbers above 50 and no greater than 100. Example: R.layout.item_route_edit
          // maps to 85, fails the > 100 test and lands at case 85, which builds
          // RoutePlaceReorderBinding when the tag is layout/item_route_edit_0.
          switch(localizedLayoutId) {
            case  51: {
              if ("layout/item_bottom_sheet_memo_0".equals(tag)) {
                return new MemoDetailBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bottom_sheet_memo is invalid. Received: "));
            }
            case  52: {
              if ("layout/item_bottom_sheet_multi_modal_0".equals(tag)) {
                return new BottomSheetMultiModalItemBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bottom_sheet_multi_modal is invalid. Received: "));
            }
            case  53: {
              if ("layout/item_bottom_sheet_section_header_text_row_0".equals(tag)) {
                return new TitleTextBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bottom_sheet_section_header_text_row is invalid. Received: "));
            }
            case  54: {
              if ("layout/item_bottom_sheet_spot_divider_0".equals(tag)) {
                return new DividerBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bottom_sheet_spot_divider is invalid. Received: "));
            }
            case  55: {
              if ("layout/item_bottom_sheet_spot_for_no_place_id_0".equals(tag)) {
                return new PeltaRiaBinding2(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bottom_sheet_spot_for_no_place_id is invalid. Received: "));
            }
            case  56: {
              if ("layout/item_bottom_sheet_spot_header_0".equals(tag)) {
                // MapFilterBinding here, MapFilterBinding2 at case 60 and MapFilterItemBinding at
                // case 50 are three different classes, one per layout.
                return new MapFilterBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bottom_sheet_spot_header is invalid. Received: "));
            }
            case  57: {
              if ("layout/item_bottom_sheet_transportation_ticket_0".equals(tag)) {
                return new TicketPairBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_bottom_sheet_transportation_ticket is invalid. Received: "));
            }
            case  58: {
              if ("layout/item_car_share_station_info_bottom_sheet_0".equals(tag)) {
                return new ReserveStationBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_car_share_station_info_bottom_sheet is invalid. Received: "));
            }
            case  59: {
              if ("layout/item_catalog_ticket_list_0".equals(tag)) {
                return new ToggleCardBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_catalog_ticket_list is invalid. Received: "));
            }
            case  60: {
              if ("layout/item_contents_setting_0".equals(tag)) {
                return new MapFilterBinding2(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_contents_setting is invalid. Received: "));
            }
            case  61: {
              if ("layout/item_drop_down_0".equals(tag)) {
                return new TextBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_drop_down is invalid. Received: "));
            }
            case  62: {
              if ("layout/item_event_spot_around_drop_down_0".equals(tag)) {
                return new ItemVelraTiaAroundDropDownBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_event_spot_around_drop_down is invalid. Received: "));
            }
            case  63: {
              if ("layout/item_event_spot_list_item_row_0".equals(tag)) {
                return new ItemVelraTiaListItemRowBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_event_spot_list_item_row is invalid. Received: "));
            }
            case  64: {
              if ("layout/item_facility_detail_info_row_0".equals(tag)) {
                return new FacilityInfoBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_facility_detail_info_row is invalid. Received: "));
            }
            case  65: {
              if ("layout/item_image_viewpager_0".equals(tag)) {
                return new ImageTitleBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_image_viewpager is invalid. Received: "));
            }
            case  66: {
              if ("layout/item_insured_person_0".equals(tag)) {
                return new EditFormBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_insured_person is invalid. Received: "));
            }
            case  67: {
              if ("layout/item_invite_friend_campaign_list_0".equals(tag)) {
                return new CampaignTicketBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_invite_friend_campaign_list is invalid. Received: "));
            }
            case  68: {
              if ("layout/item_map_spot_info_header_0".equals(tag)) {
                return new AroundSpotBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_map_spot_info_header is invalid. Received: "));
            }
            case  69: {
              if ("layout/item_mock_ticket_detail_coupon_list_0".equals(tag)) {
                return new CouponTicketBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_mock_ticket_detail_coupon_list is invalid. Received: "));
            }
            case  70: {
              if ("layout/item_multi_contents_0".equals(tag)) {
                return new CheckableCardBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_multi_contents is invalid. Received: "));
            }
            case  71: {
              if ("layout/item_my_collection_group_0".equals(tag)) {
                return new CollectionGridBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_my_collection_group is invalid. Received: "));
            }
            case  72: {
              if ("layout/item_my_collection_group_add_0".equals(tag)) {
                return new AddGroupBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_my_collection_group_add is invalid. Received: "));
            }
            case  73: {
              if ("layout/item_my_collection_group_grid_0".equals(tag)) {
                return new CollectionButtonBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_my_collection_group_grid is invalid. Received: "));
            }
            case  74: {
              if ("layout/item_my_collection_group_grid_image_0".equals(tag)) {
                return new GridImageBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_my_collection_group_grid_image is invalid. Received: "));
            }
            case  75: {
              if ("layout/item_my_collection_list_favorite_article_0".equals(tag)) {
                return new VelraTiaItemBinding2(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_my_collection_list_favorite_article is invalid. Received: "));
            }
            case  76: {
              if ("layout/item_my_collection_list_favorite_spot_detail_0".equals(tag)) {
                return new ItemMyCollectionListFavoriteSpotDetailBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_my_collection_list_favorite_spot_detail is invalid. Received: "));
            }
            case  77: {
              if ("layout/item_my_collection_list_favorite_traffic_detail_0".equals(tag)) {
                return new ItemMyCollectionListFavoriteTrafficDetailBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_my_collection_list_favorite_traffic_detail is invalid. Received: "));
            }
            case  78: {
              if ("layout/item_my_collection_list_memo_0".equals(tag)) {
                return new ItemMyCollectionListMemoBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_my_collection_list_memo is invalid. Received: "));
            }
            case  79: {
              if ("layout/item_my_collection_list_not_found_content_0".equals(tag)) {
                // The same class, SelectableRowBinding, is also built for item_single_contents at
                // case 95. Two layouts share it, but each case still accepts only its own layout's
                // tag string.
                return new SelectableRowBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_my_collection_list_not_found_content is invalid. Received: "));
            }
            case  80: {
              if ("layout/item_my_spot_list_0".equals(tag)) {
                return new MySpotItemBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_my_spot_list is invalid. Received: "));
            }
            case  81: {
              if ("layout/item_nearby_traffic_spot_0".equals(tag)) {
                return new NearbyTrafficBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_nearby_traffic_spot is invalid. Received: "));
            }
            case  82: {
              if ("layout/item_payment_history_list_0".equals(tag)) {
                return new TicketDetailBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_payment_history_list is invalid. Received: "));
            }
            case  83: {
              if ("layout/item_popup_window_0".equals(tag)) {
                return new AreaListBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_popup_window is invalid. Received: "));
            }
            case  84: {
              if ("layout/item_replace_info_0".equals(tag)) {
                return new TextItemBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_replace_info is invalid. Received: "));
            }
            case  85: {
              if ("layout/item_route_edit_0".equals(tag)) {
                return new RoutePlaceReorderBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_route_edit is invalid. Received: "));
            }
            case  86: {
              if ("layout/item_section_antenna_child_0".equals(tag)) {
                return new SectionListBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_section_antenna_child is invalid. Received: "));
            }
            case  87: {
              if ("layout/item_section_antenna_drop_down_0".equals(tag)) {
                // The value 0 passed here belongs to item_section_antenna_drop_down. Cases 123,
                // 124 and 131 pass 1, 2 and 3 to the same class.
                return new MultiLayoutBinding3(view, 0);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_section_antenna_drop_down is invalid. Received: "));
            }
            case  88: {
              if ("layout/item_section_banner_0".equals(tag)) {
                return new ImageItemBinding3(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_section_banner is invalid. Received: "));
            }
            case  89: {
              if ("layout/item_section_benefit_child_0".equals(tag)) {
                // SectionBenefitChildBinding is imported from the binding package, not ui.binding.
                // Only the import shows this; the case treats it like any other binding.
                return new SectionBenefitChildBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_section_benefit_child is invalid. Received: "));
            }
            case  90: {
              if ("layout/item_section_common_parent_0".equals(tag)) {
                return new SpotSectionBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_section_common_parent is invalid. Received: "));
            }
            case  91: {
              if ("layout/item_section_purchased_ticket_child_0".equals(tag)) {
                return new TicketSectionBinding2(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_section_purchased_ticket_child is invalid. Received: "));
            }
            case  92: {
              if ("layout/item_section_selected_contents_area_0".equals(tag)) {
                return new ItemSectionSelectedContentsAreaBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_section_selected_contents_area is invalid. Received: "));
            }
            case  93: {
              if ("layout/item_section_ticket_child_0".equals(tag)) {
                return new TicketSectionBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_section_ticket_child is invalid. Received: "));
            }
            case  94: {
              if ("layout/item_selected_contents_area_viewpager_0".equals(tag)) {
                return new SelectedContentsRoundBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_selected_contents_area_viewpager is invalid. Received: "));
            }
            case  95: {
              if ("layout/item_single_contents_0".equals(tag)) {
                // This is the second layout that builds SelectableRowBinding, after
                // item_my_collection_list_not_found_content at case 79.
                return new SelectableRowBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_single_contents is invalid. Received: "));
            }
            case  96: {
              if ("layout/item_spot_article_body_copyright_row_0".equals(tag)) {
                return new StringTextBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_spot_article_body_copyright_row is invalid. Received: "));
            }
            case  97: {
              if ("layout/item_spot_article_body_footer_row_0".equals(tag)) {
                return new MemoDateBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_spot_article_body_footer_row is invalid. Received: "));
            }
            case  98: {
              if ("layout/item_spot_article_body_header_row_0".equals(tag)) {
                return new SpotBodyBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_spot_article_body_header_row is invalid. Received: "));
            }
            case  99: {
              if ("layout/item_spot_article_body_image_row_0".equals(tag)) {
                return new ImageItemBinding2(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_spot_article_body_image_row is invalid. Received: "));
            }
            case  100: {
              if ("layout/item_spot_article_body_text_row_0".equals(tag)) {
                return new NameTextBinding(view);
              }
              throw new IllegalArgumentException(StringBuilderHelper.prefixed(tag, "The tag for item_spot_article_body_text_row is invalid. Received: "));
            }
          }
        }
      }
    }
    // Reached only when the table has no positive entry for layoutId. Every mapped number from 1
    // to 139 has a case that returns or throws, so null here always means the id is not in this
    // table.
    return null;
  }

  /**
   * Takes a layout given as an array of root views. It looks up the same table as b() and checks
   * the tag of the first view only.
   */
  @Override
  public final k c(View[] views, int layoutId) {
    // An empty array returns null at once, before the table lookup, so views[0] is never read when
    // there is no element.
    if(views.length == 0) {
      return null;
    }
    // This is the same lookup as in b(): an id missing from the table gives 0, and the tag check
    // below is skipped.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A null tag there throws the same RuntimeException as
      // b() does.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

}
