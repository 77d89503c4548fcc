// Stand-in for the open-source licence list screen: no licence data is bundled here, so it shows its title over an empty list.
package com.google.android.gms.oss.licenses.v2

import android.app.Activity
import android.os.Bundle
import android.widget.ListView

class OssLicensesMenuActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        d_3?.let { title = it }
        setContentView(ListView(this))
    }

    companion object {
        /** The screen's title, set by the app before it starts the screen. */
        @JvmStatic
        var d_3: String? = null
    }
}
