package app.gesture.state

import androidx.compose.ui.input.pointer.PointerInputChange
import c4.n0_2
import c4.t_2
import app.request.h0_2
import kotlin.jvm.internal.Ref

/**
 * ダウン後→ドラッグ/アップ/キャンセルの3分岐を判定
 *
 * h0_2.c(scope, timeout, { position }) でイベントを待つ
 * → 結果あり かつ position が未指定値以外 → ドラッグ
 * → 現在イベントの先頭の変化がアップ → 消費してアップ
 * → それ以外 → キャンセル
 */
class AwaitDragLambda(val timeout: Long, val position: Ref.LongRef) {
    suspend fun invoke(scope: n0_2): ActionButtonState {
        // The check below reads position.element only after this wait returns.
        val result: PointerInputChange? = h0_2.c(scope, timeout, { position })

        // 0x7FC000007FC00000 は NaN 2つを詰めた未指定値（符号ビットは無視して比較）
        if (result != null && position.element and 0x7FFF_FFFF_7FFF_FFFFL != 0x7FC0_0000_7FC0_0000L) {
            return ActionButtonState.Drag
        }

        // first() throws if the current event has no changes.
        val change: PointerInputChange = scope.H.z0.a.first()
        if (t_2.d(change)) {
            change.a()
            return ActionButtonState.Up
        }
        return ActionButtonState.Cancel
    }
}
