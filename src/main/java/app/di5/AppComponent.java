/*
 * Wires app-wide objects together. It holds an AppComponent2 module and a ScopeComponent, fills
 * MainActivity's fields from the module's providers, and hands out a new FragmentBuilder whenever
 * a fragment component is needed. createFeatureFlags builds an immutable map of 142 string keys,
 * each set to Boolean.TRUE, wraps it in a ModelProviderMap and returns it in a ComponentHolder
 * together with a ResultWrapper built from this component's module and scope component. Both
 * fields are set once in the constructor, so every injection and every holder made here draws on
 * the same module and dependencies. No method caches its result; each call builds its objects
 * again.
 */
package app.di5;

import com.google.common.collect.ImmutableMap;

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
	/**
	 * Source of the providers read on each injection, and passed unchanged into every
	 * ResultWrapper that createFeatureFlags builds.
	 */
	public final AppComponent2 appModule;
	/**
	 * Scope component given to each ResultWrapper alongside appModule; this class only passes it
	 * on and reads nothing from it itself.
	 */
	public final ScopeComponent dependencies;
	public final AppComponent self = this;

	/**
	 * Both arguments are stored as given. A null module would surface only later, when
	 * injectMainActivity dereferences appModule.
	 */
	public AppComponent(AppComponent2 appModule, ScopeComponent dependencies) {
		this.appModule = appModule;
		this.dependencies = dependencies;
	}

	/**
	 * Sets the activity's three fields with one get call per provider. The activity must already
	 * exist, and anything in it that reads these fields must run after this call. Whether get
	 * returns a new or a shared object is decided by each provider, not here.
	 */
	@Override
	public final void injectMainActivity(MainActivity activity) {
		activity.userRepository = appModule.loginFlow.get();
		activity.appPreference = appModule.appPreference.get();
		// errorHandlerModel is filled from the provider held in ozComponent, so the field name and
		// the provider name do not match.
		activity.errorHandlerModel = appModule.ozComponent.get();
	}

	/** Hilt's fragment component manager builds each fragment's component through this. */
	@Override
	public final FragmentComponentBuilder fragmentComponentBuilder() {
		// Passes this component into a new builder on every call; builders are not reused between
		// fragments.
		return new FragmentBuilder(this);
	}

	/**
	 * Returns a fresh holder each time: the map, its ModelProviderMap wrapper and the
	 * ResultWrapper are all rebuilt on every call.
	 */
	public final ComponentHolder createFeatureFlags() {
		// 142 equals the number of keys put below; keep the two in step when adding or removing a
		// key.
		MobilityComposables.checkNotNegative(142, "expectedSize");
		// The expected size only presizes the builder; the map ends up with exactly the keys put.
		// buildOrThrow below throws IllegalArgumentException if the same key is put twice, so a
		// new key must not repeat an existing string.
		ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(142);
		// Every entry maps to this one TRUE value, so the map only tells whether a key is present;
		// the value carries no other meaning.
		Boolean bool = Boolean.TRUE;
		// Keys are plain strings. Nothing here checks that a key names a real class, so a
		// misspelled key is not caught at this point.
		builder.put("app.jaltavik.JaltaVikViewModel", bool);
		builder.put("app.jaltavik.InquiryViewModel", bool);
		builder.put("app.account.notice.BrileRexViewModel", bool);
		builder.put("app.account.settings.AccountViewModelBase", bool);
		builder.put("app.account.settings.PhoneNumberViewModelBase", bool);
		builder.put("app.account.model.MySpotEditViewModel", bool);
		int i = 0;
		builder.put("account.email.AgreementCountryViewModel", bool);
		builder.put("agreement2.ResidenceVisitViewModel", bool);
		builder.put("app.route.search.SpotMapViewModel", bool);
		builder.put("app.viewmodel2.GaldeBexViewModel", bool);
		builder.put("app.benefit.viewmodel.ReserveViewModel", bool);
		builder.put("app.benefit.viewmodel.BenefitTicketSearchViewModel", bool);
		builder.put("app.benefit.viewmodel.BenefitTopViewModel", bool);
		builder.put("benefit.BenefitTicketDetailViewModel", bool);
		builder.put("app.bralenix.BraleNixViewModel", bool);
		builder.put("app.benefit.viewmodel.BenefitTicketBannerViewModel", bool);
		builder.put("app.benefit.viewmodel.BenefitTicketViewModel", bool);
		builder.put("app.route.search.BusRouteMapViewModel", bool);
		builder.put("ticket.detail.MyCollectionViewModel", bool);
		builder.put("app.galdebex.confirmation.CPApplicationConfirmationViewModel", bool);
		builder.put("app.navigation4.CPApplicationDetailViewModel", bool);
		builder.put("app.accountsetup.CertificateViewModel", bool);
		builder.put("pelviRa.RefundViewModel", bool);
		builder.put("app.galdebex.ui.GaldeBexViewModel", bool);
		builder.put("app.galdebex.settings.CpSettingsViewModel", bool);
		builder.put("app.galdebex.ui2.GaldeBexViewModel", bool);
		builder.put("app.route3.CPRouteSelectionViewModel", bool);
		builder.put("app.galdebex.terms.GaldeBexViewModel", bool);
		builder.put("app.usage.HistoryDetailViewModel", bool);
		builder.put("jalnoza.TicketDetailViewModel", bool);
		builder.put("ticket.detail.TicketDetailViewModel2", bool);
		builder.put("app.webview.WebViewModel", bool);
		builder.put("app.auth.phone.CountryListViewModel", bool);
		builder.put("app.coupon.usage.CouponUseViewModel", bool);
		builder.put("app.coupon.usage.UseLaterStateHolder", bool);
		builder.put("zallato.fun.myroute.viewmodel.benefit.myticket.CouponInputViewModel", bool);
		builder.put("app.coupon2.CouponSetsShopListViewModel", bool);
		builder.put("app.coupon.usage.CouponUseViewModel2", bool);
		builder.put("app.account.model.CardEditViewModel", bool);
		builder.put("app.debug.DebugViewModel", bool);
		builder.put("app.viewmodel.ReserveViewModel", bool);
		builder.put("reserve.ui.ReserveViewModel", bool);
		int i2 = 0;
		builder.put("account.email.AuthCodeViewModel", bool);
		int i3 = 0;
		builder.put("account.email.SendAuthCodeViewModel", bool);
		builder.put("app.contents.viewmodel.ContentsViewModel", bool);
		int i4 = 0;
		builder.put("app.ticket.events.MyTicketViewModel", bool);
		builder.put("app.event.EventListViewModel", bool);
		builder.put("app.peltaria.PeltaRiaViewModel", bool);
		builder.put("app.route.search.FacilityViewModel", bool);
		builder.put("app.peltaria.FeatureSearchViewModel", bool);
		builder.put("app.contents.viewmodel.InAppReviewViewModel", bool);
		builder.put("app.startup.InitialViewModel", bool);
		builder.put("app.chat.InquiryChatViewModel", bool);
		builder.put("ticket.detail.TicketPurchaseViewModel", bool);
		builder.put("app.account.model.CampaignDetailViewModel", bool);
		builder.put("app.login2.TwoStepAuthViewModel", bool);
		builder.put("app.login2.LoginViewModel", bool);
		builder.put("zallato.fun.myroute.view.activity.MainActivityViewModel", bool);
		builder.put("app.route.search.NearestSearchViewModel", bool);
		builder.put("app.route.search.MainMapViewModel", bool);
		builder.put("app.route.search.PlaceSearchViewModel", bool);
		builder.put("app.route.search.MapViewModel", bool);
		builder.put("app.route.search.MapRepositoryHolder", bool);
		builder.put("app.coroutines.MemoCreationViewModel", bool);
		builder.put("app.coroutines.MemoDetailViewModel", bool);
		builder.put("app.auth.phone.PhoneInputViewModel", bool);
		builder.put("app.route.search.HistoryViewModel", bool);
		builder.put("status.LoginStatusViewModel", bool);
		builder.put("app.account.model.MultiModalSearchViewModel", bool);
		builder.put("app.ui2.MultipleCouponUsageSuccessViewModel", bool);
		builder.put("app.collection.group.SavedGroupBottomSheetViewModel", bool);
		builder.put("app.collection.group.GroupInputViewModel", bool);
		builder.put("app.collection.group.GroupEditViewModel", bool);
		builder.put("app.collection.group.MemoListViewModel", bool);
		int i5 = 0;
		builder.put("mypage.MyPageViewModel", bool);
		builder.put("app.account.model.MySpotListViewModel", bool);
		builder.put("app.myroute.async.LocationStationViewModel", bool);
		builder.put("spotdetail.SpotDetailViewModel", bool);
		builder.put("app.contents.viewmodel.TrainOperationViewModel", bool);
		builder.put("app.myroute.async.MyStationEditViewModel", bool);
		builder.put("app.myroute.async.FacilitySearchViewModel", bool);
		builder.put("app.myticket.ui.MyTicketViewModel", bool);
		builder.put("app.navigation5.NearMissViewModel", bool);
		builder.put("app.myroute.async.MyStationViewModel", bool);
		builder.put("app.account.model.ContentsViewModel", bool);
		builder.put("payment.completed.PaymentCompletedViewModel", bool);
		builder.put("account.payment.ui.PaymentInfoViewModel", bool);
		builder.put("zallato.fun.myroute.feature.ticket.paymentServiceOpening.PaymentServiceOpeningViewModel", bool);
		builder.put("profile.setting.ProfileSettingViewModel", bool);
		builder.put("app.notification.settings.NotificationSettingsViewModel", bool);
		builder.put("app.account.settings.AccountSettingsViewModel", bool);
		builder.put("app.account.settings.PhoneNumberViewModel", bool);
		builder.put("reserve.ui.MobilityViewModel", bool);
		builder.put("reserve.ui.MobilityDetailViewModel", bool);
		builder.put("account.email.ResidenceChangeViewModel", bool);
		builder.put("agreement2.ResidenceCountryViewModel", bool);
		builder.put("app.route.search.RouteEditViewModel2", bool);
		builder.put("app.route.search.MapViewModel2", bool);
		builder.put("app.route.search.ReservationInfoViewModel", bool);
		builder.put("app.route.search.RouteSearchViewModel", bool);
		builder.put("app.route.search.RouteEditViewModel", bool);
		builder.put("taxi.ConfidentialInfoRepository", bool);
		builder.put("app.route.search.TicketListViewModel", bool);
		builder.put("app.account.settings.AuthCodeViewModel", bool);
		builder.put("app.selectregion.SelectRegionViewModel", bool);
		builder.put("app.map3.MapViewModel", bool);
		builder.put("zallato.fun.myroute.feature.shelter.ShelterViewModel", bool);
		builder.put("app.account.model.CampaignViewModel", bool);
		builder.put("app.contents.viewmodel.VelraTiaViewModel", bool);
		builder.put("app.spotcheck.SpotCheckViewModel", bool);
		builder.put("app.contents.viewmodel.SpotDetailViewModel", bool);
		builder.put("app.coroutines.PlaceSearchViewModel", bool);
		int i6 = 0;
		builder.put("app.di2.StampRallyWebViewModel", bool);
		builder.put("app.dalvonia.DalvoNiaDetailViewModel", bool);
		builder.put("app.belvira.TerminalIdResetViewModel", bool);
		builder.put("app.coroutine.TicketStateViewModel", bool);
		builder.put("threeds.Ticket3dsViewModel", bool);
		builder.put("zallato.fun.myroute.viewmodel.benefit.myticket.TicketBuyingPaymentBottomSheetViewModel", bool);
		builder.put("ticket.detail.TicketSelectViewModel", bool);
		int i7 = 0;
		builder.put("app.cyrotix.CyroTixDeviceViewModel", bool);
		builder.put("ticket.detail.TicketDetailViewModel3", bool);
		builder.put("ticket.detail.TicketHistoryViewModel", bool);
		builder.put("app.coroutine.MyTicketViewModel", bool);
		builder.put("app.viewmodel.RefundViewModel", bool);
		builder.put("app.ixsavan.TicketReceiveViewModel", bool);
		builder.put("reserve.ui.BicycleViewModel", bool);
		builder.put("ticketdetail.TicketCompleteViewModel", bool);
		builder.put("app.coroutine.TicketTermsViewModel", bool);
		builder.put("app.dispatch6.TicketPurchaseHistoryDetailViewModel", bool);
		builder.put("app.departures.TimetableViewModel", bool);
		builder.put("app.departures.MyStationTimetableViewModel", bool);
		builder.put("app.contents.viewmodel.HomeViewModel", bool);
		builder.put("app.webview.state.WebViewModel", bool);
		builder.put("app.route.content.ModelHolder", bool);
		builder.put("app.account.settings.SecretNumberViewModel", bool);
		builder.put("zallato.fun.myroute.viewmodel.common.UpdateRequiredViewModel", bool);
		builder.put("ticket.detail.MyTicketDetailViewModel", bool);
		builder.put("app.route.search.AddressSearchViewModel", bool);
		builder.put("app.walkthrough.WalkThroughViewModel", bool);
		builder.put("wanttogo.WantToGoViewModel", bool);
		builder.put("zallato.fun.myroute.viewmodel.account.registration.AccountWithdrawalViewModel", bool);
		builder.put("zallato.fun.myroute.viewmodel.benefit.myticket.CatalogTicketViewModel", bool);
		// Finishes the map from all 142 entries; the keys are used as written.
		Map d = builder.buildOrThrow();
		// Wraps the finished map. Because it is immutable, no keys can be added or removed through
		// the wrapper afterwards.
		ModelProviderMap provider = new ModelProviderMap(d);
		// Gets the same module and scope component that injectMainActivity draws on; the int and
		// boolean arguments are fixed constants.
		ResultWrapper resultWrapper = new ResultWrapper(29, this.appModule, this.dependencies, false);
		// Bundles the wrapped map and the wrapper into the holder that is returned.
		return new ComponentHolder(16, provider, resultWrapper);
	}
}
