/*
 * Builds one object, chosen by an integer id, out of a fixed set of view models and helpers, and
 * returns a new instance on every get() call. get() divides the id by 100 to pick block 0 or block
 * 1, then matches the whole id inside that block. Any id without a case throws AssertionError
 * carrying the id. Arguments come from three sources: get() calls on provider fields of component
 * or module.component, calls to create methods and the scope field on module, and helpers
 * constructed inline. Nothing is changed after construction, so repeated get() calls on one
 * instance reach the same case.
 */
package app.di5;

import app.jaltavik.JaltaVikViewModel;
import app.benefit.viewmodel.BenefitTicketViewModel;
import app.benefit.viewmodel.BenefitTopViewModel;
import app.jaltavik.InquiryViewModel;

import app.account.model.CampaignDetailViewModel;
import app.login2.LoginViewModel;
import app.account.model.CampaignViewModel;
import app.account.model.CardEditViewModel;
import app.account.model.MultiModalSearchViewModel;
import app.account.model.MySpotEditViewModel;
import app.account.model.MySpotListViewModel;

import app.account.notice.BrileRexViewModel;

import app.account.settings.AccountSettingsViewModel;
import app.gateway.ApiClient;
import app.account.settings.AccountViewModelBase;
import profile.setting.ProfileSettingViewModel;
import app.account.settings.PhoneNumberViewModel;
import app.account.settings.PhoneNumberViewModelBase;

import agreement2.ResidenceCountryViewModel;
import agreement2.ResidenceVisitViewModel;

import benefit.BenefitTicketDetailViewModel;
import app.benefit.viewmodel.BenefitTicketSearchViewModel;

import app.benefit.AreaRepositoryHolder;
import app.benefit.CouponLookup;
import app.benefit.MobilityLookup;
import app.benefit.TicketLookup;
import app.benefit.TicketSectionResolver;


import browser.customtabs.CustomTabsManager;


import app.viewmodel2.GaldeBexViewModel;

import app.contents.viewmodel.ContentsViewModel;
import app.contents.viewmodel.HomeViewModel;
import app.contents.viewmodel.InAppReviewViewModel;
import app.contents.viewmodel.SpotDetailViewModel;
import app.contents.viewmodel.VelraTiaViewModel;

import app.ui2.MultipleCouponUsageSuccessViewModel;


import app.coupon.usage.CouponUseViewModel2;
import app.coupon2.CouponSetsShopListViewModel;
import app.coupon.usage.CouponUseViewModel;
import app.coupon.usage.CouponFlowUseCase;
import app.coupon.usage.UseLaterStateHolder;


import app.galdebex.confirmation.CPApplicationConfirmationViewModel;
import app.galdebex.settings.CpSettingsViewModel;
import app.accountsetup.CertificateViewModel;

import app.navigation4.CPApplicationDetailViewModel;


import app.route3.CPRouteSelectionViewModel;


import app.support2.ComponentDelegate;
import app.route.search.SpotMapViewModel;

import app.concurrent.PackageQueryHelper;

import account.email.AgreementCountryViewModel;
import account.email.AuthCodeViewModel;
import account.email.ResidenceChangeViewModel;
import account.email.SendAuthCodeViewModel;

import app.databinding.includes.IncludedLayouts;

import app.event.EventListViewModel;

import app.peltaria.FeatureSearchViewModel;
import app.peltaria.PeltaRiaViewModel;

import facilitymap.MapSearchPresenter;
import app.route.search.FacilityViewModel;
import facilitymap.RemainingTimeFormatter;


import app.di4.ScopedSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;


import app.login2.TwoStepAuthViewModel;


import taxi.ConfidentialInfoRepository;
import app.coroutines.MemoCreationViewModel;
import app.coroutines.MemoDetailViewModel;

import memo.OfficialMemoSaveUseCase;

import app.messaging.MultiTypeHolder;

import reserve.ui.MobilityDetailViewModel;
import reserve.ui.MobilityViewModel;

import app.nearmiss.usecase.GetNearMissAreaUseCase;

import app.navigation5.NearMissViewModel;

import app.modules.OptionalModules;


import app.myroute.async.MyStationEditViewModel;
import app.myroute.async.MyStationViewModel;


import payment.completed.PaymentCompletedViewModel;

import account.payment.ui.PaymentInfoViewModel;

import app.auth.phone.CountryListViewModel;
import app.auth.phone.PhoneInputViewModel;
import app.chat.InquiryChatRepository;
import app.chat.InquiryChatViewModel;


import invitation.MyStationInvitationUseCase;

import app.ticket8.AuthRestClient;
import app.ticket8.TransitUseRepository;


import app.route.content.ModelHolder;

import app.route.search.MapRepositoryHolder;
import app.route.search.AddressSearchViewModel;
import app.route.search.HistoryViewModel;
import app.route.search.MainMapViewModel;
import app.route.search.NearestSearchViewModel;
import app.route.search.BusRouteMapViewModel;
import app.route.search.RouteSearchViewModel;
import app.route.search.ReservationInfoViewModel;
import app.route.search.TicketListViewModel;
import app.bralenix.BraleNixViewModel;
import zallato.fun.myroute.data.repository.RouteRepository;

import app.selectregion.SelectRegionViewModel;

import zallato.fun.myroute.feature.shelter.ShelterViewModel;

import app.spotcheck.SpotCheckViewModel;


import app.startup.InitialViewModel;

import app.myroute.async.LocationStationViewModel;

import status.LoginStatusViewModel;
import zallato.fun.myroute.viewmodel.common.UpdateRequiredViewModel;

import notice.SupportUrlPatterns;


import app.belvira.TerminalIdResetViewModel;

import threeds.Ticket3dsViewModel;

import app.coroutine.TicketStateViewModel;


import usecase.TicketPurchase3dsUseCase;
import usecase.TicketRefundUseCase;
import pelviRa.RefundViewModel;
import reserve.ui.BicycleViewModel;
import usecase.AvailableArea2;
import mypage.MyPageViewModel;
import app.ticket.data2.TicketRepositoryAdapter;

import ticket.detail.MyCollectionViewModel;
import ticketdetail.TicketCompleteViewModel;
import ticket.detail.TicketDetailViewModel2;
import ticket.detail.TicketDetailViewModel3;
import ticket.detail.TicketHistoryViewModel;
import ticket.detail.TicketPurchaseViewModel;
import ticket.detail.TicketSelectViewModel;


import app.ixsavan.TicketReceiveViewModel;
import app.cyrotix.CyroTixDeviceViewModel;
import app.cyrotix.usecase.CancelCyroTixDeviceUseCase;
import app.cyrotix.usecase.StartCyroTixDeviceUseCase;
import app.dispatch6.TicketPurchaseHistoryDetailViewModel;

import jalnoza.TicketDetailViewModel;
import app.usage.HistoryDetailViewModel;

import app.departures.TimetableViewModel;
import app.departures.MyStationTimetableViewModel;
import app.dalvonia.DalvoNiaDetailViewModel;

import app.ui6.FontCompatApi29Impl;
import app.ui6.TabIndicatorHelper;

import app.walkthrough.WalkThroughViewModel;


/**
 * Implements ScopedSupplier with one target per instance: the id is fixed at construction and
 * get() is the only method, so a caller receives Object and must cast it to the class that its
 * id's case builds.
 */
public final class SwitchingProvider implements ScopedSupplier {
    /**
     * Source of most dependencies, each read by calling get() on one of its provider fields while
     * get() here runs, so nothing is fetched at construction and a failing provider surfaces only
     * when its id is requested.
     */
    public final AppComponent2 component;
    /**
     * Supplies scope, the create methods that are called again for every object built
     * (createDataLoader, createTripRepository, createRouteRepository, createRouteSource,
     * createRouteStore, createStoreFactory, createRemoteRouteRepository), and its own component
     * field, which many cases read instead of component when building inline helpers.
     */
    public final RepositoryModule module;
    /**
     * Selects the case in get(). Mapped values are 0 to 14, 16 to 96, 98, 99 and 100 to 141, which
     * is 140 ids in all. Any other value is accepted here unchecked and makes get() throw
     * AssertionError.
     */
    public final int providerId;

    /**
     * Stores the three arguments as given, with no null or range check, so an unmapped id or a
     * null component is only noticed when get() reaches code that needs it.
     */
    public SwitchingProvider(AppComponent2 appComponent2, RepositoryModule repositoryModule, int i) {
        this.component = appComponent2;
        this.module = repositoryModule;
        this.providerId = i;
    }

    /**
     * Every branch ends in new, so two calls on one instance return two distinct objects and
     * repeat all of their dependency get() calls. Java evaluates constructor arguments left to
     * right, so providers are asked in the order they appear in each argument list.
     */
    @Override
    public final Object get() {
        // provider ids are grouped in blocks of one hundred
        switch (this.providerId / 100) {
            // The quotient picks the block: for id 57, 57 / 100 = 0 lands here. Java integer
            // division truncates toward zero, so an id from -1 to -99 also gives 0, enters this
            // block, and fails at the inner default rather than the outer one.
            case 0:
                // The inner switch matches the full id, not the remainder, and source order does
                // not matter: 33 after 35, or 84 after 89, still match by value. Ids 15 and 97
                // have no case in this block.
                switch (this.providerId) {
                    case 0:
                        return new JaltaVikViewModel(this.component.confidentialInfoRepository.get());
                    case 1:
                        // SupportUrlPatterns is constructed here with no arguments, so each
                        // InquiryViewModel gets its own instance rather than one read from
                        // component.
                        return new InquiryViewModel(this.component.accountTypeStore.get(), new SupportUrlPatterns());
                    case 2:
                        return new BrileRexViewModel(this.component.noticeRepository.get());
                    case 3:
                        // A new CustomTabsManager is made per call, as in case 90; no manager is
                        // shared between the objects these two cases build.
                        return new AccountViewModelBase(new CustomTabsManager());
                    case 4:
                        return new PhoneNumberViewModelBase(this.component.loginFlow.get(), this.component.confidentialInfoRepository.get());
                    case 5:
                        // createWeGateway is a method on component, not a provider field, so it is
                        // called afresh here and in each of the other cases that pass a gateway.
                        return new MySpotEditViewModel(this.component.createWeGateway(), this.component.resourceProvider.get(), this.module.scope);
                    case 6:
                        return new AgreementCountryViewModel(this.module.scope, this.component.myRouteAgreementRepository.get());
                    case 7:
                        return new ResidenceVisitViewModel(this.component.myRouteAgreementRepository.get(), this.component.loginFlow.get());
                    case 8:
                        // ComponentDelegate is built from the int 21 here and in case 62, while
                        // cases 92, 93 and 95 pass an object, so these calls go through different
                        // constructors. When copying a case, keep its argument.
                        return new SpotMapViewModel(this.component.locationRepository.get(), new ComponentDelegate(21));
                    case 9:
                        // This GaldeBexViewModel is the imported app.viewmodel2 class. Cases 23,
                        // 25 and 27 build classes with the same simple name from other packages by
                        // their full names, so the id alone fixes which package's class is
                        // returned.
                        return new GaldeBexViewModel(this.component.regionAreaManager.get(), this.component.galdeBexRepository.get(), this.component.karteClient.get());
                    case 10:
                        // This ReserveViewModel is the app.benefit.viewmodel class; cases 40 and
                        // 41 build same-named classes from app.viewmodel and reserve.ui. Cases 10,
                        // 12 and 13 each wrap a new OptionalModules(9) in a new TabIndicatorHelper
                        // and call createDataLoader, so these helpers are not shared among them.
                        return new app.benefit.viewmodel.ReserveViewModel(new TabIndicatorHelper(new OptionalModules(9)), this.module.createDataLoader(), this.component.regionAreaManager.get(), this.component.ticketRepository.get(), this.component.loginFlow.get());
                    case 11:
                        // Each of the four lookup helpers is built from ticketRepository and
                        // regionAreaManager read through module.component, and one more
                        // regionAreaManager comes from component. One call therefore asks for
                        // regionAreaManager five times and ticketRepository four times. The bare
                        // OptionalModules(9) is a separate object from the helpers.
                        return new BenefitTicketSearchViewModel(new TicketSectionResolver(this.module.component.ticketRepository.get(), this.module.component.regionAreaManager.get()), new MobilityLookup(this.module.component.ticketRepository.get(), this.module.component.regionAreaManager.get()), new TicketLookup(this.module.component.ticketRepository.get(), this.module.component.regionAreaManager.get()), new CouponLookup(this.module.component.ticketRepository.get(), this.module.component.regionAreaManager.get()), new OptionalModules(9), this.component.regionAreaManager.get(), this.module.scope);
                    case 12:
                        // Takes the same kinds of argument in the same order as case 10; the two
                        // builds differ only in the class returned.
                        return new BenefitTopViewModel(new TabIndicatorHelper(new OptionalModules(9)), this.module.createDataLoader(), this.component.regionAreaManager.get(), this.component.ticketRepository.get(), this.component.loginFlow.get());
                    case 13:
                        // AreaRepositoryHolder reads regionAreaManager through module.component,
                        // while the second argument reads it through component; these are two
                        // separate get() calls.
                        return new BenefitTicketDetailViewModel(this.component.ticketRepository.get(), this.component.regionAreaManager.get(), this.component.loginFlow.get(), this.module.createDataLoader(), new AreaRepositoryHolder(this.module.component.regionAreaManager.get()), new TabIndicatorHelper(new OptionalModules(9)));
                    case 14:
                        return new BraleNixViewModel(this.module.scope, this.component.resourceProvider.get(), this.component.spotRepository.get());
                    case 16:
                        // createStoreFactory is called for each object built, here and in cases 59
                        // and 131, so every view model gets the result of its own call.
                        return new BenefitTicketViewModel(this.component.ticketRepository.get(), this.module.scope, this.module.createStoreFactory(), this.component.myRouteAgreementRepository.get(), this.component.regionAreaManager.get(), this.component.productionFlavorConfig.get());
                    case 17:
                        // RouteRepository is constructed inline over restApi from
                        // module.component, in the same way as cases 96 and 100, and
                        // createTripRepository is called once per object.
                        return new BusRouteMapViewModel(this.module.createTripRepository(), this.component.locationRepository.get(), this.component.createWeGateway(), new RouteRepository(this.module.component.restApi.get()), this.module.scope);
                    case 18:
                        return new MyCollectionViewModel(this.component.myRouteRepository.get(), this.component.favoriteRepository.get());
                    case 19:
                        return new CPApplicationConfirmationViewModel(this.module.scope, this.component.galdeBexRepository.get(), this.component.resourceProvider.get(), this.component.karteClient.get());
                    case 20:
                        // TabIndicatorHelper takes the int 13 here, not an OptionalModules, so
                        // this is a different constructor from the one used in cases 10, 12 and
                        // 13.
                        return new CPApplicationDetailViewModel(this.module.scope, this.component.galdeBexRepository.get(), this.component.resourceProvider.get(), new TabIndicatorHelper(13), this.component.karteClient.get());
                    case 21:
                        return new CertificateViewModel(this.module.scope, this.component.galdeBexRepository.get(), this.component.resourceProvider.get(), this.component.karteClient.get());
                    case 22:
                        // This RefundViewModel is the imported pelviRa class; case 123 builds
                        // app.viewmodel.RefundViewModel. TicketRefundUseCase gets its own
                        // ticketRepository read through module.component, separate from the third
                        // argument.
                        return new RefundViewModel(this.module.scope, this.component.karteClient.get(), this.component.ticketRepository.get(), this.component.galdeBexRepository.get(), new TicketRefundUseCase(this.module.component.ticketRepository.get()), this.component.resourceProvider.get());
                    case 23:
                        // Fully qualified because the simple name GaldeBexViewModel is taken by
                        // the app.viewmodel2 import. This app.galdebex.ui class takes seven
                        // arguments with scope last, while the other cases in this range take
                        // scope first.
                        return new app.galdebex.ui.GaldeBexViewModel(this.component.galdeBexRepository.get(), this.component.gmoPaymentClient.get(), this.component.purchaseCpDependencies.get(), this.component.resourceProvider.get(), this.component.karteClient.get(), this.component.accountTypeStore.get(), this.module.scope);
                    case 24:
                        return new CpSettingsViewModel(this.module.scope, this.component.galdeBexRepository.get(), this.component.resourceProvider.get(), this.component.karteClient.get());
                    case 25:
                        // A third class named GaldeBexViewModel, from app.galdebex.ui2, built from
                        // only three arguments.
                        return new app.galdebex.ui2.GaldeBexViewModel(this.module.scope, this.component.galdeBexRepository.get(), this.component.karteClient.get());
                    case 26:
                        return new CPRouteSelectionViewModel(this.module.scope, this.component.galdeBexRepository.get(), this.component.karteClient.get());
                    case 27:
                        // The fourth GaldeBexViewModel, from app.galdebex.terms. It adds
                        // resourceProvider to the arguments used by case 25.
                        return new app.galdebex.terms.GaldeBexViewModel(this.module.scope, this.component.galdeBexRepository.get(), this.component.resourceProvider.get(), this.component.karteClient.get());
                    case 28:
                        return new HistoryDetailViewModel(this.module.scope, this.component.ticketRepository.get(), this.component.galdeBexRepository.get(), this.component.resourceProvider.get(), this.component.karteClient.get());
                    case 29:
                        // Built from the jalnoza class. Cases 30 and 120 build the separate
                        // TicketDetailViewModel2 and TicketDetailViewModel3, each with a different
                        // argument list.
                        return new TicketDetailViewModel(this.module.scope, this.component.ticketRepository.get(), this.component.loginFlow.get(), this.component.productionFlavorConfig.get(), this.component.karteClient.get());
                    case 30:
                        // Takes only module.scope, as do cases 53, 69, 99 and 126.
                        return new TicketDetailViewModel2(this.module.scope);
                    // The braces limit mainDispatcher's scope to this case, so another case could
                    // declare a local with the same name without a clash.
                    case 31: {
                        // main dispatcher, checked as a provided value before use
                        kotlinx.coroutines.CoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
                        // If getMain() returns null, this Dagger precondition throws
                        // NullPointerException and no WebViewModel is created.
                        dagger.internal.Preconditions.checkNotNullFromProvides(mainDispatcher);
                        // The FontCompatApi29Impl and CardViewDelegate(7) built here are new for
                        // each call. Case 132 makes its own CardViewDelegate(7) for a different
                        // WebViewModel class.
                        return new app.webview.WebViewModel(this.component.resourceProvider.get(), new app.ticket8.UserAttributeFetcher(this.component.restApi.get(), this.component.locationRepository.get()), new app.ui6.FontCompatApi29Impl(), new ticket.detail.CardViewDelegate(7), this.component.confidentialInfoRepository.get(), this.component.routeService.get(), mainDispatcher, this.module.scope);
                    }
                    case 32:
                        // AuthRestClient's second argument is 0 here and in cases 65 and 91, 1 in
                        // case 58, and 2 in cases 42 and 43. The number travels with each case, so
                        // keep it when moving or copying one.
                        return new CountryListViewModel(new AuthRestClient(this.module.component.restApi.get(), 0), this.module.scope);
                    case 34:
                        // Takes no dependencies, but each call still returns a new holder, so
                        // nothing is shared between two get() calls on this id.
                        return new UseLaterStateHolder();
                    case 35:
                        // Fully qualified, and given a route repository from module's
                        // createRouteRepository, called once per object.
                        return new zallato.fun.myroute.viewmodel.benefit.myticket.CouponInputViewModel(this.module.createRouteRepository());
                    case 33:
                        // ticketRepository is passed twice, once from component and once from
                        // module.component, and read a third time inside CouponFlowUseCase. Case
                        // 36 passes the same component and module.component pair.
                        return new CouponUseViewModel(this.module.scope, this.component.favoriteRepository.get(), this.component.ticketRepository.get(), this.module.component.ticketRepository.get(), new CouponFlowUseCase(this.module.component.ticketRepository.get()));
                    case 36:
                        return new CouponSetsShopListViewModel(this.module.scope, this.component.ticketRepository.get(), this.module.component.ticketRepository.get());
                    case 37:
                        // Takes only scope and one ticketRepository read, unlike the
                        // two-repository form used by cases 33 and 36.
                        return new CouponUseViewModel2(this.module.scope, this.component.ticketRepository.get());
                    case 38:
                        return new CardEditViewModel(this.module.scope, this.component.gmoPaymentClient.get(), this.component.resourceProvider.get());
                    case 39:
                        // The featureFlagRepository value is cast to
                        // app.container.FeatureFlagRepository. If that provider yields another
                        // type, get() throws ClassCastException before DebugViewModel is built.
                        return new app.debug.DebugViewModel(this.component.loginFlow.get(), this.component.routeService.get(), this.component.appPreference.get(), this.component.featureFlags.get(), (app.container.FeatureFlagRepository) this.component.featureFlagRepository.get());
                    case 40:
                        // Cases 40 and 41 take the same arguments and differ only in the class
                        // built, app.viewmodel or reserve.ui. Each calls createRouteSource for its
                        // own source.
                        return new app.viewmodel.ReserveViewModel(this.module.scope, this.module.createRouteSource());
                    case 41:
                        return new reserve.ui.ReserveViewModel(this.module.scope, this.module.createRouteSource());
                    case 42:
                        // This AuthCodeViewModel is the account.email class; case 103 builds
                        // app.account.settings.AuthCodeViewModel from createMbService and scope
                        // instead.
                        return new AuthCodeViewModel(this.module.scope, new AuthRestClient(this.module.component.restApi.get(), 2), this.component.resourceProvider.get());
                    case 43:
                        return new SendAuthCodeViewModel(this.module.scope, new AuthRestClient(this.module.component.restApi.get(), 2), this.component.resourceProvider.get());
                    case 44:
                        // This ContentsViewModel is the imported app.contents.viewmodel class;
                        // case 84 builds app.account.model.ContentsViewModel from the repository
                        // alone.
                        return new ContentsViewModel(this.module.scope, this.component.contentsRepository.get());
                    case 45:
                        // The first of three MyTicketViewModel classes: this app.ticket.events
                        // one, app.myticket.ui at case 81, and app.coroutine at case 122.
                        return new app.ticket.events.MyTicketViewModel(this.module.scope, this.component.ticketRepository.get(), this.component.karteClient.get(), this.component.productionFlavorConfig.get());
                    case 46:
                        // IncludedLayouts is assembled from three dependencies read through
                        // module.component, each a separate get() call on every build.
                        return new EventListViewModel(new IncludedLayouts(this.module.component.myRouteApi.get(), this.module.component.locationRepository.get(), this.module.component.confidentialInfoRepository.get()), this.module.scope, this.component.resourceProvider.get());
                    case 47:
                        return new PeltaRiaViewModel(this.component.featureRepository.get(), this.component.regionAreaManager.get(), this.module.scope);
                    case 48:
                        // MapSearchPresenter is constructed here and in case 59 from
                        // resourceProvider read through module.component, a new presenter per
                        // object.
                        return new FacilityViewModel(this.component.spotRepository.get(), this.module.scope, this.module.createTripRepository(), this.component.myRouteRepository.get(), new MapSearchPresenter(this.module.component.resourceProvider.get()));
                    case 49:
                        return new FeatureSearchViewModel(this.component.featureRepository.get(), this.module.scope);
                    case 50:
                        return new InAppReviewViewModel(this.component.popupPreferences.get());
                    case 51:
                        return new InitialViewModel(this.component.appPreference.get(), this.component.myRouteAgreementRepository.get(), this.component.popupPreferences.get(), this.component.featureFlags.get());
                    case 52:
                        // InquiryChatRepository is created per call over restApi from
                        // module.component, so no other case here receives the same repository
                        // object.
                        return new InquiryChatViewModel(new InquiryChatRepository(this.module.component.restApi.get()), this.component.confidentialInfoRepository.get(), this.component.resourceProvider.get());
                    case 53:
                        return new TicketPurchaseViewModel(this.module.scope);
                    case 54:
                        return new CampaignDetailViewModel(this.component.locationRepository.get(), this.module.scope, this.module.createRouteRepository());
                    case 55:
                        // createMbService is called once per object here and in cases 65, 90, 91,
                        // 103 and 134.
                        return new TwoStepAuthViewModel(this.component.createMbService());
                    case 56:
                        // Eight arguments, all from provider reads or scope; the get() calls run
                        // in this left-to-right order.
                        return new LoginViewModel(this.component.loginFlow.get(), this.component.confidentialInfoRepository.get(), this.component.routeService.get(), this.component.accountTypeStore.get(), this.component.loginModuleConfig.get(), this.module.scope, this.component.loginAnalytics.get(), this.component.featureFlags.get());
                    case 57:
                        // contextModule's context is read directly, not through a provider, so
                        // its current value is used on each call.
                        return new zallato.fun.myroute.view.activity.MainActivityViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.getContextModule()), this.module.createRemoteRouteRepository(), this.component.loginFlow.get(), this.component.noticeRepository.get());
                    case 58:
                        // The only case that builds AuthRestClient with 1.
                        return new NearestSearchViewModel(new AuthRestClient(this.module.component.restApi.get(), 1), this.component.locationRepository.get());
                    case 59:
                        // Eleven arguments. The gateway, the DAO repository, the trip repository,
                        // the store factory and the MapSearchPresenter are created anew for each
                        // object, while the rest come from component's provider fields.
                        return new MainMapViewModel(this.component.resourceProvider.get(), this.module.createTripRepository(), this.component.myRouteRepository.get(), this.component.locationRepository.get(), this.component.createWeGateway(), this.component.memoRepository.get(), this.component.favoriteRepository.get(), this.component.createDaoRepository(), this.component.ticketRepository.get(), this.module.createStoreFactory(), new MapSearchPresenter(this.module.component.resourceProvider.get()));
                    case 60:
                        // This is app.route.search.PlaceSearchViewModel with five arguments; case
                        // 111 builds app.coroutines.PlaceSearchViewModel from only placeSearcher
                        // and poiSearchRepository.
                        return new app.route.search.PlaceSearchViewModel(this.component.placeSearcher.get(), this.component.createDaoRepository(), this.component.createWeGateway(), this.module.scope, this.component.poiSearchRepository.get());
                    case 61:
                        // app.route.search.MapViewModel; case 105 builds the separate
                        // app.map3.MapViewModel with a different argument list.
                        return new app.route.search.MapViewModel(this.module.createTripRepository(), this.component.locationRepository.get(), this.component.createWeGateway());
                    case 62:
                        // The same ComponentDelegate(21) construction as case 8, but a separate
                        // instance.
                        return new MapRepositoryHolder(new ComponentDelegate(21));
                    case 63:
                        return new MemoCreationViewModel(this.component.memoRepository.get(), this.module.scope, this.component.placeSearcher.get(), this.component.popupPreferences.get(), this.component.createWeGateway());
                    case 64:
                        return new MemoDetailViewModel(this.component.memoRepository.get(), this.component.spotRepository.get(), this.module.scope, this.module.createTripRepository(), this.component.myRouteRepository.get(), this.component.popupPreferences.get());
                    case 65:
                        return new PhoneInputViewModel(this.module.scope, this.component.createMbService(), new AuthRestClient(this.module.component.restApi.get(), 0));
                    case 66:
                        // createDaoRepository is called afresh here and in cases 59 and 60.
                        return new HistoryViewModel(this.component.createDaoRepository());
                    case 67:
                        return new LoginStatusViewModel(this.component.loginFlow.get());
                    case 68:
                        // TransitUseRepository is made inline over restApi from module.component,
                        // as in case 100.
                        return new MultiModalSearchViewModel(new TransitUseRepository(this.module.component.restApi.get()), this.component.karteClient.get());
                    case 69:
                        return new MultipleCouponUsageSuccessViewModel(this.module.scope);
                    case 70:
                        return new app.collection.group.SavedGroupBottomSheetViewModel(this.component.myRouteRepository.get(), this.component.resourceProvider.get(), this.module.scope);
                    case 71:
                        return new app.collection.group.GroupInputViewModel(this.component.myRouteRepository.get(), this.module.scope);
                    case 72:
                        return new app.collection.group.GroupEditViewModel(this.component.myRouteRepository.get(), this.module.scope);
                    case 73:
                        return new app.collection.group.MemoListViewModel(this.component.memoRepository.get(), this.component.myRouteRepository.get(), this.component.favoriteRepository.get(), this.component.loginFlow.get(), this.component.resourceProvider.get(), this.module.scope);
                    case 74:
                        // Thirteen arguments. AvailableArea2 reads memoRepository through
                        // module.component, while the fourth argument reads it through component.
                        return new MyPageViewModel(this.component.noticeRepository.get(), this.component.userInfoRepository.get(), this.module.createRouteRepository(), this.component.memoRepository.get(), new AvailableArea2(this.module.component.memoRepository.get()), this.component.resourceProvider.get(), this.component.remoteConfigRepository.get(), this.component.appSettingsRepository.get(), this.component.confidentialInfoRepository.get(), this.component.karteClient.get(), this.component.featureFlags.get(), this.component.accountTypeStore.get(), this.component.productionFlavorConfig.get());
                    case 75:
                        return new MySpotListViewModel(this.component.createWeGateway());
                    case 76:
                        return new spotdetail.SpotDetailViewModel(this.component.myStationRepository.get(), this.module.createTripRepository(), this.module.scope);
                    case 77:
                        return new app.myroute.async.FacilitySearchViewModel(this.module.createTripRepository(), this.module.scope);
                    case 78:
                        // RemainingTimeFormatter takes 1 here and in case 131, and 0 in case 100.
                        // Keep the value with its case.
                        return new MyStationViewModel(this.component.myStationRepository.get(), new RemainingTimeFormatter(this.module.component.resourceProvider.get(), 1), this.component.resourceProvider.get());
                    case 79:
                        return new LocationStationViewModel(this.component.myStationRepository.get(), this.component.locationRepository.get());
                    case 80:
                        return new MyStationEditViewModel(this.component.myStationRepository.get());
                    case 81:
                        return new app.myticket.ui.MyTicketViewModel(this.module.scope, this.component.ticketRepository.get(), this.component.resourceProvider.get(), this.component.karteClient.get());
                    case 82:
                        // GetNearMissAreaUseCase takes no arguments and is new for each call.
                        return new NearMissViewModel(new GetNearMissAreaUseCase());
                    case 83:
                        return new app.contents.viewmodel.TrainOperationViewModel(this.module.scope, this.component.myStationRepository.get());
                    case 85:
                        return new PaymentCompletedViewModel(this.module.scope, this.component.ticketRepository.get());
                    case 86:
                        // loginHandler is read here and in case 133 only.
                        return new PaymentInfoViewModel(this.component.loginHandler.get(), this.component.gmoPaymentClient.get(), this.component.accountTypeStore.get(), this.module.scope);
                    case 87:
                        return new zallato.fun.myroute.feature.ticket.paymentServiceOpening.PaymentServiceOpeningViewModel(this.component.ticketRepository.get(), this.component.popupPreferences.get(), this.component.resourceProvider.get());
                    case 88:
                        return new ProfileSettingViewModel(this.component.userInfoRepository.get(), this.component.accountTypeStore.get(), this.module.scope);
                    case 89:
                        return new app.notification.settings.NotificationSettingsViewModel(this.component.noticeRepository.get());
                    case 84:
                        // Listed after case 89 but still matched by value when the id is 84.
                        return new app.account.model.ContentsViewModel(this.component.contentsRepository.get());
                    case 90:
                        // Eleven arguments. ApiClient pairs restApi and confidentialInfoRepository
                        // from module.component, as in case 132, and a new CustomTabsManager is
                        // made as in case 3.
                        return new AccountSettingsViewModel(this.component.createMbService(), this.module.scope, new CustomTabsManager(), new ApiClient(this.module.component.restApi.get(), this.module.component.confidentialInfoRepository.get()), this.component.loginFlow.get(), this.component.userInfoRepository.get(), this.component.accountTypeStore.get(), this.component.confidentialInfoRepository.get(), this.module.createRouteStore(), this.component.resourceProvider.get(), this.component.featureFlags.get());
                    case 91:
                        return new PhoneNumberViewModel(this.module.scope, this.component.createMbService(), new AuthRestClient(this.module.component.restApi.get(), 0));
                    case 92:
                        // ComponentDelegate wraps restApi here and in case 93, unlike the int form
                        // used in cases 8 and 62.
                        return new MobilityViewModel(this.module.scope, this.component.ticketRepository.get(), new ComponentDelegate(this.module.component.restApi.get()));
                    case 93:
                        return new MobilityDetailViewModel(this.component.ticketRepository.get(), this.component.locationRepository.get(), new ComponentDelegate(this.module.component.restApi.get()), this.module.scope);
                    case 94:
                        return new ResidenceChangeViewModel(this.module.scope, this.component.myRouteAgreementRepository.get());
                    case 95:
                        // createRouteStore is also called by cases 90 and 138. This
                        // ComponentDelegate wraps myRouteAgreementRepository read through
                        // module.component.
                        return new ResidenceCountryViewModel(this.module.createRouteStore(), new ComponentDelegate(this.module.component.myRouteAgreementRepository.get()), this.component.karteClient.get(), this.component.resourceProvider.get());
                    case 96:
                        return new RouteSearchViewModel(new RouteRepository(this.module.component.restApi.get()), this.component.locationRepository.get(), this.component.createWeGateway(), this.module.scope, this.component.resourceProvider.get(), this.component.karteClient.get());
                    case 98:
                        // RouteEditViewModel2 is a separate class from RouteEditViewModel in case
                        // 100; each gets its own new FontCompatApi29Impl.
                        return new app.route.search.RouteEditViewModel2(this.module.scope, new FontCompatApi29Impl(), this.component.locationRepository.get());
                    case 99:
                        return new ReservationInfoViewModel(this.module.scope);
                    default:
                        // Reached by ids 15 and 97, and by -1 to -99, since those divide to 0. The
                        // AssertionError is built from the id.
                        throw new AssertionError(this.providerId);
                }
            // Block 1 holds ids 100 to 199. Only 100 to 140 are mapped; for example, id 137 gives
            // 137 / 100 = 1 and matches case 137, while id 150 reaches the default below.
            case 1:
                // Labels here run from 100 to 141 with no gap, although 134, 140 and 141 are
                // written before 103.
                switch (this.providerId) {
                    case 100:
                        // Eight arguments: a RouteRepository and a TransitUseRepository, each over
                        // its own restApi read, trsRepository, and a RemainingTimeFormatter built
                        // with 0.
                        return new app.route.search.RouteEditViewModel(new RouteRepository(this.module.component.restApi.get()), this.component.locationRepository.get(), this.module.scope, new TransitUseRepository(this.module.component.restApi.get()), this.component.trsRepository.get(), new RemainingTimeFormatter(this.module.component.resourceProvider.get(), 0), this.component.resourceProvider.get(), new FontCompatApi29Impl());
                    case 101:
                        // The taxi list screen's view model (the taxi list fragment imports it
                        // as taxi.ConfidentialInfoRepository).
                        return new ConfidentialInfoRepository(this.component.trsRepository.get());
                    case 102:
                        return new TicketListViewModel(this.module.scope, this.component.ticketRepository.get());
                    case 134:
                        return new app.account.settings.SecretNumberViewModel(this.component.createMbService(), this.module.scope);
                    case 140:
                        // The account withdrawal's view model (AccountWithdrawalDialog's).
                        return new zallato.fun.myroute.viewmodel.account.registration.AccountWithdrawalViewModel(this.component.loginFlow.get());
                    case 141:
                        // The catalog ticket screen's view model.
                        return new zallato.fun.myroute.viewmodel.benefit.myticket.CatalogTicketViewModel(this.module.scope, this.component.ticketRepository.get());
                    case 103:
                        // app.account.settings.AuthCodeViewModel, separate from the account.email
                        // class built by case 42.
                        return new app.account.settings.AuthCodeViewModel(this.component.createMbService(), this.module.scope);
                    case 104:
                        return new SelectRegionViewModel(this.component.regionAreaManager.get());
                    case 105:
                        // app.map3.MapViewModel calls both createTripRepository and
                        // createRouteSource once per object.
                        return new app.map3.MapViewModel(this.module.createTripRepository(), this.module.createRouteSource(), this.component.ticketRepository.get(), this.component.resourceProvider.get(), this.component.locationRepository.get());
                    case 106:
                        return new ShelterViewModel(this.component.locationRepository.get());
                    case 107:
                        return new CampaignViewModel(this.module.createRouteRepository(), this.component.karteClient.get(), this.module.scope);
                    case 108:
                        // Uses the same repositories as case 110 and also calls
                        // createTripRepository.
                        return new VelraTiaViewModel(this.component.spotRepository.get(), this.module.scope, this.module.createTripRepository(), this.component.myRouteRepository.get());
                    case 109:
                        return new SpotCheckViewModel(this.component.spotRepository.get(), this.module.scope);
                    case 110:
                        return new SpotDetailViewModel(this.component.spotRepository.get(), this.module.scope, this.component.myRouteRepository.get());
                    case 111:
                        return new app.coroutines.PlaceSearchViewModel(this.component.placeSearcher.get(), this.component.poiSearchRepository.get());
                    case 112:
                        return new app.di2.StampRallyWebViewModel(this.component.resourceProvider.get(), this.module.scope);
                    case 113:
                        return new DalvoNiaDetailViewModel(this.component.spotRepository.get(), this.module.scope);
                    case 114:
                        // The PackageQueryHelper is built from contextModule's application context,
                        // together with loginFlow and routeService fetched through
                        // module.component. All of these are resolved on every call.
                        return new TerminalIdResetViewModel(new MultiTypeHolder(new PackageQueryHelper(ApplicationContextModule_ProvideContextFactory.provideContext(this.module.component.getContextModule()), 3), this.module.component.loginFlow.get(), this.module.component.routeService.get()));
                    case 115:
                        return new TicketStateViewModel(this.component.ticketRepository.get());
                    case 116:
                        // ticketModuleConfig is read only by this case.
                        return new Ticket3dsViewModel(this.component.resourceProvider.get(), this.component.ticketModuleConfig.get(), this.component.ticketRepository.get(), this.module.scope);
                    case 117:
                        return new zallato.fun.myroute.viewmodel.benefit.myticket.TicketBuyingPaymentBottomSheetViewModel(this.module.scope, this.component.gmoPaymentClient.get());
                    case 118:
                        // Nine arguments. TicketPurchase3dsUseCase and TicketRepositoryAdapter
                        // each get their own ticketRepository read through module.component, in
                        // addition to the fifth argument's read through component.
                        return new TicketSelectViewModel(this.module.scope, this.component.ozComponent.get(), this.component.popupPreferences.get(), this.module.createRouteRepository(), this.component.ticketRepository.get(), new TicketPurchase3dsUseCase(this.module.component.ticketRepository.get()), new TicketRepositoryAdapter(this.module.component.ticketRepository.get()), this.component.gmoPaymentClient.get(), this.component.accountTypeStore.get());
                    case 119:
                        // cyroTixRepository and ticketRepository are fetched three times
                        // each: once directly, and twice through module.component for the
                        // start and the cancel use cases. Each fetch is a separate get() call.
                        return new CyroTixDeviceViewModel(this.component.resourceProvider.get(), this.component.cyroTixRepository.get(), new StartCyroTixDeviceUseCase(this.module.component.cyroTixRepository.get(), this.module.component.ticketRepository.get()), new CancelCyroTixDeviceUseCase(this.module.component.cyroTixRepository.get(), this.module.component.ticketRepository.get()));
                    case 120:
                        return new TicketDetailViewModel3(this.component.ticketRepository.get(), this.component.loginFlow.get(), this.module.scope, this.component.favoriteRepository.get());
                    case 121:
                        return new TicketHistoryViewModel(this.component.ticketRepository.get());
                    case 122:
                        return new app.coroutine.MyTicketViewModel(this.module.scope, this.component.ticketRepository.get());
                    case 123:
                        // app.viewmodel.RefundViewModel, separate from the pelviRa class in case
                        // 22.
                        return new app.viewmodel.RefundViewModel(this.module.scope, this.component.ticketRepository.get());
                    case 124:
                        return new TicketReceiveViewModel(this.component.cyroTixRepository.get(), this.component.resourceProvider.get());
                    case 125:
                        return new BicycleViewModel(this.module.createRouteSource(), this.component.gmoPaymentClient.get(), this.component.accountTypeStore.get(), this.module.scope);
                    case 126:
                        return new TicketCompleteViewModel(this.module.scope);
                    case 127:
                        return new app.coroutine.TicketTermsViewModel(this.module.scope, this.component.ticketRepository.get());
                    case 128:
                        return new TicketPurchaseHistoryDetailViewModel(this.module.scope, this.component.ticketRepository.get());
                    case 129:
                        return new TimetableViewModel(this.module.scope, this.component.myStationRepository.get());
                    case 130:
                        return new MyStationTimetableViewModel(this.module.scope, this.component.myStationRepository.get());
                    case 131:
                        // Fifteen arguments. The last four are made per call from module:
                        // createStoreFactory, createRemoteRouteRepository, a
                        // MyStationInvitationUseCase over remoteConfigRepository, and a
                        // RemainingTimeFormatter built with 1.
                        return new HomeViewModel(this.component.memoRepository.get(), this.component.spotRepository.get(), this.component.myStationRepository.get(), this.component.contentsRepository.get(), this.component.noticeRepository.get(), this.component.regionAreaManager.get(), this.component.ticketRepository.get(), this.component.myRouteAgreementRepository.get(), this.component.popupPreferences.get(), this.component.accountTypeStore.get(), this.component.recentlyShownTracker.get(), this.module.createStoreFactory(), this.module.createRemoteRouteRepository(), new MyStationInvitationUseCase(this.module.component.remoteConfigRepository.get()), new RemainingTimeFormatter(this.module.component.resourceProvider.get(), 1));
                    case 132:
                        // app.webview.state.WebViewModel, separate from app.webview.WebViewModel
                        // in case 31. It takes no dispatcher and no scope.
                        return new app.webview.state.WebViewModel(new ApiClient(this.module.component.restApi.get(), this.module.component.confidentialInfoRepository.get()), new ticket.detail.CardViewDelegate(7), this.component.confidentialInfoRepository.get(), this.component.routeService.get());
                    case 133:
                        return new ModelHolder(this.component.loginHandler.get(), this.module.scope);
                    case 135:
                        // Takes no arguments; each call still returns a new instance.
                        return new UpdateRequiredViewModel();
                    case 136:
                        // ServiceBridge gets its own ticketRepository read through
                        // module.component, separate from the second argument.
                        return new ticket.detail.MyTicketDetailViewModel(this.module.scope, this.component.ticketRepository.get(), new app.ticket6.ServiceBridge(this.module.component.ticketRepository.get()), this.component.productionFlavorConfig.get(), this.component.resourceProvider.get());
                    case 137:
                        return new AddressSearchViewModel(this.component.locationRepository.get());
                    case 138:
                        // Nine arguments. appContextHolder is read by no other case, and
                        // OfficialMemoSaveUseCase gets its own memoRepository read.
                        return new WalkThroughViewModel(new OfficialMemoSaveUseCase(this.module.component.memoRepository.get()), this.component.myRouteAgreementRepository.get(), this.component.appContextHolder.get(), this.component.appPreference.get(), this.component.loginFlow.get(), this.component.confidentialInfoRepository.get(), this.component.featureFlags.get(), this.module.createRouteStore(), this.component.karteClient.get());
                    case 139:
                        return new wanttogo.WantToGoViewModel(this.component.myRouteRepository.get(), this.component.favoriteRepository.get());
                    default:
                        // Reached by ids 142 to 199, whose quotient is 1 but which have no case.
                        throw new AssertionError(this.providerId);
                }
            default:
                // Reached when the quotient is neither 0 nor 1: 250 / 100 = 2 and -150 / 100 = -1
                // both land here and throw with the id.
                throw new AssertionError(this.providerId);
        }
    }
}
