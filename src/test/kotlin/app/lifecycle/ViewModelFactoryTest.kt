/*
 * Checks that ViewModelFactory, built over the application's singleton component, creates the view
 * model that a ViewModelProvider asks for by class. It also checks that the view model is wired
 * from that same component.
 */
package app.lifecycle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di5.AppComponent2
import app.di5.ScopeComponent
import app.gateway.ResultWrapper
import app.startup.InitialViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {

    @Test
    fun factoryHandsOutTheViewModelAScreenAsksForByClass() {
        // The application's component holder is cast to AppComponent2, and the identity check at
        // the end compares against this instance.
        val singleton = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        // The view model component's factory over the singleton and activity-retained components, as the activity
        // component hands it to DelegatingViewModelFactory (AppComponent.createFeatureFlags).
        val factory = ViewModelFactory(ResultWrapper(29, singleton, ScopeComponent(singleton), false), 0)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        val viewModel = ViewModelProvider(activity, factory)[InitialViewModel::class.java]

        // The === operator checks identity: the view model must hold the very preference object
        // that the singleton supplies, not an equal copy.
        assertTrue(viewModel.appPreference === singleton.appPreference.get())
    }
}
