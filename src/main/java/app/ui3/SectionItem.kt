/*
 * A ListEntry holding one section title, printed as Section(title=...).
 */
package app.ui3

data class SectionItem(val title: String) : ListEntry {
    override fun toString(): String = "Section(title=$title)"
}
