package app.ticket.request

/**
 * Wraps GaldeBexArea, so its cd list sits one level deeper than in this filter.
 */
data class GaldeBexCompanyListFilter(
    val area: GaldeBexArea
)
