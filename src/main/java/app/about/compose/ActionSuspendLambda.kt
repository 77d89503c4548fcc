/*
 * Runs one of several short coroutine bodies, picked by an integer id, that react to screen state:
 * navigating from a fragment and clearing the handled action, loading a URL into a WebView,
 * running a blocking block that cancellation can interrupt, or logging a screen view. A caller
 * builds an instance with an id and bound objects, then calls invoke. invoke goes through create
 * to get a fresh instance holding the per-run argument, then runs invokeSuspend, which checks the
 * incoming result and branches on the same id. create and invokeSuspend must accept the same ids,
 * since each throws on an unknown one. The suppressions let the code reach internal library types
 * such as SuspendLambda and ThreadState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.about.compose

import account.email.UiEffect as EmailChangeAction
import account.email.GoToAuthCodeScreen
import account.email.EmailChangeUiState
import account.email.RegistrationPhoneNumberAction as PhoneNumberAction
import account.email.GoToCountryCodeSelect
import account.email.GoToSMSVerificationScreen
import account.email.RegistrationPhoneNumberUiState
import account.email.ResidenceChangeAction
import account.email.ResidenceChangeUiState
import app.events.AnalyticsEvent
import android.content.Intent
import android.webkit.WebView
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.registration.ActionEmailChangeToAuthCode
import app.registration.ActionRegistrationPhoneNumberToCountryCodeSelectFragment
import app.registration.ActionRegistrationPhoneNumberToSMSAuthCodeFragment
import app.registration.ActionResidenceChangeToAdditionalAgreement
import app.startup.LocationState as InitialAction
import app.startup.InitialSetupCoroutine
import app.startup.InitialState
import app.core2.onDestinationReached as navigateTo
import java.util.concurrent.CancellationException
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import zallato.`fun`.myroute.feature.initial.InitialFragment
import zallato.`fun`.myroute.feature.ticket.ticketReceive.TicketReceiveChangeDeviceFragment
import app.ixsavan.ConfirmationAction as ReceiveConfirmation
import app.ixsavan.TicketReceiveEvent
import app.ixsavan.TicketReceiveUiState
import zallato.`fun`.myroute.view.fragment.account.registration.EmailChangeFragment
import zallato.`fun`.myroute.view.fragment.account.registration.RegistrationPhoneNumberFragment
import zallato.`fun`.myroute.view.fragment.account.registration.ResidenceChangeFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ThreadState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import app.ticket.nav.TicketNavigation as NavigateLambda
import app.ui.compose4.ActionHandler as InitialNavLambda
import app.ui8.ThemeAttrs.logViewWithLocation as logScreenView
import app.ui8.setNavResult

/**
 * Coroutine bodies of several screens merged into one class; `$id` selects the body that runs. The ids whose
 * screens are outside the build were moved out as they stand into classes beside those screens (README ## Part:
 * accounts), and an id that no branch holds throws.
 */
class ActionSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * `$id` is set at construction and copied into every instance that create builds, so a lambda
     * keeps one id across all its runs.
     */
    @JvmField
    val `$id`: Int

    /**
     * Its type depends on the id: a fragment for 1 and 29, a UI state for 9, 12 and 28, a Compose
     * State for 11, a WebView for 16 and a function for 18. A wrong type only shows up as a
     * ClassCastException when the body runs.
     */
    @JvmField
    val target: Any?

    @JvmField
    var `L$0`: Any? = null

    /**
     * Used for id 29, where `L$0` is filled in later with the invocation argument.
     */
    constructor(id: Int, fragment: Fragment, completion: Continuation<Any?>?) : super(2, completion) {
        `$id` = id
        target = fragment
    }

    /**
     * Binds the per-run value and the target up front. create uses this constructor for ids 9, 11,
     * 12, 16 and 28, where `L$0` holds the fragment, or for 16 the URL string. The arity 2 passed
     * to super matches the two-argument invoke.
     */
    constructor(state: Any?, target: Any?, completion: Continuation<Any?>?, id: Int) : super(2, completion) {
        `$id` = id
        `L$0` = state
        this.target = target
    }

    /**
     * Leaves `L$0` null until create assigns the invocation argument, as it does for ids 1 and 18.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, id: Int) : super(2, completion) {
        `$id` = id
        this.target = target
    }

    /**
     * Handles id 28 by acting on the ticket-receive screen's pending action, then resetting the
     * view model state.
     */
    private fun handleReceiveChangeDevice(result: Result<Any?>): Any? {
        // Rethrows a failed result before any navigation happens.
        result.getOrThrow()
        val fragment = `L$0` as TicketReceiveChangeDeviceFragment
        when (val action = (target as TicketReceiveUiState).action) {
            is TicketReceiveEvent.None -> Unit
            is ReceiveConfirmation -> {
                // Stores the confirmation message under this key before popping, so the result is
                // written while this fragment is still current.
                fragment.setNavResult("RECEIVE_TICKET_CHANGE_DEVICE_RESULT", action.message)
                fragment.findNavController().popBackStack()
            }
            is TicketReceiveEvent.Back -> fragment.findNavController().popBackStack()
        }
        // Runs after every branch, including None, so the handled action is cleared even when
        // nothing navigated.
        fragment.viewModel.value.resetState()
        return Unit
    }

    /**
     * Each call builds a fresh instance, so the per-run value in `L$0` is never shared between
     * runs. Ids 1, 18 and 29 take the invocation argument as `L$0`. The other
     * ids copy the `L$0` and target already bound to this instance, and ignore the argument.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created = when (`$id`) {
            1 -> ActionSuspendLambda(target, continuation, 1).also { it.`L$0` = value }
            9 -> ActionSuspendLambda(`L$0`, target, continuation, 9)
            11 -> ActionSuspendLambda(`L$0`, target, continuation, 11)
            12 -> ActionSuspendLambda(`L$0`, target, continuation, 12)
            16 -> ActionSuspendLambda(`L$0`, target, continuation, 16)
            18 -> ActionSuspendLambda(target, continuation, 18).also { it.`L$0` = value }
            28 -> ActionSuspendLambda(`L$0`, target, continuation, 28)
            29 -> ActionSuspendLambda(29, target as Fragment, continuation).also { it.`L$0` = value }
            else -> throw IllegalArgumentException("kind ${`$id`}")
        }
        return created as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call starts a run on a new instance. Result.success(Unit) lets the getOrThrow at
        // the top of every branch pass. p1 only matters for ids 1, 18 and 29, and p2 must be a
        // Continuation or the cast throws.
        return (create(p1, p2 as Continuation<*>) as ActionSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (`$id`) {
            1 -> {
                val fragment = target as InitialFragment
                val state = `L$0` as InitialState
                result.getOrThrow()
                // Nothing happens until navigationReady is true. Unlike ids 9, 11, 12 and 28, this
                // branch never clears the action afterwards.
                if (state.navigationReady) {
                    when (state.initialAction) {
                        InitialAction.IDLE -> Unit
                        // Walk-through and residence-country update both navigate and then start
                        // InitialSetupCoroutine in viewModelScope, so that work runs in the view
                        // model's scope and not in this lambda's. Top spot only navigates.
                        InitialAction.WALK_THROUGH -> {
                            fragment.navigateTo(R.id.initialFragment, InitialNavLambda(13))
                            val viewModel = fragment.viewModel
                            viewModel.viewModelScope.launch(
                                block = InitialSetupCoroutine(viewModel, 0) as suspend CoroutineScope.() -> Unit
                            )
                        }
                        InitialAction.TOP_SPOT -> fragment.navigateTo(R.id.initialFragment, InitialNavLambda(14))
                        InitialAction.RESIDENCE_COUNTRY_UPDATE -> {
                            fragment.navigateTo(R.id.initialFragment, InitialNavLambda(15))
                            val viewModel = fragment.viewModel
                            viewModel.viewModelScope.launch(
                                block = InitialSetupCoroutine(viewModel, 0) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                }
                Unit
            }
            9 -> {
                result.getOrThrow()
                val fragment = `L$0` as EmailChangeFragment
                // target is the state snapshot bound when this instance was built, so the action
                // handled is the one from that snapshot.
                when (val action = (target as EmailChangeUiState).action) {
                    EmailChangeAction.None -> Unit
                    is GoToAuthCodeScreen -> {
                        // Both strings are resolved from the fragment's resources when the action
                        // is handled and are passed with the new email as navigation arguments.
                        val title = fragment.getString(R.string.change_mail_address)
                        val message = fragment.getString(R.string.enter_auth_code_sent_to_email)
                        val directions = ActionEmailChangeToAuthCode(title, message, action.email)
                        fragment.navigateTo(R.id.emailChangeFragment, NavigateLambda(directions, 18))
                    }
                }
                // Clears the action whichever branch ran, including None.
                fragment.viewModel.mutableUiState.update { it.copy(action = EmailChangeAction.None) }
                Unit
            }
            11 -> {
                result.getOrThrow()
                val fragment = `L$0` as RegistrationPhoneNumberFragment
                // Here target is a Compose State, so the action is read from its value at the
                // moment this body runs, not when the lambda was built.
                when (val action = ((target as State<*>).value as RegistrationPhoneNumberUiState).action) {
                    is PhoneNumberAction.Deleted -> {
                        val navController = fragment.findNavController()
                        // The flag is written to the previous entry's saved state before the pop.
                        // With no previous entry, the safe calls skip the write but the pop still
                        // runs.
                        navController.previousBackStackEntry?.savedStateHandle?.set("is phone number deleted", true)
                        navController.popBackStack()
                    }
                    is GoToSMSVerificationScreen -> {
                        val title = fragment.getString(R.string.ma_common_phone_number)
                        val directions = ActionRegistrationPhoneNumberToSMSAuthCodeFragment(
                            action.secretNumber,
                            action.personalName,
                            action.pinCodeLength,
                            title,
                            TwoStepAuthKind.Normal
                        )
                        fragment.navigateTo(R.id.registrationPhoneNumber, NavigateLambda(directions, 24))
                    }
                    is GoToCountryCodeSelect -> {
                        val directions = ActionRegistrationPhoneNumberToCountryCodeSelectFragment(
                            action.countries.toTypedArray()
                        )
                        fragment.navigateTo(R.id.registrationPhoneNumber, NavigateLambda(directions, 23))
                    }
                    PhoneNumberAction.None -> Unit
                }
                // Resets the action to None after every branch.
                fragment.viewModel.uiState.update { it.copy(action = PhoneNumberAction.None) }
                Unit
            }
            12 -> {
                result.getOrThrow()
                val fragment = `L$0` as ResidenceChangeFragment
                when (val action = (target as ResidenceChangeUiState).action) {
                    is ResidenceChangeAction.None -> Unit
                    is ResidenceChangeAction.ShowAgreements -> {
                        // A null country list stays null rather than becoming an empty array.
                        val countries = action.countries?.toTypedArray()
                        val directions = ActionResidenceChangeToAdditionalAgreement(countries)
                        fragment.navigateTo(R.id.residenceChangeFragment, NavigateLambda(directions, 26))
                    }
                    is ResidenceChangeAction.Restart -> {
                        // Restart needs a context, a launch intent and its component. If any of
                        // them is missing, nothing happens and the action is still cleared below.
                        val context = fragment.context
                        if (context != null) {
                            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                            if (launchIntent != null) {
                                val component = launchIntent.component
                                if (component != null) {
                                    // Starts the launch activity in a fresh task, then ends the
                                    // process with status 0, so the state update below never runs
                                    // on this path.
                                    context.startActivity(Intent.makeRestartActivityTask(component))
                                    exitProcess(0)
                                }
                            }
                        }
                    }
                }
                fragment.viewModel.mutableUiState.update { it.copy(action = ResidenceChangeAction.None) }
                Unit
            }
            16 -> {
                result.getOrThrow()
                val urlToLoad = `L$0` as String
                // Empty or whitespace-only URLs are skipped, so the WebView keeps its current
                // page.
                if (!urlToLoad.isBlank()) {
                    (target as WebView).loadUrl(urlToLoad)
                }
                Unit
            }
            18 -> {
                result.getOrThrow()
                // `L$0` is the invocation argument and is used only for its coroutine context.
                val context = (`L$0` as CoroutineScope).coroutineContext
                val block = target as () -> Any?
                try {
                    // Ties the current thread to the job, so cancelling the job interrupts this
                    // thread while block runs.
                    val threadState = ThreadState()
                    threadState.setup(context.job)
                    try {
                        // block runs synchronously on the calling thread. Its return value becomes
                        // the result of invokeSuspend, whereas the other branches return Unit.
                        block()
                    } finally {
                        // Cleared in finally so that an interrupt caused by cancellation does not
                        // stay set on the thread after block returns or throws.
                        threadState.clearInterrupt()
                    }
                } catch (e: InterruptedException) {
                    // An interrupt during block is reported as cancellation, with the
                    // InterruptedException kept as the cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            28 -> handleReceiveChangeDevice(result)
            29 -> {
                result.getOrThrow()
                // Only logs the screen-view event. Neither the bound fragment nor the argument
                // stored in `L$0` is read.
                logScreenView(AnalyticsEvent.RECEIVE_THE_TICKET)
                Unit
            }
            else -> throw IllegalArgumentException("kind ${`$id`}")
        }
    }
}
