package app.account.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import jp.co.toyota.myroute.R

/**
 * The account screens' title bar (the outing settings' titleBar): the back button with its icon, the app's logo, the
 * title and the search bar's place; each part shows as its setter says.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val backButton = ImageView(context)
    private val logo = ImageView(context).apply { setImageResource(R.drawable.ic_logos_myroute) }
    private val title = TextView(context)
    private val searchBar = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        listOf(backButton, logo, title, searchBar).forEach(::addView)
        title.setPadding(padding, 0, 0, 0)
    }

    fun setOnBackClickListener(listener: OnClickListener) = backButton.setOnClickListener(listener)

    fun setIcon(icon: Drawable?) = backButton.setImageDrawable(icon)

    fun setTitle(text: String) {
        title.text = text
    }

    fun setShowLogo(show: Boolean) = logo.setVisibility(if (show) View.VISIBLE else View.GONE)

    fun setShowSearchBar(show: Boolean) = searchBar.setVisibility(if (show) View.VISIBLE else View.GONE)

    fun setShowBackButton(show: Boolean) = backButton.setVisibility(if (show) View.VISIBLE else View.GONE)
}
