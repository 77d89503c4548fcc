package app.ui3

import androidx.compose.ui.graphics.painter.Painter

/**
 * The generated equals compares painter and onClickListener, and the fixed true term keeps
 * hashCode consistent with it.
 */
data class IconItem(val painter: Painter, val onClickListener: () -> Unit) : ComponentsKt() {
    // An icon item is always enabled, so "enable" is a fixed true in hashCode and toString.
    override fun hashCode(): Int = (painter.hashCode() * 31 + true.hashCode()) * 31 + onClickListener.hashCode()

    override fun toString(): String = "Icon(painter=$painter, enable=true, onClickListener=$onClickListener)"
}
