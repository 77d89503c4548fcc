/*
 * Acts as a no-argument function over a TimetableFragment. With index 0 it returns the fragment's
 * arguments Bundle and throws IllegalStateException when they are null; with any other index it
 * returns the fragment itself.
 */
package timetable2

import zallato.`fun`.myroute.feature.mystation.view.fragment.TimetableFragment
import kotlin.jvm.internal.Lambda

// index 0: the fragment's arguments, otherwise the fragment itself
internal class FragmentArgumentsProvider(val fragment: TimetableFragment, val index: Int) : Lambda<Any>(0), Function0<Any> {
	override fun invoke(): Any {
		if (this.index != 0) {
			return this.fragment
		} else {
			var result = fragment.getArguments()
			if (result == null)
				throw IllegalStateException("Fragment " + this.fragment + " has null arguments")
			else
				return result
		}
	}
}
