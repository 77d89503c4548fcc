package app.ui7

import android.content.Context
import app.ui.getEntryPoint
import cn.FragmentGetContextFixEntryPoint
import app.di5.AppComponent2
import app.ui8.Preconditions
import xg.ArrayImmutableSet

fun DisableFragmentGetContextFix(context: Context): Boolean {
    getEntryPoint(context, FragmentGetContextFixEntryPoint::class.java) as AppComponent2
    val flags = ArrayImmutableSet.EMPTY
    // At most one binding of the flag is allowed; more than one fails checkState.
    Preconditions.checkState(
        flags.elementCount <= 1,
        "Cannot bind the flag @DisableFragmentGetContextFix more than once."
    )
    // With no binding the result is true.
    if (flags.isEmpty()) {
        return true
    }
    return flags.iterator().next() as Boolean
}
