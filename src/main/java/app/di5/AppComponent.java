package app.di5;

import androidx.appcompat.widget.a0_2;

import app.di4.ModelProviderMap;
import app.gateway.ComponentHolder;
import app.gateway.ResultWrapper;
import app.ui8.MobilityComposables;
import java.util.Map;
import component.SingletonMarker;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import zallato.fun.myroute.view.activity.MainActivity;

public final class AppComponent implements app.lifecycle.ApiService, SingletonMarker, app.callbacks2.ApiService, app.callbacks.DialogState, app.callbacks.ContentsRepository, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
	public final AppComponent2 appModule;
	public final ScopeComponent dependencies;
	public final AppComponent self = this;

	public AppComponent(AppComponent2 appModule, ScopeComponent dependencies) {
		this.appModule = appModule;
		this.dependencies = dependencies;
	}

	@Override
	public final void injectMainActivity(MainActivity activity) {
		activity.userRepository = appModule.loginFlow.get();
		activity.appPreference = appModule.appPreference.get();
		activity.errorHandlerModel = appModule.ozComponent.get();
	}

	/** Hilt's fragment component manager builds each fragment's component through this. */
	@Override
	public final FragmentComponentBuilder fragmentComponentBuilder() {
		return new FragmentBuilder(this);
	}

	/**
	 * Builds a fresh flag map and holder on every call.
	 */
	public final ComponentHolder createFeatureFlags() {
		// 142 equals the number of keys put below; keep the two in step when adding or removing a
		// key.
		MobilityComposables.checkNotNegative(142, "expectedSize");
		a0_2 builder = new a0_2(142);
		// Every key maps to the same Boolean.TRUE.
		Boolean bool = Boolean.TRUE;
		builder.s("app.jaltavik.JaltaVikViewModel", bool);
		builder.s("app.jaltavik.InquiryViewModel", bool);
		builder.s("app.account.notice.BrileRexViewModel", bool);
		builder.s("app.account.settings.AccountViewModelBase", bool);
		builder.s("app.account.settings.PhoneNumberViewModelBase", bool);
		builder.s("app.account.model.MySpotEditViewModel", bool);
		int i = 0;
		builder.s("account.email.AgreementCountryViewModel", bool);
		builder.s("agreement2.ResidenceVisitViewModel", bool);
		builder.s("app.route.search.SpotMapViewModel", bool);
		builder.s("app.viewmodel2.GaldeBexViewModel", bool);
		builder.s("app.benefit.viewmodel.ReserveViewModel", bool);
		builder.s("app.benefit.viewmodel.BenefitTicketSearchViewModel", bool);
		builder.s("app.benefit.viewmodel.BenefitTopViewModel", bool);
		builder.s("benefit.BenefitTicketDetailViewModel", bool);
		builder.s("app.bralenix.BraleNixViewModel", bool);
		builder.s("app.benefit.viewmodel.BenefitTicketBannerViewModel", bool);
		builder.s("app.benefit.viewmodel.BenefitTicketViewModel", bool);
		builder.s("app.route.search.BusRouteMapViewModel", bool);
		builder.s("ticket.detail.MyCollectionViewModel", bool);
		builder.s("app.galdebex.confirmation.CPApplicationConfirmationViewModel", bool);
		builder.s("app.navigation4.CPApplicationDetailViewModel", bool);
		builder.s("app.accountsetup.CertificateViewModel", bool);
		builder.s("pelviRa.RefundViewModel", bool);
		builder.s("app.galdebex.ui.GaldeBexViewModel", bool);
		builder.s("app.galdebex.settings.CpSettingsViewModel", bool);
		builder.s("app.galdebex.ui2.GaldeBexViewModel", bool);
		builder.s("app.route3.CPRouteSelectionViewModel", bool);
		builder.s("app.galdebex.terms.GaldeBexViewModel", bool);
		builder.s("app.usage.HistoryDetailViewModel", bool);
		builder.s("jalnoza.TicketDetailViewModel", bool);
		builder.s("ticket.detail.TicketDetailViewModel2", bool);
		builder.s("app.webview.WebViewModel", bool);
		builder.s("app.auth.phone.CountryListViewModel", bool);
		builder.s("app.coupon.usage.CouponUseViewModel", bool);
		builder.s("app.coupon.usage.UseLaterStateHolder", bool);
		builder.s("zallato.fun.myroute.viewmodel.benefit.myticket.CouponInputViewModel", bool);
		builder.s("app.coupon2.CouponSetsShopListViewModel", bool);
		builder.s("app.coupon.usage.CouponUseViewModel2", bool);
		builder.s("app.account.model.CardEditViewModel", bool);
		builder.s("app.debug.DebugViewModel", bool);
		builder.s("app.viewmodel.ReserveViewModel", bool);
		builder.s("reserve.ui.ReserveViewModel", bool);
		int i2 = 0;
		builder.s("account.email.AuthCodeViewModel", bool);
		int i3 = 0;
		builder.s("account.email.SendAuthCodeViewModel", bool);
		builder.s("app.contents.viewmodel.ContentsViewModel", bool);
		int i4 = 0;
		builder.s("app.ticket.events.MyTicketViewModel", bool);
		builder.s("app.event.EventListViewModel", bool);
		builder.s("app.peltaria.PeltaRiaViewModel", bool);
		builder.s("app.route.search.FacilityViewModel", bool);
		builder.s("app.peltaria.FeatureSearchViewModel", bool);
		builder.s("app.contents.viewmodel.InAppReviewViewModel", bool);
		builder.s("app.startup.InitialViewModel", bool);
		builder.s("app.chat.InquiryChatViewModel", bool);
		builder.s("ticket.detail.TicketPurchaseViewModel", bool);
		builder.s("app.account.model.CampaignDetailViewModel", bool);
		builder.s("app.login2.TwoStepAuthViewModel", bool);
		builder.s("app.login2.LoginViewModel", bool);
		builder.s("zallato.fun.myroute.view.activity.MainActivityViewModel", bool);
		builder.s("app.route.search.NearestSearchViewModel", bool);
		builder.s("app.route.search.MainMapViewModel", bool);
		builder.s("app.route.search.PlaceSearchViewModel", bool);
		builder.s("app.route.search.MapViewModel", bool);
		builder.s("app.route.search.MapRepositoryHolder", bool);
		builder.s("app.coroutines.MemoCreationViewModel", bool);
		builder.s("app.coroutines.MemoDetailViewModel", bool);
		builder.s("app.auth.phone.PhoneInputViewModel", bool);
		builder.s("app.route.search.HistoryViewModel", bool);
		builder.s("status.LoginStatusViewModel", bool);
		builder.s("app.account.model.MultiModalSearchViewModel", bool);
		builder.s("app.ui2.MultipleCouponUsageSuccessViewModel", bool);
		builder.s("app.collection.group.SavedGroupBottomSheetViewModel", bool);
		builder.s("app.collection.group.GroupInputViewModel", bool);
		builder.s("app.collection.group.GroupEditViewModel", bool);
		builder.s("app.collection.group.MemoListViewModel", bool);
		int i5 = 0;
		builder.s("mypage.MyPageViewModel", bool);
		builder.s("app.account.model.MySpotListViewModel", bool);
		builder.s("app.myroute.async.LocationStationViewModel", bool);
		builder.s("spotdetail.SpotDetailViewModel", bool);
		builder.s("app.contents.viewmodel.TrainOperationViewModel", bool);
		builder.s("app.myroute.async.MyStationEditViewModel", bool);
		builder.s("app.myroute.async.FacilitySearchViewModel", bool);
		builder.s("app.myticket.ui.MyTicketViewModel", bool);
		builder.s("app.navigation5.NearMissViewModel", bool);
		builder.s("app.myroute.async.MyStationViewModel", bool);
		builder.s("app.account.model.ContentsViewModel", bool);
		builder.s("payment.completed.PaymentCompletedViewModel", bool);
		builder.s("account.payment.ui.PaymentInfoViewModel", bool);
		builder.s("zallato.fun.myroute.feature.ticket.paymentServiceOpening.PaymentServiceOpeningViewModel", bool);
		builder.s("profile.setting.ProfileSettingViewModel", bool);
		builder.s("app.notification.settings.NotificationSettingsViewModel", bool);
		builder.s("app.account.settings.AccountSettingsViewModel", bool);
		builder.s("app.account.settings.PhoneNumberViewModel", bool);
		builder.s("reserve.ui.MobilityViewModel", bool);
		builder.s("reserve.ui.MobilityDetailViewModel", bool);
		builder.s("account.email.ResidenceChangeViewModel", bool);
		builder.s("agreement2.ResidenceCountryViewModel", bool);
		builder.s("app.route.search.RouteEditViewModel2", bool);
		builder.s("app.route.search.MapViewModel2", bool);
		builder.s("app.route.search.ReservationInfoViewModel", bool);
		builder.s("app.route.search.RouteSearchViewModel", bool);
		builder.s("app.route.search.RouteEditViewModel", bool);
		builder.s("taxi.ConfidentialInfoRepository", bool);
		builder.s("app.route.search.TicketListViewModel", bool);
		builder.s("app.account.settings.AuthCodeViewModel", bool);
		builder.s("app.selectregion.SelectRegionViewModel", bool);
		builder.s("app.map3.MapViewModel", bool);
		builder.s("zallato.fun.myroute.feature.shelter.ShelterViewModel", bool);
		builder.s("app.account.model.CampaignViewModel", bool);
		builder.s("app.contents.viewmodel.VelraTiaViewModel", bool);
		builder.s("app.spotcheck.SpotCheckViewModel", bool);
		builder.s("app.contents.viewmodel.SpotDetailViewModel", bool);
		builder.s("app.coroutines.PlaceSearchViewModel", bool);
		int i6 = 0;
		builder.s("app.di2.StampRallyWebViewModel", bool);
		builder.s("app.dalvonia.DalvoNiaDetailViewModel", bool);
		builder.s("app.belvira.TerminalIdResetViewModel", bool);
		builder.s("app.coroutine.TicketStateViewModel", bool);
		builder.s("threeds.Ticket3dsViewModel", bool);
		builder.s("zallato.fun.myroute.viewmodel.benefit.myticket.TicketBuyingPaymentBottomSheetViewModel", bool);
		builder.s("ticket.detail.TicketSelectViewModel", bool);
		int i7 = 0;
		builder.s("app.cyrotix.CyroTixDeviceViewModel", bool);
		builder.s("ticket.detail.TicketDetailViewModel3", bool);
		builder.s("ticket.detail.TicketHistoryViewModel", bool);
		builder.s("app.coroutine.MyTicketViewModel", bool);
		builder.s("app.viewmodel.RefundViewModel", bool);
		builder.s("app.ixsavan.TicketReceiveViewModel", bool);
		builder.s("reserve.ui.BicycleViewModel", bool);
		builder.s("ticketdetail.TicketCompleteViewModel", bool);
		builder.s("app.coroutine.TicketTermsViewModel", bool);
		builder.s("app.dispatch6.TicketPurchaseHistoryDetailViewModel", bool);
		builder.s("app.departures.TimetableViewModel", bool);
		builder.s("app.departures.MyStationTimetableViewModel", bool);
		builder.s("app.contents.viewmodel.HomeViewModel", bool);
		builder.s("app.webview.state.WebViewModel", bool);
		builder.s("app.route.content.ModelHolder", bool);
		builder.s("app.account.settings.SecretNumberViewModel", bool);
		builder.s("zallato.fun.myroute.viewmodel.common.UpdateRequiredViewModel", bool);
		builder.s("ticket.detail.MyTicketDetailViewModel", bool);
		builder.s("app.route.search.AddressSearchViewModel", bool);
		builder.s("app.walkthrough.WalkThroughViewModel", bool);
		builder.s("wanttogo.WantToGoViewModel", bool);
		builder.s("zallato.fun.myroute.viewmodel.account.registration.AccountWithdrawalViewModel", bool);
		builder.s("zallato.fun.myroute.viewmodel.benefit.myticket.CatalogTicketViewModel", bool);
		// Finishes the map from all 142 entries; the keys are used as written.
		Map d = builder.d(true);
		ModelProviderMap provider = new ModelProviderMap(d);
		ResultWrapper resultWrapper = new ResultWrapper(29, this.appModule, this.dependencies, false);
		return new ComponentHolder(16, provider, resultWrapper);
	}
}
