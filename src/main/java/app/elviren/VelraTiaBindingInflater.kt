/*
 * Exposes the generated binding's inflate function as a value, for code that expects an inflater
 * lambda.
 */
package app.elviren

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.FragmentVelraTiaListBinding

val VelraTiaBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVelraTiaListBinding =
  FragmentVelraTiaListBinding::inflate
