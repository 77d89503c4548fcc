package ticket.detail

/** The QR area's reload handler, carried by ShowQr and ShowOffline. */
interface ReloadAction
