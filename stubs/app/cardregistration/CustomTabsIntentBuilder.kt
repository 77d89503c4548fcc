// app.cardregistration.CustomTabsIntentBuilder: androidx.browser's CustomTabsIntent.Builder under its renamed name. Extras put on
// `intent` go onto the built intent; build() answers that intent (primary) and its start-animation bundle (secondary).
package app.cardregistration

import android.content.Intent
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession

class CustomTabsIntentBuilder(session: CustomTabsSession?) {
    private val builder = CustomTabsIntent.Builder(session)

    /** The merged class's kind 13: a builder with no session (the login screen's sign-in page). */
    constructor(kind: Int) : this(null)

    val intent = Intent()

    fun build(): Built {
        val tabsIntent = builder.build()
        tabsIntent.intent.putExtras(intent)
        return Built(tabsIntent.intent, tabsIntent.startAnimationBundle)
    }

    class Built(val primary: Intent, val secondary: Bundle?) {
        val intent get() = primary
        val options get() = secondary
    }
}
