// gradients.LinearGradientBrush: Compose's linear gradient brush (its own constructor is internal) as
// app/ui6/FontCompatApi29Impl.kt builds it: colours, optional stops, and start and end offsets packed as two float bit patterns;
// an infinite coordinate stands for the drawn size's edge.
package gradients

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

class LinearGradientBrush(
    private val colors: List<*>?,
    private val stops: List<Float>?,
    private val start: Long,
    private val end: Long
) : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        fun x(packed: Long) = Float.fromBits((packed shr 32).toInt()).let { if (it == Float.POSITIVE_INFINITY) size.width else it }
        fun y(packed: Long) = Float.fromBits(packed.toInt()).let { if (it == Float.POSITIVE_INFINITY) size.height else it }
        return LinearGradientShader(
            Offset(x(start), y(start)), Offset(x(end), y(end)), colors.orEmpty().map { it as Color }, stops
        )
    }
}
