// Stand-in for the data binding library's own mapper (databinding-runtime is not served): it maps no layouts.
package androidx.databinding.library.baseAdapters

import android.view.View
import app.binding.c_2

class DataBinderMapperImpl : c_2() {
    override fun a(): List<c_2> = emptyList()
    override fun b(view: View, layoutId: Int): p6.k? = null
    override fun c(views: Array<View>, layoutId: Int): p6.k? = null
}
