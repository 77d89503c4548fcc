package usage

/** The usage info that the reserve ticket's fragment is handed; the fragment calls none of its members. */
interface UsageInfo
