/*
 * Exposes FragmentTicketHistoryBinding.inflate as a function value taking an inflater, an optional
 * parent and an attach flag.
 */
package payment.history

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.FragmentTicketHistoryBinding

val TicketHistoryInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTicketHistoryBinding = FragmentTicketHistoryBinding::inflate
