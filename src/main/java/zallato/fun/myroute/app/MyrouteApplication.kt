/*
 * Starts the app in a fixed order: onCreate first builds a worker factory from the component's two
 * worker dependencies and runs the base start-up. It then forces light mode, reads services from
 * the start-up entry point and starts Koin with endpoints taken from one server origin. Last, it
 * prepares and starts the default config, launches a background coroutine and registers the ad
 * units.
 */
package zallato.`fun`.myroute.app

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import ads.admob.AdMobAdConfigs
import ads.admob.BenefitTopAdUnits
import ads.admob.MyStationAdUnit
import androidx.hilt.work.HiltWorkerFactory as ApiService
import androidx.work.Configuration
import api.routing.ApiConfig
import banner.Banner
import collectors.IndexedCollector
import common.MapEntries
import app.ui8.getDefaultConfig
import components.ComponentManager
import coroutines.CoroutineDispatchers
import coroutines.CoroutineLauncher
import coroutines.CoroutineScopes
import delegates.ComponentDelegate
import app.di5.AppComponent2
import app.di5.ClearAction
import app.di5.TextFetcher
import app.di5.TokenPair
import app.shared.ErrorHandlerHolder
import app.ui.getEntryPoint
import layout.BoxLayoutPolicy
import app.analytics3.RequestErrorLogger
import app.core2.startKoinApp
import app.callbacks2.Provider
import app.startup2.StartupEntryPoint as StartupComponent
import animation.DispatchSuspendLambda as SuspendTaskLambda
import app.prefs.AppPrefs as ContextInitializer
import app.ui7.HtmlParser

open class MyrouteApplication : Application(), IndexedCollector, Banner, Provider, Configuration.Provider {

    /**
     * Set on the first initWorkManager call, so the worker factory is built at most once.
     */
    var initialized = false

    val componentHolder = ComponentManager(ComponentDelegate(this))

    /**
     * Application-wide scope on the background dispatcher, which onTerminate cancels.
     */
    val applicationScope = CoroutineScopes.create(CoroutineLauncher.newJob().plus(CoroutineDispatchers.background()))

    /**
     * Null until initWorkManager runs, and workManagerConfiguration reads it with !!, so reading
     * the configuration earlier throws.
     */
    var workManagerInitializer: ApiService? = null

    companion object {
        const val initialState = 0
    }

    // Builds the worker dependency map once, then runs the regular Application start-up
    fun initWorkManager() {
        // super.onCreate sits outside this guard, so it runs on every call, not only the first.
        if (!initialized) {
            initialized = true
            val appComponent = componentHolder.get() as ClearAction as AppComponent2
            val appInitializationWorkerDependency = appComponent.appInitializationWorkerDependency
            val fcmTokenUploadWorkerDependency = appComponent.fcmTokenUploadWorkerDependency
            MapEntries.checkEntry("zallato.fun.myroute.workmanager.AppInitializationWorker", appInitializationWorkerDependency)
            MapEntries.checkEntry("zallato.fun.myroute.workmanager.FCMTokenUploadWorker", fcmTokenUploadWorkerDependency)
            // Keys and values alternate: each worker's full class name is followed by its
            // dependency, matching the checks above.
            val dependencies = arrayOf<Any?>(
                "zallato.fun.myroute.workmanager.AppInitializationWorker", appInitializationWorkerDependency,
                "zallato.fun.myroute.workmanager.FCMTokenUploadWorker", fcmTokenUploadWorkerDependency
            )
            // Hilt's worker factory finds a worker's dependency by the worker's class name, so
            // these keys must equal the worker classes' full names.
            workManagerInitializer = ApiService(BoxLayoutPolicy.create(2, dependencies, null))
        }
        super.onCreate()
    }

    final override fun onCreate() {
        // Runs first, so the worker factory and base start-up exist before any service below is
        // read.
        initWorkManager()
        (getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
        ContextInitializer.initialize(applicationContext)

        val appComponent = getEntryPoint(applicationContext, StartupComponent::class.java) as StartupComponent as AppComponent2
        val tokenStore = appComponent.getMuComponent()
        // The !! on this call and the next two throws at start-up if any of these services is
        // missing.
        val textFormatter = appComponent.getTextLongReader()!!
        val routeApiService = appComponent.getRestApi()!!
        val tokenProvider = appComponent.getRouteService()
        val compoundHandler = appComponent.getOzComponent()!!

        val tokenPair = TokenPair(tokenProvider, tokenStore)
        val compoundExceptionHandler = TextFetcher(textFormatter, routeApiService)
        val compoundInfoLogger = RequestErrorLogger()
        val compoundErrorHandler = ErrorHandlerHolder(compoundHandler)

        // Origin of the app's servers: the start and the tests set myroute.server to this
        // machine's stand-in server, which then answers every URL below.
        val server = System.getProperty("myroute.server")
        // Without the property, every endpoint falls back to fixed hosts.
        val api = server ?: "https://api.service.example"
        startKoinApp(
            ApiConfig(
                false,
                "$api/",
                "$api/ntix/graphql",
                "$api/bff/graphql",
                "$api/rdbs/graphql",
                "$api/col/graphql",
                "$api/ivc/graphql",
                "$api/ness/graphql",
                server?.replaceFirst("http", "ws") ?: "wss://ws.service.example",
                if (server != null) "$server/" else "https://miles.prod.service.example/",
            ),
            tokenPair,
            compoundInfoLogger,
            compoundErrorHandler,
            compoundExceptionHandler
        )

        getDefaultConfig().prepare()
        getDefaultConfig().start()

        // Runs in applicationScope, so it uses the background dispatcher and does not block
        // onCreate.
        CoroutineLauncher.launch(applicationScope, null, null, SuspendTaskLambda(this, null, 27), 3)
        HtmlParser.setUnits(AdMobAdConfigs(MyStationAdUnit(), BenefitTopAdUnits()))
    }

    /** WorkManager builds the app's workers through the factory that initWorkManager made. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workManagerInitializer!!).build()

    final override fun get(): Any? {
        return componentHolder.get()
    }

    final override fun onTerminate() {
        super.onTerminate()
        // Cancelling the scope stops any coroutine still running in it, including the one launched
        // in onCreate.
        CoroutineScopes.cancel(applicationScope)
    }
}
