package mapping

import app.model.fields.ReplaceInfoFields
import app.ticket9.Benefit4
import app.ticket9.ProduceTicket
import ticket.ReplaceItem
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo

/** A replace text of the ticket queries as the ticket entities hold it; null items are dropped. */
fun ReplaceInfoFields.toReplaceInfo() = ReplaceInfo(
    text = text,
    replaceList = replaceList.orEmpty().mapNotNull { item ->
        item?.replaceItemFields?.let { ReplaceItem(it.link, it.url, it.dialog, it.bold, it.textColor, it.backgroundColor) }
    },
)

/** A benefit text of the ticket's terms of use. */
fun Benefit4.toReplaceInfo() = replaceInfoFields.toReplaceInfo()

/** A ticket text of the terms' pre-scan popup. */
fun ProduceTicket.toReplaceInfo() = replaceInfoFields.toReplaceInfo()

/** A replace text of the benefits top's query (its fragment under the common package). */
fun app.common.ReplaceInfoFields.toReplaceInfo() = ReplaceInfo(
    text = text,
    replaceList = replaceList.orEmpty().mapNotNull { item ->
        item?.replaceItemFields?.let { ReplaceItem(it.link, it.url, it.dialog, it.bold, it.textColor, it.backgroundColor) }
    },
)
