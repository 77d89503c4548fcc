/*
 * Handles uncaught exceptions on a thread by turning known API exceptions into navigation.
 * Maintenance, forced update, account agreement, terms agreement and terminal-ID reset each lead
 * to a dedicated screen, and re-login leads to a dialog coroutine. Each navigating branch first
 * checks the current destination, so a repeated exception does not push the same screen twice.
 * Other ApiException subtypes and IOExceptions are swallowed. Anything else goes to the previous
 * default handler, or ends the process when there is none.
 */
package app.callbacks

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDestination
import app.adapters.ActionCoroutine
import coroutines.CoroutineLauncher
import app.lifecycle.ext.LifecycleScopes
import app.navigation.args.ActionGlobalToSystemMaintenance
import app.navigation.args.ActionGlobalToTerminalIdResetAlertDialog
import app.perf.PerfLogger
import app.prefs.AppPrefs
import app.prefs.CacheHolder
import app.shared.ErrorHandler
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.activity.MainActivity
import zallato.myroute.shared.api.exception.AgreementRequiredException
import zallato.myroute.shared.api.exception.ApiException
import zallato.myroute.shared.api.exception.LogInRequiredException
import zallato.myroute.shared.api.exception.SystemMaintenanceException
import zallato.myroute.shared.api.exception.TerminalIdResetRequiredException
import zallato.myroute.shared.api.exception.TokenRefreshException
import zallato.myroute.shared.api.exception.ToyotaAccountAgreementRequiredException
import zallato.myroute.shared.api.exception.UpdateRequiredException
import java.io.IOException
import kotlin.system.exitProcess

class UncaughtErrorHandler(
    @JvmField val activity: MainActivity,
    @JvmField val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    public override fun uncaughtException(thread: Thread, throwable: Throwable) {
        thread.toString()
        throwable.toString()
        // Logged for every exception before any branch runs.
        PerfLogger.logger.log()
        if (throwable is SystemMaintenanceException) {
            val currentDestination: NavDestination? = activity.navController.currentDestination
            // Navigates only when the maintenance screen is not already showing. A null current
            // destination also navigates.
            if (currentDestination == null || currentDestination.id != R.id.systemMaintenanceFragment) {
                val directions = ActionGlobalToSystemMaintenance(throwable.title, throwable.message, throwable.endDate)
                activity.navController.navigate(directions)
            }
        } else if (throwable is UpdateRequiredException) {
            val currentDestination: NavDestination? = activity.navController.currentDestination
            if (currentDestination == null || currentDestination.id != R.id.update_required) {
                val directions = ActionOnlyNavDirections(R.id.action_global_to_update_required)
                activity.navController.navigate(directions)
            }
        } else if (throwable is LogInRequiredException || throwable is TokenRefreshException) {
            val errorModel: ErrorHandler = activity.errorHandlerModel
            // The check and the add run under one lock, so when several login or token failures
            // arrive together only the first launches the dialog. Later ones skip it for as long
            // as the key stays in the set.
            synchronized(errorModel.acquiredKeys) {
                val found = errorModel.acquiredKeys.contains("KEY_MULTI_LOG_IN_ALERT_DIALOG")
                if (!found) {
                    errorModel.acquiredKeys.add("KEY_MULTI_LOG_IN_ALERT_DIALOG")
                }
                found
            }.let { contains ->
                if (!contains) {
                    // Runs the login-required handling in the activity's lifecycle scope, so it is
                    // tied to that activity's lifecycle.
                    CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(activity), null, null, ActionCoroutine(throwable, activity, null, 10), 3)
                }
            }
        } else if (throwable is AgreementRequiredException) {
            activity.appPreference
            val cache = CacheHolder.cache
            // An unset preference reads as true, so agreement navigation happens only after this
            // flag has been stored as false.
            if (!AppPrefs.sharedPreferences.getBoolean("IS_GO_TO_WALK_THROUGH_PAGE", true)) {
                val currentDestination: NavDestination? = activity.navController.currentDestination
                // Skips navigation when either the agreement update screen or the residence
                // country screen is current, since both belong to the same agreement flow.
                if (currentDestination == null || currentDestination.id != R.id.agreementUpdateFragment) {
                    val currentDestination2: NavDestination? = activity.navController.currentDestination
                    if (currentDestination2 == null || currentDestination2.id != R.id.residenceCountryUpdateFragment) {
                        val directions = ActionOnlyNavDirections(R.id.actionGlobalToNavAgreementUpdate)
                        activity.navController.navigate(directions)
                    }
                }
            }
        } else if (throwable is ToyotaAccountAgreementRequiredException) {
            val currentDestination: NavDestination? = activity.navController.currentDestination
            if (currentDestination == null || currentDestination.id != R.id.toyotaTermsAgreementWebViewFragment) {
                val directions = ActionOnlyNavDirections(R.id.actionGlobalToToyotaTermsAgreementWebViewFragment)
                activity.navController.navigate(directions)
            }
        } else if (throwable is TerminalIdResetRequiredException) {
            val currentDestination: NavDestination? = activity.navController.currentDestination
            // Passes the exception's procCode and terminalId to the dialog as navigation
            // arguments.
            if (currentDestination == null || currentDestination.id != R.id.terminalIdResetAlertDialog) {
                val directions = ActionGlobalToTerminalIdResetAlertDialog(throwable.procCode, throwable.terminalId)
                activity.navController.navigate(directions)
            }
        } else if (throwable !is ApiException) {
            if (throwable is IOException) {
                // I/O failures are ignored
            } else if (defaultHandler == null) {
                // With no previous handler to delegate to, the process exits with status 1.
                exitProcess(1)
            } else {
                // Hands the exception back to the handler that was installed before this one.
                defaultHandler.uncaughtException(thread, throwable)
            }
        }
    }
}
