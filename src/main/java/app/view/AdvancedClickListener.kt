package app.view

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.core2.setSingleClickListener

/** A single-click listener that also hands on the navigation controller of the clicked view's screen. */
fun View.advancedSetOnClickListener(onClick: (View, NavController) -> Unit) {
    setSingleClickListener { onClick(it, Navigation.findNavController(it)) }
}
