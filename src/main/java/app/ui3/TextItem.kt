/*
 * Clickable text entry; hashCode mixes text, enabled, then listener, multiplying by 31 between
 * steps.
 */
package app.ui3

data class TextItem(val text: String, val onClickListener: () -> Unit, val enabled: Boolean) : ComponentsKt() {
    override fun hashCode(): Int = (text.hashCode() * 31 + enabled.hashCode()) * 31 + onClickListener.hashCode()

    override fun toString(): String = "Text(text=$text, enable=$enabled, onClickListener=$onClickListener)"
}
