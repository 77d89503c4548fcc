/*
 * Holds an inflate function for the spot article header row binding, so it can be passed wherever
 * a three-argument inflater is expected.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.ItemSpotArticleHeaderRowBinding

@Suppress("unused")
val SpotArticleHeaderBindingInflater =
    { layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attached: Boolean ->
        ItemSpotArticleHeaderRowBinding.inflate(layoutInflater, viewGroup, attached)
    }
