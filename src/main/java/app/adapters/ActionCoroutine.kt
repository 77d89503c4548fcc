@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.adapters

import account.AccountUiState
import account.NoticeEvent
import account.PhoneNumberDeleted
import account.PhoneNumberUiState
import account.ResidenceCountryUiState
import account.ResidenceCountryViewModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.textclassifier.TextClassifier
import country.CountrySearchViewModel
import country.PhoneCountryViewModel
import entity.GroupMember
import entry.EntryUiState
import entry.EntryViewModel
import app.request.u2_2
import group.GroupSaved
import group.GroupSelectUiState
import group.GroupSelectViewModel
import app.ui.compose4.a6_2
import app.ui.compose4.d3_2
import app.ui.compose4.g2_2
import app.callbacks3.a3_2
import java.util.Locale
import java.util.concurrent.CancellationException
import zallato.`fun`.myroute.data.client.rest.response.GetTwoStepAuthResponse
import zallato.`fun`.myroute.data.converter.TwoStepAuthException
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.value.Country
import zallato.`fun`.myroute.data.value.RealPersonalName
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import zallato.`fun`.myroute.feature.widget.odekakeMemo.list.OdekakeMemoListWidgetReceiver
import zallato.`fun`.myroute.view.activity.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics
import mapper.GroupResultMapper
import model.DeletePhoneNumberResult
import model.RealNameResult
import preferences.AppPreferences
import preferences.PreferenceKeys
import profile.ProfileViewModel
import realname.RealNameRegistered
import realname.RealNameUiState
import realname.TwoStepAuthRequired
import response.EntryResponse
import save.SaveGroupResult
import app.account.settings.AccountSettingsViewModel
import app.account.settings.PhoneNumberViewModel
import settings.RealNameViewModel
import walkthrough.WalkThroughFinished
import walkthrough.WalkThroughUiState
import walkthrough.WalkThroughViewModel
import app.core2.f6_2
import app.core2.p8_2
import app.ui8.qb_2

/**
 * One SuspendLambda class carries many separate coroutine bodies; caseId picks the body and never
 * changes after construction. holder and captured are that body's inputs, and some cases also
 * reuse holder to keep a value across a suspension point.
 */
class ActionCoroutine(
    @JvmField var holder: Any?,
    @JvmField val captured: Any?,
    continuation: Continuation<*>?,
    @JvmField val caseId: Int
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 is the first run, and each case sets its own value
     * before a suspending call so that the resume goes to the matching branch. Any value a case
     * does not expect throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixes caseId 23: the classifier goes in holder and the block in captured.
     */
    constructor(classifier: TextClassifier?, function: Function2<*, *, *>, continuation: Continuation<*>?) :
        this(classifier, function as SuspendLambda, continuation, 23)

    /**
     * Leaves holder null; the cases that need a receiver assign it in create.
     */
    constructor(captured: Any?, continuation: Continuation<*>?, caseId: Int) :
        this(null, captured, continuation, caseId)

    /**
     * Fixes caseId 3: the receiver goes in holder and the block in captured.
     */
    constructor(receiver: x8.x_2, function: Function1<*, *>, continuation: Continuation<*>?) :
        this(receiver, function as SuspendLambda, continuation, 3)

    private fun runActionCallback(result: Result<Any?>): Any? {
        val intent = holder as Intent
        when (label) {
            0 -> {
                // This check sits outside the try, so a failure delivered on the first run
                // propagates instead of being logged. Any failure delivered at label 1 is logged.
                result.getOrThrow()
                try {
                    val extras = intent.extras
                        ?: throw IllegalArgumentException("The intent must have action parameters extras.")
                    val bundle = extras.getBundle("ActionCallbackBroadcastReceiver:parameters")
                        ?: throw IllegalArgumentException("The intent must contain a parameters bundle using extra: ActionCallbackBroadcastReceiver:parameters")
                    val parameters = f6_2.b().a
                    for (name in bundle.keySet()) {
                        val key = e7.c_2(name)
                        val value = bundle.get(name)
                        // A null bundle value removes the key rather than storing null, so
                        // parameters never hold a null value.
                        if (value == null) {
                            parameters.remove(key)
                            continue
                        }
                        parameters.put(key, value)
                    }
                    // The checked state is copied only when the extra is present. A missing extra
                    // leaves no key, which is not the same as false.
                    if (extras.containsKey("android.widget.extra.CHECKED")) {
                        val checkedKey = g7.i_2.a
                        val checked = extras.getBoolean("android.widget.extra.CHECKED")
                        parameters.put(checkedKey, checked)
                    }
                    val className = extras.getString("ActionCallbackBroadcastReceiver:callbackClass")
                        ?: throw IllegalArgumentException("The intent must contain a work class name string using extra: ActionCallbackBroadcastReceiver:callbackClass")
                    // Only the presence of the widget id is enforced; the value read next is not
                    // kept.
                    if (!intent.hasExtra("ActionCallbackBroadcastReceiver:appWidgetId")) {
                        throw IllegalArgumentException("To update the widget, the intent must contain the AppWidgetId integer using extra: ActionCallbackBroadcastReceiver:appWidgetId")
                    }
                    extras.getInt("ActionCallbackBroadcastReceiver:appWidgetId")
                    label = 1
                    val callbackClass = Class.forName(className)
                    // The class is checked for assignability before any instance is created. A
                    // missing class or a missing no-argument constructor throws, and the error is
                    // caught and logged below.
                    if (!g7.a_2::class.java.isAssignableFrom(callbackClass)) {
                        throw IllegalStateException("Provided class must implement ActionCallback.")
                    }
                    Intrinsics.checkNotNull(
                        callbackClass.getDeclaredConstructor().newInstance(),
                        "null cannot be cast to non-null type androidx.glance.appwidget.action.ActionCallback"
                    )
                    // the created instance is never accepted as an ActionCallback here
                    throw ClassCastException()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine ends as cancelled. Every other
                    // throwable is logged and the body returns Unit.
                    throw e
                } catch (t: Throwable) {
                    Log.e("GlanceAppWidget", "Error in Glance App Widget", t)
                }
            }
            1 -> {
                try {
                    result.getOrThrow()
                } catch (e: CancellationException) {
                    throw e
                } catch (t: Throwable) {
                    Log.e("GlanceAppWidget", "Error in Glance App Widget", t)
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private fun openLink(result: Result<Any?>): Any? {
        val viewModel = holder as AccountSettingsViewModel
        val received: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                // While loading, the body ends at once: no fetch happens and isLinkRequested is
                // left unchanged.
                if ((viewModel.uiState.value as AccountUiState).isLoading) {
                    return Unit
                }
                // Set before the fetch and not reset here, so it stays true even when no URL is
                // returned.
                viewModel.isLinkRequested = true
                val linkRepository = viewModel.linkRepository
                label = 1
                received = linkRepository.fetchUrl(this)
                if (received === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> received = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null URL opens nothing.
        val url = received as String?
        if (url != null) {
            val activity = captured as Activity
            viewModel.linkOpener.open(url, activity)
        }
        return Unit
    }

    private fun deletePhoneNumber(result: Result<Any?>): Any? {
        val viewModel = captured as PhoneNumberViewModel
        when (label) {
            0 -> {
                result.getOrThrow()
                val uiState = viewModel.mutableUiState
                // Retries until k accepts the pair (value just read, copy built from it). Each new
                // state is therefore derived from the freshly read value, never from an earlier
                // one.
                do {
                    val value = uiState.value
                } while (!uiState.k(value,
                        PhoneNumberUiState.copyWith(value as PhoneNumberUiState, true, null, null, false, null, null, 1022)))
            }
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The first run calls the repository. On resume at label 1, the repository's value arrives
        // through result. Every throwable from either path becomes the failure outcome and is not
        // rethrown.
        val outcome: Result<DeletePhoneNumberResult> = try {
            val received: Any?
            if (label == 0) {
                val accountRepository = viewModel.accountRepository
                holder = null
                label = 1
                received = accountRepository.deletePhoneNumber(this)
                if (received === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                received = result.getOrThrow()
            }
            Result.success(received as DeletePhoneNumberResult)
        } catch (t: Throwable) {
            Result.failure(t)
        }
        // Only success attaches PhoneNumberDeleted. Both branches clear loading.
        if (outcome.exceptionOrNull() == null) {
            val deleted = PhoneNumberDeleted()
            val uiState = viewModel.mutableUiState
            do {
                val value = uiState.value
            } while (!uiState.k(value,
                    PhoneNumberUiState.copyWith(value as PhoneNumberUiState, false, null, null, false, null, deleted, 990)))
        } else {
            val uiState = viewModel.mutableUiState
            do {
                val value = uiState.value
            } while (!uiState.k(value,
                    PhoneNumberUiState.copyWith(value as PhoneNumberUiState, false, null, null, false, null, null, 1022)))
        }
        return Unit
    }

    private fun registerRealName(result: Result<Any?>): Any? {
        val viewModel = captured as RealNameViewModel
        when (label) {
            0 -> result.getOrThrow()
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val outcome: Result<RealNameResult?> = try {
            val received: Any?
            if (label == 0) {
                val credential = viewModel.credential
                val uiState = viewModel.mutableUiState
                // Without a credential, the repository is not called and the outcome is
                // success(null). That path still publishes RealNameRegistered, with a null token.
                if (credential == null) {
                    received = null
                } else {
                    val accountRepository = viewModel.accountRepository
                    val name = RealPersonalName(
                        (uiState.value as RealNameUiState).firstName,
                        (uiState.value as RealNameUiState).lastName
                    )
                    val kind = TwoStepAuthKind.Normal
                    holder = null
                    label = 1
                    received = accountRepository.registerRealName(credential, name, kind, this)
                    if (received === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            } else {
                received = result.getOrThrow()
            }
            Result.success(received as RealNameResult?)
        } catch (t: Throwable) {
            Result.failure(t)
        }
        // Every failure first clears both names to "". A TwoStepAuthException then adds a second
        // update carrying its title and message. Other failures publish no event.
        val failure = outcome.exceptionOrNull()
        val uiState = viewModel.mutableUiState
        if (failure == null) {
            val registered = outcome.getOrNull()
            do {
                val value = uiState.value
            } while (!uiState.k(value,
                    RealNameUiState.copyWith(value as RealNameUiState, null, null, false, false,
                        RealNameRegistered(registered?.token()), 11)))
        } else {
            do {
                val value = uiState.value
            } while (!uiState.k(value, RealNameUiState.copyWith(value as RealNameUiState, "", "", false, false, null, 16)))
            if (failure is TwoStepAuthException) {
                do {
                    val value = uiState.value
                } while (!uiState.k(value,
                        RealNameUiState.copyWith(value as RealNameUiState, null, null, false, false,
                            TwoStepAuthRequired(failure.detail.title, failure.detail.message), 15)))
            }
        }
        return Unit
    }

    /**
     * All four bounds are copied into target before target.b runs, so that call sees the new
     * values.
     */
    private fun updateBounds(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val target = holder as d3_2
                val bounds = captured as g2_2
                val left = bounds.a
                val top = bounds.b
                val right = bounds.c
                val bottom = bounds.d
                label = 1
                target.a = left
                target.b = top
                target.c = right
                target.d = bottom
                if (target.b(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Builds a fresh instance with the same caseId and the same inputs, so each start begins at
     * label 0. Cases 1, 5, 15, 17, 24, 26 and 27 take holder from value (the receiver passed to
     * invoke) instead of from this instance. A holder or captured of the wrong type for the case
     * fails here with ClassCastException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = when (caseId) {
            0 -> ActionCoroutine(holder as t1.v0_2, captured as p1_2, completion, 0)
            1 -> ActionCoroutine(captured as p1_2, completion, 1).also { it.holder = value }
            2 -> ActionCoroutine(captured as d30.l, completion, 2)
            3 -> ActionCoroutine(holder as x8.x_2, captured as SuspendLambda as Function1<*, *>, completion)
            4 -> ActionCoroutine(holder as ResidenceCountryViewModel, captured as ResidenceCountries, completion, 4)
            5 -> ActionCoroutine(captured as e2.h_2, completion, 5).also { it.holder = value }
            6 -> ActionCoroutine(holder as CountrySearchViewModel, captured as String, completion, 6)
            7 -> ActionCoroutine(holder as PhoneCountryViewModel, captured as Country, completion, 7)
            8 -> ActionCoroutine(holder as PhoneCountryViewModel, captured as String, completion, 8)
            9 -> ActionCoroutine(holder as WalkThroughViewModel, captured as String, completion, 9)
            10 -> ActionCoroutine(holder as Throwable, captured as MainActivity, completion, 10)
            11 -> ActionCoroutine(holder as Context, captured as kz.d_2, completion, 11)
            12 -> ActionCoroutine(captured as f7.w0_2, completion, 12)
            13 -> ActionCoroutine(holder as WalkThroughUiState, captured as a6_2, completion, 13)
            14 -> ActionCoroutine(holder as GroupSelectViewModel, captured as List<*>, completion, 14)
            15 -> ActionCoroutine(captured as g1.r1_2, completion, 15).also { it.holder = value }
            16 -> ActionCoroutine(holder as g1.u1_2, captured as Function2<*, *, *>, completion, 16)
            17 -> ActionCoroutine(captured as q70.l, completion, 17).also { it.holder = value }
            18 -> ActionCoroutine(holder as g1.x_2, captured as u2_2, completion, 18)
            19 -> ActionCoroutine(holder as o70.p1_2, captured as g1.z1_2, completion, 19)
            20 -> ActionCoroutine(holder as Intent, captured as Context, completion, 20)
            21 -> ActionCoroutine(holder as EntryViewModel, captured as String, completion, 21)
            22 -> ActionCoroutine(captured as ProfileViewModel, completion, 22)
            23 -> ActionCoroutine(holder as TextClassifier?, captured as SuspendLambda as Function2<*, *, *>, completion)
            24 -> ActionCoroutine(captured as AccountSettingsViewModel, completion, 24).also { it.holder = value }
            25 -> ActionCoroutine(holder as AccountSettingsViewModel, captured as Activity, completion, 25)
            26 -> ActionCoroutine(captured as PhoneNumberViewModel, completion, 26).also { it.holder = value }
            27 -> ActionCoroutine(captured as RealNameViewModel, completion, 27).also { it.holder = value }
            28 -> ActionCoroutine(holder as d3_2, captured as g2_2, completion, 28)
            else -> ActionCoroutine(holder as d3_2, captured as i1.h_2, completion, 29)
        }
        return coroutine as Continuation<Unit>
    }

    /**
     * Case 1 requires a j4.o0_2 receiver and every other case an o70.f0_2. Any other receiver type
     * throws ClassCastException, even in cases that never read it. The body runs on the new copy,
     * so this instance's label stays untouched.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val scope: Any? = if (caseId == 1) receiver as j4.o0_2 else receiver as o70.f0_2
        return (create(scope, completion as Continuation<*>) as ActionCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                val node = captured as p1_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Only COPY, CUT and PASTE start an action. Any other value finishes
                        // without suspending.
                        when (holder as t1.v0_2) {
                            t1.v0_2.COPY -> {
                                val selection = node.z0
                                label = 1
                                if (selection.e(false, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            t1.v0_2.CUT -> {
                                val selection = node.z0
                                label = 2
                                if (selection.f(this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            t1.v0_2.PASTE -> {
                                val selection = node.z0
                                label = 3
                                if (selection.s(this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            else -> {}
                        }
                    }
                    // The three labels record which action was started, but all three resume the
                    // same way.
                    1, 2, 3 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val node = captured as p1_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = holder as j4.o0_2
                        val fieldState = node.x0
                        val layoutState = node.y0
                        val imeOptions = node.B0.b(node.C0)
                        val imeActionHandler = n1_2(1, node, p1_2::class.java, "onImeActionPerformed",
                            "onImeActionPerformed-KlQnJC8(I)Z", 8, 0)
                        val requestHandler = g1_2(node, 12)
                        val events = node.E0
                        val compositionLocal = i4.n_2.e(node, j4.l1_2.u) as a3_2
                        val focusHandler = h1_2(node, 8)
                        label = 1
                        if (i0_2.x(scope, fieldState, layoutState, imeOptions, imeActionHandler, requestHandler, events,
                                compositionLocal, focusHandler, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The call above is expected never to return normally, so reaching this point
                // after a resume throws.
                throw KotlinNothingValueException()
            }
            2 -> {
                val target: d30.l
                val fetched: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        target = captured as d30.l
                        // holder keeps target across the suspension, because locals are lost when
                        // the body returns COROUTINE_SUSPENDED.
                        holder = target
                        label = 1
                        fetched = d30.l.a(target, this)
                        if (fetched === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        target = holder as d30.l
                        fetched = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The fetched value must be a String; anything else throws ClassCastException.
                target.d = fetched as String
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val receiver = holder as x8.x_2
                        val block = captured as SuspendLambda
                        val transaction = d9.e_2(receiver, null, block as Function1<Any?, Any?>, 1)
                        label = 1
                        // Whatever v returns, including COROUTINE_SUSPENDED, is passed straight
                        // through. On resume, the delivered value becomes the coroutine's result.
                        return receiver.v(false, transaction, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            4 -> {
                val countries = captured as ResidenceCountries
                val viewModel = holder as ResidenceCountryViewModel
                when (label) {
                    0 -> result.getOrThrow()
                    1, 2 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Any Exception from the update or proceed steps stops the sequence here and is
                // not rethrown; control falls through to the final loading reset below. Only
                // non-Exception throwables reach the outer handler, which resets loading and
                // rethrows.
                try {
                    try {
                        if (label == 2) {
                            result.getOrThrow()
                        } else {
                            if (label == 1) {
                                result.getOrThrow()
                            } else {
                                val uiState = viewModel.mutableUiState
                                do {
                                    val value = uiState.value
                                } while (!uiState.k(value,
                                        ResidenceCountryUiState.copyWith(value as ResidenceCountryUiState, null, true, null,
                                            null, null, 125)))
                                label = 1
                                if (ResidenceCountryViewModel.updateResidence(viewModel, countries, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            // Non-empty notices publish a NoticeEvent and skip proceed entirely. A
                            // null or empty collection goes on to proceed with the current
                            // profile.
                            val notices = (viewModel.uiState.value as ResidenceCountryUiState).notices as Collection<*>?
                            if (notices != null && !notices.isEmpty()) {
                                val uiState = viewModel.mutableUiState
                                do {
                                    val value = uiState.value
                                } while (!uiState.k(value,
                                        ResidenceCountryUiState.copyWith(value as ResidenceCountryUiState, null, false, null,
                                            NoticeEvent((viewModel.uiState.value as ResidenceCountryUiState).notices), null, 111)))
                            } else {
                                val profile = (viewModel.uiState.value as ResidenceCountryUiState).profile
                                label = 2
                                if (ResidenceCountryViewModel.proceed(viewModel, profile, countries, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        }
                    } catch (e: Exception) {
                        com.google.firebase.perf.metrics.h_2.k()
                    }
                } catch (t: Throwable) {
                    val uiState = viewModel.mutableUiState
                    do {
                        val value = uiState.value
                    } while (!uiState.k(value,
                            ResidenceCountryUiState.copyWith(value as ResidenceCountryUiState, null, false, null, null, null, 125)))
                    throw t
                }
                val uiState = viewModel.mutableUiState
                do {
                    val value = uiState.value
                } while (!uiState.k(value,
                        ResidenceCountryUiState.copyWith(value as ResidenceCountryUiState, null, false, null, null, null, 125)))
                return Unit
            }
            5 -> {
                val node = captured as e2.h_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = holder as o70.f0_2
                        val flow = s2.h_2.N(e2.g_2(node, 0))
                        val collector = c30.g_2(1, node, scope)
                        label = 1
                        if (flow.b(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                val query = captured as String
                val viewModel = holder as CountrySearchViewModel
                val countriesFlow = viewModel.mutableCountries
                val repository = viewModel.countryRepository
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val queryFlow = viewModel.mutableQuery
                        label = 1
                        // The query is stored before filtering, so it is updated even when the
                        // list is unchanged.
                        queryFlow.l(query)
                    }
                    1 -> result.getOrThrow()
                    2, 3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // An empty query republishes the whole list instead of filtering it.
                if (query.length > 0) {
                    val all = kotlin.collections.g_2.P(repository.countries) as Iterable<*>
                    val matches = ArrayList<Any?>()
                    for (item in all) {
                        // Names are lowercased with Locale.ROOT so the result does not depend on
                        // the device locale. The query is passed on as given.
                        val name = (item as Country).name.lowercase(Locale.ROOT)
                        if (kotlin.text.o_2.v(name, query, false)) {
                            matches.add(item)
                        }
                    }
                    label = 2
                    countriesFlow.m(null, matches)
                } else {
                    val all = kotlin.collections.g_2.P(repository.countries)
                    label = 3
                    countriesFlow.l(all)
                }
                return Unit
            }
            7 -> {
                val viewModel = holder as PhoneCountryViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val isdCodeFlow = viewModel.mutableIsdCode
                        val isdCode = (captured as Country).isdCode
                        label = 1
                        isdCodeFlow.l(isdCode)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Validation runs after the ISD code is stored, so it checks the current number
                // against the new code.
                viewModel.validate(viewModel.mutablePhoneNumber.value as String)
                return Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val phoneNumberFlow = (holder as PhoneCountryViewModel).mutablePhoneNumber
                        val phoneNumber = captured as String
                        label = 1
                        phoneNumberFlow.l(phoneNumber)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                val viewModel = holder as WalkThroughViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val loading = WalkThroughUiState.copyWith(viewModel.uiState.value as WalkThroughUiState, true, false,
                            null, null, null, null, 8190)
                        viewModel.mutableUiState.m(null, loading)
                        val repository = viewModel.userNameRepository
                        val name = captured as String
                        label = 1
                        // The in-memory name is set before persisting, so it is already updated if
                        // the data store write fails.
                        repository.userName = name
                        val key = PreferenceKeys.USER_NAME
                        val saved = qb_2.a(repository.dataStore, a20.k(key, name, null, 17), this)
                        if (saved === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // label 1 means the name is stored and the walk-through flag still has to be written
                if (label == 1) {
                    val sharedPreferences = AppPreferences.sharedPreferences()
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("IS_GO_TO_WALK_THROUGH_PAGE", true)
                    // commit() writes synchronously, so the flag is stored before
                    // finishWalkThrough is called.
                    editor.commit()
                    val userRepository = viewModel.userRepository
                    label = 2
                    if (userRepository.finishWalkThrough(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The finished state is published only after both the name and the walk-through
                // steps have completed.
                val finished = WalkThroughUiState.copyWith(viewModel.uiState.value as WalkThroughUiState, false, false,
                    null, null, null, WalkThroughFinished, 8158)
                viewModel.mutableUiState.m(null, finished)
                return Unit
            }
            10 -> {
                val activity = captured as MainActivity
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val logger = da0.a_2.a
                        com.google.firebase.perf.metrics.h_2.G(arrayOf<Any?>())
                        val parameters = kotlin.collections.w_2.f()
                        ma.b_2.y(logger, arrayOf<Any?>(), "log_logout_process", parameters)
                        val userRepository = activity.userRepository
                        label = 1
                        // Navigation happens only after logout returns. If logout throws, the
                        // dialog is not shown.
                        if (userRepository.logout(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The logout event is logged before logout starts, so it is recorded even when
                // logout fails.
                activity.navController.j(d8.a_2(jp.co.toyota.myroute.R.id.action_global_to_multi_login_alert_dialog))
                return Unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val context = holder as Context
                        val receiver = captured as kz.d_2
                        try {
                            val manager = f7.t0_2(context)
                            val widget = (receiver as OdekakeMemoListWidgetReceiver).glanceAppWidget
                            label = 1
                            // Errors are logged and not rethrown, so a failed widget update still
                            // ends the body normally.
                            if (manager.c(receiver, widget, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: CancellationException) {
                            // cancellation ends the update without logging
                        } catch (t: Throwable) {
                            Log.e("GlanceAppWidget", "Error in Glance App Widget", t)
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: CancellationException) {
                            // cancellation ends the update without logging
                        } catch (t: Throwable) {
                            Log.e("GlanceAppWidget", "Error in Glance App Widget", t)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            12 -> {
                val service = captured as f7.w0_2
                val key: f7.c_2
                val received: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val widgetId = service.b
                        key = f7.c_2(widgetId)
                        val store = n7.m_2.a
                        val context = service.a
                        val name = p8_2.a(widgetId)
                        // holder keeps the key across the store read so it can be used after
                        // resuming.
                        holder = key
                        label = 1
                        received = store.b(context, name, this)
                        if (received === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        key = holder as f7.c_2
                        received = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The body continues to the second call only when the store read returns false;
                // true ends the body.
                if (!(received as Boolean)) {
                    holder = null
                    label = 2
                    if (f7.w0_2.a(service, key, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            13 -> {
                val state = holder as WalkThroughUiState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val text = state.text
                        // onComplete runs only for a non-null text, and only after the a6_2 call
                        // completes. A null text ends the body without calling it.
                        if (text != null) {
                            val target = captured as a6_2
                            label = 1
                            if (a6_2.b(target, text, this, 4) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            state.onComplete.invoke()
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        state.onComplete.invoke()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            14 -> {
                val members = captured as List<*>
                val viewModel = holder as GroupSelectViewModel
                val uiState = viewModel.mutableUiState
                val received: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        do {
                            val value = uiState.value
                        } while (!uiState.k(value,
                                GroupSelectUiState.copyWith(value as GroupSelectUiState, true, false, 0, null, null, null,
                                    null, 2046)))
                        val groups = (uiState.value as GroupSelectUiState).groups
                        val groupIds = ArrayList<String>()
                        for (member in members as Iterable<GroupMember>) {
                            val groupId = member.groupId
                            if (groupId != null) {
                                groupIds.add(groupId)
                            }
                        }
                        // "-1" is never sent as an id: its presence becomes the includesAll flag,
                        // and only the other ids are passed on. For member ids "-1", "3", null,
                        // "7", includesAll is true and otherIds is ["3", "7"]. Null ids are
                        // dropped, and duplicates are kept.
                        val includesAll = groupIds.contains("-1")
                        val repository = viewModel.groupRepository
                        val otherIds = ArrayList<String>()
                        for (groupId in groupIds) {
                            if (groupId != "-1") {
                                otherIds.add(groupId)
                            }
                        }
                        label = 1
                        received = repository.saveGroups(groups, includesAll, otherIds, this)
                        if (received === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> received = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val saveResult = received as SaveGroupResult
                // On success, the event carries the save result mapped together with the original
                // members. Any other outcome only clears loading. An exception from saveGroups
                // propagates without this reset.
                if (saveResult.isSuccess) {
                    do {
                        val value = uiState.value
                    } while (!uiState.k(value,
                            GroupSelectUiState.copyWith(value as GroupSelectUiState, false, false, 0, null, emptyList<Any?>(),
                                null, GroupSaved(GroupResultMapper.build(saveResult, members)), 1964)))
                } else {
                    do {
                        val value = uiState.value
                    } while (!uiState.k(value,
                            GroupSelectUiState.copyWith(value as GroupSelectUiState, false, false, 0, null, null, null, null,
                                2046)))
                }
                return Unit
            }
            15 -> {
                val node = captured as g1.r1_2
                val scope: o70.f0_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = holder as o70.f0_2
                    }
                    1, 2 -> scope = holder as o70.f0_2
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Event loop: each pass checks the scope, receives the next event, handles it,
                // then checks again. It leaves only by returning. node.h is cleared on every exit,
                // whether the scope check fails or something throws.
                try {
                    var received: Any?
                    if (label == 1) {
                        received = result.getOrThrow()
                    } else {
                        if (label == 2) {
                            result.getOrThrow()
                        }
                        if (!o70.j0.o(scope.h())) {
                            node.h = null
                            return Unit
                        }
                        val channel = node.g
                        holder = scope
                        label = 1
                        received = channel.e(this)
                        if (received === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Both thresholds are computed again for each event, not once per loop.
                    do {
                        val event = received as g1.m1_2
                        val firstThreshold = node.c.q0(g1.s1_2.a)
                        val secondThreshold = node.c.q0(g1.s1_2.b)
                        val scrollState = node.a
                        holder = scope
                        label = 2
                        if (g1.r1_2.c(node, scrollState, event, firstThreshold, secondThreshold, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        if (!o70.j0.o(scope.h())) {
                            node.h = null
                            return Unit
                        }
                        val channel = node.g
                        holder = scope
                        label = 1
                        received = channel.e(this)
                    } while (received !== COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED
                } catch (t: Throwable) {
                    node.h = null
                    throw t
                }
            }
            16 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scrollableState = (holder as g1.u1_2).a
                        val priority = c1.i1_2.UserInput
                        val block = captured as Function2<Any?, Any?, Any?>
                        label = 1
                        // The block runs under UserInput priority.
                        if (scrollableState.f(priority, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            17 -> {
                val job: o70.p1_2
                val received: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // n(null) is called on this job on every exit path: after a normal
                        // receive, when the receive throws, and when the resumed result is a
                        // failure.
                        job = o70.j0.q(holder as o70.f0_2, null, null, c00.f_2(2, 1, null), 3)
                        received = try {
                            val channel: q70.w_2 = captured as q70.l
                            holder = job
                            label = 1
                            channel.e(this)
                        } catch (t: Throwable) {
                            job.n(null)
                            throw t
                        }
                        if (received === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        job = holder as o70.p1_2
                        received = try {
                            result.getOrThrow()
                        } catch (t: Throwable) {
                            job.n(null)
                            throw t
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                job.n(null)
                // The received element becomes the coroutine's own result.
                return received
            }
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scroll = holder as g1.x_2
                        // The direction is -1 when scroll.b is true and 1 otherwise.
                        val direction = if (scroll.b) -1.0f else 1.0f
                        val scrollState = (captured as u2_2).U0
                        val offset = f5.q_2.f(direction, scroll.a)
                        label = 1
                        if (scrollState.b(offset, false, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val job = holder as o70.p1_2
                        label = 1
                        // target.d runs only after the job call returns. If that call throws,
                        // target.d is never called.
                        if (job.S(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val target = captured as g1.z1_2
                label = 2
                if (target.d(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            20 -> return runActionCallback(result)
            21 -> {
                val viewModel = holder as EntryViewModel
                val uiState = viewModel.mutableUiState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        do {
                            val value = uiState.value
                        } while (!uiState.k(value, EntryUiState.copyWith(value as EntryUiState, true, null, null, null, 254)))
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Loading is cleared on every exit. On failure it is cleared before rethrowing,
                // and on success the response update is followed by the same reset.
                try {
                    val received: Any?
                    if (label == 0) {
                        val api = viewModel.api
                        val entryId = captured as String
                        label = 1
                        // The string arguments are fixed values passed as given; only entryId
                        // varies.
                        received = api.postEntry("10040", entryId, "1", this)
                        if (received === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        received = result.getOrThrow()
                    }
                    val response = received as EntryResponse
                    do {
                        val value = uiState.value
                    } while (!uiState.k(value, EntryUiState.copyWith(value as EntryUiState, false, null, response, null, 247)))
                } catch (t: Throwable) {
                    do {
                        val value = uiState.value
                    } while (!uiState.k(value, EntryUiState.copyWith(value as EntryUiState, false, null, null, null, 254)))
                    throw t
                }
                do {
                    val value = uiState.value
                } while (!uiState.k(value, EntryUiState.copyWith(value as EntryUiState, false, null, null, null, 254)))
                return Unit
            }
            22 -> {
                val viewModel = captured as ProfileViewModel
                val target: ProfileViewModel
                val id: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val idRepository = viewModel.idRepository
                        holder = viewModel
                        label = 1
                        id = idRepository.getId(this)
                        if (id === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // holder keeps the view model across the first suspension. The id is
                        // stored before the user name is requested, so the two are always fetched
                        // in that order.
                        target = viewModel
                    }
                    1 -> {
                        target = holder as ProfileViewModel
                        id = result.getOrThrow()
                    }
                    2 -> {
                        val resumed = holder as ProfileViewModel
                        val userName = result.getOrThrow()
                        // Resuming at label 2 means getUserName has suspended and its value
                        // arrives here.
                        resumed.userName = userName as String
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                target.id = id as String
                val userNameRepository = viewModel.userNameRepository
                holder = viewModel
                label = 2
                val userName = userNameRepository.getUserName(this)
                if (userName === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                viewModel.userName = userName as String
                return Unit
            }
            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val classifier = holder as TextClassifier?
                        if (classifier != null) {
                            val block = captured as SuspendLambda
                            label = 1
                            return (block as Function2<Any?, Any?, Any?>).invoke(classifier, this)
                        }
                        return null
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            24 -> {
                val viewModel = captured as AccountSettingsViewModel
                val uiState = viewModel.mutableUiState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        do {
                            val value = uiState.value
                        } while (!uiState.k(value,
                                AccountUiState.copyWith(value as AccountUiState, null, null, true, null, null, null, null,
                                    false, false, null, 2097147)))
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null response or one that fails isSuccess() is treated like no data: only
                // loading is cleared. Thrown errors are turned into a failure outcome and are not
                // rethrown.
                val outcome: Result<GetTwoStepAuthResponse?> = try {
                    val received: Any?
                    if (label == 0) {
                        val accountRepository = viewModel.accountRepository
                        holder = null
                        label = 1
                        received = accountRepository.getTwoStepAuth(this)
                        if (received === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        received = result.getOrThrow()
                    }
                    val response = received as GetTwoStepAuthResponse?
                    Result.success(if (response != null && response.isSuccess()) response else null)
                } catch (t: Throwable) {
                    Result.failure(t)
                }
                if (outcome.exceptionOrNull() == null) {
                    val response = outcome.getOrNull()
                    // The flag is true only when twoStepAuthStatus() equals "1". The loading reset
                    // that follows still runs afterwards.
                    if (response != null) {
                        do {
                            val value = uiState.value
                        } while (!uiState.k(value,
                                AccountUiState.copyWith(value as AccountUiState, null, null, false, null, null, null, null,
                                    false, response.twoStepAuthStatus() == "1", null, 2096127)))
                    }
                    do {
                        val value = uiState.value
                    } while (!uiState.k(value,
                            AccountUiState.copyWith(value as AccountUiState, null, null, false, null, null, null, null,
                                false, false, null, 2097147)))
                } else {
                    do {
                        val value = uiState.value
                    } while (!uiState.k(value,
                            AccountUiState.copyWith(value as AccountUiState, null, null, false, null, null, null, null,
                                false, false, null, 2097147)))
                }
                return Unit
            }
            25 -> return openLink(result)
            26 -> return deletePhoneNumber(result)
            27 -> return registerRealName(result)
            28 -> return updateBounds(result)
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val target = holder as d3_2
                        val request = captured as i1.h_2
                        label = 1
                        // The request is passed to target.a unchanged. A failure on resume
                        // propagates.
                        if (target.a(request, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
