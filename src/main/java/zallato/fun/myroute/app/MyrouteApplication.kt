package zallato.`fun`.myroute.app

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import adunits.AdMobAdConfigs
import adunits.BenefitTopAdUnits
import adunits.MyStationAdUnit
import api.ApiService
import apiconfig.ApiConfig
import banner.Banner
import collectors.IndexedCollector
import common.MapEntries
import common.getDefaultConfig
import components.ComponentManager
import coroutines.CoroutineDispatchers
import coroutines.CoroutineLauncher
import coroutines.CoroutineScopes
import delegates.ComponentDelegate
import di.AppComponent2
import di.ClearAction
import di.TextFetcher
import di.TokenPair
import errors.ErrorHandlerHolder
import helpers.ComposeHelpers
import layout.BoxLayoutPolicy
import logging.RequestErrorLogger
import network.NetworkSetup
import providers.Provider
import startup.StartupComponent
import tasks.SuspendTaskLambda
import ui.ContextInitializer
import ui.HtmlParser

/**
 * get() from Provider hands out the component built by componentHolder; the worker setup and
 * onCreate both read from that same component.
 */
open class MyrouteApplication : Application(), IndexedCollector, Banner, Provider{

    /**
     * Guards initWorkManager so the worker dependency map is built at most once per process.
     */
    var initialized = false

    val componentHolder = ComponentManager(ComponentDelegate(this))

    /**
     * Background-dispatched scope owned by the application; it is cancelled in onTerminate.
     */
    val applicationScope = CoroutineScopes.create(CoroutineLauncher.newJob().plus(CoroutineDispatchers.background()))

    var workManagerInitializer: ApiService? = null

    companion object {
        const val initialState = 0
    }

    // Builds the worker dependency map once, then runs the regular Application start-up
    fun initWorkManager() {
        // super.onCreate below runs whether or not this block runs, so a repeated call still
        // re-enters Application.onCreate.
        if (!initialized) {
            initialized = true
            // The component must implement both ClearAction and AppComponent2, or these casts
            // throw ClassCastException.
            val appComponent = componentHolder.get() as ClearAction as AppComponent2
            val appInitializationWorkerDependency = appComponent.appInitializationWorkerDependency
            val fcmTokenUploadWorkerDependency = appComponent.fcmTokenUploadWorkerDependency
            // Each worker class name is checked with its dependency before it goes into the map
            // below.
            MapEntries.checkEntry("zallato.fun.myroute.workmanager.AppInitializationWorker", appInitializationWorkerDependency)
            MapEntries.checkEntry("zallato.fun.myroute.workmanager.FCMTokenUploadWorker", fcmTokenUploadWorkerDependency)
            // Flat key/value pairs: worker class name, then its dependency. Two workers give four
            // elements.
            val dependencies = arrayOf<Any?>(
                "zallato.fun.myroute.workmanager.AppInitializationWorker", appInitializationWorkerDependency,
                "zallato.fun.myroute.workmanager.FCMTokenUploadWorker", fcmTokenUploadWorkerDependency
            )
            // The count of 2 must match the number of pairs in dependencies.
            workManagerInitializer = ApiService(BoxLayoutPolicy.create(2, dependencies, null))
        }
        // Application.onCreate runs only after the worker map exists.
        super.onCreate()
    }

    final override fun onCreate() {
        // The worker map and super.onCreate come first, before any start-up work below.
        initWorkManager()
        (getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
        // Context-dependent helpers are set up before the entry point is read.
        ContextInitializer.initialize(applicationContext)

        val appComponent = ComposeHelpers.getEntryPoint(applicationContext, StartupComponent::class.java) as StartupComponent as AppComponent2
        val tokenStore = appComponent.getTokenStore()
        val textFormatter = appComponent.getTextLongReader()
        val routeApiService = appComponent.getRestApi()
        val tokenProvider = appComponent.getRouteService()
        val compoundHandler = appComponent.getErrorHandler()

        // Requests are authenticated from the token provider paired with its store.
        val tokenPair = TokenPair(tokenProvider, tokenStore)
        val compoundExceptionHandler = TextFetcher(textFormatter, routeApiService)
        val compoundInfoLogger = RequestErrorLogger()
        val compoundErrorHandler = ErrorHandlerHolder(compoundHandler)

        // The network client is configured before the config start and the launched task, which
        // may issue requests.
        NetworkSetup.setupRetrofitInstance(
            ApiConfig(
                false,
                "https://api.service.example/",
                "https://api.service.example/ntix/graphql",
                "https://api.service.example/bff/graphql",
                "https://api.service.example/rdbs/graphql",
                "https://api.service.example/col/graphql",
                "https://api.service.example/ivc/graphql",
                "https://api.service.example/ness/graphql",
                "wss://ws.service.example",
                "https://miles.prod.service.example/",
            ),
            tokenPair,
            compoundInfoLogger,
            compoundErrorHandler,
            compoundExceptionHandler
        )

        // prepare must come before start.
        getDefaultConfig().prepare()
        getDefaultConfig().start()

        CoroutineLauncher.launch(applicationScope, null, null, SuspendTaskLambda(this, null, 17), 3)
        // Ad unit configuration is registered last, after the network and background start-up.
        HtmlParser.setUnits(AdMobAdConfigs(MyStationAdUnit(), BenefitTopAdUnits()))
    }

    final override fun get(): Any? {
        return componentHolder.get()
    }

    final override fun onTerminate() {
        super.onTerminate()
        // Stops any work still running in applicationScope.
        CoroutineScopes.cancel(applicationScope)
    }
}
