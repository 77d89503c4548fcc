/*
 * Adapts many small actions to one function type: each ActionHandler holds a target and an integer
 * kind fixed at construction, and invoke switches on that kind. Each branch casts the target and
 * the argument to the types it needs, then does one of several jobs: UI updates, navigation, job
 * and resource cleanup, database setup, typeface resolution, drawing, or formatting an edit
 * command as text. Most branches return Unit. Kinds 3, 9, 11, 15, 18, 20, 21 and 28 return
 * whatever their last call yields. The secondary constructor takes the kind first and drops its
 * third argument.
 */
package app.ticket.usage2

import app.view.SortOptionAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ListPopupWindow
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.di5.TokenPair
import browser.ExternalLinkOpener
import cache.DiskLruCache
import client.EngineLogging
import closeable.ResourceHandle
import database.DatabaseConfig
import databinding.FragmentFeatureSummaryListBinding
import app.coroutine3.DbConfig
import dbhelper.OpenHelperFactory
import app.dialogs.AlertButton
import ext.AnalyticsLogger
import ext.safeNavigate
import ext.showAlertDialog
import app.font2.TypefaceLoader
import app.font2.TypefaceRequest
import holder.ValueHolder
import io.ktor.client.plugins.api.ClientPluginBuilder
import java.util.concurrent.Callable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.feature.benefit.galdebex.purchaseConfirmation.PriveLixConfirmationFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TermsOfUseInputCodeDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TermsOfUseQrCodeReadDialog
import zallato.`fun`.myroute.view.fragment.common.BottomSheetDialog
import zallato.`fun`.myroute.view.fragment.common.MultiLogInAlertDialog
import zallato.`fun`.myroute.view.fragment.feature.FeatureSummaryListFragment
import zallato.`fun`.myroute.view.fragment.map.MapTypeSelectDialog
import zallato.`fun`.myroute.view.fragment.map.RouteReservationListFragment
import zallato.`fun`.myroute.view.fragment.map.RouteTaxiListFragment
import zallato.`66`.RouteTicketListFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import logging.AppLog
import app.map.support.ProductKind
import app.navigation.args.ActionGlobalToFeatureSummaryListFragment
import account.payment.ui.NavigationAction
import api.routing.HeaderSetupLambda
import account.payment.ui.ActionPaymentInfoToCreditCardInfoRegistration
import receiver.ValueReceiver
import shared.CallableHolder
import app.collection2.GroupCreationUiState
import sqlite.DbConnection
import app.elviren.FooterItem
import app.elviren.SortOption
import app.elviren.SortOptionClickListener
import app.ticket.ui.TicketSectionItemAction
import tracking.ClickTracker
import app.ui8.EventLogger
import utils.ValueMapper
import utils.setNavResult

/**
 * Dispatches a handler for [kind] to [target].
 */
class ActionHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {

    // the third argument is ignored
    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    /**
     * A target or argument of the wrong type throws ClassCastException at the cast, before that
     * branch does anything. Kinds 16 and 17 have no branch, so they reach the else branch, as does
     * any kind above 28.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val isEnabled = p1 as Boolean?
            target as TermsOfUseInputCodeDialog

            // The `!!` throws NullPointerException whenever binding is null. A null isEnabled is
            // passed through as is.
            target.binding!!.selectorView.setIsEnabled(isEnabled)
            Unit
        }

        1 -> {
            p1 as List<*>
            target as TermsOfUseQrCodeReadDialog

            // The result is stored under this key before navigateUp, so it is already set when
            // this destination is popped.
            target.setNavResult("TERMS_OF_USE_INPUT_CODE", p1)

            target.findNavController().navigateUp()
            Unit
        }

        2 -> {
            // A null target makes this branch do nothing.
            target as ResourceHandle?
            target?.close()
            Unit
        }

        3 -> {
            target as ValueReceiver

            // The holder's value goes through ValueMapper before it reaches the receiver, and
            // receive's return value becomes the result.
            target.receive(ValueMapper.map((p1 as ValueHolder).value))
        }

        4 -> {
            // Type erasure means this cast checks only that the target is a Function1; the
            // parameter and return types are not checked.
            target as Function1<Any?, Unit>
            target(p1)
            Unit
        }

        5 -> {
            target as CompletableJob
            target.complete()
            Unit
        }

        6 -> {
            val cause = p1 as Throwable?
            target as CompletableJob
            // p1 is the engine job's completion cause. A non-null cause cancels the request job
            // with a CancellationException that wraps it, so the failure reason carries through;
            // null means a normal finish, so the request job is completed instead.
            if (cause != null) {
                EngineLogging.LOGGER.trace("Cancelling request because engine Job failed with error: $cause")
                target.cancel(CancellationException("Engine failed", cause))
            } else {
                EngineLogging.LOGGER.trace("Cancelling request because engine Job completed")
                target.complete()
            }
            Unit
        }

        7 -> {
            target as DisposableHandle
            target.dispose()
            Unit
        }

        8 -> {
            target as Job
            // Passing null cancels with the default CancellationException and no custom cause.
            target.cancel(null)
            Unit
        }

        9 -> {
            // The target is the navigation action and p1 is the controller that performs it.
            target as NavigationAction
            (p1 as NavController).navigate(target)
        }

        10 -> {
            val message = p1 as String
            target as PriveLixConfirmationFragment

            // The alert has only a close button, so there is nothing for the user to choose.
            target.showAlertDialog(
                message,
                positiveButton = target.getString(R.string.ma_common_close)
            )
            Unit
        }

        11 -> BottomSheetResultAction(target as BottomSheetDialog)(p1)

        12 -> {
            target as MultiLogInAlertDialog
            // Positive opens the system application-settings screen; every other button pops this
            // dialog off the back stack.
            when (p1 as AlertButton) {
                AlertButton.Positive -> {
                    val intent = Intent().setAction(android.provider.Settings.ACTION_APPLICATION_SETTINGS)
                    target.startActivity(intent)
                }

                else -> target.findNavController().navigateUp()
            }
            Unit
        }

        13 -> {
            target as DiskLruCache
            // This branch only sets the flag; the cache acts on it elsewhere.
            target.hasJournalErrors = true
            Unit
        }

        14 -> {
            p1 as String
            target as GroupCreationUiState

            // Passes the new group name text on to the state's change callback unchanged.
            target.onGroupNameStringChanged.invoke(p1)
            Unit
        }

        15 -> {
            target as ActionPaymentInfoToCreditCardInfoRegistration
            (p1 as NavController).navigate(target)
        }

        18 -> {
            val key = p1 as TypefaceRequest
            target as TypefaceLoader

            // Copies the request with fontFamily cleared and every other field kept; for example,
            // family F at weight 700 italic becomes a null family at weight 700 italic.
            val requestDescriptor = TypefaceRequest(
                fontFamily = null,
                fontWeight = key.fontWeight,
                fontStyle = key.fontStyle,
                fontSynthesis = key.fontSynthesis,
                resourceLoaderCacheKey = key.resourceLoaderCacheKey,
            )

            // Returns the resolved value, not the wrapper that resolve produced.
            target.resolve(requestDescriptor).value
        }

        19 -> {
            val sessionFactory = p1 as DbConnection
            target as DatabaseConfig

            // Stores the connection in the config; nothing is opened here.
            target.database = sessionFactory
            Unit
        }

        20 -> {
            val receiver = p1 as DbConfig
            target as OpenHelperFactory

            // The helper that create returns becomes this branch's result.
            target.create(receiver)
        }

        21 -> {
            // Whatever call() returns is the result, and any exception it throws propagates to the
            // caller of invoke.
            target as CallableHolder

            (target.callable as Callable<*>).call()
        }

        22 -> {
            val pid = p1 as ProductKind
            target as MapTypeSelectDialog

            // The view model is read through value each time this branch runs.
            val viewModel = target.viewModel.value
            viewModel.selectMapType(pid)
            Unit
        }

        23 -> {
            p1 as AlertButton

            target as RouteReservationListFragment

            AppLog.logger.debug()
            if (p1 == AlertButton.Positive) {
                var url: String? = null
                val currentUrl = target.args.url
                // Only a non-null, non-blank url is used; a url of spaces counts as blank, so
                // nothing opens. A missing title becomes an empty string.
                if (currentUrl != null && !currentUrl.isBlank()) {
                    url = target.args.url
                } else {
                    AppLog.logger.debug()
                }
                val title = target.args.title ?: ""

                // A link opens only when Positive was pressed and the url survived the check
                // above.
                if (url != null) {
                    ExternalLinkOpener.open(target.requireContext(), url, title)
                }
            }
            Unit
        }

        24 -> {
            p1 as AlertButton

            target as RouteTaxiListFragment

            AppLog.logger.info()
            if (AlertButton.Positive == p1) {
                val titleText = target.getString(R.string.route_taxi_list_title)
                // Tries the taxi app first. If no activity handles its URI, it falls back to the
                // store URI, and only the URI actually started is logged. An
                // ActivityNotFoundException from the store intent is not caught.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, target.taxiAppUri)
                    target.startActivity(intent)
                    EventLogger.logOpenUrl(titleText, target.taxiAppUri.toString())
                } catch (e: ActivityNotFoundException) {
                    val storeIntent = Intent(Intent.ACTION_VIEW, target.storeUri)
                    target.startActivity(storeIntent)
                    EventLogger.logOpenUrl(titleText, target.storeUri.toString())
                }
            }
            Unit
        }

        25 -> {
            p1 as TicketSectionItem

            target as RouteTicketListFragment

            // Navigates from the routeTicketListFragment destination using an action built from
            // the fragment and the tapped item.
            target.safeNavigate(
                R.id.routeTicketListFragment,
                TicketSectionItemAction(target, p1)
            )
            Unit
        }

        26 -> {
            p1 as DrawScope
            target as Drawable
            val canvas = p1.drawContext.canvas

            // Bounds follow the draw scope size truncated to whole pixels, so a 100.7 by 50.2
            // scope gives bounds 0, 0, 100, 50.
            target.setBounds(0, 0, p1.size.width.toInt(), p1.size.height.toInt())
            target.draw(canvas.nativeCanvas)
            Unit
        }

        27 -> {
            p1 as ClientPluginBuilder<*>

            target as TokenPair

            // Registers a request hook built from the token pair, so it runs on each request the
            // plugin handles.
            val options = HeaderSetupLambda(target)
            p1.onRequest(options)
            Unit
        }

        28 -> {
            p1 as EditCommand

            // The target is the command to mark. The prefix is " > " only when p1 is that same
            // instance (checked by identity); otherwise it is three spaces, so the lines stay
            // aligned. Text commands show only the text length, never the text itself.
            target as EditCommand?

            StringBuilder()
                .append(if (target === p1) " > " else "   ")
                .append(
                    when (p1) {
                        is CommitTextCommand ->
                            "CommitTextCommand(text.length=${p1.text.length}, newCursorPosition=${p1.newCursorPosition})"

                        is SetComposingTextCommand ->
                            "SetComposingTextCommand(text.length=${p1.text.length}, newCursorPosition=${p1.newCursorPosition})"

                        is SetComposingRegionCommand ->
                            p1.toString()

                        is DeleteSurroundingTextCommand ->
                            p1.toString()

                        is DeleteSurroundingTextInCodePointsCommand ->
                            p1.toString()

                        is SetSelectionCommand ->
                            p1.toString()

                        is FinishComposingTextCommand ->
                            "FinishComposingTextCommand()"

                        is DeleteAllCommand ->
                            "DeleteAllCommand()"

                        else ->
                            "Unknown EditCommand: ${p1::class.simpleName ?: "{anonymous EditCommand}"}"
                    }
                )
                .toString()
        }

        else -> {
            // Every unlisted kind treats the target as a Mutex.
            target as Mutex

            // Unlocks with no owner; a kotlinx Mutex throws IllegalStateException if it is not
            // locked.
            target.unlock(null)
            Unit
        }
    }

}
