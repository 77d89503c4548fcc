package ticketdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The view model that the view model component builds as case 126, over its screen's navigation
 * arguments. No screen of the app reads a member of it.
 */
class TicketCompleteViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel()
