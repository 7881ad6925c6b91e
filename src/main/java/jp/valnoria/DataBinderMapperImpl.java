/*
 * Maps inflated Android layouts to their data-binding classes. The static table turns each
 * R.layout id into a small index, and getDataBinder splits that index into groups of fifty and
 * hands it to one of six switch methods. Each case checks the root view's tag, then builds the
 * matching ViewDataBinding, either with a direct constructor or by class name through reflection.
 * Some layout ids share an index, so they reuse one case and must carry that case's tag.
 * getLayoutId goes the other way, from a root tag to an R.layout id, and convertBrIdToString turns
 * a BR field value into the field's name; both read holder-class tables that are built on first
 * use.
 */
package jp.valnoria;

import app.databinding.ActivityAppInformationBinding;
import app.databinding.MainToolbarBinding;
import app.databinding.FragmentToolbarBinding2;
import app.databinding.ActivityDailyReportDetailBinding;
import app.databinding.HeaderBinding2;
import app.databinding.ActivityDailyReportListBinding;
import app.databinding.ToolbarImageBinding;
import app.databinding.ToolbarListBindingImpl;
import app.databinding.HeaderFragmentBinding;
import app.databinding.ToolbarLayoutBinding3;
import app.databinding.ToolbarOnlyBinding;
import app.databinding.ScrollToolbarBinding;
import app.databinding.WebPageBinding;
import app.databinding.ToolbarActivityBinding;
import app.databinding.WebviewRefreshBinding;
import app.databinding.MainWithTabsBinding;
import app.databinding.MainScreenBinding;
import app.databinding.ToolbarListBinding;
import app.databinding.ActivityNoStoreBinding;
import app.databinding.ActivityNotificationListBinding;
import app.databinding.ActivityPreparationBinding;
import app.databinding.ActivityPreparationDetailBinding;
import app.databinding.RecyclerToolbarBinding;
import app.databinding.ToolbarFragmentBindingImpl;
import app.databinding.ViewPagerToolbarBindingImpl;
import app.databinding.ActivityRecordDetailSingleBinding;
import app.databinding.ToolbarFrameBinding;
import app.databinding.ListToolbarBinding2;
import app.databinding.EpoxyToolbarBinding2;
import app.databinding.ActivitySelectYearMonthBinding;
import app.databinding.ListScreenWithFabBinding;
import app.databinding.ToolbarFragmentFrameBinding;
import app.databinding.ActivityStoreSummaryItemCustomizeBinding;
import app.databinding.DetailScreenBinding3;
import app.databinding.ToolbarFragmentBinding5;
import app.databinding.MainFragmentBinding;
import app.databinding.EpoxyToolbarBinding;
import app.databinding.LinearSingleTextBinding;
import app.databinding.DailyReportCostSettingDetailCostCategoryItemBinding;
import app.databinding.FrameTextBinding;
import app.databinding.DailyReportCostSettingDetailCostNameInputBinding;
import app.databinding.ProgressFooterBinding;
import app.databinding.DailyReportCostSettingDetailSelectStoreItemBinding;
import app.databinding.CardImageBinding;
import app.databinding.ImageTextRowBindingImpl;
import app.databinding.DailyReportCostSettingListLinkageHeaderBinding;
import app.databinding.TextFrameBinding;
import app.databinding.FrameTextBinding3;
import app.databinding.DailyReportLaborStaffPlannedCellBinding;
import app.databinding.LaborStaffBinding;
import app.databinding.DailyReportNoteCommentContextMenuBinding;
import app.databinding.DualCenterTextBinding;
import app.databinding.FragmentHostBinding2;
import app.databinding.ImageRowBinding2;
import app.databinding.IdBadgeBinding;
import app.databinding.EpoxyListBinding2;
import app.databinding.RefreshListBinding2;
import app.databinding.ErrorHolderWebBinding;
import app.databinding.WebviewRefreshBindingImpl;
import app.databinding.FragmentDailyReportCostEditBinding;
import app.databinding.FragmentDailyReportListBinding;
import app.databinding.RecyclerBindingImpl;
import app.databinding.FrameContainerBindingImpl;
import app.databinding.FragmentDailyReportTransitionForAddReportBinding;
import app.databinding.ListPanelBinding;
import app.databinding.RecyclerBinding3;
import app.databinding.EpoxyListBinding4;
import app.databinding.FragmentTalraDorReportSettingStoreListBinding;
import app.databinding.FragmentGuideChatBottomSheetDialogBinding;
import app.databinding.WebviewErrorBinding;
import app.databinding.WebViewBindingImpl;
import app.databinding.FragmentPreparationListBinding;
import app.databinding.TabbedHomeBindingImpl;
import app.databinding.ErrorHolderBinding;
import app.databinding.FabProgressBinding;
import app.databinding.FragmentStoreSummaryRecordBinding;
import app.databinding.FragmentContainerBinding;
import app.databinding.FragmentToolbarBinding;
import app.databinding.DetailFormBinding;
import app.databinding.SalaryTextBinding;
import app.databinding.StatCardBindingImpl;
import app.databinding.ActionButtonsBinding;
import app.databinding.EpoxyListBinding;
import app.databinding.TapAreaBinding2;
import app.databinding.ThreeTextBinding;
import app.databinding.TargetSetting1DescriptionFragmentBinding;
import app.databinding.ButtonPanelBindingImpl;
import app.databinding.ButtonPanelBinding3;
import app.databinding.SummaryTableBindingImpl;
import app.databinding.ButtonBarBinding;
import app.databinding.ToolbarFragmentBinding;
import app.databinding.TargetSettingHolidaySelectActivityBinding;
import app.databinding.ViewCostAutomaticItemLayoutBinding;
import app.databinding.PreImeEditBinding;
import app.databinding.ViewCustomItemTextInputBinding;
import app.databinding.ViewDailyReportCostEditHeaderLayoutBinding;
import app.databinding.ExpectedRegiCashDetailBinding;
import app.databinding.LabelPairBindingImpl;
import app.databinding.ViewExpectedRegiCashDetailContentTotalBinding;
import app.databinding.HeaderBinding;
import app.databinding.LabelValueBinding;
import app.databinding.DebugFrameBinding2;
import app.databinding.ViewHolderEpoxyAccountBinding;
import app.databinding.CardFrameBindingImpl;
import app.databinding.TitleTextBinding2;
import app.databinding.ReportActionBinding;
import app.databinding.ContainerBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.LabelBindingImpl;
import app.databinding.ViewHolderEpoxyAccountSettingGridBinding;
import app.databinding.DateRowBinding2;
import app.databinding.ClickableLabelBinding;
import app.databinding.ConstraintTextBinding;
import app.databinding.CaptionBinding2;
import app.databinding.ViewHolderEpoxyAssignedStoresSettingItemBinding;
import app.databinding.ProgressBarBinding;
import app.databinding.ViewHolderEpoxyCashFlowNoSelectedStoreBinding;
import app.databinding.ViewHolderEpoxyCommonStoreItemBinding;
import app.databinding.SingleTextBinding4;
import app.databinding.ViewHolderEpoxyVeltaTixNavigateToDetailBinding;
import app.databinding.ViewHolderEpoxyVeltaTixStoreNameBinding;
import app.databinding.PlainViewBinding;
import app.databinding.ViewHolderEpoxyDailyReportCrossSellBinding;
import app.databinding.LoadingButtonBindingImpl;
import app.databinding.InfoRowBinding;
import app.databinding.ViewHolderEpoxyDailyReportItemFotterBinding;
import app.databinding.TextLabelBindingImpl;
import app.databinding.DailyReportBinding6;
import app.databinding.ViewHolderEpoxyDailyReportItemPerformanceSalesDetailBinding;
import databinding.ViewHolderEpoxyDailyReportItemPerformanceSalesDetailNextDayBinding;
import app.databinding.SummaryRowBinding;
import app.databinding.DailyReportItemBinding6;
import app.databinding.SummaryBinding2;
import app.databinding.DailyReportItemBinding7;
import app.databinding.InvisibleTapBinding;
import app.databinding.ViewHolderEpoxyDailyReportItemStampBinding;
import app.databinding.ViewHolderEpoxyDailyReportLaborExplainBinding;
import app.databinding.ThreeSectionBinding;
import app.databinding.ViewHolderEpoxyDailyReportShiftFailureBinding;
import app.databinding.ViewHolderEpoxyDailyReportShiftLoadingBinding;
import app.databinding.ConstraintLayoutBinding;
import app.databinding.ImageLabelBindingImpl;
import app.databinding.ViewHolderEpoxyDailyReportShiftReflectNextDayBinding;
import app.databinding.DateInfoBinding;
import app.databinding.DateTextBinding;
import app.databinding.LabelTextBinding;
import app.databinding.ViewHolderEpoxyErrorBinding;
import app.databinding.RecordItemBinding;
import app.databinding.IconTextItemBinding;
import app.databinding.LabelActionBinding;
import app.databinding.FrameBinding;
import app.databinding.ViewHolderEpoxyHandyQscBinding;
import app.databinding.ImageButtonBinding;
import app.databinding.ViewHolderEpoxyHandyQscHeaderBinding;
import app.databinding.ProgressLayoutBinding;
import app.databinding.DividerBinding2;
import app.databinding.ClickableFrameBinding;
import app.databinding.IconTextBinding4;
import app.databinding.TextItemBinding;
import app.databinding.FavoriteToggleBinding;
import app.databinding.ViewHolderEpoxyRealtimeItemDividerBinding;
import app.databinding.ViewHolderEpoxyRealtimeNotShowDataBinding;
import app.databinding.DividerBinding3;
import app.databinding.ViewHolderEpoxyRealtimeReservationDetailMoreBinding;
import app.databinding.ViewHolderEpoxyRealtimeReservationSummaryBinding;
import app.databinding.StatusItemBinding;
import app.databinding.ViewHolderEpoxyRealtimeSeatStatusSortDetailBinding;
import app.databinding.IconLabelBinding;
import app.databinding.StatusBinding;
import app.databinding.SimpleLayoutBinding;
import app.databinding.ViewHolderEpoxyRealtimeStoreNameBinding;
import app.databinding.ActionButtonBinding;
import app.databinding.TextLabelBinding2;
import app.databinding.SingleTextBinding2;
import app.databinding.LottieTextBinding;
import app.databinding.ViewHolderEpoxyDorviTixErrorBinding;
import app.databinding.ViewHolderEpoxyDorviTixFooterBinding;
import app.databinding.LoadingLayoutBinding;
import app.databinding.VisibilityBinding2;
import app.databinding.StoreListBinding;
import app.databinding.ClickableTextBinding2;
import app.databinding.CounterBinding2;
import app.databinding.PriceItemBinding;
import app.databinding.PlaceholderViewBinding;
import app.databinding.ViewHolderEpoxyStoreListSelectableBinding;
import app.databinding.ViewHolderEpoxyStoreSelectItemBinding;
import app.databinding.TagCardBinding;
import databinding.ViewHolderEpoxyStoreSummaryDetailLatestSalesNavigateToPreparationBinding;
import databinding.ViewHolderEpoxyStoreSummaryDetailLatestSalesNavigateToRecordBinding;
import databinding.ViewHolderEpoxyStoreSummaryDetailLatestSalesNavigateToWeeklyReportBinding;
import app.databinding.IconTextItemBinding2;
import app.databinding.IdLabelBinding;
import app.databinding.CardBinding2;
import app.databinding.ValueTextBinding;
import app.databinding.ViewHolderEpoxyStoreSummaryDetailMonthlyTotalSalesBinding;
import app.databinding.IconTextBinding;
import app.databinding.CounterTextBinding;
import app.databinding.DividerBinding;
import app.databinding.VisibilityBinding;
import app.databinding.CenterTextBinding3;
import app.databinding.ViewHolderEpoxyStoreSummaryItemCustomizeVisibleBinding;
import app.databinding.ViewHolderEpoxyTopicErrorBinding;
import app.databinding.ViewHolderEpoxyTopicHeaderBinding;
import app.databinding.SpannedTextBinding;
import app.databinding.SpannedTextBinding2;
import app.databinding.ItemRowBinding2;
import app.databinding.SimpleLayoutBinding3;
import app.databinding.SingleTextBinding3;
import app.databinding.ProgressLayoutBinding3;
import app.databinding.ViewHolderEpoxyTransferCalendarHeaderRowBinding;
import app.databinding.ReportRowImageBinding;
import app.databinding.ViewHolderEpoxyTransferDetailListHeaderColsBinding;
import app.databinding.CenterTextBinding6;
import app.databinding.PaymentDetailBinding2;
import app.databinding.PaymentDetailBinding3;
import app.databinding.CenteredTextBinding;
import app.databinding.LabelBinding;
import app.databinding.DailyDetailBinding;
import app.databinding.ViewHolderEpoxyTransferDetailSummaryAnnotationBinding;
import app.databinding.LabelValueBinding2;
import app.databinding.ItemGridBinding;
import app.databinding.CenteredTextBinding3;
import app.databinding.ViewHolderEpoxyTransferListDateBinding;
import app.databinding.ViewHolderEpoxyTransferListDateProductStoreBinding;
import app.databinding.ViewHolderEpoxyTransferListDetailErrorBinding;
import app.databinding.ViewHolderEpoxyTransferListDisclaimerBinding;
import app.databinding.ToggleBinding;
import app.databinding.LongValueBinding;
import app.databinding.DateRangeBinding;
import app.databinding.ActionRowBinding3;
import app.databinding.ButtonsBinding;
import app.databinding.ProgressOverlayBinding;
import app.databinding.ViewInternalWebMenuWindowBinding;
import app.databinding.ButtonBinding;
import app.databinding.ViewKarteWebviewLayoutBinding;
import app.databinding.FrameContainerBinding4;
import app.databinding.ViewManualInputSalesLayoutBinding;
import app.databinding.EditTextBinding3;
import app.databinding.ConstraintContentBinding;
import app.databinding.LoadingImageBinding2;
import app.databinding.ProfileHeaderBinding;
import app.databinding.CoursesBinding;
import app.databinding.TextRowBinding2;
import app.databinding.ViewRealtimeShiftChildBinding;
import app.databinding.ShiftDetailBinding;
import app.databinding.ShiftDetailBinding2;
import app.databinding.LinearTextBinding2;
import app.databinding.ViewRealtimeShiftTextBinding;
import app.databinding.InfoRowBinding3;
import app.databinding.ViewRealtimeShiftVerticalWhiteItemBinding;
import app.databinding.ViewRealtimeStaffCellBinding;
import app.databinding.ViewRealtimeStaffCellParentBinding;
import app.databinding.ItemSummaryBinding;
import app.databinding.DailyReportReactionsBinding;
import app.databinding.TabsBinding;
import app.databinding.DetailBinding;
import app.databinding.DetailBinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields: layoutIdToIndex and the two holder tables are static, so every instance
 * gives the same answers, and once their static blocks have run nothing in this class writes to
 * them. Binding creation goes getDataBinder, then one createBindingsFor method, then a constructor
 * or bindingByName. getLayoutId and convertBrIdToString are separate lookups that never read
 * layoutIdToIndex.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are 1-based case indexes. SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads 0 as "not handled here", so 0 must never be stored as an
   * index. The capacity 128+128+32+1 = 289 is only a starting size. The static block stores 300
   * entries: indexes 1–289, five more at 290–293 and 296, and six extra layout ids that reuse
   * existing indexes. The array grows as needed, and putting the same layout id twice keeps only
   * the later index.
   */
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(128 +128+32+1);
  static {
    // Values count up from 1 in the order of these puts, one per layout, through 289. Index 1
    // falls in group (1-1)/50 = 0, so case 1 of createBindingsFor1To50 handles
    // activity_app_information and returns an ActivityAppInformationBinding once the root tag
    // matches.
    layoutIdToIndex.put(R.layout.activity_app_information,1);
    layoutIdToIndex.put(R.layout.activity_assigned_store_setting,2);
    // Only the shared number ties this layout id to its constructor: the value 3 here must match
    // case 3 in createBindingsFor1To50, which builds MainToolbarBinding. Renumbering one side
    // without the other would send the layout to another case, and that case's tag check would
    // then throw IllegalArgumentException, because the root tag names this layout.
    layoutIdToIndex.put(R.layout.activity_daily_labor_cost,3);
    layoutIdToIndex.put(R.layout.activity_daily_report_cost_edit,4);
    layoutIdToIndex.put(R.layout.activity_daily_report_detail,5);
    // activity_daily_report_edit (index 6) gets HeaderBinding2, and
    // activity_daily_report_note_edit (index 8) gets ToolbarImageBinding. Which class a layout
    // receives is set only by its case body, so read the case before changing either side.
    layoutIdToIndex.put(R.layout.activity_daily_report_edit,6);
    layoutIdToIndex.put(R.layout.activity_daily_report_list,7);
    layoutIdToIndex.put(R.layout.activity_daily_report_note_edit,8);
    layoutIdToIndex.put(R.layout.activity_detail_regi_check_list,9);
    layoutIdToIndex.put(R.layout.activity_focus_menu_report,10);
    layoutIdToIndex.put(R.layout.activity_focus_menu_report_setting,11);
    layoutIdToIndex.put(R.layout.activity_information_common_setting,12);
    layoutIdToIndex.put(R.layout.activity_information_mate_web,13);
    layoutIdToIndex.put(R.layout.activity_internal_web,14);
    layoutIdToIndex.put(R.layout.activity_karte_webview,15);
    // activity_login (index 16) is bound with WebviewRefreshBinding. That class is separate from
    // WebviewRefreshBindingImpl, which fragment_cross_sell (index 63) receives; the two cases
    // construct their classes independently.
    layoutIdToIndex.put(R.layout.activity_login,16);
    layoutIdToIndex.put(R.layout.activity_main_navigation,17);
    layoutIdToIndex.put(R.layout.activity_monthly_report,18);
    layoutIdToIndex.put(R.layout.activity_monthly_report_store_list,19);
    layoutIdToIndex.put(R.layout.activity_no_store,20);
    layoutIdToIndex.put(R.layout.activity_notification_list,21);
    layoutIdToIndex.put(R.layout.activity_preparation,22);
    layoutIdToIndex.put(R.layout.activity_preparation_detail,23);
    layoutIdToIndex.put(R.layout.activity_preparation_store_list,24);
    layoutIdToIndex.put(R.layout.activity_record,25);
    layoutIdToIndex.put(R.layout.activity_record_detail,26);
    layoutIdToIndex.put(R.layout.activity_record_detail_single,27);
    layoutIdToIndex.put(R.layout.activity_regi_check,28);
    layoutIdToIndex.put(R.layout.activity_regi_check_store_list,29);
    layoutIdToIndex.put(R.layout.activity_report_list,30);
    layoutIdToIndex.put(R.layout.activity_select_year_month,31);
    layoutIdToIndex.put(R.layout.activity_selectable_store_summary_list,32);
    layoutIdToIndex.put(R.layout.activity_store_summary_detail,33);
    layoutIdToIndex.put(R.layout.activity_store_summary_item_customize,34);
    layoutIdToIndex.put(R.layout.activity_store_summary_list_transposed_table_setting,35);
    layoutIdToIndex.put(R.layout.activity_topic,36);
    layoutIdToIndex.put(R.layout.activity_weekly_report,37);
    layoutIdToIndex.put(R.layout.activity_weekly_report_store,38);
    // Index 39 starts the run of daily_report_* layouts, which ends at 54. Those up to 50 are
    // built in createBindingsFor1To50 and those from 51 in createBindingsFor51To100, because the
    // split follows the number and not the layout family.
    layoutIdToIndex.put(R.layout.daily_report_cost_setting_detail_admin_limited_description,39);
    layoutIdToIndex.put(R.layout.daily_report_cost_setting_detail_cost_category_item,40);
    layoutIdToIndex.put(R.layout.daily_report_cost_setting_detail_cost_name_header,41);
    layoutIdToIndex.put(R.layout.daily_report_cost_setting_detail_cost_name_input,42);
    layoutIdToIndex.put(R.layout.daily_report_cost_setting_detail_footer,43);
    layoutIdToIndex.put(R.layout.daily_report_cost_setting_detail_select_store_item,44);
    layoutIdToIndex.put(R.layout.daily_report_cost_setting_detail_store_select_header,45);
    layoutIdToIndex.put(R.layout.daily_report_cost_setting_list_item,46);
    layoutIdToIndex.put(R.layout.daily_report_cost_setting_list_linkage_header,47);
    layoutIdToIndex.put(R.layout.daily_report_labor_staff_actual_cell,48);
    layoutIdToIndex.put(R.layout.daily_report_labor_staff_actual_without_end_time,49);
    // Index 50 is the last of group 0: (50-1)/50 = 0 with integer division. So
    // daily_report_labor_staff_planned_cell is still handled by createBindingsFor1To50, whose case
    // 50 returns DailyReportLaborStaffPlannedCellBinding.
    layoutIdToIndex.put(R.layout.daily_report_labor_staff_planned_cell,50);
    // Index 51 opens group 1: (51-1)/50 = 1. daily_report_labor_table therefore goes to
    // createBindingsFor51To100, whose case 51 builds LaborStaffBinding.
    layoutIdToIndex.put(R.layout.daily_report_labor_table,51);
    layoutIdToIndex.put(R.layout.daily_report_note_comment_context_menu,52);
    layoutIdToIndex.put(R.layout.daily_report_note_context_menu,53);
    layoutIdToIndex.put(R.layout.daily_report_note_scroll_view,54);
    layoutIdToIndex.put(R.layout.day_of_week_hourly_analysis_activity,55);
    layoutIdToIndex.put(R.layout.dialog_fragment_monthly_report_menu_analysis,56);
    layoutIdToIndex.put(R.layout.dialog_fragment_realtime_forecast_sales,57);
    layoutIdToIndex.put(R.layout.drawer_header,58);
    layoutIdToIndex.put(R.layout.fragment_account,59);
    layoutIdToIndex.put(R.layout.fragment_alertable_mebview,60);
    layoutIdToIndex.put(R.layout.fragment_cash_flow_list,61);
    layoutIdToIndex.put(R.layout.fragment_closable_mebview,62);
    layoutIdToIndex.put(R.layout.fragment_cross_sell,63);
    layoutIdToIndex.put(R.layout.fragment_daily_regi_check_list,64);
    layoutIdToIndex.put(R.layout.fragment_daily_report_cost_edit,65);
    layoutIdToIndex.put(R.layout.fragment_daily_report_detail,66);
    layoutIdToIndex.put(R.layout.fragment_daily_report_list,67);
    layoutIdToIndex.put(R.layout.fragment_daily_report_note_edit,68);
    layoutIdToIndex.put(R.layout.fragment_daily_report_reacted_stamp_list,69);
    layoutIdToIndex.put(R.layout.fragment_daily_report_store_list,70);
    layoutIdToIndex.put(R.layout.fragment_daily_report_store_list_parent,71);
    layoutIdToIndex.put(R.layout.fragment_daily_report_transition_for_add_report,72);
    layoutIdToIndex.put(R.layout.fragment_deposit_and_withdrawal_list,73);
    // Index 74 is shared: R.layout.progress is also put with 74 further down, so both layout ids
    // reach case 74 and RecyclerBinding3. Both must be inflated with the root tag
    // layout/fragment_focus_menu_report_setting_category_0, or the case throws
    // IllegalArgumentException.
    layoutIdToIndex.put(R.layout.fragment_focus_menu_report_setting_category,74);
    layoutIdToIndex.put(R.layout.fragment_focus_menu_report_setting_menu,75);
    layoutIdToIndex.put(R.layout.fragment_focus_menu_report_setting_store_list,76);
    layoutIdToIndex.put(R.layout.fragment_focus_menu_report_setting_top,77);
    layoutIdToIndex.put(R.layout.fragment_guide_chat_bottom_sheet_dialog,78);
    layoutIdToIndex.put(R.layout.fragment_karte_webview,79);
    layoutIdToIndex.put(R.layout.fragment_mebview,80);
    layoutIdToIndex.put(R.layout.fragment_notification_list,81);
    layoutIdToIndex.put(R.layout.fragment_preparation_list,82);
    layoutIdToIndex.put(R.layout.fragment_realtime_container,83);
    layoutIdToIndex.put(R.layout.fragment_realtime_detail,84);
    layoutIdToIndex.put(R.layout.fragment_realtime_detail_container,85);
    layoutIdToIndex.put(R.layout.fragment_record_detail,86);
    layoutIdToIndex.put(R.layout.fragment_regi_check,87);
    layoutIdToIndex.put(R.layout.fragment_store_summary_custom_period,88);
    layoutIdToIndex.put(R.layout.fragment_store_summary_detail,89);
    layoutIdToIndex.put(R.layout.fragment_store_summary_detail_calendar,90);
    layoutIdToIndex.put(R.layout.fragment_store_summary_detail_container,91);
    layoutIdToIndex.put(R.layout.fragment_store_summary_list,92);
    layoutIdToIndex.put(R.layout.fragment_store_summary_record,93);
    layoutIdToIndex.put(R.layout.mebview_no_header_activity,94);
    // toolbar_layout takes index 95 and FragmentToolbarBinding. It is a different layout id from
    // R.layout.toolbar, which is put with 296 and bound with ToolbarLayoutBinding3. So the tags
    // layout/toolbar_layout_0 and layout/toolbar_0 lead to different cases and different classes.
    layoutIdToIndex.put(R.layout.toolbar_layout,95);
    layoutIdToIndex.put(R.layout.mebview_with_header_and_loading_activity,96);
    layoutIdToIndex.put(R.layout.restaurant_board_course_item,97);
    layoutIdToIndex.put(R.layout.sales_disassemble_setting_list_row_desc,98);
    layoutIdToIndex.put(R.layout.sales_disassemble_setting_list_row_item,99);
    // Index 100 closes group 1, since (100-1)/50 = 1. store_select_activity is therefore handled
    // by the last case of createBindingsFor51To100, which returns EpoxyListBinding.
    layoutIdToIndex.put(R.layout.store_select_activity,100);
    // Index 101 opens group 2, since (101-1)/50 = 2. store_summary_detail_monthly_detail goes to
    // createBindingsFor101To150 and gets TapAreaBinding2.
    layoutIdToIndex.put(R.layout.store_summary_detail_monthly_detail,101);
    layoutIdToIndex.put(R.layout.store_summary_list_setting_dialog,102);
    layoutIdToIndex.put(R.layout.target_setting_1_description_fragment,103);
    layoutIdToIndex.put(R.layout.target_setting_2_month_select_fragment,104);
    layoutIdToIndex.put(R.layout.target_setting_3_month_target_fragment,105);
    layoutIdToIndex.put(R.layout.target_setting_4_month_confirm_fragment,106);
    layoutIdToIndex.put(R.layout.target_setting_5_complete_fragment,107);
    // target_setting_activity (108) gets ToolbarFragmentBinding, activity_record (25) gets
    // ToolbarFragmentBindingImpl, and activity_topic (36) gets ToolbarFragmentBinding5. These are
    // three distinct classes with close names, each tied to its own case number.
    layoutIdToIndex.put(R.layout.target_setting_activity,108);
    layoutIdToIndex.put(R.layout.target_setting_holiday_select_activity,109);
    layoutIdToIndex.put(R.layout.view_cost_automatic_item_layout,110);
    layoutIdToIndex.put(R.layout.view_cost_text_input,111);
    layoutIdToIndex.put(R.layout.view_custom_item_text_input,112);
    layoutIdToIndex.put(R.layout.view_daily_report_cost_edit_header_layout,113);
    layoutIdToIndex.put(R.layout.view_expected_regi_cash_detail,114);
    layoutIdToIndex.put(R.layout.view_expected_regi_cash_detail_content,115);
    layoutIdToIndex.put(R.layout.view_expected_regi_cash_detail_content_total,116);
    layoutIdToIndex.put(R.layout.view_expected_regi_cash_detail_header,117);
    // view_holder_empty (118) gets LabelValueBinding, while
    // view_holder_epoxy_transfer_detail_summary_date_range (251) gets the separate
    // LabelValueBinding2.
    layoutIdToIndex.put(R.layout.view_holder_empty,118);
    // Index 119 begins the view_holder_epoxy_* layouts. They run through index 261 and so span
    // groups 2 to 5: 119 gives 118/50 = 2 and 261 gives 260/50 = 5.
    layoutIdToIndex.put(R.layout.view_holder_epoxy_abt_banner_holder,119);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_account,120);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_account_border,121);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_account_context_title,122);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_account_focus_menu_report_faq,123);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_account_footer,124);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_account_header,125);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_account_information_mate_web,126);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_account_setting_grid,127);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_alert,128);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_app_information,129);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_app_information_version,130);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_assigned_stores_setting_header,131);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_assigned_stores_setting_item,132);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_bottom_loading,133);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_cash_flow_item,134);
    // Index 135 is reached from two layout ids: view_holder_epoxy_cash_flow_no_selected_store
    // here, and R.layout.app_cash_flow_no_selected_store_item_layout, which is put with 135 after
    // the toolbar entry. Case 135 accepts only the tag
    // layout/view_holder_epoxy_cash_flow_no_selected_store_0. The second layout's root must
    // therefore carry that same tag to get ViewHolderEpoxyCashFlowNoSelectedStoreBinding.
    layoutIdToIndex.put(R.layout.view_holder_epoxy_cash_flow_no_selected_store,135);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_common_store_item,136);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_regi_check_header,137);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_regi_check_navigate_to_detail,138);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_regi_check_store_name,139);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_bottom,140);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_cross_sell,141);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_cross_sell_banner,142);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_header,143);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item,144);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item_comment,145);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item_fotter,146);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item_header_store_name,147);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item_header_updated_message,148);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item_performance_food_cost_rate,149);
    // Index 150 is the last of group 2, because (150-1)/50 = 2 with integer division. The labor
    // cost rate row is therefore still handled by createBindingsFor101To150.
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item_performance_labor_cost_rate,150);
    // Index 151 opens group 3, since (151-1)/50 = 3, and is bound directly with
    // DailyReportBinding6. Its neighbours 149, 150 and 155 load DailyReportBinding4,
    // DailyReportBinding5 and DailyReportBinding7 by name through bindingByName.
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item_performance_sales,151);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item_performance_sales_detail,152);
    // Case 153 constructs ViewHolderEpoxyDailyReportItemPerformanceSalesDetailNextDayBinding, a
    // class imported from the databinding package rather than app.databinding. Moving or renaming
    // it means changing that import as well as this case.
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item_performance_sales_detail_next_day,153);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item_performance_visitor_num_and_customer_payment,154);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item_reacted_stamp_list,155);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item_reaction,156);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item_regi_check_difference,157);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item_regi_check_discount,158);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item_regi_check_retained_adjustment,159);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item_regi_check_voucher,160);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_item_stamp,161);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_labor_explain,162);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_labor_explain_no_data,163);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_shift_failure,164);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_shift_loading,165);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_shift_no_data,166);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_shift_not_loading,167);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_daily_report_shift_reflect_next_day,168);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_deposit_and_withdrawal_item,169);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_detail_regi_check_header,170);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_empty,171);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_error,172);
    // Index 173 is also the target of R.layout.layout_021d, put further down. Both ids reach case
    // 173, which builds RecordItemBinding only when the root tag is
    // layout/view_holder_epoxy_focus_menu_report_category_0.
    layoutIdToIndex.put(R.layout.view_holder_epoxy_focus_menu_report_category,173);
    // Index 174 is also the target of R.layout.layout_021e. Both ids get IconTextItemBinding,
    // provided the root tag is layout/view_holder_epoxy_focus_menu_report_menu_0.
    layoutIdToIndex.put(R.layout.view_holder_epoxy_focus_menu_report_menu,174);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_focus_menu_report_setting_store_status,175);
    // Index 176 is also reached from R.layout.frame. Both ids get FrameBinding only if their root
    // tag is layout/view_holder_epoxy_frame_0.
    layoutIdToIndex.put(R.layout.view_holder_epoxy_frame,176);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_handy_qsc,177);
    // Index 178 is also reached from R.layout.handy_qsc_banner. Case 178 returns
    // ImageButtonBinding for either id, once the tag equals
    // layout/view_holder_epoxy_handy_qsc_banner_0.
    layoutIdToIndex.put(R.layout.view_holder_epoxy_handy_qsc_banner,178);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_handy_qsc_header,179);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_initial_progress,180);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_item_divider,181);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_linkable_services_banner,182);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_no_content,183);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_notification_header,184);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_notification_item,185);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_realtime_forecast_sales,186);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_realtime_item_divider,187);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_realtime_not_show_data,188);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_realtime_reservation_detail_bottom_space,189);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_realtime_reservation_detail_more,190);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_realtime_reservation_summary,191);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_realtime_sales,192);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_realtime_seat_status_occupancy_rate,193);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_realtime_seat_status_sort_detail,194);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_realtime_section_header,195);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_realtime_shift_workers,196);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_realtime_store_list_offset,197);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_realtime_store_name,198);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_realtime_usage,199);
    // Index 200 is the last of group 3, since (200-1)/50 = 3. The next layout, at 201, moves to
    // createBindingsFor201To250.
    layoutIdToIndex.put(R.layout.view_holder_epoxy_regi_check_comment,200);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_regi_check_comment_header,201);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_regi_check_content,202);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_regi_check_empty,203);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_regi_check_error,204);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_regi_check_footer,205);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_regi_check_initial_progress,206);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_regi_check_store_list_all,207);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_regi_check_store_list_item,208);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_select_year_month_item,209);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_selectable_store_summary_list_header,210);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_selectable_store_summary_list_item,211);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_spacer,212);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_list_selectable,213);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_select_item,214);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_summary_detail_latest_sales_header,215);
    // Indexes 216, 217 and 218 construct classes imported from the databinding package, as index
    // 153 does. Every other class constructed directly in this mapper comes from an
    // app.databinding import or a full app.databinding name.
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_summary_detail_latest_sales_navigate_to_preparation,216);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_summary_detail_latest_sales_navigate_to_record,217);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_summary_detail_latest_sales_navigate_to_weekly_report,218);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_summary_detail_link,219);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_summary_detail_monthly_info,220);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_summary_detail_monthly_total_header,221);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_summary_detail_monthly_total_labor_cost,222);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_summary_detail_monthly_total_purchase_turnover,223);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_summary_detail_monthly_total_sales,224);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_summary_detail_regi_crossuse,225);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_summary_detail_section_header,226);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_summary_detail_topic_bottom_divider,227);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_summary_item_customize_header,228);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_summary_item_customize_invisible,229);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_store_summary_item_customize_visible,230);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_topic_error,231);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_topic_header,232);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_topic_item_review,233);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_topic_item_tell,234);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_topic_item_voucher_void,235);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_topic_loading,236);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_topic_more_footer,237);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_topic_progress,238);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_calendar_header_row,239);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_calendar_row,240);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_detail_header,241);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_detail_list_header,242);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_detail_list_header_cols,243);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_detail_list_header_cols_gop,244);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_detail_list_row,245);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_detail_list_row_gop,246);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_detail_mp_date,247);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_detail_mp_section_header,248);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_detail_mp_summary_item,249);
    // Index 250 is the last of group 4, since 249/50 = 4.
    // view_holder_epoxy_transfer_detail_summary_annotation is therefore the final case of
    // createBindingsFor201To250.
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_detail_summary_annotation,250);
    // Index 251 opens group 5, since (251-1)/50 = 5. Every index from here on, including the ones
    // above 289 put below, is handled by createBindingsFor251To289.
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_detail_summary_date_range,251);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_detail_summary_item,252);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_list_air_cash_banner,253);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_list_date,254);
    // Case 255 writes its class in full, as
    // app.databinding.ViewHolderEpoxyTransferListDateProductBinding, rather than relying on an
    // import. The neighbouring 254 and 256 use imported names.
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_list_date_product,255);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_list_date_product_store,256);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_list_detail_error,257);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_list_disclaimer,258);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_list_item_dash_divider,259);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_transfer_list_total_transfer_price,260);
    layoutIdToIndex.put(R.layout.view_holder_epoxy_weekly_report_item,261);
    // view_holder_error (262) gets ActionRowBinding3 and view_holder_error_with_close (263) gets
    // ButtonsBinding. Both are separate from view_holder_epoxy_error (172), which gets
    // ViewHolderEpoxyErrorBinding; each tag matches only its own case.
    layoutIdToIndex.put(R.layout.view_holder_error,262);
    layoutIdToIndex.put(R.layout.view_holder_error_with_close,263);
    layoutIdToIndex.put(R.layout.view_holder_initial_progress,264);
    layoutIdToIndex.put(R.layout.view_internal_web_menu_window,265);
    layoutIdToIndex.put(R.layout.view_invisible_tap_area,266);
    layoutIdToIndex.put(R.layout.view_karte_webview_layout,267);
    layoutIdToIndex.put(R.layout.view_loading_image,268);
    layoutIdToIndex.put(R.layout.view_manual_input_sales_layout,269);
    layoutIdToIndex.put(R.layout.view_manual_input_visitor_num_layout,270);
    layoutIdToIndex.put(R.layout.view_realtime_bottom_segmented_group_layout,271);
    layoutIdToIndex.put(R.layout.view_realtime_detail_cross_sell,272);
    layoutIdToIndex.put(R.layout.view_realtime_forecast_sales_graph,273);
    layoutIdToIndex.put(R.layout.view_realtime_reservation_detail,274);
    layoutIdToIndex.put(R.layout.view_realtime_seat_status_seat_box,275);
    layoutIdToIndex.put(R.layout.view_realtime_shift_child,276);
    layoutIdToIndex.put(R.layout.view_realtime_shift_item,277);
    layoutIdToIndex.put(R.layout.view_realtime_shift_item_empty,278);
    layoutIdToIndex.put(R.layout.view_realtime_shift_parent,279);
    layoutIdToIndex.put(R.layout.view_realtime_shift_text,280);
    layoutIdToIndex.put(R.layout.view_realtime_shift_vertical_item,281);
    layoutIdToIndex.put(R.layout.view_realtime_shift_vertical_white_item,282);
    layoutIdToIndex.put(R.layout.view_realtime_staff_cell,283);
    layoutIdToIndex.put(R.layout.view_realtime_staff_cell_parent,284);
    layoutIdToIndex.put(R.layout.view_realtime_top_tab_item,285);
    layoutIdToIndex.put(R.layout.view_stamp_popup_window,286);
    layoutIdToIndex.put(R.layout.view_store_summary_detail_calendar,287);
    layoutIdToIndex.put(R.layout.view_store_summary_detail_calendar_segmented_group_layout,288);
    // Index 289 ends the consecutive run. The indexes set after it (290–293 and 296) all fall in
    // group 5, since (296-1)/50 = 5, and are handled by the same method. No put uses 294 or 295.
    layoutIdToIndex.put(R.layout.view_store_summary_list_segmented_group_layout,289);
    // item_header: ItemHeaderBinding inflates it (the cost setting detail's category row).
    layoutIdToIndex.put(R.layout.item_header,290);
    // reports part: the daily report detail's toolbar + fragment container (DailyReportDetailActivity, a ToolbarBinding).
    layoutIdToIndex.put(R.layout.toolbar,296);
    // Names the models and bindings use for mapped layouts (res/values/layout_aliases.xml): same file, same binding.
    layoutIdToIndex.put(R.layout.app_cash_flow_no_selected_store_item_layout,135);
    // R.layout.progress reuses index 74, so getDataBinder treats it exactly like
    // fragment_focus_menu_report_setting_category: case 74 checks for that layout's tag and
    // returns RecyclerBinding3. InnerLayoutIdLookup has no key for it, so getLayoutId never
    // returns R.layout.progress.
    layoutIdToIndex.put(R.layout.progress,74);
    // R.layout.layout_021d reuses index 173. A root tagged
    // layout/view_holder_epoxy_focus_menu_report_category_0 gets RecordItemBinding, and any other
    // tag throws IllegalArgumentException in case 173.
    layoutIdToIndex.put(R.layout.layout_021d,173);
    // R.layout.layout_021e reuses index 174, so it gets IconTextItemBinding under the tag of
    // view_holder_epoxy_focus_menu_report_menu. Like the other reused ids, it has no entry in
    // InnerLayoutIdLookup.
    layoutIdToIndex.put(R.layout.layout_021e,174);
    // R.layout.frame reuses index 176, so it is bound with FrameBinding. That happens only when
    // its root carries the view_holder_epoxy_frame tag.
    layoutIdToIndex.put(R.layout.frame,176);
    // R.layout.handy_qsc_banner reuses index 178. It lands in group (178-1)/50 = 3, and case 178
    // returns ImageButtonBinding when the tag is layout/view_holder_epoxy_handy_qsc_banner_0.
    layoutIdToIndex.put(R.layout.handy_qsc_banner,178);
    // The shift labor row of the cost input, the store check box row of the cost item editor, the own comment's sheet.
    layoutIdToIndex.put(R.layout.summary_detail,291);
    // v_checkbox_row takes index 292. (292-1)/50 = 5, so it goes to the group-5 method, whose case
    // 292 builds app.databinding.CheckBoxRowBindingImpl after matching layout/v_checkbox_row_0.
    layoutIdToIndex.put(R.layout.v_checkbox_row,292);
    // single_view takes 293, the highest consecutive index. Together with 296 for
    // R.layout.toolbar, this leaves 294 and 295 without a layout or a case.
    layoutIdToIndex.put(R.layout.single_view,293);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. A new list with new mapper instances is
    // built on every call; nothing here caches them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx data binding baseAdapters mapper, returned so the runtime has it alongside this
    // mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Epoxy's data binding mapper, likewise returned for the runtime to use next to this one.
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a layout with a single root view in four steps: layout id, then index, then group,
   * then switch case. It returns null for a layout id the table does not hold. It throws for a
   * known layout whose root has no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id never put yields 0 and skips straight to the null return. A reused id such as
    // R.layout.frame yields its target's index, here 176.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view of an unknown layout returns
      // null instead of throwing. A null view with a known layout id would fail here with
      // NullPointerException.
      Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is rejected before any case runs. The per-case equals checks therefore
        // never see null, and this RuntimeException is the only error for an untagged root.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50 indexes
      int group=(localizedLayoutId-1)/50;
      // Worked example: index 150 gives (150-1)/50 = 2, because integer division drops the
      // fraction, and goes to createBindingsFor101To150. Index 151 gives 150/50 = 3, and index 296
      // gives 295/50 = 5. Only groups 0–5 have a branch. An index of 301 or more would give group
      // 6 and fall to the null return, but no put stores such an index.
      if(0  == group) {
        return  createBindingsFor1To50(component, view,localizedLayoutId, tag);
      }
      else if(1  == group) {
        // Indexes 51–100. For example, index 74, which both
        // fragment_focus_menu_report_setting_category and R.layout.progress map to, gives
        // (74-1)/50 = 1.
        return  createBindingsFor51To100(component, view,localizedLayoutId, tag);
      }
      else if(2  == group) {
        // Indexes 101–150. Index 135, which two layout ids share, gives (135-1)/50 = 2 and lands
        // here.
        return  createBindingsFor101To150(component, view,localizedLayoutId, tag);
      }
      else if(3  == group) {
        // Indexes 151–200. The four shared indexes 173, 174, 176 and 178 all give group 3, so each
        // pair of layout ids behind them ends up in createBindingsFor151To200.
        return  createBindingsFor151To200(component, view,localizedLayoutId, tag);
      }
      else if(4  == group) {
        // Indexes 201–250. Index 250 gives 249/50 = 4 and is the last one routed here.
        return  createBindingsFor201To250(component, view,localizedLayoutId, tag);
      }
      else if(5  == group) {
        // By arithmetic, group 5 covers 251–300, but its method has cases only for 251–293 and
        // 296. Indexes 294, 295 and 297–300 would fall through to its null return; none is ever
        // stored.
        return  createBindingsFor251To289(component, view,localizedLayoutId, tag);
      }
    }
    // Reached for an unknown layout id (index 0) and for a group with no branch. Null tells the
    // caller that this mapper produced no binding.
    return  null;
  }

  /**
   * Overload for a layout inflated into several root views. It never builds a binding: every path
   * either returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Doesn't support 'merge' tags
    if(view == null || view.length == 0 || layoutIdToIndex.get(layoutId) <=0) {
      // Null or empty arrays and unknown layout ids return null before any tag is read. view[0] is
      // therefore read only when the array has at least one element.
      return  null;
    }
    // Only the first view's tag is checked; the rest of the array is not read. A known layout
    // whose first view is untagged throws, just as the single-view overload does.
    if(view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Even a known layout with a tagged first view ends here with null. No layout in this table
    // gets a binding through this overload.
    return null;
  }

  /**
   * Handles indexes 1–50 (group 0). Every case compares the root tag, throws
   * IllegalArgumentException naming the received tag on a mismatch, and otherwise returns a new
   * binding over the view. The other five createBindingsFor methods have the same shape.
   */
  private final ViewDataBinding createBindingsFor1To50(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch is on the small index, not the R.layout id. The case labels therefore stay 1–50
    // whatever numbers the resource build gives the layout ids.
    switch (localizedLayoutId) {
      case 1: {
        // The constant string comes first in the equals call. A tag that is not a String (a View
        // tag may be any Object) therefore just fails the comparison and takes the throw branch.
        // tag cannot be null here, because getDataBinder has already thrown for that.
        if (!"layout/activity_app_information_0".equals(tag)) {
          // The message carries the tag that actually arrived. When a layout id reaches a case
          // whose tag it does not carry, for example a reused id, the failure shows which tag came
          // in.
          throw new IllegalArgumentException(
              "The tag for activity_app_information is invalid. Received: " + tag);
        }
        // Constructs the binding directly. component is passed through unchanged; this mapper
        // never checks it for null.
        return  new ActivityAppInformationBinding(component,view);
      }
      case 2: {
        if (!"layout/activity_assigned_store_setting_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_assigned_store_setting is invalid. Received: " + tag);
        }
        // Built by class name through bindingByName. The tag check above runs first, so a wrong
        // tag throws IllegalArgumentException even if the named class also cannot be loaded.
        return  bindingByName("app.databinding.ListScreenBinding2", component, view);
      }
      case 3: {
        if (!"layout/activity_daily_labor_cost_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_daily_labor_cost is invalid. Received: " + tag);
        }
        // Each case block ends in return or throw, never break, so no case runs into the next. A
        // new case must keep that shape, or control would fall through into the following case's
        // tag check.
        return  new MainToolbarBinding(component,view);
      }
      case 4: {
        if (!"layout/activity_daily_report_cost_edit_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_daily_report_cost_edit is invalid. Received: " + tag);
        }
        return  new FragmentToolbarBinding2(component,view);
      }
      case 5: {
        if (!"layout/activity_daily_report_detail_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_daily_report_detail is invalid. Received: " + tag);
        }
        return  new ActivityDailyReportDetailBinding(component,view);
      }
      case 6: {
        if (!"layout/activity_daily_report_edit_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_daily_report_edit is invalid. Received: " + tag);
        }
        return  new HeaderBinding2(component,view);
      }
      case 7: {
        if (!"layout/activity_daily_report_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_daily_report_list is invalid. Received: " + tag);
        }
        return  new ActivityDailyReportListBinding(component,view);
      }
      case 8: {
        if (!"layout/activity_daily_report_note_edit_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_daily_report_note_edit is invalid. Received: " + tag);
        }
        return  new ToolbarImageBinding(component,view);
      }
      case 9: {
        if (!"layout/activity_detail_regi_check_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_detail_regi_check_list is invalid. Received: " + tag);
        }
        // activity_detail_regi_check_list (9) gets ToolbarListBindingImpl, while
        // activity_monthly_report_store_list (19) gets the separate ToolbarListBinding.
        return  new ToolbarListBindingImpl(component,view);
      }
      case 10: {
        if (!"layout/activity_focus_menu_report_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_focus_menu_report is invalid. Received: " + tag);
        }
        return  new HeaderFragmentBinding(component,view);
      }
      case 11: {
        if (!"layout/activity_focus_menu_report_setting_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_focus_menu_report_setting is invalid. Received: " + tag);
        }
        return  new ToolbarLayoutBinding3(component,view);
      }
      case 12: {
        if (!"layout/activity_information_common_setting_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_information_common_setting is invalid. Received: " + tag);
        }
        return  new ToolbarOnlyBinding(component,view);
      }
      case 13: {
        if (!"layout/activity_information_mate_web_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_information_mate_web is invalid. Received: " + tag);
        }
        return  new ScrollToolbarBinding(component,view);
      }
      case 14: {
        if (!"layout/activity_internal_web_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_internal_web is invalid. Received: " + tag);
        }
        return  new WebPageBinding(component,view);
      }
      case 15: {
        if (!"layout/activity_karte_webview_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_karte_webview is invalid. Received: " + tag);
        }
        return  new ToolbarActivityBinding(component,view);
      }
      case 16: {
        if (!"layout/activity_login_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_login is invalid. Received: " + tag);
        }
        return  new WebviewRefreshBinding(component,view);
      }
      case 17: {
        if (!"layout/activity_main_navigation_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_main_navigation is invalid. Received: " + tag);
        }
        return  new MainWithTabsBinding(component,view);
      }
      case 18: {
        if (!"layout/activity_monthly_report_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_monthly_report is invalid. Received: " + tag);
        }
        return  new MainScreenBinding(component,view);
      }
      case 19: {
        if (!"layout/activity_monthly_report_store_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_monthly_report_store_list is invalid. Received: " + tag);
        }
        return  new ToolbarListBinding(component,view);
      }
      case 20: {
        if (!"layout/activity_no_store_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_no_store is invalid. Received: " + tag);
        }
        return  new ActivityNoStoreBinding(component,view);
      }
      case 21: {
        if (!"layout/activity_notification_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_notification_list is invalid. Received: " + tag);
        }
        return  new ActivityNotificationListBinding(component,view);
      }
      case 22: {
        if (!"layout/activity_preparation_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_preparation is invalid. Received: " + tag);
        }
        return  new ActivityPreparationBinding(component,view);
      }
      case 23: {
        if (!"layout/activity_preparation_detail_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_preparation_detail is invalid. Received: " + tag);
        }
        return  new ActivityPreparationDetailBinding(component,view);
      }
      case 24: {
        if (!"layout/activity_preparation_store_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_preparation_store_list is invalid. Received: " + tag);
        }
        return  new RecyclerToolbarBinding(component,view);
      }
      case 25: {
        if (!"layout/activity_record_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_record is invalid. Received: " + tag);
        }
        return  new ToolbarFragmentBindingImpl(component,view);
      }
      case 26: {
        if (!"layout/activity_record_detail_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_record_detail is invalid. Received: " + tag);
        }
        return  new ViewPagerToolbarBindingImpl(component,view);
      }
      case 27: {
        if (!"layout/activity_record_detail_single_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_record_detail_single is invalid. Received: " + tag);
        }
        return  new ActivityRecordDetailSingleBinding(component,view);
      }
      case 28: {
        if (!"layout/activity_regi_check_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_regi_check is invalid. Received: " + tag);
        }
        return  new ToolbarFrameBinding(component,view);
      }
      case 29: {
        if (!"layout/activity_regi_check_store_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_regi_check_store_list is invalid. Received: " + tag);
        }
        return  new ListToolbarBinding2(component,view);
      }
      case 30: {
        if (!"layout/activity_report_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_report_list is invalid. Received: " + tag);
        }
        return  new EpoxyToolbarBinding2(component,view);
      }
      case 31: {
        if (!"layout/activity_select_year_month_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_select_year_month is invalid. Received: " + tag);
        }
        return  new ActivitySelectYearMonthBinding(component,view);
      }
      case 32: {
        if (!"layout/activity_selectable_store_summary_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_selectable_store_summary_list is invalid. Received: " + tag);
        }
        return  new ListScreenWithFabBinding(component,view);
      }
      case 33: {
        if (!"layout/activity_store_summary_detail_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_store_summary_detail is invalid. Received: " + tag);
        }
        return  new ToolbarFragmentFrameBinding(component,view);
      }
      case 34: {
        if (!"layout/activity_store_summary_item_customize_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_store_summary_item_customize is invalid. Received: " + tag);
        }
        return  new ActivityStoreSummaryItemCustomizeBinding(component,view);
      }
      case 35: {
        // This case compares the full tag
        // layout/activity_store_summary_list_transposed_table_setting_0. A tag that differs in any
        // character, including the suffix after the last underscore, is rejected.
        if (!"layout/activity_store_summary_list_transposed_table_setting_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_store_summary_list_transposed_table_setting is invalid. Received: " + tag);
        }
        return  new DetailScreenBinding3(component,view);
      }
      case 36: {
        if (!"layout/activity_topic_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_topic is invalid. Received: " + tag);
        }
        return  new ToolbarFragmentBinding5(component,view);
      }
      case 37: {
        if (!"layout/activity_weekly_report_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_weekly_report is invalid. Received: " + tag);
        }
        return  new MainFragmentBinding(component,view);
      }
      case 38: {
        if (!"layout/activity_weekly_report_store_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for activity_weekly_report_store is invalid. Received: " + tag);
        }
        return  new EpoxyToolbarBinding(component,view);
      }
      case 39: {
        if (!"layout/daily_report_cost_setting_detail_admin_limited_description_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for daily_report_cost_setting_detail_admin_limited_description is invalid. Received: " + tag);
        }
        return  new LinearSingleTextBinding(component,view);
      }
      case 40: {
        if (!"layout/daily_report_cost_setting_detail_cost_category_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for daily_report_cost_setting_detail_cost_category_item is invalid. Received: " + tag);
        }
        return  new DailyReportCostSettingDetailCostCategoryItemBinding(component,view);
      }
      case 41: {
        if (!"layout/daily_report_cost_setting_detail_cost_name_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for daily_report_cost_setting_detail_cost_name_header is invalid. Received: " + tag);
        }
        return  new FrameTextBinding(component,view);
      }
      case 42: {
        if (!"layout/daily_report_cost_setting_detail_cost_name_input_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for daily_report_cost_setting_detail_cost_name_input is invalid. Received: " + tag);
        }
        return  new DailyReportCostSettingDetailCostNameInputBinding(component,view);
      }
      case 43: {
        if (!"layout/daily_report_cost_setting_detail_footer_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for daily_report_cost_setting_detail_footer is invalid. Received: " + tag);
        }
        return  new ProgressFooterBinding(component,view);
      }
      case 44: {
        if (!"layout/daily_report_cost_setting_detail_select_store_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for daily_report_cost_setting_detail_select_store_item is invalid. Received: " + tag);
        }
        return  new DailyReportCostSettingDetailSelectStoreItemBinding(component,view);
      }
      case 45: {
        if (!"layout/daily_report_cost_setting_detail_store_select_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for daily_report_cost_setting_detail_store_select_header is invalid. Received: " + tag);
        }
        return  new CardImageBinding(component,view);
      }
      case 46: {
        if (!"layout/daily_report_cost_setting_list_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for daily_report_cost_setting_list_item is invalid. Received: " + tag);
        }
        return  new ImageTextRowBindingImpl(component,view);
      }
      case 47: {
        if (!"layout/daily_report_cost_setting_list_linkage_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for daily_report_cost_setting_list_linkage_header is invalid. Received: " + tag);
        }
        return  new DailyReportCostSettingListLinkageHeaderBinding(component,view);
      }
      case 48: {
        if (!"layout/daily_report_labor_staff_actual_cell_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for daily_report_labor_staff_actual_cell is invalid. Received: " + tag);
        }
        return  new TextFrameBinding(component,view);
      }
      case 49: {
        if (!"layout/daily_report_labor_staff_actual_without_end_time_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for daily_report_labor_staff_actual_without_end_time is invalid. Received: " + tag);
        }
        return  new FrameTextBinding3(component,view);
      }
      case 50: {
        if (!"layout/daily_report_labor_staff_planned_cell_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for daily_report_labor_staff_planned_cell is invalid. Received: " + tag);
        }
        return  new DailyReportLaborStaffPlannedCellBinding(component,view);
      }
    }
    // Every index 1–50 has a case above, and getDataBinder sends only 1–50 here. So for any input
    // it passes, the switch returns or throws before this line.
    return  null;
  }

  /**
   * Handles indexes 51–100 (group 1). Sixteen of its cases build through bindingByName: 54, 57,
   * 60, 64, 66, 68, 69, 77, 81, 83–86, 89, 90 and 92. The rest construct directly.
   */
  private final ViewDataBinding createBindingsFor51To100(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case 51: {
        if (!"layout/daily_report_labor_table_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for daily_report_labor_table is invalid. Received: " + tag);
        }
        return  new LaborStaffBinding(component,view);
      }
      case 52: {
        if (!"layout/daily_report_note_comment_context_menu_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for daily_report_note_comment_context_menu is invalid. Received: " + tag);
        }
        return  new DailyReportNoteCommentContextMenuBinding(component,view);
      }
      case 53: {
        if (!"layout/daily_report_note_context_menu_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for daily_report_note_context_menu is invalid. Received: " + tag);
        }
        return  new DualCenterTextBinding(component,view);
      }
      case 54: {
        if (!"layout/daily_report_note_scroll_view_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for daily_report_note_scroll_view is invalid. Received: " + tag);
        }
        // daily_report_note_scroll_view gets app.databinding.DailyReportNoteBindingImpl by name.
        // The string goes to Class.forName as it stands, so it must be the exact fully qualified
        // name. A misspelling shows up only when this layout is inflated, as
        // IllegalStateException.
        return  bindingByName("app.databinding.DailyReportNoteBindingImpl", component, view);
      }
      case 55: {
        if (!"layout/day_of_week_hourly_analysis_activity_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for day_of_week_hourly_analysis_activity is invalid. Received: " + tag);
        }
        return  new FragmentHostBinding2(component,view);
      }
      case 56: {
        if (!"layout/dialog_fragment_monthly_report_menu_analysis_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for dialog_fragment_monthly_report_menu_analysis is invalid. Received: " + tag);
        }
        return  new ImageRowBinding2(component,view);
      }
      case 57: {
        if (!"layout/dialog_fragment_realtime_forecast_sales_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for dialog_fragment_realtime_forecast_sales is invalid. Received: " + tag);
        }
        // dialog_fragment_realtime_forecast_sales is bound by name to
        // app.databinding.ListItemDetailBinding. The cast in bindingByName also needs that class
        // to be a ViewDataBinding; otherwise a ClassCastException escapes, because only
        // ReflectiveOperationException is caught there.
        return  bindingByName("app.databinding.ListItemDetailBinding", component, view);
      }
      case 58: {
        if (!"layout/drawer_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for drawer_header is invalid. Received: " + tag);
        }
        return  new IdBadgeBinding(component,view);
      }
      case 59: {
        if (!"layout/fragment_account_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_account is invalid. Received: " + tag);
        }
        return  new EpoxyListBinding2(component,view);
      }
      case 60: {
        if (!"layout/fragment_alertable_mebview_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_alertable_mebview is invalid. Received: " + tag);
        }
        // The class for fragment_alertable_mebview, app.databinding.WebPageContentBinding, is
        // looked up by name on every inflation. bindingByName keeps no cache of classes or
        // constructors of its own.
        return  bindingByName("app.databinding.WebPageContentBinding", component, view);
      }
      case 61: {
        if (!"layout/fragment_cash_flow_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_cash_flow_list is invalid. Received: " + tag);
        }
        return  new RefreshListBinding2(component,view);
      }
      case 62: {
        if (!"layout/fragment_closable_mebview_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_closable_mebview is invalid. Received: " + tag);
        }
        return  new ErrorHolderWebBinding(component,view);
      }
      case 63: {
        if (!"layout/fragment_cross_sell_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_cross_sell is invalid. Received: " + tag);
        }
        return  new WebviewRefreshBindingImpl(component,view);
      }
      case 64: {
        if (!"layout/fragment_daily_regi_check_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_daily_regi_check_list is invalid. Received: " + tag);
        }
        // fragment_daily_regi_check_list gets SwipeRefreshBinding by name. An exception thrown by
        // that binding's constructor arrives wrapped in InvocationTargetException and leaves
        // bindingByName as IllegalStateException, with the original reachable through the cause
        // chain.
        return  bindingByName("app.databinding.SwipeRefreshBinding", component, view);
      }
      case 65: {
        if (!"layout/fragment_daily_report_cost_edit_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_daily_report_cost_edit is invalid. Received: " + tag);
        }
        return  new FragmentDailyReportCostEditBinding(component,view);
      }
      case 66: {
        if (!"layout/fragment_daily_report_detail_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_daily_report_detail is invalid. Received: " + tag);
        }
        // fragment_daily_report_detail gets app.databinding.NoteLayoutBindingImpl by name. The
        // lookup needs a public constructor taking exactly (DataBindingComponent, View), because
        // getConstructor finds only public constructors.
        return  bindingByName("app.databinding.NoteLayoutBindingImpl", component, view);
      }
      case 67: {
        if (!"layout/fragment_daily_report_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_daily_report_list is invalid. Received: " + tag);
        }
        return  new FragmentDailyReportListBinding(component,view);
      }
      case 68: {
        if (!"layout/fragment_daily_report_note_edit_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_daily_report_note_edit is invalid. Received: " + tag);
        }
        // fragment_daily_report_note_edit gets DailyReportNoteFragmentBinding by name. That is a
        // different class from the DailyReportNoteBindingImpl that index 54 loads for
        // daily_report_note_scroll_view.
        return  bindingByName("app.databinding.DailyReportNoteFragmentBinding", component, view);
      }
      case 69: {
        if (!"layout/fragment_daily_report_reacted_stamp_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_daily_report_reacted_stamp_list is invalid. Received: " + tag);
        }
        // fragment_daily_report_reacted_stamp_list gets app.databinding.FeedbackBinding by name.
        // Unlike a constructor call, this reference is only a string, so renaming that class is
        // not caught when this file compiles.
        return  bindingByName("app.databinding.FeedbackBinding", component, view);
      }
      case 70: {
        if (!"layout/fragment_daily_report_store_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_daily_report_store_list is invalid. Received: " + tag);
        }
        return  new RecyclerBindingImpl(component,view);
      }
      case 71: {
        if (!"layout/fragment_daily_report_store_list_parent_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_daily_report_store_list_parent is invalid. Received: " + tag);
        }
        return  new FrameContainerBindingImpl(component,view);
      }
      case 72: {
        if (!"layout/fragment_daily_report_transition_for_add_report_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_daily_report_transition_for_add_report is invalid. Received: " + tag);
        }
        return  new FragmentDailyReportTransitionForAddReportBinding(component,view);
      }
      case 73: {
        if (!"layout/fragment_deposit_and_withdrawal_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_deposit_and_withdrawal_list is invalid. Received: " + tag);
        }
        return  new ListPanelBinding(component,view);
      }
      case 74: {
        if (!"layout/fragment_focus_menu_report_setting_category_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_focus_menu_report_setting_category is invalid. Received: " + tag);
        }
        // Reached by both fragment_focus_menu_report_setting_category and R.layout.progress.
        // Either one gets a RecyclerBinding3 only if its root tag is the one checked above.
        return  new RecyclerBinding3(component,view);
      }
      case 75: {
        if (!"layout/fragment_focus_menu_report_setting_menu_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_focus_menu_report_setting_menu is invalid. Received: " + tag);
        }
        return  new EpoxyListBinding4(component,view);
      }
      case 76: {
        if (!"layout/fragment_focus_menu_report_setting_store_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_focus_menu_report_setting_store_list is invalid. Received: " + tag);
        }
        return  new FragmentTalraDorReportSettingStoreListBinding(component,view);
      }
      case 77: {
        if (!"layout/fragment_focus_menu_report_setting_top_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_focus_menu_report_setting_top is invalid. Received: " + tag);
        }
        // fragment_focus_menu_report_setting_top gets ReportEditBinding by name. The sibling
        // setting fragments at 74–76 are built directly, as RecyclerBinding3, EpoxyListBinding4
        // and FragmentTalraDorReportSettingStoreListBinding.
        return  bindingByName("app.databinding.ReportEditBinding", component, view);
      }
      case 78: {
        if (!"layout/fragment_guide_chat_bottom_sheet_dialog_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_guide_chat_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        return  new FragmentGuideChatBottomSheetDialogBinding(component,view);
      }
      case 79: {
        if (!"layout/fragment_karte_webview_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_karte_webview is invalid. Received: " + tag);
        }
        return  new WebviewErrorBinding(component,view);
      }
      case 80: {
        if (!"layout/fragment_mebview_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_mebview is invalid. Received: " + tag);
        }
        return  new WebViewBindingImpl(component,view);
      }
      case 81: {
        if (!"layout/fragment_notification_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_notification_list is invalid. Received: " + tag);
        }
        // fragment_notification_list gets SwipeListDataBinding by name, whereas
        // activity_notification_list (21) is constructed directly as
        // ActivityNotificationListBinding.
        return  bindingByName("app.databinding.SwipeListDataBinding", component, view);
      }
      case 82: {
        if (!"layout/fragment_preparation_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_preparation_list is invalid. Received: " + tag);
        }
        return  new FragmentPreparationListBinding(component,view);
      }
      case 83: {
        if (!"layout/fragment_realtime_container_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_realtime_container is invalid. Received: " + tag);
        }
        // Indexes 83, 84 and 85 are all built by name, with RealtimePagerBinding,
        // RefreshableListBinding and RealtimeDetailBinding. Each lookup is separate, so a class
        // that cannot be loaded affects only its own layout.
        return  bindingByName("app.databinding.RealtimePagerBinding", component, view);
      }
      case 84: {
        if (!"layout/fragment_realtime_detail_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_realtime_detail is invalid. Received: " + tag);
        }
        return  bindingByName("app.databinding.RefreshableListBinding", component, view);
      }
      case 85: {
        if (!"layout/fragment_realtime_detail_container_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_realtime_detail_container is invalid. Received: " + tag);
        }
        return  bindingByName("app.databinding.RealtimeDetailBinding", component, view);
      }
      case 86: {
        if (!"layout/fragment_record_detail_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_record_detail is invalid. Received: " + tag);
        }
        // fragment_record_detail gets DateRangeContentBinding by name, while
        // activity_record_detail (26) gets ViewPagerToolbarBindingImpl directly.
        return  bindingByName("app.databinding.DateRangeContentBinding", component, view);
      }
      case 87: {
        if (!"layout/fragment_regi_check_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_regi_check is invalid. Received: " + tag);
        }
        return  new TabbedHomeBindingImpl(component,view);
      }
      case 88: {
        if (!"layout/fragment_store_summary_custom_period_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_store_summary_custom_period is invalid. Received: " + tag);
        }
        return  new ErrorHolderBinding(component,view);
      }
      case 89: {
        if (!"layout/fragment_store_summary_detail_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_store_summary_detail is invalid. Received: " + tag);
        }
        // fragment_store_summary_detail gets app.databinding.EpoxyListBindingImpl by name. That is
        // a fourth class besides the directly built EpoxyListBinding (100), EpoxyListBinding2 (59)
        // and EpoxyListBinding4 (75).
        return  bindingByName("app.databinding.EpoxyListBindingImpl", component, view);
      }
      case 90: {
        if (!"layout/fragment_store_summary_detail_calendar_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_store_summary_detail_calendar is invalid. Received: " + tag);
        }
        // fragment_store_summary_detail_calendar gets CalendarFlexboxBinding by name, while
        // view_store_summary_detail_calendar (287) is constructed directly as TabsBinding.
        return  bindingByName("app.databinding.CalendarFlexboxBinding", component, view);
      }
      case 91: {
        if (!"layout/fragment_store_summary_detail_container_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_store_summary_detail_container is invalid. Received: " + tag);
        }
        return  new FabProgressBinding(component,view);
      }
      case 92: {
        if (!"layout/fragment_store_summary_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_store_summary_list is invalid. Received: " + tag);
        }
        // fragment_store_summary_list gets StoreSegmentedBindingImpl by name. Index 92 is the last
        // by-name case in this method; 93–100 all construct directly.
        return  bindingByName("app.databinding.StoreSegmentedBindingImpl", component, view);
      }
      case 93: {
        if (!"layout/fragment_store_summary_record_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for fragment_store_summary_record is invalid. Received: " + tag);
        }
        return  new FragmentStoreSummaryRecordBinding(component,view);
      }
      case 94: {
        if (!"layout/mebview_no_header_activity_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for mebview_no_header_activity is invalid. Received: " + tag);
        }
        return  new FragmentContainerBinding(component,view);
      }
      case 95: {
        if (!"layout/toolbar_layout_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for toolbar_layout is invalid. Received: " + tag);
        }
        return  new FragmentToolbarBinding(component,view);
      }
      case 96: {
        if (!"layout/mebview_with_header_and_loading_activity_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for mebview_with_header_and_loading_activity is invalid. Received: " + tag);
        }
        return  new DetailFormBinding(component,view);
      }
      case 97: {
        if (!"layout/restaurant_board_course_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for restaurant_board_course_item is invalid. Received: " + tag);
        }
        return  new SalaryTextBinding(component,view);
      }
      case 98: {
        if (!"layout/sales_disassemble_setting_list_row_desc_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for sales_disassemble_setting_list_row_desc is invalid. Received: " + tag);
        }
        return  new StatCardBindingImpl(component,view);
      }
      case 99: {
        if (!"layout/sales_disassemble_setting_list_row_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for sales_disassemble_setting_list_row_item is invalid. Received: " + tag);
        }
        return  new ActionButtonsBinding(component,view);
      }
      case 100: {
        if (!"layout/store_select_activity_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for store_select_activity is invalid. Received: " + tag);
        }
        return  new EpoxyListBinding(component,view);
      }
    }
    // As in the group-0 method, every index 51–100 has a case. This null is reached only if an
    // index outside 51–100 were passed in, which getDataBinder's group arithmetic rules out.
    return  null;
  }

  /**
   * Handles indexes 101–150 (group 2): the target setting screens, the cost input and expected
   * cash views, and the first view_holder_epoxy_* rows up to the daily report items. Seven of its
   * cases build by name: 134, 144, 145, 148, 149 and 150.
   */
  private final ViewDataBinding createBindingsFor101To150(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case 101: {
        if (!"layout/store_summary_detail_monthly_detail_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for store_summary_detail_monthly_detail is invalid. Received: " + tag);
        }
        return  new TapAreaBinding2(component,view);
      }
      case 102: {
        if (!"layout/store_summary_list_setting_dialog_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for store_summary_list_setting_dialog is invalid. Received: " + tag);
        }
        return  new ThreeTextBinding(component,view);
      }
      case 103: {
        if (!"layout/target_setting_1_description_fragment_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for target_setting_1_description_fragment is invalid. Received: " + tag);
        }
        return  new TargetSetting1DescriptionFragmentBinding(component,view);
      }
      case 104: {
        if (!"layout/target_setting_2_month_select_fragment_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for target_setting_2_month_select_fragment is invalid. Received: " + tag);
        }
        return  new ButtonPanelBindingImpl(component,view);
      }
      case 105: {
        if (!"layout/target_setting_3_month_target_fragment_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for target_setting_3_month_target_fragment is invalid. Received: " + tag);
        }
        return  new ButtonPanelBinding3(component,view);
      }
      case 106: {
        if (!"layout/target_setting_4_month_confirm_fragment_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for target_setting_4_month_confirm_fragment is invalid. Received: " + tag);
        }
        return  new SummaryTableBindingImpl(component,view);
      }
      case 107: {
        if (!"layout/target_setting_5_complete_fragment_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for target_setting_5_complete_fragment is invalid. Received: " + tag);
        }
        return  new ButtonBarBinding(component,view);
      }
      case 108: {
        if (!"layout/target_setting_activity_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for target_setting_activity is invalid. Received: " + tag);
        }
        return  new ToolbarFragmentBinding(component,view);
      }
      case 109: {
        if (!"layout/target_setting_holiday_select_activity_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for target_setting_holiday_select_activity is invalid. Received: " + tag);
        }
        return  new TargetSettingHolidaySelectActivityBinding(component,view);
      }
      case 110: {
        if (!"layout/view_cost_automatic_item_layout_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_cost_automatic_item_layout is invalid. Received: " + tag);
        }
        return  new ViewCostAutomaticItemLayoutBinding(component,view);
      }
      case 111: {
        if (!"layout/view_cost_text_input_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_cost_text_input is invalid. Received: " + tag);
        }
        return  new PreImeEditBinding(component,view);
      }
      case 112: {
        if (!"layout/view_custom_item_text_input_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_custom_item_text_input is invalid. Received: " + tag);
        }
        return  new ViewCustomItemTextInputBinding(component,view);
      }
      case 113: {
        if (!"layout/view_daily_report_cost_edit_header_layout_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_daily_report_cost_edit_header_layout is invalid. Received: " + tag);
        }
        return  new ViewDailyReportCostEditHeaderLayoutBinding(component,view);
      }
      case 114: {
        if (!"layout/view_expected_regi_cash_detail_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_expected_regi_cash_detail is invalid. Received: " + tag);
        }
        return  new ExpectedRegiCashDetailBinding(component,view);
      }
      case 115: {
        if (!"layout/view_expected_regi_cash_detail_content_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_expected_regi_cash_detail_content is invalid. Received: " + tag);
        }
        return  new LabelPairBindingImpl(component,view);
      }
      case 116: {
        if (!"layout/view_expected_regi_cash_detail_content_total_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_expected_regi_cash_detail_content_total is invalid. Received: " + tag);
        }
        return  new ViewExpectedRegiCashDetailContentTotalBinding(component,view);
      }
      case 117: {
        if (!"layout/view_expected_regi_cash_detail_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_expected_regi_cash_detail_header is invalid. Received: " + tag);
        }
        return  new HeaderBinding(component,view);
      }
      case 118: {
        if (!"layout/view_holder_empty_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_empty is invalid. Received: " + tag);
        }
        // view_holder_empty (118) gets LabelValueBinding and view_holder_epoxy_empty (171) gets
        // LabelTextBinding. Their tags differ only by epoxy_, and each case accepts only its own.
        return  new LabelValueBinding(component,view);
      }
      case 119: {
        if (!"layout/view_holder_epoxy_abt_banner_holder_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_abt_banner_holder is invalid. Received: " + tag);
        }
        return  new DebugFrameBinding2(component,view);
      }
      case 120: {
        if (!"layout/view_holder_epoxy_account_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_account is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyAccountBinding(component,view);
      }
      case 121: {
        if (!"layout/view_holder_epoxy_account_border_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_account_border is invalid. Received: " + tag);
        }
        return  new CardFrameBindingImpl(component,view);
      }
      case 122: {
        if (!"layout/view_holder_epoxy_account_context_title_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_account_context_title is invalid. Received: " + tag);
        }
        return  new TitleTextBinding2(component,view);
      }
      case 123: {
        if (!"layout/view_holder_epoxy_account_focus_menu_report_faq_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_account_focus_menu_report_faq is invalid. Received: " + tag);
        }
        return  new ReportActionBinding(component,view);
      }
      case 124: {
        if (!"layout/view_holder_epoxy_account_footer_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_account_footer is invalid. Received: " + tag);
        }
        return  new ContainerBinding(component,view);
      }
      case 125: {
        if (!"layout/view_holder_epoxy_account_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_account_header is invalid. Received: " + tag);
        }
        return  new ClickableTextBinding(component,view);
      }
      case 126: {
        if (!"layout/view_holder_epoxy_account_information_mate_web_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_account_information_mate_web is invalid. Received: " + tag);
        }
        return  new LabelBindingImpl(component,view);
      }
      case 127: {
        if (!"layout/view_holder_epoxy_account_setting_grid_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_account_setting_grid is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyAccountSettingGridBinding(component,view);
      }
      case 128: {
        if (!"layout/view_holder_epoxy_alert_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_alert is invalid. Received: " + tag);
        }
        return  new DateRowBinding2(component,view);
      }
      case 129: {
        if (!"layout/view_holder_epoxy_app_information_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_app_information is invalid. Received: " + tag);
        }
        return  new ClickableLabelBinding(component,view);
      }
      case 130: {
        if (!"layout/view_holder_epoxy_app_information_version_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_app_information_version is invalid. Received: " + tag);
        }
        return  new ConstraintTextBinding(component,view);
      }
      case 131: {
        if (!"layout/view_holder_epoxy_assigned_stores_setting_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_assigned_stores_setting_header is invalid. Received: " + tag);
        }
        return  new CaptionBinding2(component,view);
      }
      case 132: {
        if (!"layout/view_holder_epoxy_assigned_stores_setting_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_assigned_stores_setting_item is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyAssignedStoresSettingItemBinding(component,view);
      }
      case 133: {
        if (!"layout/view_holder_epoxy_bottom_loading_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_bottom_loading is invalid. Received: " + tag);
        }
        return  new ProgressBarBinding(component,view);
      }
      case 134: {
        if (!"layout/view_holder_epoxy_cash_flow_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_cash_flow_item is invalid. Received: " + tag);
        }
        // view_holder_epoxy_cash_flow_item gets DetailInfoBinding by name. Index 135, right after
        // it, is constructed directly.
        return  bindingByName("app.databinding.DetailInfoBinding", component, view);
      }
      case 135: {
        // This case is shared with R.layout.app_cash_flow_no_selected_store_item_layout. Whichever
        // of the two ids was inflated, this is the only tag accepted.
        if (!"layout/view_holder_epoxy_cash_flow_no_selected_store_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_cash_flow_no_selected_store is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyCashFlowNoSelectedStoreBinding(component,view);
      }
      case 136: {
        if (!"layout/view_holder_epoxy_common_store_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_common_store_item is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyCommonStoreItemBinding(component,view);
      }
      case 137: {
        if (!"layout/view_holder_epoxy_daily_regi_check_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_regi_check_header is invalid. Received: " + tag);
        }
        return  new SingleTextBinding4(component,view);
      }
      case 138: {
        if (!"layout/view_holder_epoxy_daily_regi_check_navigate_to_detail_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_regi_check_navigate_to_detail is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyVeltaTixNavigateToDetailBinding(component,view);
      }
      case 139: {
        if (!"layout/view_holder_epoxy_daily_regi_check_store_name_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_regi_check_store_name is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyVeltaTixStoreNameBinding(component,view);
      }
      case 140: {
        if (!"layout/view_holder_epoxy_daily_report_bottom_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_bottom is invalid. Received: " + tag);
        }
        return  new PlainViewBinding(component,view);
      }
      case 141: {
        if (!"layout/view_holder_epoxy_daily_report_cross_sell_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_cross_sell is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyDailyReportCrossSellBinding(component,view);
      }
      case 142: {
        if (!"layout/view_holder_epoxy_daily_report_cross_sell_banner_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_cross_sell_banner is invalid. Received: " + tag);
        }
        return  new LoadingButtonBindingImpl(component,view);
      }
      case 143: {
        if (!"layout/view_holder_epoxy_daily_report_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_header is invalid. Received: " + tag);
        }
        return  new InfoRowBinding(component,view);
      }
      case 144: {
        if (!"layout/view_holder_epoxy_daily_report_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item is invalid. Received: " + tag);
        }
        // view_holder_epoxy_daily_report_item gets DailyReportItemBinding2 by name, and 145 loads
        // DailyReportItemBinding3 the same way. Indexes 157 and 159 construct
        // DailyReportItemBinding6 and DailyReportItemBinding7 directly.
        return  bindingByName("app.databinding.DailyReportItemBinding2", component, view);
      }
      case 145: {
        if (!"layout/view_holder_epoxy_daily_report_item_comment_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item_comment is invalid. Received: " + tag);
        }
        return  bindingByName("app.databinding.DailyReportItemBinding3", component, view);
      }
      case 146: {
        if (!"layout/view_holder_epoxy_daily_report_item_fotter_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item_fotter is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyDailyReportItemFotterBinding(component,view);
      }
      case 147: {
        if (!"layout/view_holder_epoxy_daily_report_item_header_store_name_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item_header_store_name is invalid. Received: " + tag);
        }
        return  new TextLabelBindingImpl(component,view);
      }
      case 148: {
        if (!"layout/view_holder_epoxy_daily_report_item_header_updated_message_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item_header_updated_message is invalid. Received: " + tag);
        }
        // view_holder_epoxy_daily_report_item_header_updated_message gets DailyReportItemBinding4
        // by name. The store-name header before it (147) is built directly as
        // TextLabelBindingImpl.
        return  bindingByName("app.databinding.DailyReportItemBinding4", component, view);
      }
      case 149: {
        if (!"layout/view_holder_epoxy_daily_report_item_performance_food_cost_rate_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item_performance_food_cost_rate is invalid. Received: " + tag);
        }
        // The food cost rate and labor cost rate rows (149, 150) load DailyReportBinding4 and
        // DailyReportBinding5 by name. The sales row at 151, in the next method, constructs
        // DailyReportBinding6 directly.
        return  bindingByName("app.databinding.DailyReportBinding4", component, view);
      }
      case 150: {
        if (!"layout/view_holder_epoxy_daily_report_item_performance_labor_cost_rate_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item_performance_labor_cost_rate is invalid. Received: " + tag);
        }
        return  bindingByName("app.databinding.DailyReportBinding5", component, view);
      }
    }
    // Every index 101–150 has a case, so the switch returns or throws before this line for
    // anything getDataBinder sends here.
    return  null;
  }

  /**
   * Handles indexes 151–200 (group 3): the remaining daily report rows, the shift and labor rows,
   * the focus-menu and notification rows, and the realtime rows up to the regi check comment. Four
   * of the six shared indexes (173, 174, 176, 178) are handled here.
   */
  private final ViewDataBinding createBindingsFor151To200(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case 151: {
        if (!"layout/view_holder_epoxy_daily_report_item_performance_sales_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item_performance_sales is invalid. Received: " + tag);
        }
        return  new DailyReportBinding6(component,view);
      }
      case 152: {
        if (!"layout/view_holder_epoxy_daily_report_item_performance_sales_detail_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item_performance_sales_detail is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyDailyReportItemPerformanceSalesDetailBinding(component,view);
      }
      case 153: {
        if (!"layout/view_holder_epoxy_daily_report_item_performance_sales_detail_next_day_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item_performance_sales_detail_next_day is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyDailyReportItemPerformanceSalesDetailNextDayBinding(component,view);
      }
      case 154: {
        if (!"layout/view_holder_epoxy_daily_report_item_performance_visitor_num_and_customer_payment_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item_performance_visitor_num_and_customer_payment is invalid. Received: " + tag);
        }
        return  new SummaryRowBinding(component,view);
      }
      case 155: {
        if (!"layout/view_holder_epoxy_daily_report_item_reacted_stamp_list_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item_reacted_stamp_list is invalid. Received: " + tag);
        }
        // view_holder_epoxy_daily_report_item_reacted_stamp_list gets DailyReportBinding7 by name.
        // fragment_daily_report_reacted_stamp_list (69) also builds by name, so both depend on
        // reflection at inflation.
        return  bindingByName("app.databinding.DailyReportBinding7", component, view);
      }
      case 156: {
        if (!"layout/view_holder_epoxy_daily_report_item_reaction_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item_reaction is invalid. Received: " + tag);
        }
        // view_holder_epoxy_daily_report_item_reaction gets DailyReportStampBinding2 by name. The
        // stamp row at 161 is constructed directly as ViewHolderEpoxyDailyReportItemStampBinding.
        return  bindingByName("app.databinding.DailyReportStampBinding2", component, view);
      }
      case 157: {
        if (!"layout/view_holder_epoxy_daily_report_item_regi_check_difference_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item_regi_check_difference is invalid. Received: " + tag);
        }
        return  new DailyReportItemBinding6(component,view);
      }
      case 158: {
        if (!"layout/view_holder_epoxy_daily_report_item_regi_check_discount_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item_regi_check_discount is invalid. Received: " + tag);
        }
        return  new SummaryBinding2(component,view);
      }
      case 159: {
        if (!"layout/view_holder_epoxy_daily_report_item_regi_check_retained_adjustment_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item_regi_check_retained_adjustment is invalid. Received: " + tag);
        }
        return  new DailyReportItemBinding7(component,view);
      }
      case 160: {
        if (!"layout/view_holder_epoxy_daily_report_item_regi_check_voucher_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item_regi_check_voucher is invalid. Received: " + tag);
        }
        return  new InvisibleTapBinding(component,view);
      }
      case 161: {
        if (!"layout/view_holder_epoxy_daily_report_item_stamp_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_item_stamp is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyDailyReportItemStampBinding(component,view);
      }
      case 162: {
        if (!"layout/view_holder_epoxy_daily_report_labor_explain_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_labor_explain is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyDailyReportLaborExplainBinding(component,view);
      }
      case 163: {
        if (!"layout/view_holder_epoxy_daily_report_labor_explain_no_data_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_labor_explain_no_data is invalid. Received: " + tag);
        }
        return  new ThreeSectionBinding(component,view);
      }
      case 164: {
        if (!"layout/view_holder_epoxy_daily_report_shift_failure_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_shift_failure is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyDailyReportShiftFailureBinding(component,view);
      }
      case 165: {
        if (!"layout/view_holder_epoxy_daily_report_shift_loading_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_shift_loading is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyDailyReportShiftLoadingBinding(component,view);
      }
      case 166: {
        if (!"layout/view_holder_epoxy_daily_report_shift_no_data_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_shift_no_data is invalid. Received: " + tag);
        }
        return  new ConstraintLayoutBinding(component,view);
      }
      case 167: {
        if (!"layout/view_holder_epoxy_daily_report_shift_not_loading_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_shift_not_loading is invalid. Received: " + tag);
        }
        return  new ImageLabelBindingImpl(component,view);
      }
      case 168: {
        if (!"layout/view_holder_epoxy_daily_report_shift_reflect_next_day_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_daily_report_shift_reflect_next_day is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyDailyReportShiftReflectNextDayBinding(component,view);
      }
      case 169: {
        if (!"layout/view_holder_epoxy_deposit_and_withdrawal_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_deposit_and_withdrawal_item is invalid. Received: " + tag);
        }
        return  new DateInfoBinding(component,view);
      }
      case 170: {
        if (!"layout/view_holder_epoxy_detail_regi_check_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_detail_regi_check_header is invalid. Received: " + tag);
        }
        return  new DateTextBinding(component,view);
      }
      case 171: {
        if (!"layout/view_holder_epoxy_empty_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_empty is invalid. Received: " + tag);
        }
        return  new LabelTextBinding(component,view);
      }
      case 172: {
        if (!"layout/view_holder_epoxy_error_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_error is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyErrorBinding(component,view);
      }
      case 173: {
        if (!"layout/view_holder_epoxy_focus_menu_report_category_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_focus_menu_report_category is invalid. Received: " + tag);
        }
        // Case 173 serves both view_holder_epoxy_focus_menu_report_category and
        // R.layout.layout_021d. RecordItemBinding is returned for either once the tag above
        // matches.
        return  new RecordItemBinding(component,view);
      }
      case 174: {
        if (!"layout/view_holder_epoxy_focus_menu_report_menu_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_focus_menu_report_menu is invalid. Received: " + tag);
        }
        // Case 174 serves view_holder_epoxy_focus_menu_report_menu and R.layout.layout_021e,
        // returning IconTextItemBinding. IconTextItemBinding2, built at 219, is a separate class.
        return  new IconTextItemBinding(component,view);
      }
      case 175: {
        if (!"layout/view_holder_epoxy_focus_menu_report_setting_store_status_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_focus_menu_report_setting_store_status is invalid. Received: " + tag);
        }
        return  new LabelActionBinding(component,view);
      }
      case 176: {
        if (!"layout/view_holder_epoxy_frame_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_frame is invalid. Received: " + tag);
        }
        // Case 176 serves view_holder_epoxy_frame and R.layout.frame. Both yield FrameBinding
        // after the view_holder_epoxy_frame tag check.
        return  new FrameBinding(component,view);
      }
      case 177: {
        if (!"layout/view_holder_epoxy_handy_qsc_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_handy_qsc is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyHandyQscBinding(component,view);
      }
      case 178: {
        if (!"layout/view_holder_epoxy_handy_qsc_banner_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_handy_qsc_banner is invalid. Received: " + tag);
        }
        // Case 178 serves view_holder_epoxy_handy_qsc_banner and R.layout.handy_qsc_banner,
        // returning ImageButtonBinding. The rows around it, 177 and 179, have their own classes.
        return  new ImageButtonBinding(component,view);
      }
      case 179: {
        if (!"layout/view_holder_epoxy_handy_qsc_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_handy_qsc_header is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyHandyQscHeaderBinding(component,view);
      }
      case 180: {
        if (!"layout/view_holder_epoxy_initial_progress_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_initial_progress is invalid. Received: " + tag);
        }
        return  new ProgressLayoutBinding(component,view);
      }
      case 181: {
        if (!"layout/view_holder_epoxy_item_divider_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_item_divider is invalid. Received: " + tag);
        }
        return  new DividerBinding2(component,view);
      }
      case 182: {
        if (!"layout/view_holder_epoxy_linkable_services_banner_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_linkable_services_banner is invalid. Received: " + tag);
        }
        return  new ClickableFrameBinding(component,view);
      }
      case 183: {
        if (!"layout/view_holder_epoxy_no_content_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_no_content is invalid. Received: " + tag);
        }
        return  new IconTextBinding4(component,view);
      }
      case 184: {
        if (!"layout/view_holder_epoxy_notification_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_notification_header is invalid. Received: " + tag);
        }
        return  new TextItemBinding(component,view);
      }
      case 185: {
        if (!"layout/view_holder_epoxy_notification_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_notification_item is invalid. Received: " + tag);
        }
        return  new FavoriteToggleBinding(component,view);
      }
      case 186: {
        if (!"layout/view_holder_epoxy_realtime_forecast_sales_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_realtime_forecast_sales is invalid. Received: " + tag);
        }
        // view_holder_epoxy_realtime_forecast_sales gets RealtimeForecastSalesBinding by name. The
        // dialog at 57 and the graph view at 273 use other classes: ListItemDetailBinding by name
        // and ProfileHeaderBinding directly.
        return  bindingByName("app.databinding.RealtimeForecastSalesBinding", component, view);
      }
      case 187: {
        if (!"layout/view_holder_epoxy_realtime_item_divider_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_realtime_item_divider is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyRealtimeItemDividerBinding(component,view);
      }
      case 188: {
        if (!"layout/view_holder_epoxy_realtime_not_show_data_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_realtime_not_show_data is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyRealtimeNotShowDataBinding(component,view);
      }
      case 189: {
        if (!"layout/view_holder_epoxy_realtime_reservation_detail_bottom_space_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_realtime_reservation_detail_bottom_space is invalid. Received: " + tag);
        }
        return  new DividerBinding3(component,view);
      }
      case 190: {
        if (!"layout/view_holder_epoxy_realtime_reservation_detail_more_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_realtime_reservation_detail_more is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyRealtimeReservationDetailMoreBinding(component,view);
      }
      case 191: {
        if (!"layout/view_holder_epoxy_realtime_reservation_summary_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_realtime_reservation_summary is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyRealtimeReservationSummaryBinding(component,view);
      }
      case 192: {
        if (!"layout/view_holder_epoxy_realtime_sales_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_realtime_sales is invalid. Received: " + tag);
        }
        // view_holder_epoxy_realtime_sales gets ReportStatusBinding by name. It is the last of
        // this method's four by-name cases, after 155, 156 and 186.
        return  bindingByName("app.databinding.ReportStatusBinding", component, view);
      }
      case 193: {
        if (!"layout/view_holder_epoxy_realtime_seat_status_occupancy_rate_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_realtime_seat_status_occupancy_rate is invalid. Received: " + tag);
        }
        return  new StatusItemBinding(component,view);
      }
      case 194: {
        if (!"layout/view_holder_epoxy_realtime_seat_status_sort_detail_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_realtime_seat_status_sort_detail is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyRealtimeSeatStatusSortDetailBinding(component,view);
      }
      case 195: {
        if (!"layout/view_holder_epoxy_realtime_section_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_realtime_section_header is invalid. Received: " + tag);
        }
        return  new IconLabelBinding(component,view);
      }
      case 196: {
        if (!"layout/view_holder_epoxy_realtime_shift_workers_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_realtime_shift_workers is invalid. Received: " + tag);
        }
        return  new StatusBinding(component,view);
      }
      case 197: {
        if (!"layout/view_holder_epoxy_realtime_store_list_offset_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_realtime_store_list_offset is invalid. Received: " + tag);
        }
        return  new SimpleLayoutBinding(component,view);
      }
      case 198: {
        if (!"layout/view_holder_epoxy_realtime_store_name_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_realtime_store_name is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyRealtimeStoreNameBinding(component,view);
      }
      case 199: {
        if (!"layout/view_holder_epoxy_realtime_usage_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_realtime_usage is invalid. Received: " + tag);
        }
        return  new ActionButtonBinding(component,view);
      }
      // Index 200 is this method's last case. The comment header after it, at 201, is handled by
      // createBindingsFor201To250.
      case 200: {
        if (!"layout/view_holder_epoxy_regi_check_comment_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_regi_check_comment is invalid. Received: " + tag);
        }
        return  new TextLabelBinding2(component,view);
      }
    }
    // Every index 151–200 has a case above, so this null is not reached for any index
    // getDataBinder routes here.
    return  null;
  }

  /**
   * Handles indexes 201–250 (group 4): the regi check rows, the store list and store summary rows,
   * the topic rows, and the first transfer rows. Four of its cases build by name: 202, 220, 240
   * and 241.
   */
  private final ViewDataBinding createBindingsFor201To250(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case 201: {
        if (!"layout/view_holder_epoxy_regi_check_comment_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_regi_check_comment_header is invalid. Received: " + tag);
        }
        return  new SingleTextBinding2(component,view);
      }
      case 202: {
        if (!"layout/view_holder_epoxy_regi_check_content_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_regi_check_content is invalid. Received: " + tag);
        }
        // view_holder_epoxy_regi_check_content gets PriceSummaryBinding by name. The neighbouring
        // regi check rows 201 and 203–208 are all constructed directly.
        return  bindingByName("app.databinding.PriceSummaryBinding", component, view);
      }
      case 203: {
        if (!"layout/view_holder_epoxy_regi_check_empty_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_regi_check_empty is invalid. Received: " + tag);
        }
        return  new LottieTextBinding(component,view);
      }
      case 204: {
        if (!"layout/view_holder_epoxy_regi_check_error_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_regi_check_error is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyDorviTixErrorBinding(component,view);
      }
      case 205: {
        if (!"layout/view_holder_epoxy_regi_check_footer_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_regi_check_footer is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyDorviTixFooterBinding(component,view);
      }
      case 206: {
        if (!"layout/view_holder_epoxy_regi_check_initial_progress_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_regi_check_initial_progress is invalid. Received: " + tag);
        }
        return  new LoadingLayoutBinding(component,view);
      }
      case 207: {
        if (!"layout/view_holder_epoxy_regi_check_store_list_all_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_regi_check_store_list_all is invalid. Received: " + tag);
        }
        return  new VisibilityBinding2(component,view);
      }
      case 208: {
        if (!"layout/view_holder_epoxy_regi_check_store_list_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_regi_check_store_list_item is invalid. Received: " + tag);
        }
        return  new StoreListBinding(component,view);
      }
      case 209: {
        if (!"layout/view_holder_epoxy_select_year_month_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_select_year_month_item is invalid. Received: " + tag);
        }
        return  new ClickableTextBinding2(component,view);
      }
      case 210: {
        if (!"layout/view_holder_epoxy_selectable_store_summary_list_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_selectable_store_summary_list_header is invalid. Received: " + tag);
        }
        return  new CounterBinding2(component,view);
      }
      case 211: {
        if (!"layout/view_holder_epoxy_selectable_store_summary_list_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_selectable_store_summary_list_item is invalid. Received: " + tag);
        }
        return  new PriceItemBinding(component,view);
      }
      case 212: {
        if (!"layout/view_holder_epoxy_spacer_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_spacer is invalid. Received: " + tag);
        }
        return  new PlaceholderViewBinding(component,view);
      }
      case 213: {
        if (!"layout/view_holder_epoxy_store_list_selectable_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_list_selectable is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyStoreListSelectableBinding(component,view);
      }
      case 214: {
        if (!"layout/view_holder_epoxy_store_select_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_select_item is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyStoreSelectItemBinding(component,view);
      }
      case 215: {
        if (!"layout/view_holder_epoxy_store_summary_detail_latest_sales_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_summary_detail_latest_sales_header is invalid. Received: " + tag);
        }
        return  new TagCardBinding(component,view);
      }
      case 216: {
        if (!"layout/view_holder_epoxy_store_summary_detail_latest_sales_navigate_to_preparation_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_summary_detail_latest_sales_navigate_to_preparation is invalid. Received: " + tag);
        }
        // Index 216 constructs a class from the databinding package, as 217 and 218 below do. Case
        // 215 just before it uses app.databinding.TagCardBinding.
        return  new ViewHolderEpoxyStoreSummaryDetailLatestSalesNavigateToPreparationBinding(component,view);
      }
      case 217: {
        if (!"layout/view_holder_epoxy_store_summary_detail_latest_sales_navigate_to_record_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_summary_detail_latest_sales_navigate_to_record is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyStoreSummaryDetailLatestSalesNavigateToRecordBinding(component,view);
      }
      case 218: {
        if (!"layout/view_holder_epoxy_store_summary_detail_latest_sales_navigate_to_weekly_report_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_summary_detail_latest_sales_navigate_to_weekly_report is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyStoreSummaryDetailLatestSalesNavigateToWeeklyReportBinding(component,view);
      }
      case 219: {
        if (!"layout/view_holder_epoxy_store_summary_detail_link_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_summary_detail_link is invalid. Received: " + tag);
        }
        return  new IconTextItemBinding2(component,view);
      }
      case 220: {
        if (!"layout/view_holder_epoxy_store_summary_detail_monthly_info_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_summary_detail_monthly_info is invalid. Received: " + tag);
        }
        // view_holder_epoxy_store_summary_detail_monthly_info gets StoreSummaryBinding by name.
        // The monthly total rows 221–224 that follow are all constructed directly.
        return  bindingByName("app.databinding.StoreSummaryBinding", component, view);
      }
      case 221: {
        if (!"layout/view_holder_epoxy_store_summary_detail_monthly_total_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_summary_detail_monthly_total_header is invalid. Received: " + tag);
        }
        return  new IdLabelBinding(component,view);
      }
      case 222: {
        if (!"layout/view_holder_epoxy_store_summary_detail_monthly_total_labor_cost_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_summary_detail_monthly_total_labor_cost is invalid. Received: " + tag);
        }
        return  new CardBinding2(component,view);
      }
      case 223: {
        if (!"layout/view_holder_epoxy_store_summary_detail_monthly_total_purchase_turnover_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_summary_detail_monthly_total_purchase_turnover is invalid. Received: " + tag);
        }
        return  new ValueTextBinding(component,view);
      }
      case 224: {
        if (!"layout/view_holder_epoxy_store_summary_detail_monthly_total_sales_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_summary_detail_monthly_total_sales is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyStoreSummaryDetailMonthlyTotalSalesBinding(component,view);
      }
      case 225: {
        if (!"layout/view_holder_epoxy_store_summary_detail_regi_crossuse_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_summary_detail_regi_crossuse is invalid. Received: " + tag);
        }
        return  new IconTextBinding(component,view);
      }
      case 226: {
        if (!"layout/view_holder_epoxy_store_summary_detail_section_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_summary_detail_section_header is invalid. Received: " + tag);
        }
        return  new CounterTextBinding(component,view);
      }
      case 227: {
        if (!"layout/view_holder_epoxy_store_summary_detail_topic_bottom_divider_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_summary_detail_topic_bottom_divider is invalid. Received: " + tag);
        }
        return  new DividerBinding(component,view);
      }
      case 228: {
        if (!"layout/view_holder_epoxy_store_summary_item_customize_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_summary_item_customize_header is invalid. Received: " + tag);
        }
        return  new VisibilityBinding(component,view);
      }
      case 229: {
        if (!"layout/view_holder_epoxy_store_summary_item_customize_invisible_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_summary_item_customize_invisible is invalid. Received: " + tag);
        }
        return  new CenterTextBinding3(component,view);
      }
      case 230: {
        if (!"layout/view_holder_epoxy_store_summary_item_customize_visible_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_store_summary_item_customize_visible is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyStoreSummaryItemCustomizeVisibleBinding(component,view);
      }
      case 231: {
        if (!"layout/view_holder_epoxy_topic_error_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_topic_error is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyTopicErrorBinding(component,view);
      }
      case 232: {
        if (!"layout/view_holder_epoxy_topic_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_topic_header is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyTopicHeaderBinding(component,view);
      }
      case 233: {
        if (!"layout/view_holder_epoxy_topic_item_review_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_topic_item_review is invalid. Received: " + tag);
        }
        return  new SpannedTextBinding(component,view);
      }
      case 234: {
        if (!"layout/view_holder_epoxy_topic_item_tell_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_topic_item_tell is invalid. Received: " + tag);
        }
        return  new SpannedTextBinding2(component,view);
      }
      case 235: {
        if (!"layout/view_holder_epoxy_topic_item_voucher_void_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_topic_item_voucher_void is invalid. Received: " + tag);
        }
        return  new ItemRowBinding2(component,view);
      }
      case 236: {
        if (!"layout/view_holder_epoxy_topic_loading_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_topic_loading is invalid. Received: " + tag);
        }
        return  new SimpleLayoutBinding3(component,view);
      }
      case 237: {
        if (!"layout/view_holder_epoxy_topic_more_footer_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_topic_more_footer is invalid. Received: " + tag);
        }
        return  new SingleTextBinding3(component,view);
      }
      case 238: {
        if (!"layout/view_holder_epoxy_topic_progress_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_topic_progress is invalid. Received: " + tag);
        }
        return  new ProgressLayoutBinding3(component,view);
      }
      case 239: {
        if (!"layout/view_holder_epoxy_transfer_calendar_header_row_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_calendar_header_row is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyTransferCalendarHeaderRowBinding(component,view);
      }
      case 240: {
        if (!"layout/view_holder_epoxy_transfer_calendar_row_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_calendar_row is invalid. Received: " + tag);
        }
        // view_holder_epoxy_transfer_calendar_row gets FormRowsBinding by name. The calendar
        // header row at 239 is built directly as ViewHolderEpoxyTransferCalendarHeaderRowBinding.
        return  bindingByName("app.databinding.FormRowsBinding", component, view);
      }
      case 241: {
        if (!"layout/view_holder_epoxy_transfer_detail_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_detail_header is invalid. Received: " + tag);
        }
        // view_holder_epoxy_transfer_detail_header gets app.databinding.SummaryDetailBinding2 by
        // name. Index 291 (summary_detail) constructs the separate
        // app.databinding.SummaryDetailBindingImpl.
        return  bindingByName("app.databinding.SummaryDetailBinding2", component, view);
      }
      case 242: {
        if (!"layout/view_holder_epoxy_transfer_detail_list_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_detail_list_header is invalid. Received: " + tag);
        }
        return  new ReportRowImageBinding(component,view);
      }
      case 243: {
        if (!"layout/view_holder_epoxy_transfer_detail_list_header_cols_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_detail_list_header_cols is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyTransferDetailListHeaderColsBinding(component,view);
      }
      case 244: {
        if (!"layout/view_holder_epoxy_transfer_detail_list_header_cols_gop_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_detail_list_header_cols_gop is invalid. Received: " + tag);
        }
        return  new CenterTextBinding6(component,view);
      }
      case 245: {
        if (!"layout/view_holder_epoxy_transfer_detail_list_row_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_detail_list_row is invalid. Received: " + tag);
        }
        return  new PaymentDetailBinding2(component,view);
      }
      case 246: {
        if (!"layout/view_holder_epoxy_transfer_detail_list_row_gop_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_detail_list_row_gop is invalid. Received: " + tag);
        }
        return  new PaymentDetailBinding3(component,view);
      }
      case 247: {
        if (!"layout/view_holder_epoxy_transfer_detail_mp_date_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_detail_mp_date is invalid. Received: " + tag);
        }
        return  new CenteredTextBinding(component,view);
      }
      case 248: {
        if (!"layout/view_holder_epoxy_transfer_detail_mp_section_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_detail_mp_section_header is invalid. Received: " + tag);
        }
        return  new LabelBinding(component,view);
      }
      case 249: {
        if (!"layout/view_holder_epoxy_transfer_detail_mp_summary_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_detail_mp_summary_item is invalid. Received: " + tag);
        }
        return  new DailyDetailBinding(component,view);
      }
      case 250: {
        if (!"layout/view_holder_epoxy_transfer_detail_summary_annotation_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_detail_summary_annotation is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyTransferDetailSummaryAnnotationBinding(component,view);
      }
    }
    // Every index 201–250 has a case above, so the switch returns or throws before this line for
    // anything routed here.
    return  null;
  }

  /**
   * Handles group 5, which by arithmetic is 251–300. The static map puts 251–293 and 296 here, and
   * each of those has a case below. Indexes 294, 295 and 297–300 are never stored, so they never
   * arrive.
   */
  private final ViewDataBinding createBindingsFor251To289(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case 251: {
        if (!"layout/view_holder_epoxy_transfer_detail_summary_date_range_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_detail_summary_date_range is invalid. Received: " + tag);
        }
        return  new LabelValueBinding2(component,view);
      }
      case 252: {
        if (!"layout/view_holder_epoxy_transfer_detail_summary_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_detail_summary_item is invalid. Received: " + tag);
        }
        return  new ItemGridBinding(component,view);
      }
      case 253: {
        if (!"layout/view_holder_epoxy_transfer_list_air_cash_banner_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_list_air_cash_banner is invalid. Received: " + tag);
        }
        return  new CenteredTextBinding3(component,view);
      }
      case 254: {
        if (!"layout/view_holder_epoxy_transfer_list_date_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_list_date is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyTransferListDateBinding(component,view);
      }
      case 255: {
        if (!"layout/view_holder_epoxy_transfer_list_date_product_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_list_date_product is invalid. Received: " + tag);
        }
        // Written with its full name,
        // app.databinding.ViewHolderEpoxyTransferListDateProductBinding, rather than an import.
        // Cases 290–293 do the same.
        return  new app.databinding.ViewHolderEpoxyTransferListDateProductBinding(component,view);
      }
      case 256: {
        if (!"layout/view_holder_epoxy_transfer_list_date_product_store_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_list_date_product_store is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyTransferListDateProductStoreBinding(component,view);
      }
      case 257: {
        if (!"layout/view_holder_epoxy_transfer_list_detail_error_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_list_detail_error is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyTransferListDetailErrorBinding(component,view);
      }
      case 258: {
        if (!"layout/view_holder_epoxy_transfer_list_disclaimer_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_list_disclaimer is invalid. Received: " + tag);
        }
        return  new ViewHolderEpoxyTransferListDisclaimerBinding(component,view);
      }
      case 259: {
        if (!"layout/view_holder_epoxy_transfer_list_item_dash_divider_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_list_item_dash_divider is invalid. Received: " + tag);
        }
        return  new ToggleBinding(component,view);
      }
      case 260: {
        if (!"layout/view_holder_epoxy_transfer_list_total_transfer_price_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_transfer_list_total_transfer_price is invalid. Received: " + tag);
        }
        return  new LongValueBinding(component,view);
      }
      case 261: {
        if (!"layout/view_holder_epoxy_weekly_report_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_epoxy_weekly_report_item is invalid. Received: " + tag);
        }
        return  new DateRangeBinding(component,view);
      }
      case 262: {
        if (!"layout/view_holder_error_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_error is invalid. Received: " + tag);
        }
        return  new ActionRowBinding3(component,view);
      }
      case 263: {
        if (!"layout/view_holder_error_with_close_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_error_with_close is invalid. Received: " + tag);
        }
        return  new ButtonsBinding(component,view);
      }
      case 264: {
        if (!"layout/view_holder_initial_progress_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_holder_initial_progress is invalid. Received: " + tag);
        }
        return  new ProgressOverlayBinding(component,view);
      }
      case 265: {
        if (!"layout/view_internal_web_menu_window_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_internal_web_menu_window is invalid. Received: " + tag);
        }
        return  new ViewInternalWebMenuWindowBinding(component,view);
      }
      case 266: {
        if (!"layout/view_invisible_tap_area_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_invisible_tap_area is invalid. Received: " + tag);
        }
        return  new ButtonBinding(component,view);
      }
      case 267: {
        if (!"layout/view_karte_webview_layout_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_karte_webview_layout is invalid. Received: " + tag);
        }
        return  new ViewKarteWebviewLayoutBinding(component,view);
      }
      case 268: {
        if (!"layout/view_loading_image_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_loading_image is invalid. Received: " + tag);
        }
        return  new FrameContainerBinding4(component,view);
      }
      case 269: {
        if (!"layout/view_manual_input_sales_layout_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_manual_input_sales_layout is invalid. Received: " + tag);
        }
        return  new ViewManualInputSalesLayoutBinding(component,view);
      }
      case 270: {
        if (!"layout/view_manual_input_visitor_num_layout_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_manual_input_visitor_num_layout is invalid. Received: " + tag);
        }
        return  new EditTextBinding3(component,view);
      }
      case 271: {
        if (!"layout/view_realtime_bottom_segmented_group_layout_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_realtime_bottom_segmented_group_layout is invalid. Received: " + tag);
        }
        return  new ConstraintContentBinding(component,view);
      }
      case 272: {
        if (!"layout/view_realtime_detail_cross_sell_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_realtime_detail_cross_sell is invalid. Received: " + tag);
        }
        return  new LoadingImageBinding2(component,view);
      }
      case 273: {
        if (!"layout/view_realtime_forecast_sales_graph_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_realtime_forecast_sales_graph is invalid. Received: " + tag);
        }
        return  new ProfileHeaderBinding(component,view);
      }
      case 274: {
        if (!"layout/view_realtime_reservation_detail_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_realtime_reservation_detail is invalid. Received: " + tag);
        }
        return  new CoursesBinding(component,view);
      }
      case 275: {
        if (!"layout/view_realtime_seat_status_seat_box_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_realtime_seat_status_seat_box is invalid. Received: " + tag);
        }
        return  new TextRowBinding2(component,view);
      }
      case 276: {
        if (!"layout/view_realtime_shift_child_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_realtime_shift_child is invalid. Received: " + tag);
        }
        return  new ViewRealtimeShiftChildBinding(component,view);
      }
      case 277: {
        if (!"layout/view_realtime_shift_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_realtime_shift_item is invalid. Received: " + tag);
        }
        return  new ShiftDetailBinding(component,view);
      }
      case 278: {
        if (!"layout/view_realtime_shift_item_empty_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_realtime_shift_item_empty is invalid. Received: " + tag);
        }
        return  new ShiftDetailBinding2(component,view);
      }
      case 279: {
        if (!"layout/view_realtime_shift_parent_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_realtime_shift_parent is invalid. Received: " + tag);
        }
        return  new LinearTextBinding2(component,view);
      }
      case 280: {
        if (!"layout/view_realtime_shift_text_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_realtime_shift_text is invalid. Received: " + tag);
        }
        return  new ViewRealtimeShiftTextBinding(component,view);
      }
      case 281: {
        if (!"layout/view_realtime_shift_vertical_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_realtime_shift_vertical_item is invalid. Received: " + tag);
        }
        return  new InfoRowBinding3(component,view);
      }
      case 282: {
        if (!"layout/view_realtime_shift_vertical_white_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_realtime_shift_vertical_white_item is invalid. Received: " + tag);
        }
        return  new ViewRealtimeShiftVerticalWhiteItemBinding(component,view);
      }
      case 283: {
        if (!"layout/view_realtime_staff_cell_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_realtime_staff_cell is invalid. Received: " + tag);
        }
        return  new ViewRealtimeStaffCellBinding(component,view);
      }
      case 284: {
        if (!"layout/view_realtime_staff_cell_parent_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_realtime_staff_cell_parent is invalid. Received: " + tag);
        }
        return  new ViewRealtimeStaffCellParentBinding(component,view);
      }
      case 285: {
        if (!"layout/view_realtime_top_tab_item_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_realtime_top_tab_item is invalid. Received: " + tag);
        }
        return  new ItemSummaryBinding(component,view);
      }
      case 286: {
        if (!"layout/view_stamp_popup_window_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_stamp_popup_window is invalid. Received: " + tag);
        }
        return  new DailyReportReactionsBinding(component,view);
      }
      case 287: {
        if (!"layout/view_store_summary_detail_calendar_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_store_summary_detail_calendar is invalid. Received: " + tag);
        }
        return  new TabsBinding(component,view);
      }
      case 288: {
        if (!"layout/view_store_summary_detail_calendar_segmented_group_layout_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_store_summary_detail_calendar_segmented_group_layout is invalid. Received: " + tag);
        }
        return  new DetailBinding(component,view);
      }
      case 289: {
        if (!"layout/view_store_summary_list_segmented_group_layout_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for view_store_summary_list_segmented_group_layout is invalid. Received: " + tag);
        }
        return  new DetailBinding2(component,view);
      }
      // Cases 290–293 and 296 follow case 289 in this method because (index-1)/50 is 5 for each of
      // them; for example, 290 gives 289/50 = 5.
      case 290: {
        if (!"layout/item_header_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for item_header is invalid. Received: " + tag);
        }
        // Returns app.databinding.ItemHeaderBindingImpl, named in full here, for
        // R.layout.item_header.
        return  new app.databinding.ItemHeaderBindingImpl(component,view);
      }
      case 291: {
        if (!"layout/summary_detail_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for summary_detail is invalid. Received: " + tag);
        }
        // summary_detail (291) gets SummaryDetailBindingImpl. In this code it has no link to the
        // SummaryDetailBinding2 that index 241 loads by name.
        return  new app.databinding.SummaryDetailBindingImpl(component,view);
      }
      case 292: {
        if (!"layout/v_checkbox_row_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for v_checkbox_row is invalid. Received: " + tag);
        }
        // The tag compared for index 292, layout/v_checkbox_row_0, is the same key that
        // InnerLayoutIdLookup maps back to R.layout.v_checkbox_row.
        return  new app.databinding.CheckBoxRowBindingImpl(component,view);
      }
      case 293: {
        if (!"layout/single_view_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for single_view is invalid. Received: " + tag);
        }
        // single_view gets SingleViewBindingImpl. It is the highest of the consecutive indexes;
        // nothing is numbered 294 or 295.
        return  new app.databinding.SingleViewBindingImpl(component,view);
      }
      // Case 296 is the only index above 293. It is reached from R.layout.toolbar, which the
      // static block puts with 296.
      case 296: {
        if (!"layout/toolbar_0".equals(tag)) {
          throw new IllegalArgumentException(
              "The tag for toolbar is invalid. Received: " + tag);
        }
        // Returns ToolbarLayoutBinding3, the same class that case 11 builds for
        // activity_focus_menu_report_setting. The two layouts share a binding class but not a tag,
        // so each case checks its own.
        return  new ToolbarLayoutBinding3(component,view);
      }
    }
    // Reached only for an index in 251–300 with no case (294, 295, 297–300), and the static map
    // stores none of these.
    return  null;
  }

  /**
   * Builds a binding whose class is not compiled into this build yet (it waits on screen classes);
   * it is looked up by name, so the layout gets its binding as soon as the class is in the build.
   */
  private static ViewDataBinding bindingByName(String className, DataBindingComponent component,
      View view) {
    // Class.forName with one argument uses the class loader that loaded this mapper, so the named
    // class must be loadable from there.
    try {
      // getConstructor matches only a public constructor with exactly these two parameter types.
      // newInstance then runs it with the given component and view, and the result is cast to
      // ViewDataBinding.
      return (ViewDataBinding) Class.forName(className)
          .getConstructor(DataBindingComponent.class, View.class)
          .newInstance(component, view);
    } catch (ReflectiveOperationException e) {
      // Every ReflectiveOperationException becomes IllegalStateException naming the class, with
      // the original kept as cause. That covers a class that cannot be found, no matching public
      // constructor, an abstract class, denied access, or an exception from the constructor. A
      // ClassCastException from the cast is not caught here.
      throw new IllegalStateException("No binding class " + className + " in this build", e);
    }
  }

  /**
   * Looks up a layout by its root tag ("layout/<name>_0"); 0 when the tag is not one of ours.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first call here runs InnerLayoutIdLookup's static block, so its 294 entries are built on
    // first use rather than when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored R.layout id. A tag with no entry gives 0, which is never a valid resource
    // id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field value back into that field's name. The first call loads InnerBrLookup and
   * runs its reflection over BR.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a value that no BR field holds, so an unknown id gives null
    // rather than an exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class: its static block, which reflects over every public field of BR, runs only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Keys are BR int values and values are field names. Only the static block below writes to it.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>();

    static {
      // getFields returns public fields, including inherited ones, in no guaranteed order. If two
      // fields held the same value, whichever was visited later would overwrite the earlier name.
      for (java.lang.reflect.Field field : BR.class.getFields()) {
        try {
          // getInt(null) reads the field as a static field; an instance field would throw
          // NullPointerException here instead.
          sKeys.put(field.getInt(null), field.getName());
        } catch (IllegalAccessException e) {
          // IllegalAccessException is checked, so it is caught and rethrown unchecked. A throw
          // from this static block surfaces as ExceptionInInitializerError on first use, and later
          // uses of InnerBrLookup fail with NoClassDefFoundError.
          throw new IllegalStateException(e);
        }
      }
    }
  }

  /**
   * Holder class for the tag-to-layout table behind getLayoutId. It has one key per distinct root
   * tag and no keys for the six reused layout ids, which must carry their target layouts' tags
   * anyway.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Under standard HashMap sizing, a capacity of 289 becomes a 512-slot table with a resize
     * threshold of 384, so the 294 puts below do not trigger a resize.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(289);

    static {
      // Each key is the exact string that the matching case compares against, mapped to that
      // layout's R.layout id. A layout added to layoutIdToIndex needs an entry here too for
      // getLayoutId to find its tag.
      sKeys.put("layout/activity_app_information_0", R.layout.activity_app_information);
      // layout/toolbar_0 sits near the top even though its index is 296. A HashMap keeps no order,
      // so only the key text matters.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/activity_assigned_store_setting_0", R.layout.activity_assigned_store_setting);
      sKeys.put("layout/activity_daily_labor_cost_0", R.layout.activity_daily_labor_cost);
      sKeys.put("layout/activity_daily_report_cost_edit_0", R.layout.activity_daily_report_cost_edit);
      sKeys.put("layout/activity_daily_report_detail_0", R.layout.activity_daily_report_detail);
      sKeys.put("layout/activity_daily_report_edit_0", R.layout.activity_daily_report_edit);
      sKeys.put("layout/activity_daily_report_list_0", R.layout.activity_daily_report_list);
      sKeys.put("layout/activity_daily_report_note_edit_0", R.layout.activity_daily_report_note_edit);
      sKeys.put("layout/activity_detail_regi_check_list_0", R.layout.activity_detail_regi_check_list);
      sKeys.put("layout/activity_focus_menu_report_0", R.layout.activity_focus_menu_report);
      sKeys.put("layout/activity_focus_menu_report_setting_0", R.layout.activity_focus_menu_report_setting);
      sKeys.put("layout/activity_information_common_setting_0", R.layout.activity_information_common_setting);
      sKeys.put("layout/activity_information_mate_web_0", R.layout.activity_information_mate_web);
      sKeys.put("layout/activity_internal_web_0", R.layout.activity_internal_web);
      sKeys.put("layout/activity_karte_webview_0", R.layout.activity_karte_webview);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_navigation_0", R.layout.activity_main_navigation);
      sKeys.put("layout/activity_monthly_report_0", R.layout.activity_monthly_report);
      sKeys.put("layout/activity_monthly_report_store_list_0", R.layout.activity_monthly_report_store_list);
      sKeys.put("layout/activity_no_store_0", R.layout.activity_no_store);
      sKeys.put("layout/activity_notification_list_0", R.layout.activity_notification_list);
      sKeys.put("layout/activity_preparation_0", R.layout.activity_preparation);
      sKeys.put("layout/activity_preparation_detail_0", R.layout.activity_preparation_detail);
      sKeys.put("layout/activity_preparation_store_list_0", R.layout.activity_preparation_store_list);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/activity_record_detail_0", R.layout.activity_record_detail);
      sKeys.put("layout/activity_record_detail_single_0", R.layout.activity_record_detail_single);
      sKeys.put("layout/activity_regi_check_0", R.layout.activity_regi_check);
      sKeys.put("layout/activity_regi_check_store_list_0", R.layout.activity_regi_check_store_list);
      sKeys.put("layout/activity_report_list_0", R.layout.activity_report_list);
      sKeys.put("layout/activity_select_year_month_0", R.layout.activity_select_year_month);
      sKeys.put("layout/activity_selectable_store_summary_list_0", R.layout.activity_selectable_store_summary_list);
      sKeys.put("layout/activity_store_summary_detail_0", R.layout.activity_store_summary_detail);
      sKeys.put("layout/activity_store_summary_item_customize_0", R.layout.activity_store_summary_item_customize);
      sKeys.put("layout/activity_store_summary_list_transposed_table_setting_0", R.layout.activity_store_summary_list_transposed_table_setting);
      sKeys.put("layout/activity_topic_0", R.layout.activity_topic);
      sKeys.put("layout/activity_weekly_report_0", R.layout.activity_weekly_report);
      sKeys.put("layout/activity_weekly_report_store_0", R.layout.activity_weekly_report_store);
      sKeys.put("layout/daily_report_cost_setting_detail_admin_limited_description_0", R.layout.daily_report_cost_setting_detail_admin_limited_description);
      sKeys.put("layout/daily_report_cost_setting_detail_cost_category_item_0", R.layout.daily_report_cost_setting_detail_cost_category_item);
      sKeys.put("layout/daily_report_cost_setting_detail_cost_name_header_0", R.layout.daily_report_cost_setting_detail_cost_name_header);
      sKeys.put("layout/daily_report_cost_setting_detail_cost_name_input_0", R.layout.daily_report_cost_setting_detail_cost_name_input);
      sKeys.put("layout/daily_report_cost_setting_detail_footer_0", R.layout.daily_report_cost_setting_detail_footer);
      sKeys.put("layout/daily_report_cost_setting_detail_select_store_item_0", R.layout.daily_report_cost_setting_detail_select_store_item);
      sKeys.put("layout/daily_report_cost_setting_detail_store_select_header_0", R.layout.daily_report_cost_setting_detail_store_select_header);
      sKeys.put("layout/daily_report_cost_setting_list_item_0", R.layout.daily_report_cost_setting_list_item);
      sKeys.put("layout/daily_report_cost_setting_list_linkage_header_0", R.layout.daily_report_cost_setting_list_linkage_header);
      sKeys.put("layout/daily_report_labor_staff_actual_cell_0", R.layout.daily_report_labor_staff_actual_cell);
      sKeys.put("layout/daily_report_labor_staff_actual_without_end_time_0", R.layout.daily_report_labor_staff_actual_without_end_time);
      sKeys.put("layout/daily_report_labor_staff_planned_cell_0", R.layout.daily_report_labor_staff_planned_cell);
      sKeys.put("layout/daily_report_labor_table_0", R.layout.daily_report_labor_table);
      sKeys.put("layout/daily_report_note_comment_context_menu_0", R.layout.daily_report_note_comment_context_menu);
      sKeys.put("layout/daily_report_note_context_menu_0", R.layout.daily_report_note_context_menu);
      sKeys.put("layout/daily_report_note_scroll_view_0", R.layout.daily_report_note_scroll_view);
      sKeys.put("layout/day_of_week_hourly_analysis_activity_0", R.layout.day_of_week_hourly_analysis_activity);
      sKeys.put("layout/dialog_fragment_monthly_report_menu_analysis_0", R.layout.dialog_fragment_monthly_report_menu_analysis);
      sKeys.put("layout/dialog_fragment_realtime_forecast_sales_0", R.layout.dialog_fragment_realtime_forecast_sales);
      sKeys.put("layout/drawer_header_0", R.layout.drawer_header);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_alertable_mebview_0", R.layout.fragment_alertable_mebview);
      sKeys.put("layout/fragment_cash_flow_list_0", R.layout.fragment_cash_flow_list);
      sKeys.put("layout/fragment_closable_mebview_0", R.layout.fragment_closable_mebview);
      sKeys.put("layout/fragment_cross_sell_0", R.layout.fragment_cross_sell);
      sKeys.put("layout/fragment_daily_regi_check_list_0", R.layout.fragment_daily_regi_check_list);
      sKeys.put("layout/fragment_daily_report_cost_edit_0", R.layout.fragment_daily_report_cost_edit);
      sKeys.put("layout/fragment_daily_report_detail_0", R.layout.fragment_daily_report_detail);
      sKeys.put("layout/fragment_daily_report_list_0", R.layout.fragment_daily_report_list);
      sKeys.put("layout/fragment_daily_report_note_edit_0", R.layout.fragment_daily_report_note_edit);
      sKeys.put("layout/fragment_daily_report_reacted_stamp_list_0", R.layout.fragment_daily_report_reacted_stamp_list);
      sKeys.put("layout/fragment_daily_report_store_list_0", R.layout.fragment_daily_report_store_list);
      sKeys.put("layout/fragment_daily_report_store_list_parent_0", R.layout.fragment_daily_report_store_list_parent);
      sKeys.put("layout/fragment_daily_report_transition_for_add_report_0", R.layout.fragment_daily_report_transition_for_add_report);
      sKeys.put("layout/fragment_deposit_and_withdrawal_list_0", R.layout.fragment_deposit_and_withdrawal_list);
      sKeys.put("layout/fragment_focus_menu_report_setting_category_0", R.layout.fragment_focus_menu_report_setting_category);
      sKeys.put("layout/fragment_focus_menu_report_setting_menu_0", R.layout.fragment_focus_menu_report_setting_menu);
      sKeys.put("layout/fragment_focus_menu_report_setting_store_list_0", R.layout.fragment_focus_menu_report_setting_store_list);
      sKeys.put("layout/fragment_focus_menu_report_setting_top_0", R.layout.fragment_focus_menu_report_setting_top);
      sKeys.put("layout/fragment_guide_chat_bottom_sheet_dialog_0", R.layout.fragment_guide_chat_bottom_sheet_dialog);
      sKeys.put("layout/fragment_karte_webview_0", R.layout.fragment_karte_webview);
      sKeys.put("layout/fragment_mebview_0", R.layout.fragment_mebview);
      sKeys.put("layout/fragment_notification_list_0", R.layout.fragment_notification_list);
      sKeys.put("layout/fragment_preparation_list_0", R.layout.fragment_preparation_list);
      sKeys.put("layout/fragment_realtime_container_0", R.layout.fragment_realtime_container);
      sKeys.put("layout/fragment_realtime_detail_0", R.layout.fragment_realtime_detail);
      sKeys.put("layout/fragment_realtime_detail_container_0", R.layout.fragment_realtime_detail_container);
      sKeys.put("layout/fragment_record_detail_0", R.layout.fragment_record_detail);
      sKeys.put("layout/fragment_regi_check_0", R.layout.fragment_regi_check);
      sKeys.put("layout/fragment_store_summary_custom_period_0", R.layout.fragment_store_summary_custom_period);
      sKeys.put("layout/fragment_store_summary_detail_0", R.layout.fragment_store_summary_detail);
      sKeys.put("layout/fragment_store_summary_detail_calendar_0", R.layout.fragment_store_summary_detail_calendar);
      sKeys.put("layout/fragment_store_summary_detail_container_0", R.layout.fragment_store_summary_detail_container);
      sKeys.put("layout/fragment_store_summary_list_0", R.layout.fragment_store_summary_list);
      sKeys.put("layout/fragment_store_summary_record_0", R.layout.fragment_store_summary_record);
      sKeys.put("layout/mebview_no_header_activity_0", R.layout.mebview_no_header_activity);
      sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
      sKeys.put("layout/mebview_with_header_and_loading_activity_0", R.layout.mebview_with_header_and_loading_activity);
      sKeys.put("layout/restaurant_board_course_item_0", R.layout.restaurant_board_course_item);
      sKeys.put("layout/sales_disassemble_setting_list_row_desc_0", R.layout.sales_disassemble_setting_list_row_desc);
      sKeys.put("layout/sales_disassemble_setting_list_row_item_0", R.layout.sales_disassemble_setting_list_row_item);
      sKeys.put("layout/store_select_activity_0", R.layout.store_select_activity);
      sKeys.put("layout/store_summary_detail_monthly_detail_0", R.layout.store_summary_detail_monthly_detail);
      sKeys.put("layout/store_summary_list_setting_dialog_0", R.layout.store_summary_list_setting_dialog);
      sKeys.put("layout/target_setting_1_description_fragment_0", R.layout.target_setting_1_description_fragment);
      sKeys.put("layout/target_setting_2_month_select_fragment_0", R.layout.target_setting_2_month_select_fragment);
      sKeys.put("layout/target_setting_3_month_target_fragment_0", R.layout.target_setting_3_month_target_fragment);
      sKeys.put("layout/target_setting_4_month_confirm_fragment_0", R.layout.target_setting_4_month_confirm_fragment);
      sKeys.put("layout/target_setting_5_complete_fragment_0", R.layout.target_setting_5_complete_fragment);
      sKeys.put("layout/target_setting_activity_0", R.layout.target_setting_activity);
      sKeys.put("layout/target_setting_holiday_select_activity_0", R.layout.target_setting_holiday_select_activity);
      sKeys.put("layout/view_cost_automatic_item_layout_0", R.layout.view_cost_automatic_item_layout);
      sKeys.put("layout/view_cost_text_input_0", R.layout.view_cost_text_input);
      sKeys.put("layout/view_custom_item_text_input_0", R.layout.view_custom_item_text_input);
      sKeys.put("layout/view_daily_report_cost_edit_header_layout_0", R.layout.view_daily_report_cost_edit_header_layout);
      sKeys.put("layout/view_expected_regi_cash_detail_0", R.layout.view_expected_regi_cash_detail);
      sKeys.put("layout/view_expected_regi_cash_detail_content_0", R.layout.view_expected_regi_cash_detail_content);
      sKeys.put("layout/view_expected_regi_cash_detail_content_total_0", R.layout.view_expected_regi_cash_detail_content_total);
      sKeys.put("layout/view_expected_regi_cash_detail_header_0", R.layout.view_expected_regi_cash_detail_header);
      sKeys.put("layout/view_holder_empty_0", R.layout.view_holder_empty);
      sKeys.put("layout/view_holder_epoxy_abt_banner_holder_0", R.layout.view_holder_epoxy_abt_banner_holder);
      sKeys.put("layout/view_holder_epoxy_account_0", R.layout.view_holder_epoxy_account);
      sKeys.put("layout/view_holder_epoxy_account_border_0", R.layout.view_holder_epoxy_account_border);
      sKeys.put("layout/view_holder_epoxy_account_context_title_0", R.layout.view_holder_epoxy_account_context_title);
      sKeys.put("layout/view_holder_epoxy_account_focus_menu_report_faq_0", R.layout.view_holder_epoxy_account_focus_menu_report_faq);
      sKeys.put("layout/view_holder_epoxy_account_footer_0", R.layout.view_holder_epoxy_account_footer);
      sKeys.put("layout/view_holder_epoxy_account_header_0", R.layout.view_holder_epoxy_account_header);
      sKeys.put("layout/view_holder_epoxy_account_information_mate_web_0", R.layout.view_holder_epoxy_account_information_mate_web);
      sKeys.put("layout/view_holder_epoxy_account_setting_grid_0", R.layout.view_holder_epoxy_account_setting_grid);
      sKeys.put("layout/view_holder_epoxy_alert_0", R.layout.view_holder_epoxy_alert);
      sKeys.put("layout/view_holder_epoxy_app_information_0", R.layout.view_holder_epoxy_app_information);
      sKeys.put("layout/view_holder_epoxy_app_information_version_0", R.layout.view_holder_epoxy_app_information_version);
      sKeys.put("layout/view_holder_epoxy_assigned_stores_setting_header_0", R.layout.view_holder_epoxy_assigned_stores_setting_header);
      sKeys.put("layout/view_holder_epoxy_assigned_stores_setting_item_0", R.layout.view_holder_epoxy_assigned_stores_setting_item);
      sKeys.put("layout/view_holder_epoxy_bottom_loading_0", R.layout.view_holder_epoxy_bottom_loading);
      sKeys.put("layout/view_holder_epoxy_cash_flow_item_0", R.layout.view_holder_epoxy_cash_flow_item);
      sKeys.put("layout/view_holder_epoxy_cash_flow_no_selected_store_0", R.layout.view_holder_epoxy_cash_flow_no_selected_store);
      sKeys.put("layout/view_holder_epoxy_common_store_item_0", R.layout.view_holder_epoxy_common_store_item);
      sKeys.put("layout/view_holder_epoxy_daily_regi_check_header_0", R.layout.view_holder_epoxy_daily_regi_check_header);
      sKeys.put("layout/view_holder_epoxy_daily_regi_check_navigate_to_detail_0", R.layout.view_holder_epoxy_daily_regi_check_navigate_to_detail);
      sKeys.put("layout/view_holder_epoxy_daily_regi_check_store_name_0", R.layout.view_holder_epoxy_daily_regi_check_store_name);
      sKeys.put("layout/view_holder_epoxy_daily_report_bottom_0", R.layout.view_holder_epoxy_daily_report_bottom);
      sKeys.put("layout/view_holder_epoxy_daily_report_cross_sell_0", R.layout.view_holder_epoxy_daily_report_cross_sell);
      sKeys.put("layout/view_holder_epoxy_daily_report_cross_sell_banner_0", R.layout.view_holder_epoxy_daily_report_cross_sell_banner);
      sKeys.put("layout/view_holder_epoxy_daily_report_header_0", R.layout.view_holder_epoxy_daily_report_header);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_0", R.layout.view_holder_epoxy_daily_report_item);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_comment_0", R.layout.view_holder_epoxy_daily_report_item_comment);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_fotter_0", R.layout.view_holder_epoxy_daily_report_item_fotter);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_header_store_name_0", R.layout.view_holder_epoxy_daily_report_item_header_store_name);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_header_updated_message_0", R.layout.view_holder_epoxy_daily_report_item_header_updated_message);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_performance_food_cost_rate_0", R.layout.view_holder_epoxy_daily_report_item_performance_food_cost_rate);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_performance_labor_cost_rate_0", R.layout.view_holder_epoxy_daily_report_item_performance_labor_cost_rate);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_performance_sales_0", R.layout.view_holder_epoxy_daily_report_item_performance_sales);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_performance_sales_detail_0", R.layout.view_holder_epoxy_daily_report_item_performance_sales_detail);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_performance_sales_detail_next_day_0", R.layout.view_holder_epoxy_daily_report_item_performance_sales_detail_next_day);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_performance_visitor_num_and_customer_payment_0", R.layout.view_holder_epoxy_daily_report_item_performance_visitor_num_and_customer_payment);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_reacted_stamp_list_0", R.layout.view_holder_epoxy_daily_report_item_reacted_stamp_list);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_reaction_0", R.layout.view_holder_epoxy_daily_report_item_reaction);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_regi_check_difference_0", R.layout.view_holder_epoxy_daily_report_item_regi_check_difference);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_regi_check_discount_0", R.layout.view_holder_epoxy_daily_report_item_regi_check_discount);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_regi_check_retained_adjustment_0", R.layout.view_holder_epoxy_daily_report_item_regi_check_retained_adjustment);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_regi_check_voucher_0", R.layout.view_holder_epoxy_daily_report_item_regi_check_voucher);
      sKeys.put("layout/view_holder_epoxy_daily_report_item_stamp_0", R.layout.view_holder_epoxy_daily_report_item_stamp);
      sKeys.put("layout/view_holder_epoxy_daily_report_labor_explain_0", R.layout.view_holder_epoxy_daily_report_labor_explain);
      sKeys.put("layout/view_holder_epoxy_daily_report_labor_explain_no_data_0", R.layout.view_holder_epoxy_daily_report_labor_explain_no_data);
      sKeys.put("layout/view_holder_epoxy_daily_report_shift_failure_0", R.layout.view_holder_epoxy_daily_report_shift_failure);
      sKeys.put("layout/view_holder_epoxy_daily_report_shift_loading_0", R.layout.view_holder_epoxy_daily_report_shift_loading);
      sKeys.put("layout/view_holder_epoxy_daily_report_shift_no_data_0", R.layout.view_holder_epoxy_daily_report_shift_no_data);
      sKeys.put("layout/view_holder_epoxy_daily_report_shift_not_loading_0", R.layout.view_holder_epoxy_daily_report_shift_not_loading);
      sKeys.put("layout/view_holder_epoxy_daily_report_shift_reflect_next_day_0", R.layout.view_holder_epoxy_daily_report_shift_reflect_next_day);
      sKeys.put("layout/view_holder_epoxy_deposit_and_withdrawal_item_0", R.layout.view_holder_epoxy_deposit_and_withdrawal_item);
      sKeys.put("layout/view_holder_epoxy_detail_regi_check_header_0", R.layout.view_holder_epoxy_detail_regi_check_header);
      sKeys.put("layout/view_holder_epoxy_empty_0", R.layout.view_holder_epoxy_empty);
      sKeys.put("layout/view_holder_epoxy_error_0", R.layout.view_holder_epoxy_error);
      sKeys.put("layout/view_holder_epoxy_focus_menu_report_category_0", R.layout.view_holder_epoxy_focus_menu_report_category);
      sKeys.put("layout/view_holder_epoxy_focus_menu_report_menu_0", R.layout.view_holder_epoxy_focus_menu_report_menu);
      sKeys.put("layout/view_holder_epoxy_focus_menu_report_setting_store_status_0", R.layout.view_holder_epoxy_focus_menu_report_setting_store_status);
      sKeys.put("layout/view_holder_epoxy_frame_0", R.layout.view_holder_epoxy_frame);
      sKeys.put("layout/view_holder_epoxy_handy_qsc_0", R.layout.view_holder_epoxy_handy_qsc);
      sKeys.put("layout/view_holder_epoxy_handy_qsc_banner_0", R.layout.view_holder_epoxy_handy_qsc_banner);
      sKeys.put("layout/view_holder_epoxy_handy_qsc_header_0", R.layout.view_holder_epoxy_handy_qsc_header);
      sKeys.put("layout/view_holder_epoxy_initial_progress_0", R.layout.view_holder_epoxy_initial_progress);
      sKeys.put("layout/view_holder_epoxy_item_divider_0", R.layout.view_holder_epoxy_item_divider);
      sKeys.put("layout/view_holder_epoxy_linkable_services_banner_0", R.layout.view_holder_epoxy_linkable_services_banner);
      sKeys.put("layout/view_holder_epoxy_no_content_0", R.layout.view_holder_epoxy_no_content);
      sKeys.put("layout/view_holder_epoxy_notification_header_0", R.layout.view_holder_epoxy_notification_header);
      sKeys.put("layout/view_holder_epoxy_notification_item_0", R.layout.view_holder_epoxy_notification_item);
      sKeys.put("layout/view_holder_epoxy_realtime_forecast_sales_0", R.layout.view_holder_epoxy_realtime_forecast_sales);
      sKeys.put("layout/view_holder_epoxy_realtime_item_divider_0", R.layout.view_holder_epoxy_realtime_item_divider);
      sKeys.put("layout/view_holder_epoxy_realtime_not_show_data_0", R.layout.view_holder_epoxy_realtime_not_show_data);
      sKeys.put("layout/view_holder_epoxy_realtime_reservation_detail_bottom_space_0", R.layout.view_holder_epoxy_realtime_reservation_detail_bottom_space);
      sKeys.put("layout/view_holder_epoxy_realtime_reservation_detail_more_0", R.layout.view_holder_epoxy_realtime_reservation_detail_more);
      sKeys.put("layout/view_holder_epoxy_realtime_reservation_summary_0", R.layout.view_holder_epoxy_realtime_reservation_summary);
      sKeys.put("layout/view_holder_epoxy_realtime_sales_0", R.layout.view_holder_epoxy_realtime_sales);
      sKeys.put("layout/view_holder_epoxy_realtime_seat_status_occupancy_rate_0", R.layout.view_holder_epoxy_realtime_seat_status_occupancy_rate);
      sKeys.put("layout/view_holder_epoxy_realtime_seat_status_sort_detail_0", R.layout.view_holder_epoxy_realtime_seat_status_sort_detail);
      sKeys.put("layout/view_holder_epoxy_realtime_section_header_0", R.layout.view_holder_epoxy_realtime_section_header);
      sKeys.put("layout/view_holder_epoxy_realtime_shift_workers_0", R.layout.view_holder_epoxy_realtime_shift_workers);
      sKeys.put("layout/view_holder_epoxy_realtime_store_list_offset_0", R.layout.view_holder_epoxy_realtime_store_list_offset);
      sKeys.put("layout/view_holder_epoxy_realtime_store_name_0", R.layout.view_holder_epoxy_realtime_store_name);
      sKeys.put("layout/view_holder_epoxy_realtime_usage_0", R.layout.view_holder_epoxy_realtime_usage);
      sKeys.put("layout/view_holder_epoxy_regi_check_comment_0", R.layout.view_holder_epoxy_regi_check_comment);
      sKeys.put("layout/view_holder_epoxy_regi_check_comment_header_0", R.layout.view_holder_epoxy_regi_check_comment_header);
      sKeys.put("layout/view_holder_epoxy_regi_check_content_0", R.layout.view_holder_epoxy_regi_check_content);
      sKeys.put("layout/view_holder_epoxy_regi_check_empty_0", R.layout.view_holder_epoxy_regi_check_empty);
      sKeys.put("layout/view_holder_epoxy_regi_check_error_0", R.layout.view_holder_epoxy_regi_check_error);
      sKeys.put("layout/view_holder_epoxy_regi_check_footer_0", R.layout.view_holder_epoxy_regi_check_footer);
      sKeys.put("layout/view_holder_epoxy_regi_check_initial_progress_0", R.layout.view_holder_epoxy_regi_check_initial_progress);
      sKeys.put("layout/view_holder_epoxy_regi_check_store_list_all_0", R.layout.view_holder_epoxy_regi_check_store_list_all);
      sKeys.put("layout/view_holder_epoxy_regi_check_store_list_item_0", R.layout.view_holder_epoxy_regi_check_store_list_item);
      sKeys.put("layout/view_holder_epoxy_select_year_month_item_0", R.layout.view_holder_epoxy_select_year_month_item);
      sKeys.put("layout/view_holder_epoxy_selectable_store_summary_list_header_0", R.layout.view_holder_epoxy_selectable_store_summary_list_header);
      sKeys.put("layout/view_holder_epoxy_selectable_store_summary_list_item_0", R.layout.view_holder_epoxy_selectable_store_summary_list_item);
      sKeys.put("layout/view_holder_epoxy_spacer_0", R.layout.view_holder_epoxy_spacer);
      sKeys.put("layout/view_holder_epoxy_store_list_selectable_0", R.layout.view_holder_epoxy_store_list_selectable);
      sKeys.put("layout/view_holder_epoxy_store_select_item_0", R.layout.view_holder_epoxy_store_select_item);
      sKeys.put("layout/view_holder_epoxy_store_summary_detail_latest_sales_header_0", R.layout.view_holder_epoxy_store_summary_detail_latest_sales_header);
      sKeys.put("layout/view_holder_epoxy_store_summary_detail_latest_sales_navigate_to_preparation_0", R.layout.view_holder_epoxy_store_summary_detail_latest_sales_navigate_to_preparation);
      sKeys.put("layout/view_holder_epoxy_store_summary_detail_latest_sales_navigate_to_record_0", R.layout.view_holder_epoxy_store_summary_detail_latest_sales_navigate_to_record);
      sKeys.put("layout/view_holder_epoxy_store_summary_detail_latest_sales_navigate_to_weekly_report_0", R.layout.view_holder_epoxy_store_summary_detail_latest_sales_navigate_to_weekly_report);
      sKeys.put("layout/view_holder_epoxy_store_summary_detail_link_0", R.layout.view_holder_epoxy_store_summary_detail_link);
      sKeys.put("layout/view_holder_epoxy_store_summary_detail_monthly_info_0", R.layout.view_holder_epoxy_store_summary_detail_monthly_info);
      sKeys.put("layout/view_holder_epoxy_store_summary_detail_monthly_total_header_0", R.layout.view_holder_epoxy_store_summary_detail_monthly_total_header);
      sKeys.put("layout/view_holder_epoxy_store_summary_detail_monthly_total_labor_cost_0", R.layout.view_holder_epoxy_store_summary_detail_monthly_total_labor_cost);
      sKeys.put("layout/view_holder_epoxy_store_summary_detail_monthly_total_purchase_turnover_0", R.layout.view_holder_epoxy_store_summary_detail_monthly_total_purchase_turnover);
      sKeys.put("layout/view_holder_epoxy_store_summary_detail_monthly_total_sales_0", R.layout.view_holder_epoxy_store_summary_detail_monthly_total_sales);
      sKeys.put("layout/view_holder_epoxy_store_summary_detail_regi_crossuse_0", R.layout.view_holder_epoxy_store_summary_detail_regi_crossuse);
      sKeys.put("layout/view_holder_epoxy_store_summary_detail_section_header_0", R.layout.view_holder_epoxy_store_summary_detail_section_header);
      sKeys.put("layout/view_holder_epoxy_store_summary_detail_topic_bottom_divider_0", R.layout.view_holder_epoxy_store_summary_detail_topic_bottom_divider);
      sKeys.put("layout/view_holder_epoxy_store_summary_item_customize_header_0", R.layout.view_holder_epoxy_store_summary_item_customize_header);
      sKeys.put("layout/view_holder_epoxy_store_summary_item_customize_invisible_0", R.layout.view_holder_epoxy_store_summary_item_customize_invisible);
      sKeys.put("layout/view_holder_epoxy_store_summary_item_customize_visible_0", R.layout.view_holder_epoxy_store_summary_item_customize_visible);
      sKeys.put("layout/view_holder_epoxy_topic_error_0", R.layout.view_holder_epoxy_topic_error);
      sKeys.put("layout/view_holder_epoxy_topic_header_0", R.layout.view_holder_epoxy_topic_header);
      sKeys.put("layout/view_holder_epoxy_topic_item_review_0", R.layout.view_holder_epoxy_topic_item_review);
      sKeys.put("layout/view_holder_epoxy_topic_item_tell_0", R.layout.view_holder_epoxy_topic_item_tell);
      sKeys.put("layout/view_holder_epoxy_topic_item_voucher_void_0", R.layout.view_holder_epoxy_topic_item_voucher_void);
      sKeys.put("layout/view_holder_epoxy_topic_loading_0", R.layout.view_holder_epoxy_topic_loading);
      sKeys.put("layout/view_holder_epoxy_topic_more_footer_0", R.layout.view_holder_epoxy_topic_more_footer);
      sKeys.put("layout/view_holder_epoxy_topic_progress_0", R.layout.view_holder_epoxy_topic_progress);
      sKeys.put("layout/view_holder_epoxy_transfer_calendar_header_row_0", R.layout.view_holder_epoxy_transfer_calendar_header_row);
      sKeys.put("layout/view_holder_epoxy_transfer_calendar_row_0", R.layout.view_holder_epoxy_transfer_calendar_row);
      sKeys.put("layout/view_holder_epoxy_transfer_detail_header_0", R.layout.view_holder_epoxy_transfer_detail_header);
      sKeys.put("layout/view_holder_epoxy_transfer_detail_list_header_0", R.layout.view_holder_epoxy_transfer_detail_list_header);
      sKeys.put("layout/view_holder_epoxy_transfer_detail_list_header_cols_0", R.layout.view_holder_epoxy_transfer_detail_list_header_cols);
      sKeys.put("layout/view_holder_epoxy_transfer_detail_list_header_cols_gop_0", R.layout.view_holder_epoxy_transfer_detail_list_header_cols_gop);
      sKeys.put("layout/view_holder_epoxy_transfer_detail_list_row_0", R.layout.view_holder_epoxy_transfer_detail_list_row);
      sKeys.put("layout/view_holder_epoxy_transfer_detail_list_row_gop_0", R.layout.view_holder_epoxy_transfer_detail_list_row_gop);
      sKeys.put("layout/view_holder_epoxy_transfer_detail_mp_date_0", R.layout.view_holder_epoxy_transfer_detail_mp_date);
      sKeys.put("layout/view_holder_epoxy_transfer_detail_mp_section_header_0", R.layout.view_holder_epoxy_transfer_detail_mp_section_header);
      sKeys.put("layout/view_holder_epoxy_transfer_detail_mp_summary_item_0", R.layout.view_holder_epoxy_transfer_detail_mp_summary_item);
      sKeys.put("layout/view_holder_epoxy_transfer_detail_summary_annotation_0", R.layout.view_holder_epoxy_transfer_detail_summary_annotation);
      sKeys.put("layout/view_holder_epoxy_transfer_detail_summary_date_range_0", R.layout.view_holder_epoxy_transfer_detail_summary_date_range);
      sKeys.put("layout/view_holder_epoxy_transfer_detail_summary_item_0", R.layout.view_holder_epoxy_transfer_detail_summary_item);
      sKeys.put("layout/view_holder_epoxy_transfer_list_air_cash_banner_0", R.layout.view_holder_epoxy_transfer_list_air_cash_banner);
      sKeys.put("layout/view_holder_epoxy_transfer_list_date_0", R.layout.view_holder_epoxy_transfer_list_date);
      sKeys.put("layout/view_holder_epoxy_transfer_list_date_product_0", R.layout.view_holder_epoxy_transfer_list_date_product);
      sKeys.put("layout/view_holder_epoxy_transfer_list_date_product_store_0", R.layout.view_holder_epoxy_transfer_list_date_product_store);
      sKeys.put("layout/view_holder_epoxy_transfer_list_detail_error_0", R.layout.view_holder_epoxy_transfer_list_detail_error);
      sKeys.put("layout/view_holder_epoxy_transfer_list_disclaimer_0", R.layout.view_holder_epoxy_transfer_list_disclaimer);
      sKeys.put("layout/view_holder_epoxy_transfer_list_item_dash_divider_0", R.layout.view_holder_epoxy_transfer_list_item_dash_divider);
      sKeys.put("layout/view_holder_epoxy_transfer_list_total_transfer_price_0", R.layout.view_holder_epoxy_transfer_list_total_transfer_price);
      sKeys.put("layout/view_holder_epoxy_weekly_report_item_0", R.layout.view_holder_epoxy_weekly_report_item);
      sKeys.put("layout/view_holder_error_0", R.layout.view_holder_error);
      sKeys.put("layout/view_holder_error_with_close_0", R.layout.view_holder_error_with_close);
      sKeys.put("layout/view_holder_initial_progress_0", R.layout.view_holder_initial_progress);
      sKeys.put("layout/view_internal_web_menu_window_0", R.layout.view_internal_web_menu_window);
      sKeys.put("layout/view_invisible_tap_area_0", R.layout.view_invisible_tap_area);
      sKeys.put("layout/view_karte_webview_layout_0", R.layout.view_karte_webview_layout);
      sKeys.put("layout/view_loading_image_0", R.layout.view_loading_image);
      sKeys.put("layout/view_manual_input_sales_layout_0", R.layout.view_manual_input_sales_layout);
      sKeys.put("layout/view_manual_input_visitor_num_layout_0", R.layout.view_manual_input_visitor_num_layout);
      sKeys.put("layout/view_realtime_bottom_segmented_group_layout_0", R.layout.view_realtime_bottom_segmented_group_layout);
      sKeys.put("layout/view_realtime_detail_cross_sell_0", R.layout.view_realtime_detail_cross_sell);
      sKeys.put("layout/view_realtime_forecast_sales_graph_0", R.layout.view_realtime_forecast_sales_graph);
      sKeys.put("layout/view_realtime_reservation_detail_0", R.layout.view_realtime_reservation_detail);
      sKeys.put("layout/view_realtime_seat_status_seat_box_0", R.layout.view_realtime_seat_status_seat_box);
      sKeys.put("layout/view_realtime_shift_child_0", R.layout.view_realtime_shift_child);
      sKeys.put("layout/view_realtime_shift_item_0", R.layout.view_realtime_shift_item);
      sKeys.put("layout/view_realtime_shift_item_empty_0", R.layout.view_realtime_shift_item_empty);
      sKeys.put("layout/view_realtime_shift_parent_0", R.layout.view_realtime_shift_parent);
      sKeys.put("layout/view_realtime_shift_text_0", R.layout.view_realtime_shift_text);
      sKeys.put("layout/view_realtime_shift_vertical_item_0", R.layout.view_realtime_shift_vertical_item);
      sKeys.put("layout/view_realtime_shift_vertical_white_item_0", R.layout.view_realtime_shift_vertical_white_item);
      sKeys.put("layout/view_realtime_staff_cell_0", R.layout.view_realtime_staff_cell);
      sKeys.put("layout/view_realtime_staff_cell_parent_0", R.layout.view_realtime_staff_cell_parent);
      sKeys.put("layout/view_realtime_top_tab_item_0", R.layout.view_realtime_top_tab_item);
      // item_header, summary_detail, v_checkbox_row and single_view have keys here like every
      // other layout, so getLayoutId resolves their tags even though their indexes sit above 289.
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/summary_detail_0", R.layout.summary_detail);
      sKeys.put("layout/v_checkbox_row_0", R.layout.v_checkbox_row);
      sKeys.put("layout/single_view_0", R.layout.single_view);
      sKeys.put("layout/view_stamp_popup_window_0", R.layout.view_stamp_popup_window);
      sKeys.put("layout/view_store_summary_detail_calendar_0", R.layout.view_store_summary_detail_calendar);
      sKeys.put("layout/view_store_summary_detail_calendar_segmented_group_layout_0", R.layout.view_store_summary_detail_calendar_segmented_group_layout);
      // Last of the 294 entries: the 289 numbered layouts plus item_header, toolbar,
      // summary_detail, v_checkbox_row and single_view.
      sKeys.put("layout/view_store_summary_list_segmented_group_layout_0", R.layout.view_store_summary_list_segmented_group_layout);
    }
  }
}
