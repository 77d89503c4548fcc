package reserve

/** What the reserve ticket's fragment is handed for its reservation; the fragment calls none of its members. */
interface ReserveHandler
