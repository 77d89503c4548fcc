/*
 * One-row adapter that inflates a spacer layout and sets its height from a dp value at creation;
 * binding sets nothing.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.toyota.myroute.R

class SpacerAdapter(private val height: Int = 10): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =  LayoutInflater.from(parent.context)
            .inflate(R.layout.common_section_spacer, parent, false)
        // height is given in dp
        val dpi: Float = parent.context.resources.displayMetrics.density
        // Converts dp to pixels with truncation: 10 dp at density 2.75 gives 27.5, stored as 27.
        view.layoutParams.height = (height * dpi).toInt()
        return CommuterHeaderViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Nothing to bind; the cast only fails fast on another holder type.
        holder as CommuterHeaderViewHolder
    }
}
