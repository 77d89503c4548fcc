// Lines of app/ticket/ui/CatalogTicketLayoutListener.kt moved out as they stood; outside the build. Its other type
// hands the map sheets' callback the sheet on each layout: com.google.android.material.bottomsheet.h_2 (the maps' sheet
// callback under its renamed name) stands in no file, and its callers, the map screens' sheets, are outside the build.
package app.ticket.ui

import com.google.android.material.bottomsheet.h_2

// when (type) {
            else -> {
                val callback = owner as h_2
                val view = target as View
                AppContextHolder.recordCall(callback, view, vp, l, t, r, b, l1, t1, r1, b1)
                callback.e(view)
            }
// }
