/*
 * Adapts untyped blocks into suspend lambdas. One form casts the block to a one-argument function
 * and calls it with the scope's raw connection. The other wraps a preference-editor block
 * unchanged.
 */
package room.transaction

import preferences.PreferenceEditor
import room.coroutines.RawConnectionAccessor
import room.scope.TransactionScope

@Suppress("UNCHECKED_CAST")
internal fun RawConnectionAction(variant: Int, block: Any?): suspend (TransactionScope) -> Any? =
    when (variant) {
        0 -> { scope ->
            (block as Function1<Any?, Any?>)
                .invoke((scope as RawConnectionAccessor).rawConnection)
        }
        else -> { scope ->
            (block as Function1<Any?, Any?>)
                .invoke((scope as RawConnectionAccessor).rawConnection)
        }
    }

internal fun RawConnectionAction(block: (PreferenceEditor) -> Unit): suspend (PreferenceEditor) -> Unit =
    { editor ->
        block.invoke(editor)
    }
