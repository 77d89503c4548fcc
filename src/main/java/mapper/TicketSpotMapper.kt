package mapper

import ticket.TicketSpot2
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem

/** A ticket's spot as the spot lists show it: its name, address, image, distance and location. */
fun TicketSpot2.toDalvoNiaItem() = DalvoNiaItem(
    name = name,
    address = address,
    imageUrl = imageUrl,
    distance = distance,
    location = location,
)
