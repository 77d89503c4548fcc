package app.buslocation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.section.BusLocation

/** A bus location row: how many stops the bus is from arrival, and its situation. */
@Composable
fun FeaturedContent(bus: BusLocation) {
    Column(Modifier.padding(8.dp)) {
        bus.busStopsToArrival?.let { Text("$it") }
        bus.situation?.let { Text(it) }
    }
}
