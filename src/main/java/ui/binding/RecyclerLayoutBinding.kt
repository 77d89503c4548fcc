package ui.binding

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/** The view binding of the benefit notice dialog (dialog_benefit_notice): its root, close button and its two lists. */
class RecyclerLayoutBinding(
    @JvmField val root: LinearLayout,
    @JvmField val dialogCancel: MaterialButton,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val secondaryRecyclerView: RecyclerView,
)
