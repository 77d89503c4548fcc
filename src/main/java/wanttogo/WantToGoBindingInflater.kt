/*
 * Wraps a reference to FragmentWantToGoBinding.inflate so it can be passed wherever a
 * three-argument function is expected. The shared INSTANCE records arity 3, the owner class, the
 * name and the JVM signature. invoke casts its arguments and hands them, with the
 * fragment_want_to_go layout id, to p6.k.j.
 */
package wanttogo

import android.view.LayoutInflater
import android.view.ViewGroup

import databinding.FragmentWantToGoBinding

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 解説：
 *     FragmentWantToGoBinding.inflate への関数参照
 */
class WantToGoBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val inflater = p1 as LayoutInflater
        // p2 may be null, and p3 must be a Boolean. The result of p6.k.j is cast, so another type
        // throws ClassCastException.
        val group = p2 as ViewGroup?
        val attachToParent = p3 as Boolean
        return p6.k.j(
            inflater,
            jp.co.toyota.myroute.R.layout.fragment_want_to_go,
            group,
            attachToParent,
            null
        ) as FragmentWantToGoBinding
    }

    companion object {
        /**
         * One shared instance. Its name and signature strings are kept by FunctionReferenceImpl
         * and are not read by invoke.
         */
        @JvmField
        val INSTANCE = WantToGoBindingInflater(
            3,
            FragmentWantToGoBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lkinto/fun/myroute/databinding/FragmentWantToGoBinding;",
            0
        )
    }
}
