package app.benefit.click

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.NearMissAndShelterInfo
import app.content.MobilityNavigator
import zallato.`fun`.myroute.data.entity.common.Mobility

/** A near-miss or shelter banner of the safety section: its title and provider. */
@Composable
fun TicketStateLambda(item: NearMissAndShelterInfo) {
    Column(Modifier.width(240.dp).padding(8.dp)) {
        Text(item.subTitle, style = MaterialTheme.typography.subtitle2)
        Text(item.provider, style = MaterialTheme.typography.caption)
    }
}

/** A mobility service's card in its holder. */
@Composable
fun MobilityStateLambda(mobility: Mobility, holder: ComposeStateViewHolder) = MobilityCard(mobility, holder.itemView)

/** A mobility service's card in a row's [itemView]: its company, group and guide; a tap opens its reservation. */
@Composable
fun MobilityCard(mobility: Mobility, itemView: android.view.View) {
    Column(Modifier.width(240.dp).clickable { MobilityNavigator.openReservation(itemView, mobility) }.padding(8.dp)) {
        Text(mobility.bizName, style = MaterialTheme.typography.subtitle2)
        Text(mobility.bizGroupName, style = MaterialTheme.typography.caption)
        Text(mobility.description, style = MaterialTheme.typography.caption)
    }
}
