/*
 * Gives the share reserve map fragment binding's generated inflate as a function object,
 * forwarding the inflater, optional parent and attach flag unchanged.
 */
package app.reservation

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.FragmentShareReserveMapBinding

object ShareReserveMapBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentShareReserveMapBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentShareReserveMapBinding = FragmentShareReserveMapBinding.inflate(inflater, container, attachToParent)
}
