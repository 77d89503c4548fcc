/*
 * Creates view models by one of three paths, chosen by the key property. Key 0 builds a view model
 * component from this request's extras and finds the class by full name in a provider map, or
 * reaches it through an assisted factory and a creation callback. Key 1 returns an assisted
 * factory built from an activity's components. Key 2 runs the first matching initializer. The
 * component, provider map and SavedStateHandle are rebuilt on every create call, and no state is
 * kept between calls beyond the two constructor fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lifecycle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import app.component.ComponentEntryPoint as AssistedComponent
import app.di.ComponentViewModel as AssistedViewModelFactory
import com.google.common.collect.ImmutableMap
import app.input.InputContentHolder
import dagger.hilt.EntryPoints
import app.di5.ScopeComponent as ActivityRetainedComponentImpl
import app.di5.AppComponent2 as SingletonComponentImpl
import app.di5.RepositoryModule as ViewModelComponentImpl
import app.gateway.ResultWrapper as ViewModelComponentBuilder
import app.ui.getEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.io.Closeable
import layout.BoxLayoutPolicy
import app.di4.ScopedSupplier as ViewModelProviderEntry

/**
 * Creates view models for a Hilt view model component (key 0), for an activity's
 * assisted component (key 1) or from an array of initializers (key 2).
 */
class ViewModelFactory(
    @JvmField val initializerProvider: Any,
    @JvmField val key: Int,
) : ViewModelProvider.Factory {

    /**
     * Shortcut for key 2: the initializers array becomes initializerProvider.
     */
    constructor(
        initializers: Array<ViewModelInitializer<*>>,
    ) : this(initializers, 2)


    /**
     * The key parameter is the requested view model class and shadows the property, while this.key
     * picks the branch. Each branch casts initializerProvider to the type its key expects, so a
     * mismatched pair fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: Class<T>,
        extras: CreationExtras
    ): T {
        when(this.key) {
            0 -> {
                // Used only by the closeable added at the end, which calls requireEmpty when the
                // view model is cleared.
                val threadChecker = MainThreadChecker()
                // For key 0, initializerProvider must be a ViewModelComponentBuilder whose primary
                // and secondary hold the singleton and activity-retained components.
                val scopeMap = initializerProvider as ViewModelComponentBuilder
                // The extras must carry the saved state registry owner and view model store owner,
                // or createSavedStateHandle throws IllegalArgumentException.
                val handle = extras.createSavedStateHandle()
                // A new component is built for each request from the two parent components and
                // this request's handle.
                val component = ViewModelComponentImpl(
                    scopeMap.primary as SingletonComponentImpl,
                    scopeMap.secondary as ActivityRetainedComponentImpl,
                    handle
                )
                // The entry point result is cast back to ViewModelComponentImpl to reach its
                // numbered provider fields.
                val repository =
                    EntryPoints.get(component, LifecycleListener::class.java) as ViewModelComponentImpl

                // View model providers keyed by the view model's class name
                val providers = ImmutableMap.builderWithExpectedSize<String, Any>(142)
                // Keys must equal Class.name exactly, package included, because lookup uses
                // key.name. For example, requesting the class named
                // app.contents.viewmodel.HomeViewModel finds provider131. The order of put calls
                // does not affect lookup.
                providers.put("app.jaltavik.JaltaVikViewModel", repository.provider0)
                providers.put("app.jaltavik.InquiryViewModel", repository.provider1)
                providers.put("app.account.notice.BrileRexViewModel", repository.provider2)
                providers.put("app.account.settings.AccountViewModelBase", repository.provider3)
                providers.put("app.account.settings.PhoneNumberViewModelBase", repository.provider4)
                providers.put("app.account.model.MySpotEditViewModel", repository.provider5)
                providers.put("account.email.AgreementCountryViewModel", repository.provider6)
                providers.put("agreement2.ResidenceVisitViewModel", repository.provider7)
                providers.put("app.route.search.SpotMapViewModel", repository.provider8)
                providers.put("app.viewmodel2.GaldeBexViewModel", repository.provider9)
                providers.put("app.benefit.viewmodel.ReserveViewModel", repository.provider10)
                providers.put("app.benefit.viewmodel.BenefitTicketSearchViewModel", repository.provider11)
                providers.put("app.benefit.viewmodel.BenefitTopViewModel", repository.provider12)
                providers.put("benefit.BenefitTicketDetailViewModel", repository.provider13)
                providers.put("app.bralenix.BraleNixViewModel", repository.provider14)
                providers.put("app.benefit.viewmodel.BenefitTicketBannerViewModel", repository.provider15)
                providers.put("app.benefit.viewmodel.BenefitTicketViewModel", repository.provider16)
                providers.put("app.route.search.BusRouteMapViewModel", repository.provider17)
                providers.put("ticket.detail.MyCollectionViewModel", repository.provider18)
                providers.put("app.galdebex.confirmation.CPApplicationConfirmationViewModel", repository.provider19)
                providers.put("app.navigation4.CPApplicationDetailViewModel", repository.provider20)
                providers.put("app.accountsetup.CertificateViewModel", repository.provider21)
                providers.put("pelviRa.RefundViewModel", repository.provider22)
                // The same simple name may appear under different packages, as the
                // GaldeBexViewModel entries do. Only the full name must be unique, since
                // buildOrThrow throws IllegalArgumentException on a duplicate key.
                providers.put("app.galdebex.ui.GaldeBexViewModel", repository.provider23)
                providers.put("app.galdebex.settings.CpSettingsViewModel", repository.provider24)
                providers.put("app.galdebex.ui2.GaldeBexViewModel", repository.provider25)
                providers.put("app.route3.CPRouteSelectionViewModel", repository.provider26)
                providers.put("app.galdebex.terms.GaldeBexViewModel", repository.provider27)
                providers.put("app.usage.HistoryDetailViewModel", repository.provider28)
                providers.put("jalnoza.TicketDetailViewModel", repository.provider29)
                providers.put("ticket.detail.TicketDetailViewModel2", repository.provider30)
                providers.put("app.webview.WebViewModel", repository.provider31)
                providers.put("app.auth.phone.CountryListViewModel", repository.provider32)
                providers.put("app.coupon.usage.CouponUseViewModel", repository.provider33)
                providers.put("app.coupon.usage.UseLaterStateHolder", repository.provider34)
                // Each name must be paired with the provider for that exact class. Pairing a name
                // with another providerN would hand back a view model of the wrong type under that
                // name.
                providers.put("zallato.fun.myroute.viewmodel.benefit.myticket.CouponInputViewModel", repository.provider35)
                providers.put("app.coupon2.CouponSetsShopListViewModel", repository.provider36)
                providers.put("app.coupon.usage.CouponUseViewModel2", repository.provider37)
                providers.put("app.account.model.CardEditViewModel", repository.provider38)
                providers.put("app.debug.DebugViewModel", repository.provider39)
                providers.put("app.viewmodel.ReserveViewModel", repository.provider40)
                providers.put("reserve.ui.ReserveViewModel", repository.provider41)
                providers.put("account.email.AuthCodeViewModel", repository.provider42)
                providers.put("account.email.SendAuthCodeViewModel", repository.provider43)
                providers.put("app.contents.viewmodel.ContentsViewModel", repository.provider44)
                providers.put("app.ticket.events.MyTicketViewModel", repository.provider45)
                providers.put("app.event.EventListViewModel", repository.provider46)
                providers.put("app.peltaria.PeltaRiaViewModel", repository.provider47)
                providers.put("app.route.search.FacilityViewModel", repository.provider48)
                providers.put("app.peltaria.FeatureSearchViewModel", repository.provider49)
                providers.put("app.contents.viewmodel.InAppReviewViewModel", repository.provider50)
                providers.put("app.startup.InitialViewModel", repository.provider51)
                providers.put("app.chat.InquiryChatViewModel", repository.provider52)
                providers.put("ticket.detail.TicketPurchaseViewModel", repository.provider53)
                providers.put("app.account.model.CampaignDetailViewModel", repository.provider54)
                providers.put("app.login2.TwoStepAuthViewModel", repository.provider55)
                providers.put("app.login2.LoginViewModel", repository.provider56)
                providers.put("zallato.fun.myroute.view.activity.MainActivityViewModel", repository.provider57)
                providers.put("app.route.search.NearestSearchViewModel", repository.provider58)
                providers.put("app.route.search.MainMapViewModel", repository.provider59)
                providers.put("app.route.search.PlaceSearchViewModel", repository.provider60)
                providers.put("app.route.search.MapViewModel", repository.provider61)
                providers.put("app.route.search.MapRepositoryHolder", repository.provider62)
                providers.put("app.coroutines.MemoCreationViewModel", repository.provider63)
                providers.put("app.coroutines.MemoDetailViewModel", repository.provider64)
                providers.put("app.auth.phone.PhoneInputViewModel", repository.provider65)
                providers.put("app.route.search.HistoryViewModel", repository.provider66)
                providers.put("status.LoginStatusViewModel", repository.provider67)
                providers.put("app.account.model.MultiModalSearchViewModel", repository.provider68)
                providers.put("app.ui2.MultipleCouponUsageSuccessViewModel", repository.provider69)
                providers.put("app.collection.group.SavedGroupBottomSheetViewModel", repository.provider70)
                providers.put("app.collection.group.GroupInputViewModel", repository.provider71)
                providers.put("app.collection.group.GroupEditViewModel", repository.provider72)
                providers.put("app.collection.group.MemoListViewModel", repository.provider73)
                providers.put("mypage.MyPageViewModel", repository.provider74)
                providers.put("app.account.model.MySpotListViewModel", repository.provider75)
                providers.put("spotdetail.SpotDetailViewModel", repository.provider76)
                providers.put("app.myroute.async.FacilitySearchViewModel", repository.provider77)
                providers.put("app.myroute.async.MyStationViewModel", repository.provider78)
                providers.put("app.myroute.async.LocationStationViewModel", repository.provider79)
                providers.put("app.myroute.async.MyStationEditViewModel", repository.provider80)
                providers.put("app.myticket.ui.MyTicketViewModel", repository.provider81)
                providers.put("app.navigation5.NearMissViewModel", repository.provider82)
                providers.put("app.contents.viewmodel.TrainOperationViewModel", repository.provider83)
                providers.put("app.account.model.ContentsViewModel", repository.provider84)
                providers.put("payment.completed.PaymentCompletedViewModel", repository.provider85)
                providers.put("account.payment.ui.PaymentInfoViewModel", repository.provider86)
                providers.put("zallato.fun.myroute.feature.ticket.paymentServiceOpening.PaymentServiceOpeningViewModel", repository.provider87)
                providers.put("profile.setting.ProfileSettingViewModel", repository.provider88)
                providers.put("app.notification.settings.NotificationSettingsViewModel", repository.provider89)
                providers.put("app.account.settings.AccountSettingsViewModel", repository.provider90)
                providers.put("app.account.settings.PhoneNumberViewModel", repository.provider91)
                providers.put("reserve.ui.MobilityViewModel", repository.provider92)
                providers.put("reserve.ui.MobilityDetailViewModel", repository.provider93)
                providers.put("account.email.ResidenceChangeViewModel", repository.provider94)
                providers.put("agreement2.ResidenceCountryViewModel", repository.provider95)
                providers.put("app.route.search.RouteSearchViewModel", repository.provider96)
                providers.put("app.route.search.MapViewModel2", repository.provider97)
                providers.put("app.route.search.RouteEditViewModel2", repository.provider98)
                providers.put("app.route.search.ReservationInfoViewModel", repository.provider99)
                providers.put("app.route.search.RouteEditViewModel", repository.provider100)
                providers.put("taxi.ConfidentialInfoRepository", repository.provider101)
                providers.put("app.route.search.TicketListViewModel", repository.provider102)
                providers.put("app.account.settings.AuthCodeViewModel", repository.provider103)
                providers.put("app.selectregion.SelectRegionViewModel", repository.provider104)
                providers.put("app.map3.MapViewModel", repository.provider105)
                providers.put("zallato.fun.myroute.feature.shelter.ShelterViewModel", repository.provider106)
                providers.put("app.account.model.CampaignViewModel", repository.provider107)
                providers.put("app.contents.viewmodel.VelraTiaViewModel", repository.provider108)
                providers.put("app.spotcheck.SpotCheckViewModel", repository.provider109)
                providers.put("app.contents.viewmodel.SpotDetailViewModel", repository.provider110)
                providers.put("app.coroutines.PlaceSearchViewModel", repository.provider111)
                providers.put("app.di2.StampRallyWebViewModel", repository.provider112)
                providers.put("app.dalvonia.DalvoNiaDetailViewModel", repository.provider113)
                providers.put("app.belvira.TerminalIdResetViewModel", repository.provider114)
                providers.put("app.coroutine.TicketStateViewModel", repository.provider115)
                providers.put("threeds.Ticket3dsViewModel", repository.provider116)
                providers.put("zallato.fun.myroute.viewmodel.benefit.myticket.TicketBuyingPaymentBottomSheetViewModel", repository.provider117)
                providers.put("ticket.detail.TicketSelectViewModel", repository.provider118)
                providers.put("app.cyrotix.CyroTixDeviceViewModel", repository.provider119)
                providers.put("ticket.detail.TicketDetailViewModel3", repository.provider120)
                providers.put("ticket.detail.TicketHistoryViewModel", repository.provider121)
                providers.put("app.coroutine.MyTicketViewModel", repository.provider122)
                providers.put("app.viewmodel.RefundViewModel", repository.provider123)
                providers.put("app.ixsavan.TicketReceiveViewModel", repository.provider124)
                providers.put("reserve.ui.BicycleViewModel", repository.provider125)
                providers.put("ticketdetail.TicketCompleteViewModel", repository.provider126)
                providers.put("app.coroutine.TicketTermsViewModel", repository.provider127)
                providers.put("app.dispatch6.TicketPurchaseHistoryDetailViewModel", repository.provider128)
                providers.put("app.departures.TimetableViewModel", repository.provider129)
                providers.put("app.departures.MyStationTimetableViewModel", repository.provider130)
                providers.put("app.contents.viewmodel.HomeViewModel", repository.provider131)
                providers.put("app.webview.state.WebViewModel", repository.provider132)
                providers.put("app.route.content.ModelHolder", repository.provider133)
                providers.put("app.account.settings.SecretNumberViewModel", repository.provider134)
                providers.put("zallato.fun.myroute.viewmodel.common.UpdateRequiredViewModel", repository.provider135)
                providers.put("ticket.detail.MyTicketDetailViewModel", repository.provider136)
                providers.put("app.route.search.AddressSearchViewModel", repository.provider137)
                providers.put("app.walkthrough.WalkThroughViewModel", repository.provider138)
                providers.put("wanttogo.WantToGoViewModel", repository.provider139)
                providers.put("zallato.fun.myroute.viewmodel.account.registration.AccountWithdrawalViewModel", repository.provider140)
                // This is the 142nd entry (provider0 to provider141), matching the capacity hint
                // given to builderWithExpectedSize. The hint does not limit how many entries can
                // be added.
                providers.put("zallato.fun.myroute.viewmodel.benefit.myticket.CatalogTicketViewModel", repository.provider141)
                // An unknown name yields null rather than throwing, so the checks below can report
                // which binding is absent.
                val provider = providers.buildOrThrow()[key.name] as ViewModelProviderEntry?

                val key1 = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY] as Function1<Any?, Any?>?

                EntryPoints.get(component, LifecycleListener::class.java)
                // A non-null entry in BoxLayoutPolicy.assistedFactories for the requested class
                // selects the assisted path. Otherwise the view model comes from the provider map.
                val assistedViewModel = BoxLayoutPolicy.assistedFactories[key]
                val viewModel = if (assistedViewModel == null) {
                    // On the plain path, a creation callback that should not be there or a missing
                    // provider makes error throw IllegalStateException.
                    if (key1 != null)
                        error("Found creation callback but class ${key.name} does not have an assisted factory specified in @HiltViewModel.")
                    if (provider == null)
                        error("Expected the @HiltViewModel-annotated class ${key.name} to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    // The provider's instance is cast to ViewModel, so a provider for any other
                    // type throws ClassCastException here.
                    provider.get() as ViewModel
                } else {
                    // On the assisted path, a class found in both maps throws AssertionError, and
                    // a missing callback throws IllegalStateException. Otherwise the callback
                    // receives the assisted factory entry and returns the view model.
                    if (provider != null)
                        throw AssertionError("Found the @HiltViewModel-annotated class ${key.name} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    if (key1 == null)
                        error("Found @HiltViewModel-annotated class ${key.name} using @AssistedInject but no creation callback was provided in CreationExtras.")
                    key1(assistedViewModel) as ViewModel
                }
                // Closeables added to a view model are closed when it is cleared, so requireEmpty
                // runs on this call's checker at that point.
                viewModel.addCloseable(Closeable { threadChecker.requireEmpty() })
                // Unchecked cast to T, which holds only if each map name is paired with its own
                // class's provider.
                return viewModel as T
            }
            1 -> {
                // The holder takes this request's extras before it is passed into the returned
                // factory.
                val inputAdapter = InputContentHolder(13, false)
                inputAdapter.extras = extras

                // For key 1, initializerProvider must be a ComponentActivity, and its entry point
                // is cast to the singleton component.
                val singletonComponent =
                    getEntryPoint(initializerProvider as ComponentActivity, AssistedComponent::class.java) as SingletonComponentImpl

                // A new activity-retained component is built from the singleton's self on every
                // call.
                val activityRetainedComponent = ActivityRetainedComponentImpl(singletonComponent.self)

                // The returned object is the assisted factory itself, cast unchecked to T whatever
                // class was requested.
                return AssistedViewModelFactory(activityRetainedComponent, inputAdapter) as T
            }
            else -> {
                // For key 2, matching compares each initializer's clazz with the requested KClass
                // by equality, so neither a subclass nor a superclass matches.
                val modelClass = key.kotlin

                @Suppress("NAME_SHADOWING")
                val initializerProvider = initializerProvider as Array<ViewModelInitializer<*>>



                val filtered = initializerProvider.filter {
                    it.clazz == modelClass
                }

                // When several initializers share a class, the first in array order wins. For
                // example, with [A, B, C] where B and C are both for Foo, a request for Foo uses
                // B.
                val initializer = filtered.firstOrNull()

                // Null when no initializer matched, which leads to the exception below.
                val viewModel = initializer?.initializer?.invoke(extras)as T?

                return viewModel ?: run {
                    // KClass.simpleName is null for anonymous classes, so the message can read
                    // "null".
                    val modelName = modelClass.simpleName
                    throw IllegalArgumentException("No initializer set for given class $modelName")
                }
            }
        }
    }
}
