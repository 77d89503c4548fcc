// Maps the renamed Compose runtime names of runtime.snapshot (i0_2, ScopeUpdateScope, ComposerConstants, ComposeUtils, ComposeEffect, h_2, l, d0_2; Composer, ComposerImpl, StateOf, BooleanSink and MutableStateHolder are in their Java files) onto the served androidx.compose.runtime.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ComposeCompilerApi::class)

package runtime.snapshot

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer as ServedComposer

/** What rememberedValue gives for an empty slot (Composer.Empty, an object of no public type). */
typealias ComposerEmpty = Any

/** The composer type i0_2, with the inserting flag (S) and key hash (T) as the decompiled Kotlin reads them. */
interface i0_2 : Composer {
    /** Composer.inserting */
    val S: Boolean

    /** Composer.compoundKeyHash */
    val T: Int
}

/**
 * What endRestartGroup gives: the decompiled code stores its restart block in one of these fields,
 * and the runtime's restart runs it with the decompiled-code composer.
 */
open class ScopeInvalidated(private val scope: androidx.compose.runtime.ScopeUpdateScope) : androidx.compose.runtime.ScopeUpdateScope {
    @JvmField var block: Function2<Any?, Any?, Any?>? = null

    @JvmField var updateBlock: Function2<Any?, Any?, Any?>? = null

    @JvmField var d: Function2<Any?, Any?, Any?>? = null

    init {
        scope.updateScope { composer, changed -> (block ?: updateBlock ?: d)?.invoke(ComposerImpl.of(composer), changed) }
    }

    /** The restart block under its renamed name. */
    @Suppress("UNCHECKED_CAST")
    fun h(block: Any?) {
        this.block = block as Function2<Any?, Any?, Any?>?
    }

    /** A served composable's own restart block. */
    override fun updateScope(block: (ServedComposer, Int) -> Unit) = scope.updateScope(block)
}

class ScopeUpdateScope(scope: androidx.compose.runtime.ScopeUpdateScope) : ScopeInvalidated(scope)

/**
 * A composable lambda's block as the runtime calls it: the composer argument (the one before the
 * changed flags) becomes the decompiled-code composer, and the block gets the same arguments. Its
 * arity is the block's, as the runtime checks it before each call.
 */
@Suppress("UNCHECKED_CAST")
class ComposerArguments(@JvmField val block: Any) :
    kotlin.jvm.internal.FunctionBase<Any?>,
    Function2<Any?, Any?, Any?>,
    Function3<Any?, Any?, Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    override val arity: Int = when (block) {
        is kotlin.jvm.internal.FunctionBase<*> -> block.arity
        is Function2<*, *, *> -> 2
        is Function3<*, *, *, *> -> 3
        is Function4<*, *, *, *, *> -> 4
        is Function5<*, *, *, *, *, *> -> 5
        else -> 6
    }

    private fun wrap(composer: Any?): Any? = (composer as? ServedComposer)?.let { ComposerImpl.of(it) } ?: composer

    /** The block as a function type, without Kotlin's arity check (a served ComposableLambda has every arity). */
    private fun <F> function(): F = block as F

    override fun invoke(c: Any?, changed: Any?): Any? = function<(Any?, Any?) -> Any?>()(wrap(c), changed)

    override fun invoke(p1: Any?, c: Any?, changed: Any?): Any? =
        function<(Any?, Any?, Any?) -> Any?>()(p1, wrap(c), changed)

    override fun invoke(p1: Any?, p2: Any?, c: Any?, changed: Any?): Any? =
        function<(Any?, Any?, Any?, Any?) -> Any?>()(p1, p2, wrap(c), changed)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Any?, changed: Any?): Any? =
        function<(Any?, Any?, Any?, Any?, Any?) -> Any?>()(p1, p2, p3, wrap(c), changed)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, c: Any?, changed: Any?): Any? =
        function<(Any?, Any?, Any?, Any?, Any?, Any?) -> Any?>()(p1, p2, p3, p4, wrap(c), changed)
}

/** The runtime's composable lambda for a decompiled block. */
fun composableLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    composableLambdaInstance(key, tracked, ComposerArguments(block))

/** rememberComposableLambda: one lambda per call site, its block updated on each composition. */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: ServedComposer): ComposableLambda =
    composer.compose { androidx.compose.runtime.internal.rememberComposableLambda(key, tracked, ComposerArguments(block)) }

/** Runs a served composable with the composer that the decompiled code passes by hand. */
@Suppress("UNCHECKED_CAST")
fun <T> ServedComposer.compose(content: @androidx.compose.runtime.Composable () -> T): T =
    (content as (ServedComposer, Int) -> T)(this, 0)

object ComposerConstants {
    @JvmField val Default: Any = ServedComposer.Empty

    @JvmField val EMPTY: Any = ServedComposer.Empty

    @JvmField val Empty: Any = ServedComposer.Empty

    @JvmField val empty: Any = ServedComposer.Empty
}

object ComposeUtils {
    /** updateChangedFlags: keeps the force bit, and turns each parameter's static bit into a changed one. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = ComposerImpl.updateChangedFlags(flags)

    @JvmStatic
    fun changedFlags(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic
    fun computeKey(flags: Int): Int = updateChangedFlags(flags)

    /** Updater.set: applies [value] to the node when inserting or when it differs from the last one. */
    @JvmStatic
    fun <T, V> set(value: V, block: Function2<T, V, Unit>, composer: ServedComposer) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    @JvmStatic
    fun <T, V> setNodeValue(value: V, block: Function2<T, V, Unit>, composer: ServedComposer) = set(value, block, composer)

    @JvmStatic
    fun <T, V> update(value: V, block: Function2<T, V, Unit>, composer: ServedComposer) = set(value, block, composer)

    @JvmStatic
    fun <T, V> setValue(value: V, block: Function2<T, V, Unit>, composer: ServedComposer) = set(value, block, composer)

    @JvmStatic
    fun <T, V> applySetter(value: V, block: Function2<T, V, Unit>, composer: ServedComposer) = set(value, block, composer)

    /** Updater.reconcile: runs [block] on the node on every composition. */
    @JvmStatic
    fun <T> reconcile(block: Function1<T, Unit>, composer: ServedComposer) =
        composer.apply<Unit, T>(Unit) { block(this) }

    @JvmStatic
    fun <T> applyNodeUpdate(block: Function1<T, Unit>, composer: ServedComposer) = reconcile(block, composer)

    @JvmStatic
    fun <T> applyNodeSetter(block: Function1<T, Unit>, composer: ServedComposer) = reconcile(block, composer)

    /** Updater.init: runs [block] on the node when it is created. */
    @JvmStatic
    fun <T> initialize(block: Function1<T, Unit>, composer: ServedComposer) {
        if (composer.inserting) reconcile(block, composer)
    }

    @JvmStatic
    fun currentKeyHash(composer: ServedComposer): Int = composer.compoundKeyHash

    /** CompositionLocalProvider with one value around decompiled content. */
    @JvmStatic
    fun remember(value: ProvidedValue<*>, content: Any, composer: ServedComposer, changed: Int) =
        composer.compose { CompositionLocalProvider(value) { ComposerArguments(content)(currentComposer, 0) } }

    @JvmStatic fun key(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic fun adjustChanged(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic fun <T, V> updateNode(value: V, block: Function2<T, V, Unit>, composer: ServedComposer) = set(value, block, composer)

    @JvmStatic fun <T> applyUpdate(block: Function1<T, Unit>, composer: ServedComposer) = reconcile(block, composer)

    @JvmStatic fun <T> applyToNode(block: Function1<T, Unit>, composer: ServedComposer) = reconcile(block, composer)

    @JvmStatic fun <T> applyBlock(block: Function1<T, Unit>, composer: ServedComposer) = reconcile(block, composer)

    @JvmStatic fun <T> apply(block: Function1<T, Unit>, composer: ServedComposer) = reconcile(block, composer)

    @JvmStatic fun <T> applyKeyHash(block: Function1<T, Unit>, composer: ServedComposer) = reconcile(block, composer)

    @JvmStatic fun <T> init(block: Function1<T, Unit>, composer: ServedComposer) = initialize(block, composer)

    @JvmStatic fun <T> initNode(block: Function1<T, Unit>, composer: ServedComposer) = initialize(block, composer)

    @JvmStatic fun <T> applyInit(block: Function1<T, Unit>, composer: ServedComposer) = initialize(block, composer)

    /** mutableStateOf */
    @JvmStatic fun mutableStateOf(value: Any?): StateOf = StateOf(androidx.compose.runtime.mutableStateOf(value))

    @JvmStatic fun stateOf(value: Any?): StateOf = mutableStateOf(value)

    @JvmStatic fun createState(value: Any?): StateOf = mutableStateOf(value)

    /** derivedStateOf */
    @JvmStatic fun derivedStateOf(calculation: Function0<Any?>): StateOf = StateOf(androidx.compose.runtime.derivedStateOf(calculation))

    /** rememberUpdatedState */
    @JvmStatic fun rememberUpdatedState(value: Any?, composer: ServedComposer): StateOf =
        StateOf(composer.compose { androidx.compose.runtime.rememberUpdatedState(value) })

    /** collectAsState of a StateFlow */
    @JvmStatic fun collectAsState(flow: StateFlow<*>, composer: ServedComposer): StateOf = StateOf(composer.compose { flow.collectAsState() })

    /** The value of [local] in a composition local map. */
    @JvmStatic fun <T> lookup(map: CompositionLocalMap, local: CompositionLocal<T>): T = map[local]

    /** The runtime's error for a node that its applier can't take. */
    @JvmStatic fun throwApplierError(): Nothing = throw IllegalStateException("Invalid applier")

    @JvmStatic fun invalidApplier(): Nothing = throwApplierError()

    /** CompositionLocalProvider with several values around decompiled content. */
    @JvmStatic fun provideValues(values: Array<out ProvidedValue<*>>, content: Any, composer: ServedComposer, changed: Int) =
        composer.compose { CompositionLocalProvider(*values) { ComposerArguments(content)(currentComposer, 0) } }

    @JvmStatic fun provideLocals(values: Array<out ProvidedValue<*>>, content: Any, composer: ServedComposer, changed: Int) =
        provideValues(values, content, composer, changed)
}

/** The effect handlers under their decompiled names; a block is a decompiled suspend lambda, an effect a Function1 on the scope. */
@Suppress("UNCHECKED_CAST")
object ComposeEffect {
    /** LaunchedEffect(key, block) */
    @JvmStatic fun launch(key: Any?, block: Any, composer: ServedComposer) =
        composer.compose { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    @JvmStatic fun launchedEffect(key: Any?, block: Any, composer: ServedComposer) = launch(key, block, composer)

    @JvmStatic fun LaunchedEffect(key: Any?, block: Any, composer: ServedComposer) = launch(key, block, composer)

    @JvmStatic fun runEffect(key: Any?, block: Any, composer: ServedComposer) = launch(key, block, composer)

    /** DisposableEffect(key1, key2, effect) */
    @JvmStatic fun disposableEffect(key1: Any?, key2: Any?, effect: Any, composer: ServedComposer) =
        composer.compose { DisposableEffect(key1, key2, effect as DisposableEffectScope.() -> DisposableEffectResult) }

    @JvmStatic fun observeLifecycle(owner: Any?, key: Any?, effect: Any, composer: ServedComposer) = disposableEffect(owner, key, effect, composer)
}

/** s2.h_2's helpers for the Java files that import them from this package. */
object h_2 {
    @JvmStatic fun Q(flags: Int): Int = s2.h_2.Q(flags)

    @JvmStatic fun <T, V> M(value: V, block: Function2<T, V, Unit>, composer: ServedComposer) = s2.h_2.M(value, block, composer)

    @JvmStatic fun <T> J(block: Function1<T, Unit>, composer: ServedComposer) = s2.h_2.J(block, composer)

    @JvmStatic fun <T> I(map: CompositionLocalMap, local: CompositionLocal<T>): T = s2.h_2.I(map, local)

    @JvmStatic fun F(value: Any?): StateOf = s2.h_2.F(value)

    @JvmStatic fun N(block: Function0<Any?>) = s2.h_2.N(block)
}

object l {
    /** Composer.Empty */
    @JvmField val a: Any = ServedComposer.Empty
}

/** s2.d0_2's effects for the Java files that import them from this package. */
object d0_2 {
    @JvmStatic fun f(key: Any?, block: Any, composer: ServedComposer) = s2.d0_2.f(key, block, composer)

    @JvmStatic fun i(context: kotlin.coroutines.CoroutineContext, composer: ServedComposer): CoroutineScope = s2.d0_2.i(context, composer)
}

/** remember and CompositionLocalProvider, re-exported for the files that import them from this package. */
@androidx.compose.runtime.Composable
inline fun <T> remember(crossinline calculation: @androidx.compose.runtime.DisallowComposableCalls () -> T): T =
    androidx.compose.runtime.remember(calculation)

@androidx.compose.runtime.Composable
inline fun <T> remember(key1: Any?, crossinline calculation: @androidx.compose.runtime.DisallowComposableCalls () -> T): T =
    androidx.compose.runtime.remember(key1, calculation)

@androidx.compose.runtime.Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @androidx.compose.runtime.Composable () -> Unit) =
    androidx.compose.runtime.CompositionLocalProvider(*values, content = content)

/** d2_2: a state observer's executor of change callbacks (kind 23 of app.messaging.MultiTypeHolder). */
typealias d2_2 = (() -> Unit) -> Unit
