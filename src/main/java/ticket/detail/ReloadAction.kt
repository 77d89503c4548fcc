package ticket.detail

/** The QR area's reload handler, carried by ShowQr and ShowOffline: loads the ticket's code again. */
fun interface ReloadAction {
    fun reload()
}
