// Lines of app/ticket/ui/UsingTicketAction.kt moved out as they stood; outside the build. They call another version's
// members of the view model and the screen (getTicketCatalogInfo, selectTicket, updateTicketState), which no file of
// this version holds: its ticket-in-use screen is opened with its catalog entry or ticket, and nothing selects another.
package app.ticket.ui

// when (id) { 1 -> { if (catalogInfo != null) { ... } else {
                    fragment.viewModel.getTicketCatalogInfo()
//              } ... }
            2 -> {
                fragment.viewModel.selectTicket()
            }
            // Any id other than 0 to 3 falls to the last branch, which hides the native ad
            // template.
            3 -> {
                fragment.updateTicketState()
            }
// }
