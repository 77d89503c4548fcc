// support: Hilt's FragmentGetContextFix (GetContextFix.isDisabled) and androidx.activity's OnBackPressedDispatcher.addCallback (registerOnBackPressed) under renamed names.
package support

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.flags.FragmentGetContextFix

object GetContextFix {
    fun isDisabled(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
}

fun OnBackPressedDispatcher.registerOnBackPressed(owner: LifecycleOwner, onBackPressed: OnBackPressedCallback.() -> Unit): OnBackPressedCallback =
    addCallback(owner, onBackPressed = onBackPressed)
