// sharing.SharingStrategies: SharingStarted.WhileSubscribed's default-argument form under the name TicketSelectViewModel
// uses; the same call as r70.v1_2.a (a stop timeout of 5 s unless bit 0 of defaults leaves it out).
package sharing

import kotlinx.coroutines.flow.SharingStarted

object SharingStrategies {
    fun whileSubscribed(defaults: Int): SharingStarted = r70.v1_2.a(defaults)
}
