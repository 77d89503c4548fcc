/*
 * Wraps FragmentSpotArticleBinding.inflate as a three-argument function object, so code that
 * expects a (LayoutInflater, ViewGroup?, Boolean) -> binding function can receive it directly.
 * invoke forwards the inflater, the nullable parent and the attach flag unchanged.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package app.fragment2

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.FragmentSpotArticleBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [FragmentSpotArticleBinding.inflate]. */
object SpotArticleBindingInflater : FunctionReferenceImpl(
    3,
    FragmentSpotArticleBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lkinto/fun/myroute/databinding/FragmentSpotArticleBinding;",
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSpotArticleBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSpotArticleBinding {
        return FragmentSpotArticleBinding.inflate(inflater, parent, attachToParent)
    }
}
