package app.ticket.events

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.ui.density.q0
import q3.c
import q3.f
import q3.g
import q3.i
import q3.l

/**
 * Creates a rectangular ticket shape with a notch cut out in the middle.
 *
 * @param depth The depth of the notch. Negative values will make the notch into a bump.
 */
class NotchShape(
    val depth: Float,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val width = size.width
        val height = size.height

        val notchDepthPixels = density.q0(depth)

        val path = l.a().apply {
            // 전체 사각형 영역을 만들기 위해 모든 모서리에 대해 만들
            g(0f, 0f) //왼쪽상단
            // 상단 가장자리를 가운데로 오목하게 휘는 곡선
            i(width / 4f, notchDepthPixels, width / 2, notchDepthPixels)
            // This curve mirrors the first one about width / 2. For width 400 and a depth of 20,
            // the two curves meet at (200, 20) and end at (400, 0).
            i(width * 3 / 4f, notchDepthPixels, width, 0f)

            // Only the top edge is curved; the right, bottom and left sides stay straight.
            f(width, height) //오른쪽하단
            f(0f, height) //왼쪽 하단

            c() // 시작 지점과 연결
        }
        return Outline.Generic(path)
    }
}
