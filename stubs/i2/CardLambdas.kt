// i2.q2_2 and i2.b_2: R8-merged lambda classes of the app's composables under this package, with the kinds that the built
// files make: q2_2 kind 7 is the mobility card's click (onClick(mobility)), b_2 kind 20 the card's restart block.
package i2

import app.ui8.MobilityComposables
import zallato.`fun`.myroute.data.entity.common.Mobility

class q2_2(private val onClick: (Mobility) -> Unit, private val kind: Int, private val mobility: Mobility) : () -> Unit {
    override fun invoke() = onClick(mobility)
}

class b_2(private val mobility: Mobility, private val onClick: (Mobility) -> Unit, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? =
        MobilityComposables.showMobilityCard(mobility, onClick, composer as s2.i0_2, s2.h_2.Q(changed or 1))
}
