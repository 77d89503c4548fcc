/*
 * Reads the DisableFragmentGetContextFix flag for the context: it looks up the entry point, checks
 * that the set holds at most one value, and returns true when the set is empty, otherwise that
 * value.
 */
package app.ui7

import android.content.Context
import app.ui.getEntryPoint
import dagger.hilt.android.flags.FragmentGetContextFix
import app.di5.AppComponent2
import dagger.hilt.internal.Preconditions
import xg.ArrayImmutableSet

fun DisableFragmentGetContextFix(context: Context): Boolean {
    getEntryPoint(context, FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java) as AppComponent2
    val flags = ArrayImmutableSet.EMPTY
    Preconditions.checkState(
        flags.elementCount <= 1,
        "Cannot bind the flag @DisableFragmentGetContextFix more than once."
    )
    if (flags.isEmpty()) {
        return true
    }
    return flags.iterator().next() as Boolean
}
