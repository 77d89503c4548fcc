/*
 * Ties one Fragment to the AppComponent and AppComponent2 module it was created under, and keeps
 * all three in final fields set by the constructor. The class declares no methods, so every
 * interface in its implements list must be satisfied without one. An abstract method declared by
 * any of those types would have to be added here before this class compiles. The long list lets
 * whatever asks for one of those types cast this same object to it.
 */
package app.di5;

import androidx.fragment.app.Fragment;

/**
 * Since the class is final and declares no methods, each listed interface may only have default or
 * static methods, or none. Adding an abstract method to any of them breaks this class. Several
 * simple names appear under more than one package, such as ConfirmationAction,
 * AccountTypeRepository, BrileRexRepository and IndexedCollector, so every type here is written
 * with its full package.
 */
public final class FragmentComponent implements app.lifecycle.AvailableArea2, app.callbacks2.ApiService, 
app.viewmodel3.FragmentEntryPoint, agreement2.FacilityParcelCreator, agreement2.CertificateInfoAdapter, 
app.dialogs.AccountTypeRepository, app.viewmodel2.ConfirmationAction, app.galdebex.confirmation.ApplicationConfirmationEntryPoint,
app.navigation4.Tagged, app.accountsetup.CertificateInfoEntryPoint, pelviRa.PaymentHistoryEntryPoint, 
app.galdebex.ui.Alignment, app.route3.BenefitReserveController, app.galdebex.settings.GaldeBexSettingsEntryPoint, 
app.galdebex.terms.TermsMarker, app.usage.UsageEntryPoint, app.galdebex.ui2.DialogState, 
app.tour.ApiService, app.bralenix.AccountTypeRepository, app.coupon2.CouponComponentEntryPoint, 
app.ui2.MultipleCouponComponentEntryPoint, app.debug.DebugMenuEntryPoint, app.event.BrileRexRepository, 
app.event.EventListCallbacks, app.startup.IndexedCollector, app.chat.Modifier2, member.GaldeBexStatus, 
member.ContentsRepository, app.login.MemberRegistComponent, app.collection2.IndexedCollector, mypage.NavigationDirection,
timetable2.TimetableEntryPoint, timetable2.BrileRexRepository, app.mystation.ui2.LinkDetailComponent, 
app.mystation.ui2.MyStationListComponent, app.mystation.ui2.MyStationMarker, 
app.mystation.ui2.MyStationSortComponent, app.myticket.ui.TicketActions, app.navigation5.FacilityParcelCreator,
account.payment.ui.PaymentAction, paymentcompleted.PaymentCompletedGeneratedComponent, profile.setting.ProfileSettingComponent, shelter.Alignment, 
app.di2.WebViewCallbacks, app.di2.StampRallyComponent, app.belvira.GaldeBexStatus, 
payment.Modifier2, threeds.ActionButton, app.cyrotix.CyroTixObserver, 
app.ixsavan.Alignment, jalnoza.TicketEvent, app.ticket.events.TicketState, 
app.qrscan.QrScanEntryPoint, app.route.content.IndexedCollector, app.walkthrough.lambdas.GaldeBexStatus, 
wanttogo.LifecycleEvent, mycollection.MyCollectionGroupChildFragmentInjector, app.webview.WebViewListener, app.webview.state.WebViewStateEntryPoint, 
app.handler.AddMySpotComponent, app.handler.DialogState, app.handler.InviteFriendCampaignComponent, 
app.handler.CertificateInfoAdapter, app.handler.MySpotInjector, app.handler.OutingSettingComponent, 
app.handler.SpecialCouponComponent, app.about.compose.ConfirmationAction, app.about.compose.AccountTypeRepository,
app.account.AccountEntryPoint, app.account.BrileRexRepository, brilerex.ConfirmationAction, 
brilerex.BrileRexRepository, listing.IndexedCollector, app.registration.RegistrationEntryPoint, 
app.registration.BrileRexRepository, app.registration.FailureDetail, app.registration.ClearAction, 
app.registration.LifecycleEvent, app.registration.AppDetail2, app.registration.CameraEvent, 
app.registration.BatchContinuation, app.registration.UiStateMarker, app.registration.ScreenStateMarker, 
app.benefit.ui.BenefitNavEvent, app.benefit.ui.BenefitNavRoute, app.benefit.ui.BenefitComponent, 
app.benefit.ui.CampaignRequest, app.benefit.ui.BenefitNavSource, app.benefit.ui.BenefitNavState, 
app.benefit.ui.BenefitNavTarget, confirmaction.ConfirmationAction, app.coupon.detail.CouponDetailInjector,
app.coupon.detail.CouponUiMarker, app.coupon.detail.AppDetail2, app.coupon.detail.CameraEvent,
app.coupon.detail.BatchLambda, app.ticket.ui.FacilityParcelCreator, app.ticket.ui.TicketMarkerFour, app.ticket.ui.CampaignRequest, 
app.ticket.ui.Composer, app.ticket.ui.TicketMarkerOne, app.ticket.ui.TicketBuyingComponent, 
app.ticket.ui.TicketBuyingPaymentInjector, app.ticket.ui.TicketMarkerTwo, app.ticket.ui.TicketBuyingEntryPoint, 
app.ticket.ui.TicketUiEntryPoint, app.ticket.ui.TicketMarkerThree, payment.history.IndexedCollector, 
payment.history.FailureDetail, payment.history.PaymentHistoryDetailEntryPoint, payment.history.CertificateInfoAdapter, 
payment.history.Category, payment.history.CategoryCollectBlock, app.reserve.DocomoBSReserveTicketComponent, 
app.reserve.Modifier2, app.reserve.RoutePoint, app.reserve.TicketReserveConfirmComponent,
app.reservation.AccountTypeRepository, app.reservation.ShareReserveMapInjector, app.ticket.usage2.FacilityParcelCreator, 
app.ticket.usage2.TermsOfUseEvent, app.ticket.usage2.CampaignRequest, app.selectregion.IndexedCollector,
app.view.navigation.ConfirmationAction, app.view.navigation.AccountTypeRepository, 
app.view.navigation.DialogState, app.view.navigation.ClearAction, app.elviren.VelraTiaTag, app.elviren.VelraTiaSource, 
app.map.support.BaseMapComponent, app.map.support.BusRouteMapComponent, app.map.support.FacilityDetailEntryPoint, app.map.support.MainMapBottomSheetComponent, 
app.map.support.MainMapComponent, app.map.support.TicketCategory3, app.map.support.AltaRixSearchComponent, 
app.map.support.UsageInfo, app.map.support.ChangeDeviceTicketAdapter, app.map.support.RemoveFavoriteContinuation, 
app.map.support.RouteResultInjector, app.map.support.RouteDetailInjector, app.map.support.RouteEditInjector, 
app.map.support.RouteSearchResultInjector, app.map.support.RouteSearchComponent, app.map.support.RouteCallback, app.map.support.RouteSummaryInjector, 
app.map.support.ViewOnAMapInjector, app.memo.creation.MemoNavEvent, app.memo.creation.ComponentBuilder, app.memo.creation.MemoNavAction, 
app.mycollection.RouteMarker, app.fragment2.MenuActionType, app.mycollection.ScreenMarker, 
app.mycollection.StatefulMarker, app.mycollection.MarkerInterfaceOne, app.fragment.handler.MyStationLinkInjector, 
app.fragment2.AccountTypeRepository, app.fragment2.FailureDetail, app.fragment2.DialogMarker, 
app.fragment2.SheetMarker, app.fragment2.CouponCompany, 
app.fragment2.UiMarker, app.fragment2.ScreenMarker, toyotawallet.ToyotaWalletAuthFragmentInjector,
benefitnotice.BenefitNoticeDialogGeneratedComponent {

	// The component this one was created from; its module and scope component are reachable
	// through its fields.
	public final AppComponent appComponent;
	// Module handed in separately from appComponent. Nothing here checks that it is the same
	// instance as appComponent.appModule.
	public final AppComponent2 module;
	// The fragment this component belongs to, fixed for the component's lifetime; a different
	// fragment needs a new component.
	public final Fragment fragment;

	// Parameters arrive in the order module, appComponent, fragment, which differs from the field
	// order above, so callers must follow this signature rather than the field list.
	public FragmentComponent(AppComponent2 module, AppComponent appComponent, Fragment fragment) {
		this.module = module;
		this.appComponent = appComponent;
		this.fragment = fragment;
	}
}
