package ui.modifier

/**
 * Matches elements that are not [ModifierMarker]s.
 */
private object NotModifierMarkerFilter : (ModifierElement) -> Boolean {
    /**
     * An is-check also rejects subclasses of ModifierMarker.
     */
    override fun invoke(element: ModifierElement): Boolean = element !is ModifierMarker
}
