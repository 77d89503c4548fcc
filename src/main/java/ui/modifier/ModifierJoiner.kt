package ui.modifier

/**
 * Joins the string forms of the elements with commas.
 */
object ModifierJoiner : (String, ModifierElement) -> String {
    /**
     * An empty accumulator means no element has been joined yet, so there is no leading comma.
     */
    override fun invoke(acc: String, element: ModifierElement): String =
        if (acc.isEmpty()) element.toString() else "$acc, $element"
}
