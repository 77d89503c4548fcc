/*
 * Renders one lazy list item for My Page, chosen by sectionType. Value 0 draws ProfileSection
 * inside a box node whose modifier fills the width, clips, paints a color read through the r1_2
 * composition local and then pads. Every other value draws SettingsItemContent directly from the
 * state's profile fields.
 */
package mypage

import app.ui.compose4.q1_2
import app.ui.compose4.r1_2
import kotlin.jvm.functions.Function3
import profile.SettingsItemContent
import runtime.snapshot.i0_2
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Alignment

class MyPageListItemContent(
    val data: MyPageUiState,
    val sectionType: Int
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, i0_2, Int, Unit> {
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.LazyItemScope,
        composer: i0_2,
        changed: Int
    ) {
        when (sectionType) {
            0 -> {
                // Bits 0x11 of changed equal 16 only when 16 is set and bit 1 is clear, the one
                // case where the test is false.
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    val fillWidth = k2.d(j3.l.d, 1.0f)
                    val largeSpacing = 24f
                    // The background comes after clip in the chain, so the q1_2 color is drawn
                    // inside the shape built from 24, 24, 0 and 0.
                    val background = c1.n_2.g(
                        fillWidth.clip(s1.g_2.d(largeSpacing, largeSpacing, 0.0f, 0.0f, 12)),
                        (composer.consume(r1_2.a) as q1_2).g(),
                        q3.z_2.b
                    )
                    val mediumSpacing = 16f
                    // Padding comes after the background, so the colored area includes it and
                    // ProfileSection is inset by the alternating 16 and 24 values.
                    val padded = k1.d_2.w(background, mediumSpacing, largeSpacing, mediumSpacing, largeSpacing)
                    // Emits the box layout node holding the profile section
                    val measurePolicy = k1.p_2.d(Alignment.TopCenter, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = j3.a_2.c(padded, composer)
                    val nodeFactory = i4.h_2.b
                    composer.startReusableNode()
                    if (composer.S) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                    s2.h_2.M(localMap, i4.h_2.e, composer)
                    s2.h_2.M(compositeKeyHash, i4.h_2.g, composer)
                    s2.h_2.J(i4.h_2.h, composer)
                    s2.h_2.M(materialized, i4.h_2.d, composer)
                    ProfileSection(data, composer, 0)
                    composer.q(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any non-zero sectionType, negatives included, lands here. No box is emitted, and
                // SettingsItemContent receives null, the profile, its userName, the state's
                // badgeCount and isTwoFactorAuthEnabled, and the profile's onItemSelected.
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    val state = data
                    val profileState = state.profile
                    SettingsItemContent(
                        null,
                        profileState,
                        profileState.userName,
                        state.badgeCount,
                        state.isTwoFactorAuthEnabled,
                        profileState.onItemSelected,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
