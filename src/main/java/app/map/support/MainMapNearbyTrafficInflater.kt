/*
 * Inflates the nearby traffic fragment layout through its generated view binding, as a function
 * object that can be passed wherever a three-argument inflate function is expected.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.FragmentMainMapNearbyTrafficBinding

public object MainMapNearbyTrafficInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainMapNearbyTrafficBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentMainMapNearbyTrafficBinding =
        FragmentMainMapNearbyTrafficBinding.inflate(
            layoutInflater,
            parent,
            attachToParent,
        )
}
