// app.core2.EventSender: navigation-fragment's NavHostFragment.findNavController under the names the decompiled
// callers use, and the analytics event / click-tracking hook (send), which records nothing here.
package app.core2

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object EventSender {
    @JvmStatic fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
    @JvmStatic fun navController(fragment: Fragment): NavController = findNavController(fragment)
    @JvmStatic fun of(fragment: Fragment): NavController = findNavController(fragment)
    @JvmStatic fun forFragment(fragment: Fragment): NavController = findNavController(fragment)
    @JvmStatic fun navControllerOf(fragment: Fragment): NavController = findNavController(fragment)
    @JvmStatic fun findController(fragment: Fragment): NavController = findNavController(fragment)
    @JvmStatic fun controllerOf(fragment: Fragment): NavController = findNavController(fragment)
    @JvmStatic fun a(fragment: Fragment): NavController = findNavController(fragment)

    /** An analytics event's parameters (its name and the keys it is sent under); nothing is recorded, so none. */
    @JvmStatic fun buildParams(vararg args: Any?): Map<String, Any?> = emptyMap()

    /** An analytics event (name and parameters) or a tracked click (its arguments). */
    @JvmStatic fun send(vararg args: Any?) {}
}
