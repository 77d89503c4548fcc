package adapter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList

/**
 * The outing settings' list (kind 2): a row a setting, its name and an answer box each; a setting that takes several
 * answers (multipleFlg) keeps the others as they are, one that takes one answer drops the others. Each change goes to
 * [onItemChanged] as the setting's new state.
 */
class ContentsListAdapter(private val kind: Int, private val contentsList: List<*>) : RecyclerView.Adapter<ContentsListAdapter.Row>() {
    var onItemChanged: (ContentsList) -> Unit = {}

    class Row(val layout: LinearLayout) : RecyclerView.ViewHolder(layout)

    override fun getItemCount(): Int = contentsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row = Row(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val contents = contentsList[position] as ContentsList
        holder.layout.removeAllViews()
        holder.layout.addView(TextView(holder.layout.context).apply { text = contents.contentsName })
        contents.contentsDetail.forEach { detail ->
            holder.layout.addView(CheckBox(holder.layout.context).apply {
                text = detail.name
                isChecked = detail.selectedFlg
                setOnClickListener {
                    val details = contents.contentsDetail.map {
                        when {
                            it.code == detail.code -> it.copy(selectedFlg = isChecked)
                            contents.multipleFlg -> it
                            else -> it.copy(selectedFlg = false)
                        }
                    }
                    onItemChanged(contents.copy(contentsDetail = details))
                }
            })
        }
    }
}
