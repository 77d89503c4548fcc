/*
 * Packs a restartable composable call as a (Composer, Int) function. Depending on caseId, invoke
 * casts the stored arguments and forwards them to HostedView, composePopup or AlignedContent.
 * Those casts fix the argument types each caseId needs, so first, second and third must match the
 * chosen case.
 */
package app.viewinterop

import alignment.Alignment
import androidx.compose.ui.Modifier
import app.dispatch4.ComposableLambda
import app.ui8.ComposeViews
import app.util.MiscUtils
import content.Modifier2
import popup.PopupProperties
import runtime.snapshot.ComposeUtils
import runtime.snapshot.Composer

class ParamLambda : Function2<Composer, Int, Unit> {
    val caseId: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val changed: Int
    val flags: Int

    constructor(
        first: Any?,
        second: Any?,
        third: ComposableLambda,
        changed: Int,
        flags: Int,
        caseId: Int
    ) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
        this.changed = changed
        this.flags = flags
    }

    /**
     * Sets caseId 0 and stores update in second and modifier in third, which are the slots case 0
     * reads them from.
     */
    constructor(
        factory: Function1<*, *>,
        modifier: Modifier,
        update: Function1<*, *>,
        changed: Int,
        flags: Int
    ) {
        caseId = 0
        first = factory
        third = modifier
        second = update
        this.changed = changed
        this.flags = flags
    }

    override fun invoke(p1: Composer, p2: Int) {
        when (caseId) {
            0 -> {
                // changed or 1 sets the lowest bit, so changed 4 becomes 5 before adjustChanged
                // runs.
                BenefitReserveController.HostedView(
                    first as Function1<Any?, Unit>,
                    third as Modifier,
                    second as Function1<Any?, Unit>,
                    p1,
                    ComposeUtils.adjustChanged(changed or 1),
                    flags
                )
            }
            1 -> {
                ComposeViews.composePopup(
                    first as Function0<Unit>?,
                    second as PopupProperties,
                    third as ComposableLambda,
                    p1,
                    ComposeUtils.adjustChanged(changed or 1),
                    flags
                )
            }
            else -> {
                // Unlike the other two cases, this one passes changed or 1 on without
                // adjustChanged.
                MiscUtils.AlignedContent(
                    first as Modifier2,
                    second as Alignment,
                    third as ComposableLambda,
                    p1,
                    changed or 1,
                    flags
                )
            }
        }
    }
}
