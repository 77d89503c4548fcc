package app.core2;

import androidx.fragment.app.Fragment;
import app.camera.CameraUtils;
import app.di4.PrimaryProvider;
import app.di5.FragmentComponent;
import app.gateway.ComponentHolder;
import app.gateway.ResultWrapper;
import app.lifecycle.DelegatingViewModelFactory;
import app.lifecycle.ViewModelEntryPoint;
import app.lifecycle.ext.ViewModelFactory;

import java.util.Objects;

public abstract class PresenterFactory {
    public static final int NONE = 0;

    public static DelegatingViewModelFactory createPresenter(Fragment fragment, ViewModelFactory viewModelFactory) {
        // The fragment's component must be a ViewModelEntryPoint that is also a FragmentComponent,
        // or a ClassCastException is thrown.
        ViewModelEntryPoint presenterComponent = (ViewModelEntryPoint) CameraUtils.unwrapComponent(fragment, ViewModelEntryPoint.class);
        ComponentHolder holder = ((FragmentComponent) presenterComponent).appComponent.componentHolder();
        PrimaryProvider primary = (PrimaryProvider) holder.primary;
        ViewModelFactory secondary = viewModelFactory;
        // A null factory throws here, before the delegating factory is built.
        Objects.requireNonNull(secondary);
        DelegatingViewModelFactory result = new DelegatingViewModelFactory(primary, secondary, (ResultWrapper) holder.secondary);
        return result;
    }
}
