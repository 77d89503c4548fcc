// Stand-in for the open-source licence library's list loader (its newer Compose screens are not served): reads the licence names from the raw resource that the library's build plugin writes; the app ships none, so the list is empty.
package app.ui8

import android.app.Application

object AppStartup {
    /** One licence a line, "offset:length name", as the plugin writes third_party_license_metadata; the names in file order. */
    @JvmStatic
    fun initialize(application: Application): ArrayList<String> {
        val resources = application.resources
        val id = resources.getIdentifier("third_party_license_metadata", "raw", application.packageName)
        if (id == 0) return ArrayList()
        return resources.openRawResource(id).bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() }.mapTo(ArrayList()) { it.substringAfter(' ') }
        }
    }
}
