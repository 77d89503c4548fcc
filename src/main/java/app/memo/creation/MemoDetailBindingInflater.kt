/*
 * Wraps FragmentMemoDetailBinding.inflate as a three-argument function value, so code expecting a
 * (LayoutInflater, ViewGroup?, Boolean) function can inflate the memo detail layout.
 * BINDING_INFLATER is one shared instance.
 */
package app.memo.creation

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.FragmentMemoDetailBinding
import kotlin.jvm.functions.Function3

class MemoDetailBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMemoDetailBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentMemoDetailBinding {
        return FragmentMemoDetailBinding.inflate(p1, p2, p3)
    }

    companion object {
        val BINDING_INFLATER = MemoDetailBindingInflater()
    }
}
