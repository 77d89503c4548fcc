package ui

import android.view.View
import app.ui.actions.DebouncedClickListener

/** Runs [action] on a tap of this view, a tap within half a second of the last one aside. */
fun View.onClick(action: (View) -> Unit) = setOnClickListener(DebouncedClickListener(action))
