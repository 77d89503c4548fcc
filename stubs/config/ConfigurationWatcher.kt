// ConfigurationWatcher: stand-in for a library view's component-callbacks holder (registered while its view is attached): the callbacks and whether they are registered.
package config

import android.content.ComponentCallbacks

interface ConfigurationWatcher {
    var registered: Boolean
    val callbacks: ComponentCallbacks
}
