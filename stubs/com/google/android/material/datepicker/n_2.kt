// Stand-in for com.google.android.material.datepicker.n_2, a scroll listener under R8's name that the section rows add
// to their lists with their owner and section: here it logs the section's first sideways scroll as a tap of type "scroll".
package com.google.android.material.datepicker

import androidx.recyclerview.widget.RecyclerView
import app.banner.SectionManageInfoList
import app.editor.SectionItemAdapter

class n_2(private val owner: Any?, private val section: Any?, private val kind: Int) : RecyclerView.OnScrollListener() {
    private var logged = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val info = section as? SectionManageInfoList ?: return
        if (dx != 0 && !logged) {
            logged = true
            SectionItemAdapter.trackSectionTap(null, null, "scroll", info)
        }
    }
}
