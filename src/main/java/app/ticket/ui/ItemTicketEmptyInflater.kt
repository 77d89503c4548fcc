/*
 * Inflates the item_ticket_empty layout through data binding and returns its EmptyContentBinding.
 * The caller's parent and attach flag are passed straight through, and no binding component is
 * given.
 */
package app.ticket.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.co.toyota.myroute.R
import ui.binding.EmptyContentBinding

object ItemTicketEmptyInflater : Function3<LayoutInflater, ViewGroup?, Boolean, EmptyContentBinding> {
   override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EmptyContentBinding {
      return DataBindingUtil.inflate<EmptyContentBinding>(inflater, R.layout.item_ticket_empty, parent, attachToParent, null)
   }
}
