// Outside the build: app/ui8/DocomoTicketComposables.kt's ViewBinding.toDocomoModel, moved here as it stood; it maps another
// version's ticket binding (ui.binding.ViewBinding) to ticket.TicketCategory3Model, which no file holds.
package app.ui8

import ticket.TicketCategory3Model
import ui.binding.ViewBinding

// Helper function to convert binding to TicketCategory3Model
fun ViewBinding.toDocomoModel(): TicketCategory3Model {
    // A null cd becomes an empty string; name is passed unchanged.
    return TicketCategory3Model(
            text = this.name,
            cd = this.cd ?: ""
    )
}
