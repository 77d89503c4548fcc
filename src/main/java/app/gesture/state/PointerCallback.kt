/*
 * Stores layout measurements into a shared state, choosing the branch by kind. A kind-0 instance
 * creates a kind-1 callback over the same density and state, so sizes reported through it land in
 * that same state.
 */
package app.gesture.state

/**
 * density と state を共有するコールバック（kind で処理を切り替える）
 * - 0: 受け取った関数から c1.e1_2 を作り、サイズ通知用に kind 1 のコールバックを渡す
 * - 1: サイズをピクセルへ丸め、幅を上位32bit・高さを下位32bitに詰めて state へ格納
 * - それ以外: 座標のサイズ下位32bit（高さ）を変換して state へ格納
 */
class PointerCallback(
    val density: androidx.compose.ui.unit.Density,
    val state: s2.d1_2,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val function = value as Function0<*>
                val wrapped = ax.a0_2(5, function)
                val sizeCallback = PointerCallback(density, state, 1)
                c1.h1_2.a
                return c1.e1_2(wrapped, sizeCallback, c1.r1_2.a)
            }
            1 -> {
                val size = value as f5.h_2
                val width = density.E0(f5.h_2.c(size.a))
                // Masking the low half with 0xffffffff stops a negative value's sign extension
                // from overwriting the width bits; for example, width 100 and height 50 pack to
                // 0x0000006400000032.
                val packed = (density.E0(f5.h_2.b(size.a)).toLong() and 0xffffffffL) or (width.toLong() shl 32)
                state.value = f5.l(packed)
                return Unit
            }
            else -> {
                val coordinates = value as androidx.compose.ui.layout.LayoutCoordinates
                // Only the low 32 bits of the coordinates' packed value are kept.
                val height = density.b0((coordinates.o() and 0xffffffffL).toInt())
                state.value = f5.f_2(height)
                return Unit
            }
        }
    }
}
