/*
 * Finds a back-press dispatcher owner for a composable and keeps one callback registered with it,
 * and builds channels from a capacity and an overflow choice. BackHandler wraps the navigation and
 * back-pressed dispatchers it finds in one remembered holder, and registers the callback through
 * that holder while it is in composition. The callback runs the most recent onBack it was given.
 * createChannel turns special capacity values into either a plain capacity channel or an overflow
 * channel.
 */
package app.ui7

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.nav.BackDispatcherHolder
import backhandler.BackCallback
import ads.BackHandlerInfo
import backhandler.LocalBackPressedOwner
import channels.CapacityChannel
import channels.ChannelDefaults
import channels.OverflowChannel
import channels.OverflowStrategy
import com.appsflyer.R
import common.ViewTreeUtils
import effect.KeyedEffect
import navigation.NavigationOwnerLocal

/**
 * The owner is looked up in this order: the navigation owner local, the back-pressed owner local,
 * view tags up the parent chain, then context wrappers. If neither a navigation owner nor a
 * back-pressed owner is found, the call throws.
 */
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val current = NavigationOwnerLocal.current
    var onBackPressedDispatcherOwner = LocalBackPressedOwner.current
    if (onBackPressedDispatcherOwner == null) {
        // Look for an owner registered on the view tree
        var view: View? = LocalView.current
        while (view != null) {
            onBackPressedDispatcherOwner =
                view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner
            if (onBackPressedDispatcherOwner != null) {
                break
            }
            view = ViewTreeUtils.findParent(view) as? View
        }
    }
    if (onBackPressedDispatcherOwner == null) {
        // Fall back to the hosting context chain
        var context: Context? = LocalContext.current
        while (true) {
            // A context that is not a ContextWrapper ends the search with null, so unwrapping
            // stops at the first base context that is not a wrapper.
            if (context !is ContextWrapper) {
                context = null
                break
            }
            if (context is OnBackPressedDispatcherOwner) {
                break
            }
            context = context.baseContext
        }
        onBackPressedDispatcherOwner = context as OnBackPressedDispatcherOwner?
    }
    val navigationEventDispatcherOwner = requireNotNull(current ?: onBackPressedDispatcherOwner) {
        "No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner " +
                "and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. " +
                "Please provide one of the two."
    }
    // Keyless remember builds the holder once, so owners that change after the first composition
    // are not picked up.
    val backDispatcherHolder = remember {
        BackDispatcherHolder(current?.navigationEventDispatcher, onBackPressedDispatcherOwner?.onBackPressedDispatcher)
    }
    val compositeKeyHash = currentCompositeKeyHashCode
    // The callback is rebuilt only when the holder or this call site's key hash changes, and it
    // starts with an empty onBack until the first SideEffect runs.
    val backHandler = remember(backDispatcherHolder, compositeKeyHash) {
        BackCallback(BackHandlerInfo(navigationEventDispatcherOwner, compositeKeyHash)).also {
            it.onBack = {}
        }
    }
    // Runs after each successful composition, so the newest onBack lambda is used without
    // recreating or re-registering the callback.
    SideEffect {
        backHandler.onBack = onBack
    }
    KeyedEffect(enabled, backHandler, null) { backHandler.onEnabledChanged(it) }
    // Registers on entry, and removes when the composable leaves composition or before
    // re-registering when either key changes.
    DisposableEffect(backDispatcherHolder, backHandler) {
        backDispatcherHolder.addOnBackPressedCallback(backHandler)
        onDispose {
            backDispatcherHolder.removeOnBackPressedCallback(backHandler)
        }
    }
}

/**
 * Capacity 0 with SUSPEND gives a zero-capacity channel, and Int.MAX_VALUE gives a CapacityChannel
 * whatever the strategy. Other values with SUSPEND pass through to CapacityChannel unchanged.
 */
fun createChannel(
    capacity: Int = 0,
    onBufferOverflow: OverflowStrategy = OverflowStrategy.SUSPEND
): CapacityChannel = when (capacity) {
    // -2 asks for the default buffer size
    -2 -> if (onBufferOverflow == OverflowStrategy.SUSPEND) {
        CapacityChannel(ChannelDefaults.DEFAULT_CAPACITY)
    } else {
        OverflowChannel(1, onBufferOverflow)
    }
    // -1 asks for a conflated channel
    -1 -> {
        // Any strategy other than SUSPEND fails with IllegalArgumentException, and the conflated
        // result is a one-slot channel that drops the oldest element.
        require(onBufferOverflow == OverflowStrategy.SUSPEND) {
            "CONFLATED capacity cannot be used with non-default onBufferOverflow"
        }
        OverflowChannel(1, OverflowStrategy.DROP_OLDEST)
    }
    0 -> if (onBufferOverflow == OverflowStrategy.SUSPEND) {
        CapacityChannel(0)
    } else {
        // For example, capacity 0 with DROP_OLDEST becomes a one-slot OverflowChannel rather than
        // a zero-capacity one.
        OverflowChannel(1, onBufferOverflow)
    }
    Int.MAX_VALUE -> CapacityChannel(Int.MAX_VALUE)
    else -> if (onBufferOverflow == OverflowStrategy.SUSPEND) {
        CapacityChannel(capacity)
    } else {
        OverflowChannel(capacity, onBufferOverflow)
    }
}
