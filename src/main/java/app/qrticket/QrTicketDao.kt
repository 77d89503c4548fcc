package app.qrticket

import app.coroutine3.Category
import app.db.InsertAdapters

/**
 * Holds the database handle. The insert adapter is built once per instance.
 */
class QrTicketDao(private val __db: Category) {

    private val __insertAdapterOfQrTicketIdEntity = InsertAdapters(15)

}
