/*
 * Wraps the fragment_map layout as a view binding. The layout's root must be a
 * FragmentContainerView, which the binding exposes both as its root and through
 * getFragmentContainer.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import jp.co.toyota.myroute.R;

public final class FragmentMapBinding implements androidx.viewbinding.ViewBinding {
    public final FragmentContainerView rootView;

    public FragmentMapBinding(final FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    public static FragmentMapBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // The view is inflated without being attached to the parent. A null result throws
        // NullPointerException with the message "rootView", and a root of any other type fails the
        // cast.
        final View inflate = layoutInflater.inflate(R.layout.fragment_map, viewGroup, false);
        if (inflate != null) {
            return new FragmentMapBinding((FragmentContainerView) inflate);
        }
        throw new NullPointerException("rootView");
    }

    public final FragmentContainerView getFragmentContainer() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
