/*
 * Inflates the catalog ticket layout and binds its views by id as the object is built. The sheet
 * and the progress get their own binding objects made from their views. Property initializers run
 * in order before init, so every view is looked up before s(view) is called.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import app.progress.ProgressIndicatorBinding
import jp.co.toyota.myroute.R

/**
 * Binding of fragment_catalog_ticket, the catalog ticket screen: the ticket history button and the ticket's image above
 * the sheet ([bottomSheet]), the reload button and the progress.
 */
class FragmentCatalogTicketBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val topContent: View = view.requireViewById(R.id.topContent)
    @JvmField val historyButton: Button = view.requireViewById(R.id.historyButton)
    @JvmField val imageCatalogTicket: AppCompatImageView = view.requireViewById(R.id.imageCatalogTicket)
    @JvmField val bottomSheet = ScreenBinding(view.requireViewById(R.id.bottomSheet))
    @JvmField val reloadButtonComposeView: ComposeView = view.requireViewById(R.id.reloadButtonComposeView)
    @JvmField val progressIndicator = ProgressIndicatorBinding(view.requireViewById(R.id.progressIndicator))

    init { s(view) }

    companion object {
        /**
         * The view is added to the parent only when attachToParent is true and the parent is
         * non-null. The binding is made either way.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentCatalogTicketBinding(inflater.inflate(R.layout.fragment_catalog_ticket, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
