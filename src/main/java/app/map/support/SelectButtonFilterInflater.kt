/*
 * Exposes the select-button filter binding's inflate function as a function value, for callers
 * that take a binding factory.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.LayoutSelectButtonFilterBinding

object SelectButtonFilterInflater {
    val FACTORY: (LayoutInflater, ViewGroup?, Boolean) -> LayoutSelectButtonFilterBinding = { inflater, parent, attachToParent ->
        LayoutSelectButtonFilterBinding.inflate(inflater, parent, attachToParent)
    }
}
