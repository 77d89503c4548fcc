/*
 * Function reference object that inflates R.layout.fragment_view_on_a_map and returns the result
 * as a FragmentViewOnAMapBinding. Its arity of 3, owner, name and signature describe the inflate
 * method it stands for. Callers use the shared INSTANCE. The result of p6.k.j is cast, so any
 * other binding type throws ClassCastException.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentViewOnAMapBinding
import jp.co.toyota.myroute.R
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewOnAMapInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentViewOnAMapBinding {

    /**
     * p1 and p2 are passed straight through as the parent and attach flag, and the last argument
     * is always null.
     */
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentViewOnAMapBinding =
        p6.k.j(p0, R.layout.fragment_view_on_a_map, p1, p2, null) as FragmentViewOnAMapBinding

    companion object {
        @JvmField
        val INSTANCE = ViewOnAMapInflater(
            3,
            FragmentViewOnAMapBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lkinto/fun/myroute/databinding/FragmentViewOnAMapBinding;",
            0
        )
    }
}
