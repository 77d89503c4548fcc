/*
 * Binds the memo detail layout's compose view, taken from slot 1 of the array that p6.k.m returns
 * for the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import jp.co.toyota.myroute.R;

/**
 * Binding of fragment_memo_detail: the memo detail screen, drawn by its compose view (slot 1).
 */
public final class FragmentMemoDetailBinding extends p6.k {
    public final ComposeView composeView;

    public FragmentMemoDetailBinding(View view) {
        this(view, p6.k.m(view, 2, null, null));
    }

    private FragmentMemoDetailBinding(View view, Object[] bindings) {
        super(null, view, 0);
        // The cast runs before s(view), and a view of another type in slot 1 throws
        // ClassCastException.
        composeView = (ComposeView) bindings[1];
        s(view);
    }

    public static FragmentMemoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_memo_detail, parent, false);
        if (attachToParent) {
            // parent is not null-checked here, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(view);
        }
        return new FragmentMemoDetailBinding(view);
    }
}
