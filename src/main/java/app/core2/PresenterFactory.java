/*
 * Assembles a DelegatingViewModelFactory for a fragment. It looks up the fragment's entry point,
 * asks its app component for a ComponentHolder, and passes the holder's primary part as a
 * ModelProviderMap and its secondary part as a ResultWrapper, along with the caller's factory.
 */
package app.core2;

import androidx.fragment.app.Fragment;
import dagger.hilt.EntryPoints;
import app.di4.ModelProviderMap;
import app.di5.FragmentComponent;
import app.gateway.ComponentHolder;
import app.gateway.ResultWrapper;
import app.lifecycle.DelegatingViewModelFactory;
import app.lifecycle.AvailableArea2;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

public abstract class PresenterFactory {
    public static final int NONE = 0;

    public static DelegatingViewModelFactory createPresenter(Fragment fragment, ViewModelProvider.Factory viewModelFactory) {
        // The fragment's component must be the view model entry point (AvailableArea2), a FragmentComponent,
        // or a ClassCastException is thrown.
        AvailableArea2 presenterComponent = EntryPoints.get(fragment, AvailableArea2.class);
        // holder.primary and holder.secondary are cast without checks below, so a mismatched type
        // throws ClassCastException.
        ComponentHolder holder = ((FragmentComponent) presenterComponent).appComponent.createFeatureFlags();
        ModelProviderMap primary = (ModelProviderMap) holder.primary;
        ViewModelProvider.Factory secondary = viewModelFactory;
        // A null viewModelFactory throws NullPointerException here, after the component lookup has
        // already run.
        Objects.requireNonNull(secondary);
        DelegatingViewModelFactory result = new DelegatingViewModelFactory(primary, secondary, (ResultWrapper) holder.secondary);
        return result;
    }
}
