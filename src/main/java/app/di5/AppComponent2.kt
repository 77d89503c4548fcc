package app.di5

import app.analytics2.AnalyticsEntryPoint
import api.request.RouteSectionApi
import app.cache.MySpotCacheDao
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
    MemoEntryPoint {

    val contextModule: ApplicationContextModule = contextModule
        get() = field
    val storage = analyticsDriverFactory

    private val self: AppComponent2 = this

    /**
     * Each index tells ProviderFactory what to build. Indices 0 to 70 each appear exactly once
     * across these 71 properties, and declaration order is not index order, so renumbering must
     * keep every index unique and matched to the factory. `this` escapes during construction:
     * properties declared later are still null while earlier ones initialise, so no provider may
     * be resolved eagerly here.
     */
    val dependencyD: ScopedSupplier = GeneralUtils.scopedProvider(this, 2)
    val dependencyE: ScopedSupplier = GeneralUtils.scopedProvider(this, 1)
    val dependencyF: ScopedSupplier = GeneralUtils.scopedProvider(this, 4)
    val dependencyG: ScopedSupplier = GeneralUtils.scopedProvider(this, 3)
    val muComponent: ScopedSupplier = GeneralUtils.scopedProvider(this, 6)

    val dependencyI: ScopedSupplier = GeneralUtils.scopedProvider(this, 11)
    val dependencyJ: ScopedSupplier = GeneralUtils.scopedProvider(this, 10)
    val confidentialInfoRepository: ScopedSupplier = GeneralUtils.scopedProvider(this, 9)
    val textLongReader: ScopedSupplier = GeneralUtils.scopedProvider(this, 8)

    val dependencyM: ScopedSupplier = GeneralUtils.scopedProvider(this, 14)
    val routeService: ScopedSupplier = GeneralUtils.scopedProvider(this, 13)
    val dependencyO: ScopedSupplier = GeneralUtils.scopedProvider(this, 12)
    val dependencyP: ScopedSupplier = GeneralUtils.scopedProvider(this, 15)
    val dependencyQ: ScopedSupplier = GeneralUtils.scopedProvider(this, 7)
    val restApi: ScopedSupplier = GeneralUtils.scopedProvider(this, 5)
    /**
     * Indices 0 and 16 go through LazyProvider instead of GeneralUtils.scopedProvider; keep that
     * wrapper if either index moves.
     */
    val appInitializationWorkerDependency: ScopedSupplier = LazyProvider(ProviderFactory(this, 0))
    val myRouteApi: ScopedSupplier = GeneralUtils.scopedProvider(this, 19)
    val dependencyU: ScopedSupplier = GeneralUtils.scopedProvider(this, 21)
    val dependencyV: ScopedSupplier = GeneralUtils.scopedProvider(this, 20)
    val dependencyW: ScopedSupplier = GeneralUtils.scopedProvider(this, 22)
    val dependencyX: ScopedSupplier = GeneralUtils.scopedProvider(this, 18)
    val dependencyY: ScopedSupplier = GeneralUtils.scopedProvider(this, 24)
    val dependencyZ: ScopedSupplier = GeneralUtils.scopedProvider(this, 23)

    val dependencyAA: ScopedSupplier = GeneralUtils.scopedProvider(this, 25)
    val dependencyBB: ScopedSupplier = GeneralUtils.scopedProvider(this, 29)
    val dependencyCC: ScopedSupplier = GeneralUtils.scopedProvider(this, 28)

    /**
     * Indices 27 and 49 are wrapped by ScopedProvider.wrap directly rather than through
     * GeneralUtils.
     */
    val featureFlags: ScopedSupplier = ScopedProvider.wrap(
        ProviderFactory(
            this,
            27
        )
    );
    val dependencyEE: ScopedSupplier = GeneralUtils.scopedProvider(this, 26)
    val dependencyFF: ScopedSupplier = GeneralUtils.scopedProvider(this, 30)
    val dependencyGG: ScopedSupplier = GeneralUtils.scopedProvider(this, 32)
    val dependencyHH: ScopedSupplier = GeneralUtils.scopedProvider(this, 31)
    val esClient: ScopedSupplier = GeneralUtils.scopedProvider(this, 33)
    val dao: ScopedSupplier = GeneralUtils.scopedProvider(this, 34)

    val dependencyKK: ScopedSupplier = GeneralUtils.scopedProvider(this, 35)
    val dependencyLL: ScopedSupplier = GeneralUtils.scopedProvider(this, 37)
    val dependencyMM: ScopedSupplier = GeneralUtils.scopedProvider(this, 38)
    val dependencyNN: ScopedSupplier = GeneralUtils.scopedProvider(this, 39)
    val dependencyOO: ScopedSupplier = GeneralUtils.scopedProvider(this, 36)
    val dependencyPP: ScopedSupplier = GeneralUtils.scopedProvider(this, 41)
    val dependencyQQ: ScopedSupplier = GeneralUtils.scopedProvider(this, 42)
    val dependencyR: ScopedSupplier = GeneralUtils.scopedProvider(this, 40)
    val dependencySS: ScopedSupplier = GeneralUtils.scopedProvider(this, 43)
    val dependencyTT: ScopedSupplier = GeneralUtils.scopedProvider(this, 44)
    val dependencyUU: ScopedSupplier = GeneralUtils.scopedProvider(this, 17)
    val fcmTokenUploadWorkerDependency: ScopedSupplier = LazyProvider(ProviderFactory(this, 16))
    val dependencyWW: ScopedSupplier = GeneralUtils.scopedProvider(this, 45)
    val dependencyXX: ScopedSupplier = GeneralUtils.scopedProvider(this, 47)
    val ozComponent: ScopedSupplier = GeneralUtils.scopedProvider(this, 46)
    val dependencyZZ: ScopedSupplier = GeneralUtils.scopedProvider(this, 48)
    val dependencyA0: ScopedSupplier = ScopedProvider.wrap(ProviderFactory(this, 49))

    public val dependencyB0: ScopedSupplier = GeneralUtils.scopedProvider(this, 50)

    public val dependencyC0: ScopedSupplier = GeneralUtils.scopedProvider(this, 51)
    public val dependencyD0: ScopedSupplier = GeneralUtils.scopedProvider(this, 53)
    public val dependencyE0: ScopedSupplier = GeneralUtils.scopedProvider(this, 52)
    public val dependencyF0: ScopedSupplier = GeneralUtils.scopedProvider(this, 54)
    public val dependencyG0: ScopedSupplier = GeneralUtils.scopedProvider(this, 56)
    public val dependencyH0: ScopedSupplier = GeneralUtils.scopedProvider(this, 55)
    public val dependencyI0: ScopedSupplier = GeneralUtils.scopedProvider(this, 57)
    public val dependencyJ0: ScopedSupplier = GeneralUtils.scopedProvider(this, 58)
    public val dependencyK0: ScopedSupplier = GeneralUtils.scopedProvider(this, 59)
    public val dependencyL0: ScopedSupplier = GeneralUtils.scopedProvider(this, 60)
    public val dependencyM0: ScopedSupplier = GeneralUtils.scopedProvider(this, 62)
    public val dependencyN0: ScopedSupplier = GeneralUtils.scopedProvider(this, 61)
    public val dependencyO0: ScopedSupplier = GeneralUtils.scopedProvider(this, 63)
    public val dependencyP0: ScopedSupplier = GeneralUtils.scopedProvider(this, 64)
    public val dependencyQ0: ScopedSupplier = GeneralUtils.scopedProvider(this, 65)
    public val dependencyR0: ScopedSupplier = GeneralUtils.scopedProvider(this, 66)
    public val dependencyS0: ScopedSupplier = GeneralUtils.scopedProvider(this, 67)
    public val dependencyT0: ScopedSupplier = GeneralUtils.scopedProvider(this, 68)
    public val dependencyU0: ScopedSupplier = GeneralUtils.scopedProvider(this, 69)
    public val dependencyV0: ScopedSupplier = GeneralUtils.scopedProvider(this, 70)


    /**
     * The nullable cast returns null when the provider yields null and throws ClassCastException
     * on a wrong type; the other nullable getters behave the same.
     */
    fun getOzComponent(): ErrorHandler? {
        return ozComponent.get() as ErrorHandler?
    }

    /**
     * The non-null casts throw if either provider yields null. A new repository is built on every
     * call, sharing whatever instances the two providers return.
     */
    fun createWeGateway(): MySpotRepository {
        return MySpotRepository(
            esClient.get() as MySpotCacheDao,
            restApi.get() as RouteSectionApi
        )
    }

    fun getMuComponent(): NetworkConfig? {
        return muComponent.get() as NetworkConfig?
    }

    fun getTextLongReader(): TextLongReader? {
        return textLongReader.get() as TextLongReader?
    }

    fun getRouteService(): TokenStore? {
        return (routeService.get() as TokenStore?)
    }

    fun getRestApi(): RouteSectionApi? {
        return restApi.get() as RouteSectionApi?
    }

    /**
     * Each call builds a new ComponentDelegate whose target is the current dao instance; a null
     * dao result throws at the cast.
     */
    fun createDaoRepository(): ComponentDelegate? {
        val activityReducer = dao.get() as ItemFlusher
        val startupComponent = ComponentDelegate()
        startupComponent.target = activityReducer
        return startupComponent
    }

    /**
     * A new ApiService per call; only api and flagController are assigned, and any null from the
     * four resolved providers throws at its cast.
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
