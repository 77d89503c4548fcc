// drawing.CampaignRepository: Compose's DrawContext as app.draw.ObjectHolder's draw transform reads it: canvas(), and its
// size packed as a long (width's float bits high, height's low) read by size() and written by setSize().
package drawing

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext

class CampaignRepository(private val context: DrawContext) {
    fun canvas(): Canvas = context.canvas

    fun size(): Long = (context.size.width.toRawBits().toLong() shl 32) or (context.size.height.toRawBits().toLong() and 0xffffffffL)

    fun setSize(packed: Long) {
        context.size = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
    }
}
