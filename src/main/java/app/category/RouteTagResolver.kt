package app.category

/**
 * Tags missing from byTag() resolve to UNKNOWN, never null.
 */
internal object RouteTagResolver {
    /**
     * ルートからカテゴリを返す
     *
     * @param myRouteTag String
     * @return BrileRexRepository
     */
    fun resolveRouteTag(myRouteTag: String): BrileRexRepository = BrileRexRepository.byTag()[myRouteTag] ?: BrileRexRepository.UNKNOWN
}
