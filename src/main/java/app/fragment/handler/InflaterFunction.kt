/*
 * Wraps the binding class's inflate call as a three-argument function object, so one shared
 * INSTANCE can be handed to any code that takes an inflater, an optional parent and an attach
 * flag, and expects the binding back.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package app.fragment.handler

import android.view.LayoutInflater
import android.view.ViewGroup

import kotlin.jvm.internal.FunctionReferenceImpl

import ui.binding.FragmentMystationLinkDetailBusOperationBinding

/** Function reference to [FragmentMystationLinkDetailBusOperationBinding.inflate]. */
class InflaterFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMystationLinkDetailBusOperationBinding> {

    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, attach: Boolean): FragmentMystationLinkDetailBusOperationBinding {
        // Passes all three arguments through unchanged, so the attach flag and parent reach
        // inflate exactly as given by the caller.
        return FragmentMystationLinkDetailBusOperationBinding.inflate(p0, p1, attach)
    }

    companion object {
        @JvmField
        val INSTANCE = InflaterFunction(
            3,
            FragmentMystationLinkDetailBusOperationBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lkinto/fun/myroute/databinding/FragmentMystationLinkDetailBusOperationBinding;",
            0
        )
    }
}
