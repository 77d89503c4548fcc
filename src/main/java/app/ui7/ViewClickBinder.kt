package app.ui7

import android.view.View
import androidx.compose.ui.Modifier
import app.click.singleClick
import app.core2.setSingleClickListener

/**
 * The app's single-click helpers under the names its adapters and composables call them by: a view's click
 * goes through the debounced listener, a composable's through the single-click modifier. In the Compose forms
 * `mask` bit 0 set means `enabled` was not given, so the element is clickable.
 */
object ViewClickBinder {
    @JvmStatic fun bind(view: View, action: (View) -> Unit) = view.setSingleClickListener(action)
    @JvmStatic fun setClickAction(view: View, action: (View) -> Unit) = bind(view, action)
    @JvmStatic fun setClickListener(view: View, action: (View) -> Unit) = bind(view, action)
    @JvmStatic fun setOnClick(view: View, action: (View) -> Unit) = bind(view, action)

    @JvmStatic @JvmOverloads
    fun clickable(modifier: Modifier, onClick: () -> Unit, enabled: Boolean = true, mask: Int = 0): Modifier =
        modifier.singleClick(mask and 1 != 0 || enabled, onClick)
    @JvmStatic fun bind(modifier: Modifier, onClick: () -> Unit, enabled: Boolean, mask: Int) = clickable(modifier, onClick, enabled, mask)
    @JvmStatic fun bindClick(modifier: Modifier, onClick: () -> Unit, enabled: Boolean, mask: Int) = clickable(modifier, onClick, enabled, mask)
    @JvmStatic fun clickableDefault(modifier: Modifier, onClick: () -> Unit, enabled: Boolean, mask: Int) = clickable(modifier, onClick, enabled, mask)
    @JvmStatic fun b(modifier: Modifier, onClick: () -> Unit, enabled: Boolean, mask: Int) = clickable(modifier, onClick, enabled, mask)
}

/** A view's single click as the adapters and fragments write it: `view.click { ... }`. */
fun View.click(action: (View) -> Unit) = setSingleClickListener(action)

/** Whole dp to pixels at the application context's density, truncated. */
fun Int.dpToPx(): Int = (this * AppContextHolder.getContext().resources.displayMetrics.density).toInt()
