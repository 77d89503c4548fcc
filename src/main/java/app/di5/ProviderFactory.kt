/*
 * Builds, for one integer index, each object that the application component shares: worker
 * factories, remote config, location, REST and GraphQL clients, token storage and exchange, the
 * Room database with its DAOs, and the repositories over them. scopedProvider wraps a
 * ProviderFactory for one index, and AppComponent2 holds those providers in fields. get reads its
 * dependencies through those fields, so building one object can first build the ones it needs. The
 * NetworkConfig from networkConfig supplies the origins that the HTTP, Retrofit and sign-in
 * objects use.
 */
package app.di5

import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.hilt.work.WorkerAssistedFactory
import androidx.room.Room
import analytics.TimeoutEventPoster
import api.request.RouteSectionApiImpl
import app.analytics2.EventTracker
import app.analytics3.LoginAnalytics
import app.auth.AccountTypeStore
import app.auth.ContentsRepository
import app.auth.LoginFlow
import app.auth.NoticeRepository
import app.auth.ProductionFlavorConfig
import app.auth.ProfileRepository
import app.container.FeatureFlagRepository
import app.container.ServiceContainer
import app.di4.ScopedSupplier
import app.loader.DataLoader
import app.prefs.AppPreference
import app.prefs.Cryptography
import app.remote.DetailMapper
import app.repository.MyStationRepository
import app.resources.ResourceProvider
import app.rest.RestClient
import app.auth.network.ApiHeaderInterceptor
import app.auth.network.addAuthorizationHeader
import app.shared.ErrorHandler
import app.shared.LoginHandler
import app.shared.TrsRepository
import app.startup2.NetworkConfig
import app.ticket.TicketModuleConfig
import app.ticket.data2.TicketPurchaser
import app.ticket.data2.TicketPurchaserV2
import app.ticket.flow.PurchaseCPDependencies
import app.ticket.usage.ConfidentialInfoDataStore
import app.ticket8.AmazonCognitoConfig
import app.ticket8.AppContextHolder
import app.ticket8.ConfidentialInfoManager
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
import app.ticket8.PreferenceStore
import app.ticket8.RegionAreaManager
import app.ticket8.RouteRepository
import app.ticket8.SessionStore
import app.ticket8.TicketRepository
import app.ticket8.TokenExchanger
import app.ticket8.TokenStore
import app.ticket8.UserAttributeFetcher
import app.ticket8.WebSocketConfig
import auth.TokenApi
import auth2.LoginModuleConfig
import dao.CommuterPassDao
import memo.ConfirmationAction
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import featureflag.DigitalPassportFlagController
import java.util.Locale
import okhttp3.OkHttpClient
import kotlinx.coroutines.runBlocking
import javax.inject.Provider
import app.di4.ScopedProvider
import app.compose.search.GeneralUtils
import app.koin.KoinGlobal
import remoteconfig.RemoteConfigFetcher
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import repository.MemoRepository
import tracking.SearchShopsUseCase
import zallato.`fun`.myroute.database.AppDatabase
import zallato.`fun`.myroute.workmanager.AppInitializationWorker
import zallato.`fun`.myroute.workmanager.FCMTokenUploadWorker
import zallato.`fun`.myroute.data.repository.BffLocalCache

/** The component's provider for one index, built once (GeneralUtils.scopedProvider: ScopedProvider over a ProviderFactory). */
@Suppress("UNCHECKED_CAST", "UnusedReceiverParameter")
fun <T> GeneralUtils.scopedProvider(component: AppComponent2, id: Int): Provider<T> =
    ScopedProvider.wrap(ProviderFactory(component, id)) as Provider<T>

/**
 * Builds the application component's object for one provider index (0 to 70). AppComponent2 keeps
 * each index's provider in the field named for what it builds; scoped ones build once. Objects
 * that the network module makes (the GraphQL facade) come from Koin, which the application starts
 * before anything asks for them; the token exchange API is a Retrofit service on the sign-in origin.
 */
class ProviderFactory(@JvmField val component: AppComponent2, @JvmField val id: Int) : ScopedSupplier {

    // Dependencies are taken through the component's provider fields, so the order of the branches
    // carries no meaning. Each cast assumes the field yields what its name says, and a wrong type
    // throws ClassCastException.
    override fun get(): Any {
        with(component) {
            // Hilt's ApplicationContextModule gives the application context, so long-lived objects
            // built here hold no activity.
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)
            val built: Any = when (id) {
                // Returns a factory, not a worker. Each time WorkManager asks for a worker, a new
                // UserAttributeFetcher is made, while the other arguments come from the
                // component's providers.
                0 -> WorkerAssistedFactory { appContext, params ->
                    AppInitializationWorker(appContext, params, remoteConfigRepository.get(), UserAttributeFetcher(restApi.get(), locationRepository.get()), confidentialInfoRepository.get())
                }
                // Remote config reads from the firebaseRemoteConfig field's instance and reports
                // through the timeoutEventPoster field's poster.
                1 -> RemoteConfigFetcher(firebaseRemoteConfig.get() as FirebaseRemoteConfig, timeoutEventPoster.get() as TimeoutEventPoster)
                2 -> TimeoutEventPoster()
                // Location requests go through the fused client that the fusedLocationClient field
                // holds.
                3 -> LocationRepository(fusedLocationClient.get() as FusedLocationProviderClient)
                4 -> LocationServices.getFusedLocationProviderClient(context)
                5 -> RouteSectionApiImpl(restClient.get() as RestClient)
                6 -> networkConfig()
                // REST calls use muComponent's NetworkConfig and the shared okHttpClient, so they
                // carry the same interceptors as every other request built on it.
                7 -> RestClient(muComponent.get() as NetworkConfig, okHttpClient.get() as OkHttpClient)
                8 -> TextLongReader(confidentialInfoRepository.get())
                // Stored secrets pass through the confidentialInfoDataStore store and the
                // cryptography field's Cryptography.
                9 -> ConfidentialInfoManager(confidentialInfoDataStore.get() as ConfidentialInfoDataStore, cryptography.get() as Cryptography)
                10 -> ConfidentialInfoDataStore(context)
                11 -> Cryptography(context)
                // Every request carries the app's headers (ApiHeaderInterceptor) and the stored access token.
                12 -> OkHttpClient.Builder()
                    .addInterceptor(ApiHeaderInterceptor((muComponent.get() as NetworkConfig).language, routeService.get()))
                    .addInterceptor { chain ->
                        chain.proceed(runBlocking { chain.request().newBuilder().addAuthorizationHeader(confidentialInfoRepository.get()) }.build())
                    }
                    .build()
                // Tokens persist in the preferences DataStore held by preferencesDataStore.
                13 -> TokenStore(preferencesDataStore.get() as DataStore<Preferences>, context)
                // getInstance returns the default Firebase app's remote config, so every reader
                // shares one instance.
                14 -> FirebaseRemoteConfig.getInstance()
                // The token exchange config takes amazonCognitoApiUrl, which networkConfig points
                // at the given server when the property is set.
                15 -> AmazonCognitoConfig((muComponent.get() as NetworkConfig).amazonCognitoApiUrl)
                // Like the worker factory above, this builds a new upload worker for each request,
                // passing it the component's LoginFlow.
                16 -> WorkerAssistedFactory { appContext, params -> FCMTokenUploadWorker(appContext, params, loginFlow.get()) }
                // createDaoRepository and createMbService are asserted non-null, so a null from
                // either makes this build throw NullPointerException. The twenty arguments are
                // positional and must keep LoginFlow's order.
                17 -> LoginFlow(
                    restApi.get(), memoRepository.get(), myStationRepository.get(), contentsRepository.get(),
                    userInfoRepository.get(), noticeRepository.get(), favoriteRepository.get(), createWeGateway(),
                    createDaoRepository()!!, spotRepository.get(), ticketRepository.get(), tokenExchanger.get() as TokenExchanger,
                    createMbService()!!, confidentialInfoRepository.get(), accountTypeStore.get(), loginAnalytics.get(),
                    featureFlags.get(), productionFlavorConfig.get(), routeService.get(), myRouteApi.get()
                )
                18 -> MemoRepository(restApi.get(), myRouteApi.get(), confidentialInfoRepository.get(), memoDao.get() as ConfirmationAction, dataLoader.get() as DataLoader)
                // koinApplication!! throws NullPointerException if Koin hasn't been started when
                // this object is first requested.
                19 -> KoinGlobal.koinApplication!!.get<DetailMapper>()
                // Retrofit rejects a base URL that doesn't end in '/', which networkConfig keeps
                // by appending one. The shared okHttpClient adds the same headers and token to
                // token calls.
                20 -> Retrofit.Builder()
                    .client(okHttpClient.get() as OkHttpClient)
                    .baseUrl((muComponent.get() as NetworkConfig).amazonCognitoApiUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(TokenApi::class.java)
                // One Room database file named app_database. The DAO branches below all take their
                // DAO from it through the database field.
                21 -> Room.databaseBuilder(context, AppDatabase::class.java, "app_database").build()
                22 -> DataLoader(context)
                23 -> MyStationRepository(favoriteDao.get(), myRouteApi.get(), restApi.get(), confidentialInfoRepository.get(), locationRepository.get())
                24 -> (database.get() as AppDatabase).getStationDao()
                25 -> ContentsRepository(restApi.get())
                26 -> ProfileRepository(restApi.get(), routeService.get(), createMbService()!!)
                27 -> DigitalPassportFlagController(featureFlagRepository.get() as FeatureFlagRepository)
                28 -> FeatureFlagRepository(context)
                29 -> WebSocketConfig(okHttpClient.get() as OkHttpClient)
                30 -> NoticeRepository(restApi.get())
                31 -> FavoriteRepository(myRouteApi.get(), locationRepository.get(), popupPreferences.get(), confidentialInfoRepository.get())
                32 -> PopupPreferences(context)
                33 -> (database.get() as AppDatabase).getSpotDao()
                34 -> (database.get() as AppDatabase).getTicketDao()
                // A new BffLocalCache is made each time this object is built. It isn't taken from
                // any provider.
                35 -> RouteRepository(myRouteApi.get(), BffLocalCache(), locationRepository.get(), remoteConfigRepository.get(), confidentialInfoRepository.get())
                36 -> TicketRepository(locationRepository.get(), confidentialInfoRepository.get(), restApi.get(), myRouteApi.get(), preferenceStore.get() as PreferenceStore, sessionStore.get() as SessionStore)
                37 -> PreferenceStore(context)
                38 -> SessionStore()
                39 -> CyroTixRepository(restApi.get(), routeService.get(), myRouteApi.get(), confidentialInfoRepository.get())
                40 -> TokenExchanger(amazonCognitoConfig.get() as AmazonCognitoConfig, tokenApi.get() as TokenApi)
                41 -> (database.get() as AppDatabase).getCpDao()
                42 -> ProductionFlavorConfig()
                43 -> AccountTypeStore(featureFlags.get(), userInfoRepository.get())
                44 -> LoginAnalytics()
                45 -> ResourceProvider(context)
                46 -> ErrorHandler()
                47 -> MyRouteAgreementRepository(restApi.get())
                48 -> RegionAreaManager(ticketRepository.get())
                49 -> GaldeBexRepository(restApi.get(), myRouteApi.get(), confidentialInfoRepository.get(), commuterPassDao.get() as CommuterPassDao)
                50 -> EventTracker()
                51 -> GmoPaymentClient()
                52 -> MyRouteRepository(myRouteApi.get(), locationRepository.get(), confidentialInfoRepository.get())
                // Both purchasers are created here around the same ticket repository that
                // PurchaseCPDependencies itself receives.
                53 -> PurchaseCPDependencies(popupPreferences.get(), ticketRepository.get(), TicketPurchaser(ticketRepository.get()), TicketPurchaserV2(ticketRepository.get()))
                54 -> AppPreference()
                55 -> ServiceContainer(context, productionFlavorConfig.get())
                56 -> FeatureRepository(restApi.get(), locationRepository.get())
                // The new sign-in URL reuses amazonCognitoApiUrl, so it follows the server
                // property too.
                57 -> LoginModuleConfig(urlNewOneIdLogin = (muComponent.get() as NetworkConfig).amazonCognitoApiUrl)
                58 -> PlaceSearcher(locationRepository.get(), placesClient.get() as PlacesClient)
                59 -> PoiSearchRepository(restApi.get(), locationRepository.get())
                60 -> FlagHolder()
                // The wallet hands its sign-in back to the app on its payment-method link (the linking page stops there)
                61 -> LoginHandler(Uri.parse("app.routeapp://payment-method?type=1"), restClient.get() as RestClient)
                // Uses the same restClient as LoginHandler above.
                62 -> TrsRepository(restClient.get() as RestClient)
                63 -> TicketModuleConfig(context.packageName)
                64 -> SearchShopsUseCase()
                65 -> AppContextHolder(context)
                66 -> (database.get() as AppDatabase).getHistoryDao()
                67 -> (database.get() as AppDatabase).getMemoDao()
                68 -> (database.get() as AppDatabase).getLinkDao()
                // Places.createClient throws IllegalStateException unless the Places SDK was
                // initialised before this object is first requested.
                69 -> Places.createClient(context)
                // The file lands under the app's files directory as
                // datastore/token.preferences_pb. DataStore allows only one active instance per
                // file in a process, so this object must not be built twice.
                70 -> PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("token") }
                else -> throw AssertionError(id)
            }
            // Returned as Any, and each caller casts it to the type its field expects.
            return built
        }
    }

    /**
     * The REST and GraphQL origins: the Java property myroute.server (an origin such as
     * http://127.0.0.1:8080) points every URL at that server; unset, the defaults stay.
     */
    private fun networkConfig(): NetworkConfig {
        // The locale's language is read when this object is built, so a later locale change
        // doesn't reach an existing config.
        val language = Locale.getDefault().language
        val server = System.getProperty("myroute.server") ?: return NetworkConfig(language = language)
        return NetworkConfig(
            language = language,
            apiUrl = "$server/",
            bffEndPointUrl = "$server/bff/graphql",
            colEndPointUrl = "$server/col/graphql",
            ntixEndPointUrl = "$server/ntix/graphql",
            nessEndPointUrl = "$server/ness/graphql",
            rdbsEndPointUrl = "$server/rdbs/graphql",
            ivcEndPointUrl = "$server/ivc/graphql",
            entryExitStatusEndPointUrl = server.replaceFirst("http", "ws"),
            amazonCognitoApiUrl = "$server/",
        )
    }
}
