/*
 * A predicate that returns true when the key is not among stateHandle.keys(); every variant value
 * behaves the same.
 */
package app.navigation2

import app.navigation.StateHandle

class KeyFilter(
    @JvmField val stateHandle: StateHandle,
    @JvmField val variant: Int
) : Function1<String, Boolean> {

    override fun invoke(key: String): Boolean {
        val contains = when (variant) {
            0 -> key in stateHandle.keys()
            else -> key in stateHandle.keys()
        }
        return !contains
    }
}
