/*
 * Describes a painter-drawing modifier as an immutable element that Compose turns into a
 * ContentPainterNode. On first use create builds a node from the five values. On later
 * recompositions Compose calls update on the existing node only when equals reports a difference,
 * so the node keeps its identity. update copies every value into the node and then invalidates
 * drawing, plus measurement when the painter's intrinsic size changed.
 */
package app.coil.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement

internal class ContentPainterElement(
    val painter: Painter,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?,
) : ModifierNodeElement<ContentPainterNode>() {
    override fun create(): ContentPainterNode {
        return ContentPainterNode(
            painter,
            alignment,
            contentScale,
            alpha,
            colorFilter,
        )
    }

    override fun update(node: ContentPainterNode) {
        // Read before the next line replaces the node's painter; comparing afterwards would
        // compare the new painter with itself and never trigger remeasurement.
        val sameIntrinsicSize = node.painter.intrinsicSize == painter.intrinsicSize
        node.painter = painter
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        // A new intrinsic size requires a new measurement.
        if (!sameIntrinsicSize) {
            node.invalidateMeasurement()
        }
        // Drawing is invalidated on every update, since any of the copied values can change what
        // is drawn.
        node.invalidateDraw()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentPainterElement) return false
        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // Compared with compareTo rather than ==, matching how alpha.hashCode treats the value.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false
        return true
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContentPainterElement(painter=$painter, alignment=$alignment, contentScale=$contentScale, " +
                "alpha=${alpha}, colorFilter=$colorFilter)"
    }
}
