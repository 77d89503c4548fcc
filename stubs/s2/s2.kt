// Maps the renamed Compose runtime names of s2 (i0_2 composer, h_2 helpers, e3_2/d1_2 states) onto the served androidx.compose.runtime.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ComposeCompilerApi::class)

package s2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import runtime.snapshot.ComposeUtils
import runtime.snapshot.StateOf
import runtime.snapshot.compose

/** The composer of the decompiled code, with the inserting flag (S) and key hash (T); every instance is a runtime.snapshot.ComposerImpl. */
interface i0_2 : runtime.snapshot.Composer {
    /** Composer.inserting */
    val S: Boolean

    /** Composer.compoundKeyHash */
    val T: Int
}

/** A state as the decompiled code reads it. */
interface e3_2 : State<Any?>

/** A mutable state as the decompiled code reads and writes it. */
interface d1_2 : e3_2, MutableState<Any?>

object h_2 {
    /** Updater.set */
    @JvmStatic
    fun <T, V> M(value: V, block: Function2<T, V, Unit>, composer: Composer) = ComposeUtils.set(value, block, composer)

    /** Updater.reconcile */
    @JvmStatic
    fun <T> J(block: Function1<T, Unit>, composer: Composer) = ComposeUtils.reconcile(block, composer)

    /** updateChangedFlags */
    @JvmStatic
    fun Q(flags: Int): Int = ComposeUtils.updateChangedFlags(flags)

    /** CompositionLocalAccessorScope.currentValue */
    @JvmStatic
    fun <T> I(scope: CompositionLocalAccessorScope, local: CompositionLocal<T>): T = with(scope) { local.currentValue }

    /** The value of [local] in a composition local map. */
    @JvmStatic
    fun <T> I(map: CompositionLocalMap, local: CompositionLocal<T>): T = map[local]

    /** CompositionLocalProvider with one value. */
    @JvmStatic
    fun j(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        ComposeUtils.remember(value, content, composer, changed)

    /** collectAsState of a StateFlow. */
    @JvmStatic
    fun s(flow: StateFlow<*>, composer: Composer): StateOf = StateOf(composer.compose { flow.collectAsState() })

    /** mutableStateOf */
    @JvmStatic
    fun F(value: Any?): StateOf = StateOf(mutableStateOf(value))

    /** derivedStateOf */
    @JvmStatic
    fun w(calculation: Function0<Any?>): StateOf = StateOf(derivedStateOf(calculation))

    /** snapshotFlow */
    @JvmStatic
    fun N(block: Function0<Any?>): Flow<Any?> = snapshotFlow(block)
}

/** The effect handlers: f LaunchedEffect, c DisposableEffect, i a composition's coroutine scope. */
@Suppress("UNCHECKED_CAST")
object d0_2 {
    /** LaunchedEffect(key, block); the block is a decompiled suspend lambda. */
    @JvmStatic fun f(key: Any?, block: Any, composer: Composer) = runtime.snapshot.ComposeEffect.launch(key, block, composer)

    /** DisposableEffect(key, effect) */
    @JvmStatic fun c(key: Any?, effect: Any, composer: Composer) =
        composer.compose { androidx.compose.runtime.DisposableEffect(key, effect as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult) }

    /** createCompositionCoroutineScope: rememberCoroutineScope's scope, which the caller remembers itself. */
    @JvmStatic fun i(context: kotlin.coroutines.CoroutineContext, composer: Composer): kotlinx.coroutines.CoroutineScope =
        runtime.snapshot.ComposerImpl.compositionScope(context, composer)
}
