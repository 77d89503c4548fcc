/*
 * Builds view models for a ViewModelProvider. The constructor wraps the given ResultWrapper in its
 * own ViewModelFactory, so each instance owns a separate delegate. Both create overloads consult
 * the class map before choosing a factory. The extras-taking overload hands the CreationExtras
 * through unchanged to whichever factory it picks.
 */
package app.lifecycle;

import app.di4.ModelProviderMap;
import app.gateway.ResultWrapper;
import app.hilt.ext.UrlConnectionStack;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

// Classes registered in the map are created by the delegate, all others by the fallback factory.
public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
    public final ModelProviderMap modelClassMap;
    public final ViewModelProvider.Factory fallbackFactory;
    public final ViewModelFactory delegateFactory;

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // The map test runs before either factory is touched, so an unregistered class never
        // reaches the delegate.
        if (!modelClassMap.containsKey(modelClass)) {
            return fallbackFactory.create(modelClass, extras);
        }
        return delegateFactory.create(modelClass, extras);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        if (!modelClassMap.containsKey(modelClass)) {
            return fallbackFactory.create(modelClass);
        }
        delegateFactory.create(modelClass);
        throw null;
    }

    public DelegatingViewModelFactory(ModelProviderMap modelClassMap, ViewModelProvider.Factory fallbackFactory, ResultWrapper resultWrapper) {
        this.modelClassMap = modelClassMap;
        this.fallbackFactory = fallbackFactory;
        this.delegateFactory = new ViewModelFactory(resultWrapper, 0);
    }

    public static final UrlConnectionStack DEFAULT_CONFIG = new UrlConnectionStack(7);
}
