/*
 * Holds the application's dependency graph as one field per dependency, each created from this
 * component and an integer index. Of these, 67 come from GeneralUtils.scopedProvider, two from
 * ScopedProvider.wrap over a ProviderFactory, and two are LazyProvider suppliers. The indices
 * cover 0 through 70 with each used once, although the fields are declared in a different order.
 * The get methods read a single provider and cast its value, while the create methods build a new
 * object on each call from several provider values. The class also implements each Hilt entry
 * point interface it lists, including the fragment context fix entry point.
 */
package app.di5

import app.analytics2.AnalyticsEntryPoint
import api.request.RouteSectionApi
import dao.MySpotCacheDao
import app.callbacks2.CallbacksEntryPoint
import app.component.ComponentEntryPoint
import app.compose.search.GeneralUtils
import app.core2.MySpotRepository
import app.db.ItemFlusher
import app.di4.LazyProvider
import app.di4.ScopedProvider
import app.di4.ScopedSupplier
import featureflag.DigitalPassportFlagController
import app.memo.MemoEntryPoint
import app.navigation2.AnalyticsDriverFactory
import app.remote.DetailMapper
import app.service.ServiceEntryPoint
import app.shared.ErrorHandler
import app.startup2.NetworkConfig
import app.startup2.StartupEntryPoint
import app.support2.ComponentDelegate
import app.ticket8.ConfidentialInfoManager
import app.ticket8.TokenStore
import dagger.hilt.android.internal.modules.ApplicationContextModule
import app.ui7.ApiService
import app.analytics2.KarteClient
import app.analytics3.LoginAnalytics
import app.auth.AccountTypeStore
import app.auth.ContentsRepository
import app.auth.LoginFlow
import app.auth.NoticeRepository
import app.auth.ProductionFlavorConfig
import app.auth.ProfileRepository
import app.container.ServiceContainer
import app.prefs.AppPreference
import app.repository.MyStationRepository
import app.resources.ResourceProvider
import app.route.model.MyStationDao
import app.shared.LoginHandler
import app.shared.TrsRepository
import app.ticket.TicketModuleConfig
import app.ticket.flow.PurchaseCPDependencies
import app.ticket8.AppContextHolder
import app.ticket8.CyroTixRepository
import app.ticket8.FavoriteRepository
import app.ticket8.FeatureRepository
import app.ticket8.FlagHolder
import app.ticket8.GaldeBexRepository
import app.ticket8.GmoPaymentClient
import app.ticket8.LocationRepository
import app.ticket8.MyRouteAgreementRepository
import app.ticket8.MyRouteRepository
import app.ticket8.PlaceSearcher
import app.ticket8.PoiSearchRepository
import app.ticket8.PopupPreferences
import app.ticket8.RegionAreaManager
import app.ticket8.RouteRepository
import app.ticket8.TicketRepository
import app.ticket8.WebSocketConfig
import auth2.LoginModuleConfig
import dagger.hilt.android.flags.FragmentGetContextFix
import javax.inject.Provider
import remoteconfig.RemoteConfigRepository
import repository.MemoRepository
import tracking.SearchShopsUseCase

/**
 * Application-wide dependency graph; every provider is built by [ProviderFactory] for its index.
 */
class AppComponent2(
    contextModule: ApplicationContextModule,
    analyticsDriverFactory: AnalyticsDriverFactory
) : ComponentEntryPoint, ServiceEntryPoint,
    CallbacksEntryPoint,
    ClearAction,
    AnalyticsEntryPoint,
    StartupEntryPoint,
    MemoEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * Stored exactly as passed to the constructor; the explicit getter only returns the backing
     * field.
     */
    val contextModule: ApplicationContextModule = contextModule
        get() = field
    /**
     * Keeps the constructor's AnalyticsDriverFactory under the name storage.
     */
    val storage = analyticsDriverFactory

    val self: AppComponent2 = this

    /** No @DisableFragmentGetContextFix flag is bound, so Hilt's fragment context fix stays on. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each scopedProvider call receives this component and an index. Declaration order does not
     * follow index order (2 comes before 1 here, and 4 before 3), and since indices 0 to 70 are
     * all taken, the next free one is 71.
     */
    @JvmField val timeoutEventPoster: Provider<Any> = GeneralUtils.scopedProvider(this, 2)
    @JvmField val remoteConfigRepository: Provider<RemoteConfigRepository> = GeneralUtils.scopedProvider(this, 1)
    @JvmField val fusedLocationClient: Provider<Any> = GeneralUtils.scopedProvider(this, 4)
    @JvmField val locationRepository: Provider<LocationRepository> = GeneralUtils.scopedProvider(this, 3)
    /**
     * Typed as Provider<Any>; getMuComponent casts its value to NetworkConfig.
     */
    @JvmField val muComponent: Provider<Any> = GeneralUtils.scopedProvider(this, 6)

    @JvmField val cryptography: Provider<Any> = GeneralUtils.scopedProvider(this, 11)
    @JvmField val confidentialInfoDataStore: Provider<Any> = GeneralUtils.scopedProvider(this, 10)
    @JvmField val confidentialInfoRepository: Provider<ConfidentialInfoManager> = GeneralUtils.scopedProvider(this, 9)
    /**
     * Typed as Provider<Any>; getTextLongReader casts its value to TextLongReader.
     */
    @JvmField val textLongReader: Provider<Any> = GeneralUtils.scopedProvider(this, 8)

    @JvmField val firebaseRemoteConfig: Provider<Any> = GeneralUtils.scopedProvider(this, 14)
    @JvmField val routeService: Provider<TokenStore> = GeneralUtils.scopedProvider(this, 13)
    @JvmField val okHttpClient: Provider<Any> = GeneralUtils.scopedProvider(this, 12)
    @JvmField val amazonCognitoConfig: Provider<Any> = GeneralUtils.scopedProvider(this, 15)
    @JvmField val restClient: Provider<Any> = GeneralUtils.scopedProvider(this, 7)
    @JvmField val restApi: Provider<RouteSectionApi> = GeneralUtils.scopedProvider(this, 5)
    val appInitializationWorkerDependency: ScopedSupplier = LazyProvider(ProviderFactory(this, 0))
    @JvmField val myRouteApi: Provider<DetailMapper> = GeneralUtils.scopedProvider(this, 19)
    @JvmField val database: Provider<Any> = GeneralUtils.scopedProvider(this, 21)
    @JvmField val tokenApi: Provider<Any> = GeneralUtils.scopedProvider(this, 20)
    @JvmField val dataLoader: Provider<Any> = GeneralUtils.scopedProvider(this, 22)
    @JvmField val memoRepository: Provider<MemoRepository> = GeneralUtils.scopedProvider(this, 18)
    @JvmField val favoriteDao: Provider<MyStationDao> = GeneralUtils.scopedProvider(this, 24)
    @JvmField val myStationRepository: Provider<MyStationRepository> = GeneralUtils.scopedProvider(this, 23)

    @JvmField val contentsRepository: Provider<ContentsRepository> = GeneralUtils.scopedProvider(this, 25)
    @JvmField val webSocketConfig: Provider<WebSocketConfig> = GeneralUtils.scopedProvider(this, 29)
    @JvmField val featureFlagRepository: Provider<Any> = GeneralUtils.scopedProvider(this, 28)

    /**
     * Built by wrapping ProviderFactory index 27 with ScopedProvider.wrap instead of
     * scopedProvider. The cast to Provider<DigitalPassportFlagController> is unchecked under
     * erasure, so the value's type is only checked where it is used, as in the cast in
     * createMbService.
     */
    @JvmField val featureFlags: Provider<DigitalPassportFlagController> = ScopedProvider.wrap(ProviderFactory(this, 27)) as Provider<DigitalPassportFlagController>
    @JvmField val userInfoRepository: Provider<ProfileRepository> = GeneralUtils.scopedProvider(this, 26)
    @JvmField val noticeRepository: Provider<NoticeRepository> = GeneralUtils.scopedProvider(this, 30)
    @JvmField val popupPreferences: Provider<PopupPreferences> = GeneralUtils.scopedProvider(this, 32)
    @JvmField val favoriteRepository: Provider<FavoriteRepository> = GeneralUtils.scopedProvider(this, 31)
    @JvmField val esClient: Provider<MySpotCacheDao> = GeneralUtils.scopedProvider(this, 33)
    @JvmField val dao: Provider<ItemFlusher> = GeneralUtils.scopedProvider(this, 34)

    @JvmField val spotRepository: Provider<RouteRepository> = GeneralUtils.scopedProvider(this, 35)
    @JvmField val preferenceStore: Provider<Any> = GeneralUtils.scopedProvider(this, 37)
    @JvmField val sessionStore: Provider<Any> = GeneralUtils.scopedProvider(this, 38)
    @JvmField val cyroTixRepository: Provider<CyroTixRepository> = GeneralUtils.scopedProvider(this, 39)
    @JvmField val ticketRepository: Provider<TicketRepository> = GeneralUtils.scopedProvider(this, 36)
    @JvmField val commuterPassDao: Provider<Any> = GeneralUtils.scopedProvider(this, 41)
    @JvmField val productionFlavorConfig: Provider<ProductionFlavorConfig> = GeneralUtils.scopedProvider(this, 42)
    @JvmField val tokenExchanger: Provider<Any> = GeneralUtils.scopedProvider(this, 40)
    @JvmField val accountTypeStore: Provider<AccountTypeStore> = GeneralUtils.scopedProvider(this, 43)
    @JvmField val loginAnalytics: Provider<LoginAnalytics> = GeneralUtils.scopedProvider(this, 44)
    @JvmField val loginFlow: Provider<LoginFlow> = GeneralUtils.scopedProvider(this, 17)
    /**
     * Same LazyProvider pattern as appInitializationWorkerDependency, here over index 16, and
     * likewise exposed to Java through a getter.
     */
    val fcmTokenUploadWorkerDependency: ScopedSupplier = LazyProvider(ProviderFactory(this, 16))
    @JvmField val resourceProvider: Provider<ResourceProvider> = GeneralUtils.scopedProvider(this, 45)
    @JvmField val myRouteAgreementRepository: Provider<MyRouteAgreementRepository> = GeneralUtils.scopedProvider(this, 47)
    @JvmField val ozComponent: Provider<ErrorHandler> = GeneralUtils.scopedProvider(this, 46)
    @JvmField val regionAreaManager: Provider<RegionAreaManager> = GeneralUtils.scopedProvider(this, 48)
    /**
     * Same ScopedProvider.wrap pattern as featureFlags, over index 49, with the same unchecked
     * cast.
     */
    @JvmField val galdeBexRepository: Provider<GaldeBexRepository> = ScopedProvider.wrap(ProviderFactory(this, 49)) as Provider<GaldeBexRepository>

    @JvmField val karteClient: Provider<KarteClient> = GeneralUtils.scopedProvider(this, 50)

    @JvmField val gmoPaymentClient: Provider<GmoPaymentClient> = GeneralUtils.scopedProvider(this, 51)
    @JvmField val purchaseCpDependencies: Provider<PurchaseCPDependencies> = GeneralUtils.scopedProvider(this, 53)
    @JvmField val myRouteRepository: Provider<MyRouteRepository> = GeneralUtils.scopedProvider(this, 52)
    @JvmField val appPreference: Provider<AppPreference> = GeneralUtils.scopedProvider(this, 54)
    @JvmField val featureRepository: Provider<FeatureRepository> = GeneralUtils.scopedProvider(this, 56)
    @JvmField val serviceContainer: Provider<ServiceContainer> = GeneralUtils.scopedProvider(this, 55)
    @JvmField val loginModuleConfig: Provider<LoginModuleConfig> = GeneralUtils.scopedProvider(this, 57)
    @JvmField val placeSearcher: Provider<PlaceSearcher> = GeneralUtils.scopedProvider(this, 58)
    @JvmField val poiSearchRepository: Provider<PoiSearchRepository> = GeneralUtils.scopedProvider(this, 59)
    @JvmField val appSettingsRepository: Provider<FlagHolder> = GeneralUtils.scopedProvider(this, 60)
    @JvmField val trsRepository: Provider<TrsRepository> = GeneralUtils.scopedProvider(this, 62)
    @JvmField val loginHandler: Provider<LoginHandler> = GeneralUtils.scopedProvider(this, 61)
    @JvmField val ticketModuleConfig: Provider<TicketModuleConfig> = GeneralUtils.scopedProvider(this, 63)
    @JvmField val recentlyShownTracker: Provider<SearchShopsUseCase> = GeneralUtils.scopedProvider(this, 64)
    @JvmField val appContextHolder: Provider<AppContextHolder> = GeneralUtils.scopedProvider(this, 65)
    @JvmField val historyDao: Provider<Any> = GeneralUtils.scopedProvider(this, 66)
    @JvmField val memoDao: Provider<Any> = GeneralUtils.scopedProvider(this, 67)
    @JvmField val qrTicketDao: Provider<Any> = GeneralUtils.scopedProvider(this, 68)
    @JvmField val placesClient: Provider<Any> = GeneralUtils.scopedProvider(this, 69)
    @JvmField val preferencesDataStore: Provider<Any> = GeneralUtils.scopedProvider(this, 70)


    /**
     * Hands back the ozComponent provider's value directly, with no cast, since that provider is
     * already typed ErrorHandler.
     */
    fun getOzComponent(): ErrorHandler? {
        return ozComponent.get()
    }

    /**
     * Builds a new MySpotRepository on each call, passing the esClient value first and the restApi
     * value second.
     */
    fun createWeGateway(): MySpotRepository {
        return MySpotRepository(
            esClient.get() as MySpotCacheDao,
            restApi.get() as RouteSectionApi
        )
    }

    /**
     * The cast targets a nullable type, so a null value comes back as null, while a value of any
     * other type throws ClassCastException.
     */
    fun getMuComponent(): NetworkConfig? {
        return muComponent.get() as NetworkConfig?
    }

    /**
     * Same nullable cast as getMuComponent, applied to the textLongReader value.
     */
    fun getTextLongReader(): TextLongReader? {
        return textLongReader.get() as TextLongReader?
    }

    fun getRouteService(): TokenStore? {
        return routeService.get()
    }

    fun getRestApi(): RouteSectionApi? {
        return restApi.get()
    }

    /**
     * Each call makes a fresh ComponentDelegate whose target is the value from the dao provider.
     */
    fun createDaoRepository(): ComponentDelegate? {
        val activityReducer = dao.get() as ItemFlusher
        val startupComponent = ComponentDelegate()
        startupComponent.target = activityReducer
        return startupComponent
    }

    /**
     * Each call returns a new ApiService whose api is the restApi value and whose flagController
     * is the featureFlags value. get() is also called on myRouteApi and
     * confidentialInfoRepository, in that order, before the ApiService is created.
     */
    fun createMbService(): ApiService? {
        val routeSectionApi = restApi.get() as RouteSectionApi
        val myRouteApi = myRouteApi.get() as DetailMapper

        val confidentialRepository = confidentialInfoRepository.get() as ConfidentialInfoManager
        val featureFlags = featureFlags.get() as DigitalPassportFlagController
        val apiService = ApiService()

        apiService.api = routeSectionApi
        apiService.flagController = featureFlags

        return apiService
    }


}
