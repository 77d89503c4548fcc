// fn: Hilt's FragmentComponentManager (ComponentManager, f_2) and the functions that make its fragment context wrapper
// (FragmentContextWrapper, h_2).
package fn

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

fun FragmentContextWrapper(context: Context?, fragment: Fragment): ContextWrapper =
    FragmentComponentManager.createContextWrapper(context, fragment)
fun FragmentContextWrapper(inflater: LayoutInflater, fragment: Fragment): ContextWrapper =
    FragmentComponentManager.createContextWrapper(inflater, fragment)
fun h_2(context: Context?, fragment: Fragment): ContextWrapper = FragmentContextWrapper(context, fragment)

open class ComponentManager(fragment: Fragment) : FragmentComponentManager(fragment) {
    fun a(): Any = generatedComponent()
    fun component(): Any = generatedComponent()

    companion object {
        fun findActivity(context: Context?): Context = FragmentComponentManager.findActivity(context)
        @JvmStatic fun c(context: Context?): Context = findActivity(context)
    }
}
typealias f_2 = ComponentManager
