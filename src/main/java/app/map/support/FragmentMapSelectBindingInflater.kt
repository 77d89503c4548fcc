/*
 * Adapts FragmentMapSelectBinding.inflate to a three-argument function value, so it can be passed
 * wherever an inflater lambda of this shape is expected.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.FragmentMapSelectBinding

object FragmentMapSelectBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMapSelectBinding> {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToParent: Boolean): FragmentMapSelectBinding = FragmentMapSelectBinding.inflate(inflater, root, attachToParent)
}
