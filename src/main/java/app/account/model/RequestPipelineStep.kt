/*
 * Runs one of nine small suspend bodies chosen by caseIndex. They cover flow steps that emit a
 * value, call a captured function or send a failure event, a step that swaps task handles, and
 * request pipeline steps that proceed, convert the request body, or run request and body hooks.
 * invoke is the entry point: it copies the captured values into a fresh instance bound to the
 * caller's continuation and starts it at once. invokeSuspend then runs as a state machine on
 * state, where 0 is the first run, 1 or 2 is a resume after a suspension, and any other value
 * throws. scope and arg carry each case's inputs from invoke into invokeSuspend and across
 * suspensions.
 */
package app.account.model

import body.OutgoingBody
import body.TextBody
import call.ClientCall
import client.RequestClient
import clientevent.ClientEvents
import com.google.android.gms.internal.ads.EventDispatch
import event.FailureEvent
import failure.FailureInfo
import holder.ValueHolder
import hooks.BodyHookScope
import hooks.RequestHookScope
import io.ktor.utils.io.ByteReadChannel
import java.io.InputStream
import job.CancellableJob
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5
import media.MediaTypes
import media.MessageBuilder
import message.MessageHeaders
import pipeline.StepContext
import request.RequestBuilder
import request.RequestKeys
import screen.ScreenViewModel
import task.TaskHandle
import transform.ByteArrayBody
import transform.ChannelBody
import transform.TransformLog
import types.BodyTypeInfo

/** Suspend lambdas for flow operators and request pipeline steps, selected by [caseIndex]. */
class RequestPipelineStep : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resume point. It is 0 before the first run and is set to 1 just before each call that may
     * suspend, or to 2 in the body-hook case. A resume therefore skips work already done.
     */
    var state: Int = 0
    /**
     * Fixed per instance, and both invoke and invokeSuspend branch on it. Any value outside 0 to 7
     * runs the body-hook case, which invoke re-creates with index 8.
     */
    val caseIndex: Int
    /**
     * Captured input of the case: the array, task handle, client, value to convert, hook function
     * or failure info, depending on caseIndex.
     */
    var arg: Any? = null
    /**
     * The receiver the case works on, such as the collector, StepContext, holder, view model or
     * older task handle; some cases reuse it to keep the StepContext across a suspension.
     */
    var scope: Any? = null

    /**
     * Bare instance; the caller fills scope and arg before calling invokeSuspend.
     */
    constructor(arity: Int, caseIndex: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.caseIndex = caseIndex
    }

    /**
     * Keeps a captured value such as a client or hook in arg, with arity 3 for the three invoke
     * parameters.
     */
    constructor(arg: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(3, completion) {
        this.caseIndex = caseIndex
        this.arg = arg
    }

    /**
     * Fixes caseIndex 2, with the view model as scope and the failure info to send as arg.
     */
    constructor(viewModel: ScreenViewModel, info: FailureInfo, completion: Continuation<Any?>?) : super(3, completion) {
        this.caseIndex = 2
        this.scope = viewModel
        this.arg = info
    }

    /**
     * Fixes caseIndex 1, with the holder whose value is passed to the function.
     */
    constructor(holder: ValueHolder, function: Function2<*, *, *>, completion: Continuation<Any?>?) : super(3, completion) {
        this.caseIndex = 1
        this.scope = holder
        this.arg = function
    }

    /**
     * Never runs a body on this instance. Each branch builds a new one bound to p3, the caller's
     * continuation, and returns what its first invokeSuspend run gives: a value or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // p1 is the downstream collector and p2 the array whose first element is negated.
                val e = p1 as FlowCollector<Boolean>?
                val d = p2 as Array<Any?>?
                val step = RequestPipelineStep(3, 0, p3 as Continuation<Any?>?)
                step.scope = e
                step.arg = d
                step.invokeSuspend(Result.success(Unit))
            }
            3 -> {
                // p1 is the older handle and p2 the newer one.
                val a = p1 as TaskHandle?
                val a_ = p2 as TaskHandle?
                val step = RequestPipelineStep(3, 3, p3 as Continuation<Any?>?)
                step.scope = a
                step.arg = a_
                step.invokeSuspend(Result.success(Unit))
            }
            4 -> {
                // The client stays captured in this instance's arg and is copied over; only the
                // StepContext comes from the call.
                val e = p1 as StepContext?
                val step = RequestPipelineStep(arg as RequestClient?, p3 as Continuation<Any?>?, 4)
                step.scope = e
                step.invokeSuspend(Result.success(Unit))
            }
            5 -> {
                val e = p1 as StepContext?
                val step = RequestPipelineStep(3, 5, p3 as Continuation<Any?>?)
                step.scope = e
                // p2 is the value that case 5 turns into a request body.
                step.arg = p2
                step.invokeSuspend(Result.success(Unit))
            }
            6 -> {
                val e = p1 as StepContext?
                val step = RequestPipelineStep(arg as Function4<*, *, *, *, *>?, p3 as Continuation<Any?>?, 6)
                step.scope = e
                step.invokeSuspend(Result.success(Unit))
            }

            // Cases 1 and 2 ignore p1 and p2 and reuse the captured holder or view model together
            // with its argument.
            1 -> {
                val step = RequestPipelineStep(
                    scope as ValueHolder,
                    arg as Function2<*, *, *>,
                    p3 as Continuation<Any?>?,
                )
                step.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val step = RequestPipelineStep(scope as ScreenViewModel, arg as FailureInfo, p3 as Continuation<Any?>?)
                step.invokeSuspend(Result.success(Unit))
            }
            7 -> {
                val e = p1 as StepContext?
                val step = RequestPipelineStep(arg as Function2<*, *, *>?, p3 as Continuation<Any?>?, 7)
                step.scope = e
                step.invokeSuspend(Result.success(Unit))
            }

            else -> {
                // Every caseIndex not matched above lands here, and the copy gets index 8.
                val e = p1 as StepContext?
                val step = RequestPipelineStep(arg as Function5<*, *, *, *, *, *>?, p3 as Continuation<Any?>?, 8)
                step.scope = e
                step.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Each branch checks state first. result.getOrThrow() rethrows a failure delivered on resume;
     * on the first run it only guards against a failed start.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val rv = CoroutineSingletons.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                val scope2 = this.state
                if (scope2 == 0) {
                    result.getOrThrow()
                    val e1 = this.scope as FlowCollector<Boolean>
                    // Emits the negation of the first element: [true] emits false, and an empty
                    // array throws ArrayIndexOutOfBoundsException.
                    val hint = !(this.arg as Array<Boolean>)[0]
                    // Cleared before emit so the suspended step no longer holds the collector or
                    // array.
                    this.scope = null
                    this.arg = null
                    state = 1
                    if (e1.emit(hint, this) === rv) return rv
                } else if (scope2 != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.getOrThrow()
                }
            }
            1 -> {
                val scope3 = this.state
                if (scope3 == 0) {
                    result.getOrThrow()
                    // The holder's value is read at this moment and passed to the captured
                    // function.
                    val e2 = (this.scope as ValueHolder).value
                    val v = this.arg as Function2<Any?, Any?, Any?>
                    state = 1
                    if (v.invoke(e2, this) === rv) return rv
                } else if (scope3 != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.getOrThrow()
                }
            }
            2 -> {
                val scope4 = this.state
                if (scope4 == 0) {
                    result.getOrThrow()
                    val g = (this.scope as ScreenViewModel).events
                    // Wraps the captured failure info in a FailureEvent for the view model's
                    // events; send may suspend.
                    val obj2 = FailureEvent(this.arg as FailureInfo)
                    this.state = 1
                    val hint2 = g.send(obj2, this)
                    if (hint2 === rv) return rv
                } else if (scope4 != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.getOrThrow()
                }
            }
            3 -> {
                val scope5 = this.state
                if (scope5 == 0) {
                    result.getOrThrow()
                    val a1 = this.scope as TaskHandle
                    val a2 = this.arg as TaskHandle
                    // The newer handle is stored in scope so the resume branch can return it.
                    this.scope = a2
                    this.state = 1
                    // The previous task's job is cancelled; the newer task is kept.
                    (a1.runner.job as CancellableJob).cancel(null)
                    return a2
                } else if (scope5 != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val current = this.scope as TaskHandle?
                    result.getOrThrow()
                    return current
                }
            }
            4 -> {
                val scope6 = this.state
                val scope7: StepContext
                var throwable: Throwable? = null
                if (scope6 == 0) {
                    result.getOrThrow()
                    scope7 = this.scope as StepContext
                    try {
                        this.scope = scope7
                        this.state = 1
                        // Continues the pipeline. A failure thrown here, or delivered on resume,
                        // is caught so the block below can report it.
                        val hint3 = scope7.proceed(this)
                        if (hint3 === rv) return rv
                    } catch (th: Throwable) {
                        throwable = th
                    }
                } else if (scope6 != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    scope7 = this.scope as StepContext
                    try {
                        result.getOrThrow()
                    } catch (th: Throwable) {
                        throwable = th
                    }
                }
                // On failure, the responseReceiveFailed handlers registered in the client's events
                // are dispatched and the same throwable is rethrown; a normal outcome returns
                // Unit.
                throwable?.let {
                    val b1 = (this.arg as RequestClient).events
                    (scope7.context as ClientCall).response()
                    val d1 = ClientEvents.responseReceiveFailed
                    EventDispatch.dispatch(b1.handlers.get(d1))
                    throw it
                }
            }
            5 -> {
                val scope8 = this.state
                if (scope8 == 0) {
                    result.getOrThrow()
                    val e3 = this.scope as StepContext
                    val hint4 = this.arg
                    val d1 = e3.context
                    val headers = (d1 as RequestBuilder).headers
                    if (headers.get("Accept") == null) {
                        (d1 as RequestBuilder).headers.append("Accept", "*/*")
                    }
                    val mediaType = MessageHeaders.contentType(d1 as MessageBuilder)
                    // Picks the body by the value's runtime type. A String becomes a TextBody with
                    // the request's content type, or MediaTypes.defaultText when there is none. A
                    // ByteArray or ByteReadChannel keeps the content type as found, and an
                    // OutgoingBody is used as is. An InputStream is wrapped in a ChannelBody, and
                    // any other type yields null.
                    val e5: OutgoingBody?
                    if (hint4 is String) {
                        e5 = TextBody(hint4, mediaType ?: MediaTypes.defaultText)
                    } else if (hint4 is ByteArray) {
                        e5 = ByteArrayBody(mediaType, hint4)
                    } else if (hint4 is ByteReadChannel) {
                        e5 = ChannelBody(e3, mediaType, hint4)
                    } else if (hint4 is OutgoingBody) {
                        e5 = hint4
                    } else {
                        val builder = d1 as RequestBuilder
                        e5 = if (hint4 is InputStream) ChannelBody(builder, mediaType, hint4) else null
                    }
                    // Only a body that reports a content type replaces the subject. Otherwise the
                    // step returns Unit without calling proceedWith.
                    if (e5?.contentType() != null) {
                        val builder = d1 as RequestBuilder
                        // Removes the request header, leaving the body's content type as the only
                        // one.
                        builder.headers.remove("Content-Type")
                        TransformLog.LOGGER.log(
                            "Transformed with default transformers request body for " + builder.url +
                                " from " + hint4!!::class
                        )
                        this.scope = null
                        this.state = 1
                        // Replaces the subject with the new body and continues the pipeline.
                        if (e3.proceedWith(e5, this) === rv) return rv
                    }
                } else if (scope8 != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.getOrThrow()
                }
            }
            6 -> {
                val scope10 = this.state
                if (scope10 == 0) {
                    result.getOrThrow()
                    val e6 = this.scope as StepContext
                    val v2 = this.arg as Function4<Any?, Any?, Any?, Any?, Any?>
                    // Calls the hook with a new RequestHookScope, the request context and the
                    // current subject.
                    val hookScope = RequestHookScope()
                    val obj4 = e6.context
                    val b2 = e6.subject()
                    this.state = 1
                    val hint5 = v2.invoke(hookScope, obj4, b2, this)
                    if (hint5 === rv) return rv
                } else if (scope10 != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.getOrThrow()
                }
            }
            7 -> {
                val scope11 = this.state
                if (scope11 == 0) {
                    result.getOrThrow()
                    val e7 = this.scope as StepContext
                    val v3 = this.arg as Function2<Any?, Any?, Any?>
                    // Passes only the context to the captured function; the subject is not given.
                    val hint6 = e7.context
                    this.state = 1
                    if (v3.invoke(hint6, this) === rv) return rv
                } else if (scope11 != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.getOrThrow()
                }
            }
            else -> {
                val scope12 = this.state
                val e8: StepContext
                val scope16: Any?
                if (scope12 == 0) {
                    result.getOrThrow()
                    e8 = this.scope as StepContext
                    val fs = this.arg as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
                    val hookScope = BodyHookScope()
                    val obj12 = e8.context
                    val b5 = e8.subject()
                    // The body type info stored under RequestKeys.bodyType becomes the hook's
                    // fourth argument.
                    val r10 = (e8.context as RequestBuilder).attributes.get(RequestKeys.bodyType) as BodyTypeInfo?
                    this.scope = e8
                    this.state = 1
                    scope16 = fs.invoke(hookScope, obj12, b5, r10, this)
                    if (scope16 === rv) return rv
                } else if (scope12 == 1) {
                    e8 = this.scope as StepContext
                    scope16 = result.getOrThrow()
                } else if (scope12 != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.getOrThrow()
                    return Unit
                }
                // A null result leaves the subject unchanged; a body moves the step to state 2 and
                // is passed to proceedWith.
                val d6 = scope16 as OutgoingBody?
                if (d6 != null) {
                    this.scope = null
                    this.state = 2
                    if (e8.proceedWith(d6, this) === rv) return rv
                }
            }
        }
        return Unit
    }
}
