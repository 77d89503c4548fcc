/*
 * Renders one section of a pass's details as a lazy-list item, picked by kind: 0 shows
 * aboutThisPass, 1 purchaseInfo, 2 usageInfo, and any other value refundInfo from the given
 * CpReplaceInfos. Each branch builds the same column node by hand through the composer, hands a
 * title, that section's list and uiState.onLinkClick to replaceInfoList, then calls y0_2.x. Only
 * the title resource, the title helper and the list differ between branches. Links tapped in any
 * section reach the single onLinkClick handler held in CPUsingUiState.
 */
package jalnoza

import f7.y0_2
import app.ui.compose4.q1_2
import app.ui.compose4.r1_2
import app.compose.util.k2
import runtime.snapshot.i0_2
import ticket.CpReplaceInfos
import app.ui7.mc_2
import app.ui8.ye_2
import androidx.compose.ui.Alignment

/**
 * Implemented as a Function3 so an instance can be passed where an item lambda taking
 * LazyItemScope, the composer and the change flags is expected; all inputs are fixed at
 * construction.
 */
class AboutPassItemContent(
    val passInfo: CpReplaceInfos,
    val uiState: CPUsingUiState,
    val kind: Int
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, i0_2, Int, Unit> {
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.LazyItemScope,
        composer: i0_2,
        changed: Int
    ) {
        // kind is matched exactly against 0, 1 and 2; negative numbers and anything above 2 fall
        // to the refund section instead of failing.
        when (kind) {
            0 -> {
                // composer.V gets the lowest bit of changed and whether changed masked with 0x11
                // differs from 16: changed = 0x10 masks to 16, giving false, while 0x11 masks to
                // 17, giving true. When V returns false, skipToGroupEnd moves past this group's
                // recorded content instead of emitting it again.
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = j3.l.d
                    // The column modifier starts from j3.l.d, goes through k2.d with 1.0F, then
                    // through c1.n_2.g with a value that ye_2.c derives from the composition local
                    // r1_2.a and with q3.z_2.b, and finally through k1.d_2.v with 16, 0.0F and 2.
                    // The cast to q1_2 throws if that local provides another type.
                    val columnModifier = k1.d_2.v(
                        c1.n_2.g(
                            k2.d(modifier, 1.0F),
                            ye_2.c(composer.consume(r1_2.a) as q1_2),
                            q3.z_2.b
                        ),
                        16,
                        0.0F,
                        2
                    )
                    // This policy and the three values below are computed first because they are
                    // written into the node right after it is created or reused.
                    val measurePolicy = k1.w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = j3.a_2.c(columnModifier, composer)
                    val factory = i4.h_2.b
                    // Emit the column node, then set its measure policy, locals, key hash and modifier
                    composer.startReusableNode()
                    // composer.S decides between building a fresh node from factory and reusing
                    // the one already at this position; the setter calls that follow apply to
                    // whichever node this yields, so they must come after it.
                    if (composer.S) composer.createNode(factory) else composer.useNode()
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(compositeKeyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(materialized, i4.h_2.d, composer)
                    // Branch 0 builds its title with ma.b_2.c, passing 24, the about_this_pass
                    // resource, the base modifier and the composer twice, whereas the other
                    // branches use mc_2.a with only the resource.
                    replaceInfoList(
                        0,
                        ma.b_2.c(
                            24,
                            jp.co.toyota.myroute.R.string.about_this_pass,
                            modifier,
                            composer,
                            composer
                        ),
                        passInfo.aboutThisPass,
                        uiState.onLinkClick,
                        composer
                    )
                    // Runs once per section after the list, with the base modifier, 20 and true.
                    y0_2.x(modifier, 20, composer, composer, true)
                } else composer.skipToGroupEnd()
            }

            1 -> {
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    val modifier2 = j3.l.d
                    val columnModifier = k1.d_2.v(
                        c1.n_2.g(
                            k2.d(modifier2, 1.0F),
                            ye_2.c(composer.consume(r1_2.a) as q1_2),
                            q3.z_2.b
                        ),
                        16,
                        0.0F,
                        2
                    )
                    val measurePolicy = k1.w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = j3.a_2.c(columnModifier, composer)
                    val factory = i4.h_2.b
                    // Emit the column node, then set its measure policy, locals, key hash and modifier
                    composer.startReusableNode()
                    if (composer.S) composer.createNode(factory) else composer.useNode()
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(compositeKeyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(materialized, i4.h_2.d, composer)
                    // Purchase section: about_buying title with entries from
                    // passInfo.purchaseInfo.
                    replaceInfoList(
                        0,
                        mc_2.a(
                            jp.co.toyota.myroute.R.string.about_buying,
                            composer
                        ),
                        passInfo.purchaseInfo,
                        uiState.onLinkClick,
                        composer
                    )
                    y0_2.x(modifier2, 20, composer, composer, true)
                } else composer.skipToGroupEnd()
            }

            2 -> {
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    val modifier3 = j3.l.d
                    val columnModifier = k1.d_2.v(
                        c1.n_2.g(
                            k2.d(modifier3, 1.0F),
                            ye_2.c(composer.consume(r1_2.a) as q1_2),
                            q3.z_2.b
                        ),
                        16,
                        0.0F,
                        2
                    )
                    val measurePolicy = k1.w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = j3.a_2.c(columnModifier, composer)
                    val factory = i4.h_2.b
                    // Emit the column node, then set its measure policy, locals, key hash and modifier
                    composer.startReusableNode()
                    if (composer.S) composer.createNode(factory) else composer.useNode()
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(compositeKeyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(materialized, i4.h_2.d, composer)
                    // Usage section: about_usage title with entries from passInfo.usageInfo.
                    replaceInfoList(
                        0,
                        mc_2.a(
                            jp.co.toyota.myroute.R.string.about_usage,
                            composer
                        ),
                        passInfo.usageInfo,
                        uiState.onLinkClick,
                        composer
                    )
                    y0_2.x(modifier3, 20, composer, composer, true)
                } else composer.skipToGroupEnd()
            }

            else -> {
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    val modifier4 = j3.l.d
                    val columnModifier = k1.d_2.v(
                        c1.n_2.g(
                            k2.d(modifier4, 1.0F),
                            ye_2.c(composer.consume(r1_2.a) as q1_2),
                            q3.z_2.b
                        ),
                        16,
                        0.0F,
                        2
                    )
                    val measurePolicy = k1.w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = j3.a_2.c(columnModifier, composer)
                    val factory = i4.h_2.b
                    // Emit the column node, then set its measure policy, locals, key hash and modifier
                    composer.startReusableNode()
                    if (composer.S) composer.createNode(factory) else composer.useNode()
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(compositeKeyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(materialized, i4.h_2.d, composer)
                    // Reached for every kind other than 0, 1 or 2: about_refund title with entries
                    // from passInfo.refundInfo.
                    replaceInfoList(
                        0,
                        mc_2.a(
                            jp.co.toyota.myroute.R.string.about_refund,
                            composer
                        ),
                        passInfo.refundInfo,
                        uiState.onLinkClick,
                        composer
                    )
                    // Same trailing call as the other branches, so every section ends with
                    // identical content after its list.
                    y0_2.x(modifier4, 20, composer, composer, true)
                } else composer.skipToGroupEnd()
            }
        }
    }
}
