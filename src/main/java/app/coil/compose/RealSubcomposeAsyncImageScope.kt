/*
 * Gives subcomposed image content a BoxScope that forwards every BoxScope call to parentScope
 * while also exposing the painter, description, alignment and content scale. Equality and hashing
 * cover those five values plus fixed alpha, colorFilter and clipToBounds settings, so two scopes
 * built from equal inputs compare equal and hash alike.
 */
package app.coil.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

internal class RealSubcomposeAsyncImageScope(
    val parentScope: BoxScope,
    val painter: AsyncImagePainter,
    val contentDescription: String?,
    val alignment: Alignment,
    val contentScale: ContentScale,
) : BoxScope by parentScope {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is RealSubcomposeAsyncImageScope) {
            // alpha is always 1.0, colorFilter always null and clipToBounds always true.
            if (parentScope == other.parentScope && painter == other.painter &&
                contentDescription == other.contentDescription && alignment == other.alignment &&
                contentScale == other.contentScale && 1.0f.compareTo(1.0f) == 0
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Fields are mixed in the same order equals checks them, each step multiplying the running
        // result by 31.
        var result = parentScope.hashCode()
        result = 31 * result + painter.hashCode()
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        // Hashes the fixed alpha of 1.0 in the position a variable alpha would take.
        result = 31 * result + 1.0f.hashCode()
        // The null colorFilter adds nothing before clipToBounds is mixed in.
        result = 961 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealSubcomposeAsyncImageScope(parentScope=$parentScope, painter=$painter, contentDescription=$contentDescription" +
                ", alignment=$alignment, contentScale=$contentScale, alpha=1.0, colorFilter=null, clipToBounds=true)"
    }
}
