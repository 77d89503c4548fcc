package zallato.`fun`.myroute.view.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.auth.LoginFlow
import app.callbacks.DestinationChangedListener
import app.callbacks.ErrorCollectTask
import app.callbacks.GeneratedComponentActivity
import app.callbacks.MainInsetsListener
import app.callbacks.MainLaunchTask
import app.callbacks.UncaughtErrorHandler
import app.prefs.AppPreference
import app.shared.ErrorHandler
import app.tour.SpotlightTour
import auth2.handleAuthIntent
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import zallato.`fun`.myroute.databinding.ActivityMainBinding

/**
 * The launcher activity: hosts the navigation graph above the bottom navigation, keeps the bars,
 * insets and bottom navigation in step with the destination, and routes uncaught API errors to
 * their screens.
 */
@AndroidEntryPoint
class MainActivity : GeneratedComponentActivity() {

    lateinit var binding: ActivityMainBinding

    val viewModel: Lazy<MainActivityViewModel> = viewModels()

    lateinit var navController: NavController

    lateinit var userRepository: LoginFlow

    lateinit var appPreference: AppPreference

    lateinit var errorHandlerModel: ErrorHandler

    /** Spotlight on the benefit tab; dismissed when it is tapped. */
    val benefitSpotlight: SpotlightTour = SpotlightTour { benefitSpotlight.dismiss() }

    /** Arguments of the current destination. */
    var pendingBundle: Bundle? = null

    /** Id of the current destination. */
    var lastTabId: Int = 0

    /** The current destination asked for the bottom navigation through its arguments. */
    var hasPendingCheck: Boolean = false

    /** A redirect is about to replace the current screen: no bottom navigation, and messages wait. */
    var hasPendingRedirect: Boolean = false

    /** A message that waited for a pending redirect. */
    var pendingUrl: String? = null

    /** Process-wide handler that was in place before this activity installed its own. */
    private var previousErrorHandler: Thread.UncaughtExceptionHandler? = null

    /** The process-wide handler installed by this activity. */
    private var errorHandler: Thread.UncaughtExceptionHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val host = supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        navController = host.navController
        binding.bottomNavigationView.setupWithNavController(navController)
        navController.addOnDestinationChangedListener(DestinationChangedListener(this, 0))
        navController.addOnDestinationChangedListener(DestinationChangedListener(this, 1))

        ViewCompat.setOnApplyWindowInsetsListener(binding.container, MainInsetsListener(this, 2))
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigationView, MainInsetsListener(this, 0))

        val previous = Thread.getDefaultUncaughtExceptionHandler()
        previousErrorHandler = previous
        errorHandler = UncaughtErrorHandler(this, previous)
        Thread.setDefaultUncaughtExceptionHandler(errorHandler)

        // Each odd case keeps its collection running for as long as the lifecycle allows.
        for (caseId in listOf(1, 3, 5, 7, 9)) {
            lifecycleScope.launch { MainLaunchTask(this@MainActivity, caseId).run() }
        }
        // Reported network errors open the network error screen, except over the error screens themselves.
        lifecycleScope.launch { ErrorCollectTask(this@MainActivity, listOf(R.id.networkErrorFragment, R.id.systemMaintenanceFragment, R.id.update_required), 1).run() }
        handleAuthIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleAuthIntent(intent)
    }

    override fun onDestroy() {
        if (Thread.getDefaultUncaughtExceptionHandler() === errorHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousErrorHandler)
        }
        previousErrorHandler = null
        errorHandler = null
        super.onDestroy()
    }

    /**
     * The bottom navigation shows on the tabs' own screens and where the destination asks for it,
     * never while a redirect is pending.
     */
    fun updateBottomNavVisibility(destinationId: Int?, isNavigationBottomBar: Boolean, isRedirectPending: Boolean) {
        val isTab = destinationId in tabDestinations
        val visible = !isRedirectPending && (isTab || isNavigationBottomBar)
        binding.bottomNavigationView.visibility = if (visible) View.VISIBLE else View.GONE
        ViewCompat.requestApplyInsets(binding.container)
    }

    /** Screens that show a usable ticket may not be captured while the user is logged in. */
    fun updateSecureFlag(destinationId: Int?, isLoggedIn: Boolean?) {
        if (isLoggedIn == true && destinationId in ticketUsingDestinations) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /** Shows or hides the dot badge on a bottom navigation item. */
    fun updateBadge(show: Boolean, itemId: Int) {
        binding.bottomNavigationView.getOrCreateBadge(itemId).isVisible = show
    }

    /** Destinations drawn under a transparent status bar. */
    fun isSpecialDestination(): Boolean = lastTabId in transparentStatusBarDestinations

    /** Destinations drawn under a transparent navigation bar. */
    fun isFullScreenDestination(): Boolean = lastTabId in fullScreenDestinations

    companion object {
        @JvmField
        val isSdk35OrLater: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM

        private val tabDestinations = setOf(
            R.id.nav_top_spot,
            R.id.spotFragmentRenewal,
            R.id.mapFragment,
            R.id.nav_benefit_graph,
            R.id.nav_my_page_graph,
            R.id.myPageFragment,
        )

        private val ticketUsingDestinations = setOf(
            R.id.usingTicketFragment,
            R.id.cpUsingFragment,
            R.id.entryExitUsingTicketFragment,
            R.id.catalogTicketFragment,
        )

        private val transparentStatusBarDestinations = setOf(
            R.id.initialFragment,
            R.id.mapFragment,
            R.id.routeDetailFragment,
            R.id.entryExitUsingTicketFragment,
            R.id.operationStatusBottomSheet,
            R.id.myPageFragment,
        )

        private val fullScreenDestinations = setOf(
            R.id.initialFragment,
            R.id.usingTicketFragment,
            R.id.catalogTicketFragment,
            R.id.entryExitUsingTicketFragment,
            R.id.cpUsingFragment,
        )
    }
}
