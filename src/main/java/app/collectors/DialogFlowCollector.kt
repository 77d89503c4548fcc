package app.collectors

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.model.Information
import app.ui.route.OperationStatusRow
import app.ui8.TextStylesKt
import kotlinx.coroutines.flow.FlowCollector
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import zallato.`fun`.myroute.view.fragment.spot.OperationStatusBottomSheetDialog

/**
 * The collector that a dialog hands its view model's flow (kind 8, the operation status sheet's: each notice of the
 * line's operation info becomes a row of the sheet's list, its status over its line and its detail).
 */
class DialogFlowCollector(val dialog: Any, val completion: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val sheet = dialog as OperationStatusBottomSheetDialog
        val info = value as TrainOperationInfo? ?: return
        val list = sheet.binding?.list ?: return
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = OperationInfoAdapter(info.information)
    }
}

/** The sheet's rows: one notice each. */
private class OperationInfoAdapter(val items: List<Information>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(ComposeView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = items[position]
        (holder.itemView as ComposeView).setContent {
            Column {
                OperationStatusRow(info, info.operationCondition, info.formattedDate) {}
                Text(info.linkName, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), style = TextStylesKt.subtitleStyle(null))
                Text(info.detail, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), style = TextStylesKt.bodyStyle(null))
            }
        }
    }
}
