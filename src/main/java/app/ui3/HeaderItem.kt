/*
 * A ListEntry holding one HeaderModel, printed as Header(headerModel=...).
 */
package app.ui3

data class HeaderItem(val headerModel: HeaderModel) : ListEntry {
    override fun toString(): String = "Header(headerModel=$headerModel)"
}
