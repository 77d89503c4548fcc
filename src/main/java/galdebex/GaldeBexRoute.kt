package galdebex

/**
 * Pairs galdeBexCd with routeName. Both are required.
 */
data class GaldeBexRoute(
    val galdeBexCd: String,
    val routeName: String,
)
