/*
 * A singleton function object that forwards the inflater, parent and attach flag to
 * EmptyContentBinding.inflate, wherever a three-argument binding factory is expected.
 */
package app.ticket.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.EmptyContentBinding

/**
 * チケットが空のときのリスト項目のバインディングを生成する
 */
data object EmptyTicketBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> EmptyContentBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): EmptyContentBinding {
        return EmptyContentBinding.inflate(p1, p2, p3)
    }
}
