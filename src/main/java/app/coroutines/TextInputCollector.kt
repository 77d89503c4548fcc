package app.coroutines

import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo

// Collectors of a text input session's signals: stylus handwriting, input restarts, cursor anchor info, a flag reset
// (DispatchLambda's kinds 2-5, moved out: renamed Compose text input internals that no file builds).
class TextInputCollector(val target: Any?, val kind: Int) : r70.j_2<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun h(value: Any?) {
        when (kind) {
            2 -> {
                val unit = value as Unit
                val dispatcher = target as d2.f0_2
                // startStylusHandwriting exists only from API 34, so on older devices this
                // emission does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    dispatcher.m().startStylusHandwriting(dispatcher.e as View)
                }
                Unit
            }
            3 -> {
                val unit = value as Unit
                (target as na.e_2).F()
                Unit
            }
            4 -> {
                val info = value as CursorAnchorInfo
                val holder = (target as d2.o_2).g as na.e_2
                holder.E().updateCursorAnchorInfo(holder.d as View, info)
                Unit
            }
            5 -> {
                val s = value as String
                (target as d2.p1_2).P0.setValue(false)
                Unit
            }
        }
    }
}
