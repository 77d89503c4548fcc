/*
 * Shows one composable as a single RecyclerView row: each created holder wraps a fresh
 * ComposeView, and each bind hands the stored callback to ComposeViewHolder as its content.
 */
package app.list

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeBindAdapter(
    private val bindCallback: @Composable () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ComposeView(parent.context)
        return ComposeViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever makes a ComposeViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ComposeViewHolder).bind(bindCallback)
    }
}
