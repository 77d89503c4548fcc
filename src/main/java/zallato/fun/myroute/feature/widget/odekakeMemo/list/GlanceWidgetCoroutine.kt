@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package zallato.`fun`.myroute.feature.widget.odekakeMemo.list

import android.content.Context
import android.content.Intent
import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics
import app.core2.f6_2
import app.core2.p8_2

/**
 * ActionCoroutine's kinds 11, 12 and 20, moved out as they stand: the app widget's Glance coroutines: the odekake memo
 * list widget updated through the widget manager (11), a widget's stored state checked before its session is handled
 * (12), an action callback broadcast's parameters read and its callback class checked (20). caseId picks the body and
 * never changes after construction; holder and captured are its inputs.
 *
 * It stays outside the build: nothing in the app constructs these kinds (the served glance-appwidget runs its
 * own for OdekakeMemoListWidgetReceiver, which is in the build), and the renamed Glance names they use are in no file:
 * kz.d_2, f7.t0_2/w0_2/c_2, n7.m_2, app.core2.p8_2 and f6_2, e7.c_2, g7.i_2/a_2.
 */
class GlanceWidgetCoroutine(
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
     * Leaves holder null; the cases that need a receiver assign it in create.
     */
    constructor(captured: Any?, continuation: Continuation<*>?, caseId: Int) :
        this(null, captured, continuation, caseId)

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

    /**
     * Builds a fresh instance with the same caseId and the same inputs, so each start begins at
     * label 0. A holder or captured of the wrong type for the case fails here with
     * ClassCastException; a caseId that this class does not hold throws IllegalArgumentException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = when (caseId) {
            11 -> GlanceWidgetCoroutine(holder as Context, captured as kz.d_2, completion, 11)
            12 -> GlanceWidgetCoroutine(captured as f7.w0_2, completion, 12)
            20 -> GlanceWidgetCoroutine(holder as Intent, captured as Context, completion, 20)
            else -> throw IllegalArgumentException("kind $caseId")
        }
        return coroutine as Continuation<Unit>
    }

    /**
     * Every case requires an o70.f0_2 receiver. Any other receiver type throws ClassCastException,
     * even in cases that never read it. The body runs on the new copy, so this instance's label
     * stays untouched.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val scope: Any? = receiver as kotlinx.coroutines.CoroutineScope
        return (create(scope, completion as Continuation<*>) as GlanceWidgetCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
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
            20 -> return runActionCallback(result)
            else -> throw IllegalArgumentException("kind $caseId")
        }
    }
}
