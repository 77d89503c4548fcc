// grid.GridMatrix: ZXing's BitMatrix as app/handler2/CompositeHandler.kt fills it, its words reachable as bits (ZXing keeps
// them private): 32 modules a word, each row whole words.
package grid

class GridMatrix(val width: Int, val height: Int) {
    private val rowSize = (width + 31) / 32

    @JvmField
    val bits = IntArray(rowSize * height)

    fun setRegion(left: Int, top: Int, width: Int, height: Int) {
        for (y in top until top + height) {
            for (x in left until left + width) {
                bits[y * rowSize + x / 32] = bits[y * rowSize + x / 32] or (1 shl (x and 31))
            }
        }
    }
}
