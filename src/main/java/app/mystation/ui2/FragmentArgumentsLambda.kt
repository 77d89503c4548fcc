/*
 * Wraps a MyStationLinkDetailFragment in a zero-argument function, so one class can supply either
 * its arguments Bundle or the fragment itself.
 */
package app.mystation.ui2

import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationLinkDetailFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Mode 0 yields the fragment's arguments, any other mode yields the fragment itself.
class FragmentArgumentsLambda(val fragment: MyStationLinkDetailFragment, val mode: Int) : Lambda<Any>(0), Function0<Any> {
    public override fun invoke(): Any {
        when (mode) {
            0 -> {
                // A missing Bundle fails at once with an exception naming the fragment, rather
                // than returning null.
                return fragment.getArguments() ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
            }
            else -> return fragment
        }
    }
}
