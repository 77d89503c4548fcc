/*
 * Builds the Compose user interface for viewing and using tickets. ticketContent picks one of
 * three screen modes from UsingTicketUiState. ticketDetail, largeQrCode and
 * simultaneousPassageGuide then lay out their screens from leaf pieces such as qrImage, qrArea,
 * statusRow, colorBox and the step helpers. Every function here uses the same restartable pattern:
 * it opens a group under a fixed key, folds one flag slot per argument into a dirty bit set, and
 * either emits its nodes or calls skipToGroupEnd. When endRestartGroup returns a scope, it assigns
 * that scope an object built from the same arguments. User actions are not handled here; they are
 * forwarded as callbacks built from onAction and cached through rememberedValue and
 * updateRememberedValue, so each callback is rebuilt only when its inputs change.
 */
@file:Suppress("UNUSED_VARIABLE")

package app.ticket.events

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.ads.k5_2
import app.ui.compose4.c5_2
import app.ui.compose4.i3_2
import app.ui.compose4.o8_2
import app.ui.compose4.q8
import app.ui.compose4.r8_2
import app.ticket3.QrKind
import jp.co.toyota.myroute.R
import app.compose.util.d2_2
import app.compose.util.k2
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import kotlin.coroutines.EmptyCoroutineContext
import app.ticket7.PassageType
import app.ui7.ce_2
import app.ui7.kc_2
import app.ui7.mc_2
import app.ui7.rf
import app.ui7.sf_2
import app.ui7.yc
import app.ui7.zc_2
import app.core2.x5_2
import app.ui8.ad_2
import app.ui8.af_2
import app.ui8.bd_2
import app.ui8.cd_2
import app.ui8.dd_2
import app.ui8.dg_2
import app.ui8.ye_2
import z10.IconPosition
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

@JvmField
val ticketScreenStability: Int = 0

@JvmField
val ticketContentStability: Int = 0

/**
 * Five shared c3.g_2 holders are created once, when the file class is initialized, and are then
 * reused by every caller instead of being rebuilt per composition. Each one receives the key that
 * is repeated in its property name, false as its second argument, and a lambda from bx.b_2,
 * n20.b_2 or e_2.
 */
@JvmField
val singletonLambda1900776919: c3.g_2 = c3.g_2(1900776919, false, bx.b_2(3))

@JvmField
val singletonLambda31909633: c3.g_2 = c3.g_2(31909633, false, n20.b_2(29))

@JvmField
val singletonLambda1009243001: c3.g_2 = c3.g_2(1009243001, false, e_2(0))

@JvmField
val singletonLambda1058712285: c3.g_2 = c3.g_2(1058712285, false, e_2(1))

@JvmField
val singletonLambda401527931: c3.g_2 = c3.g_2(401527931, false, e_2(2))

/**
 * Draws one numbered step of the simultaneous passage guide as a column. The column's first child
 * is a row holding a small badge with the step number and the step title, and the step description
 * follows under that row. simultaneousPassageGuide calls it once per step with the strings "1",
 * "2" and "3" and changed set to 0.
 */
fun simultaneousPassageStep(number: String, titleRes: Int, descriptionRes: Int, composer: s2.i0_2, changed: Int) {
    composer.startRestartGroup(-496224117)
    // Each argument owns a slot of bits in dirty: number in bits 1 to 3, titleRes in bits 4 to 6
    // and descriptionRes in bits 7 to 9. A slot takes its high value (4, 32 or 256) when the
    // composer check on that argument returns true, and its low value (2, 16 or 128) otherwise.
    val dirty = changed or (if (composer.f(number)) 4 else 2) or (if (composer.d(titleRes)) 32 else 16) or
        (if (composer.d(descriptionRes)) 256 else 128)
    // The mask 0x93 keeps bit 0 plus the low bit of each of the three slots. It equals 146 only
    // when all three slots hold their low values and bit 0 is clear. For example, changed 0 with
    // every check false gives dirty 146, so composer.V is handed false, and this decides between
    // running the body and taking skipToGroupEnd.
    if (composer.V(dirty and 1, (dirty and 0x93) != 146)) {
        // Column measure policy with a top-stacking arrangement (k1.j_2.c) and children aligned to
        // the start edge; the hash and local map read next are captured before the node is opened.
        val columnPolicy = k1.w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val base = j3.l.d
        val columnModifier = j3.a_2.c(base, composer)
        val constructor = i4.h_2.b
        // Opens a reusable layout node. When composer.S is true a fresh node is created from the
        // i4.h_2.b constructor; otherwise the existing node is reused. The following s2.h_2.M
        // calls then hand the measure policy, local map, hash and modifier to the matching i4.h_2
        // setters, always in that same order.
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = i4.h_2.f
        s2.h_2.M(columnPolicy, setMeasurePolicy, composer)
        val setLocalMap = i4.h_2.e
        s2.h_2.M(localMap, setLocalMap, composer)
        val setHash = i4.h_2.g
        s2.h_2.M(hashCode, setHash, composer)
        val updateHash = i4.h_2.h
        s2.h_2.J(updateHash, composer)
        val setModifier = i4.h_2.d
        s2.h_2.M(columnModifier, setModifier, composer)
        // The row fills the full width through k2.d(base, 1.0f) and centers its children
        // vertically, so the badge and the title share one baseline band.
        val rowModifier = k2.d(base, 1.0f)
        val centerVertically = Alignment.CenterVertically
        val rowPolicy = d2_2.a(k1.j_2.a, centerVertically, composer, 48)
        val rowHash = composer.T.hashCode()
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowMaterialized = j3.a_2.c(rowModifier, composer)
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(rowPolicy, setMeasurePolicy, composer)
        s2.h_2.M(rowLocalMap, setLocalMap, composer)
        // k5_2.n receives the row hash together with both hash setters in a single call, taking
        // the place of the separate M and J calls used for the outer column.
        k5_2.n(rowHash, composer, setHash, composer, updateHash)
        s2.h_2.M(rowMaterialized, setModifier, composer)
        // The badge is a 24 by 24 box filled with the ye_2.w scheme color in shape s1.g_2.a, and
        // it centers its content.
        val badgeSize = k2.l(base, 24f)
        val colorSchemeLocal = i2.r1_2.a
        val badgeModifier = c1.n_2.g(badgeSize, ye_2.w(composer.consume(colorSchemeLocal) as i2.q1_2), s1.g_2.a)
        val badgePolicy = k1.p_2.d(Alignment.Center, false)
        val badgeHash = composer.T.hashCode()
        val badgeLocalMap = composer.currentCompositionLocalMap
        val badgeMaterialized = j3.a_2.c(badgeModifier, composer)
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(badgePolicy, setMeasurePolicy, composer)
        s2.h_2.M(badgeLocalMap, setLocalMap, composer)
        k5_2.n(badgeHash, composer, setHash, composer, updateHash)
        s2.h_2.M(badgeMaterialized, setModifier, composer)
        val typographyLocal = r8_2.b
        val numberStyle = af_2.a(composer.consume(typographyLocal) as q8)
        val numberColor = ye_2.r(composer.consume(colorSchemeLocal) as i2.q1_2)
        // The number text carries a second background of the same color, using the s1.g_2.a(100)
        // shape and padded by 7f, 2f, 7f and 1f, so short and long numbers keep the same
        // horizontal margin.
        val numberBackground = c1.n_2.g(base, ye_2.w(composer.consume(colorSchemeLocal) as i2.q1_2), s1.g_2.a(100))
        val horizontalPadding = 7f
        // Only number's own slot (dirty and 0xe) is forwarded to the text call, because number is
        // also the first argument there; 65528 is that call's packed default mask.
        eu.l1_2.g(number, k1.d_2.w(numberBackground, horizontalPadding, 2f, horizontalPadding, 1f), numberColor, 0L,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, numberStyle, composer, dirty and 0xe, 0, 65528)
        // The first q(true) follows the badge's node, so the title emitted after it is the row's
        // second child rather than a child of the badge.
        composer.q(true)
        val title = mc_2.a(titleRes, composer)
        val titleStyle = af_2.v(composer.consume(typographyLocal) as q8)
        // The title is resolved from titleRes through mc_2.a and gets a start offset of 6f from
        // the badge.
        eu.l1_2.g(title, k1.d_2.x(base, 6f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, titleStyle, composer, 48, 0, 65532)
        composer.q(true)
        // The description is emitted after the row's q(true), so it lands in the outer column
        // under the badge and title, with 8f of padding from k1.d_2.v.
        val description = mc_2.a(descriptionRes, composer)
        val descriptionStyle = (composer.consume(typographyLocal) as q8).i
        eu.l1_2.g(description, k1.d_2.v(base, 0.0f, 8f, 1), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            descriptionStyle, composer, 48, 0, 65532)
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    // The eu.b0_2 object is assigned only when endRestartGroup returns a scope. It receives the
    // original changed, not dirty, so a later restart recomputes every flag from scratch.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = eu.b0_2(titleRes, descriptionRes, number, changed)
    }
}

/**
 * Shows the fixed "hold the QR code on the screen" hint in the ye_2.m color and typography style
 * j. qrArea calls it above the code whenever its notice is hidden.
 */
fun holdQrCodeHint(changed: Int, composer: s2.i0_2) {
    composer.startRestartGroup(-1406825009)
    // With no inputs other than changed, the body can be skipped only when changed is 0. qrArea
    // always passes 0, which hands composer.V a false second argument.
    if (composer.V(changed and 1, changed != 0)) {
        eu.l1_2.g(mc_2.a(R.string.ma_hold_qr_code_on_screen, composer), null,
            ye_2.m(composer.consume(i2.r1_2.a) as i2.q1_2), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.consume(r8_2.b) as q8).j, composer, 0, 0, 65530)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = t4.z_2(changed, 28)
    }
}

/**
 * Shows the ticket image at full width and 169f high, with a 16f rounded clip and 16f of top
 * spacing. A color filter is added once the ticket is used.
 */
fun descriptionText(imageUrl: String?, isUsed: Boolean, composer: s2.i0_2, changed: Int) {
    composer.startRestartGroup(-572087556)
    // A slot is checked against the composer only when the caller left it at zero. For example,
    // ticketInfo sends urlFlags for imageUrl, so the composer.f check is skipped and the caller's
    // bits are kept as they are.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(imageUrl)) 4 else 2) or changed
    } else {
        changed
    }
    // isUsed lives in bits 4 to 6. ticketInfo shifts its own isUsed slot (bits 7 to 9) right by
    // three to land here, so its 256 becomes 32.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(isUsed)) 32 else 16)
    }
    // 0x13 covers bit 0 and the low bits of both slots. The result is 18 only when both inputs
    // report their low values, which lets an unchanged image skip recomposition.
    if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
        val colorFilter: androidx.compose.ui.graphics.ColorFilter?
        if (isUsed) {
            // The two branches use different replace-group keys, so toggling isUsed swaps the
            // group instead of patching the filter in place.
            composer.startReplaceGroup(-630013339)
            composer.consume(i2.r1_2.a)
            // The filter color is a fixed constant passed to q3.z_2.d, and q3.m_2 builds the
            // filter from it with mode argument 16. The scheme read on the previous line is
            // consumed but its value is not used.
            val filterColor = q3.z_2.d(3425907507L)
            colorFilter = q3.m_2(16, filterColor)
            composer.q(false)
        } else {
            composer.startReplaceGroup(-629851798)
            composer.q(false)
            colorFilter = null
        }
        val spacing = 16f
        // imageUrl's slot (dirty and 0xe) is forwarded because the URL is also the first argument
        // of eu.f0_2.C; the description string comes from R.string.description.
        eu.f0_2.C(imageUrl, k2.e(k1.d_2.x(j3.l.d, 0.0f, spacing, 0.0f, 0.0f, 13), 169f).clip(s1.g_2.b(spacing)),
            mc_2.a(R.string.description, composer), null, null, null, colorFilter, composer, dirty and 0xe, 504)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = c10.q0_2(imageUrl, isUsed, changed, 6)
    }
}

/**
 * Loads imageUrl through a ua image request. It draws a blurred, scrimmed placeholder while
 * loading and separate error content on failure, and both of these receive size.
 */
fun qrImage(imageUrl: String?, size: Float, composer: s2.i0_2, changed: Int) {
    composer.startRestartGroup(423755710)
    // imageUrl is checked only when the caller left bits 1 to 2 empty, and size (bits 4 to 6) only
    // when bits 4 to 5 are empty. ticketInfo forwards both slots, so neither is rechecked there.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(imageUrl)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.c(size)) 32 else 16)
    }
    if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
        val blurRadius = 20f
        val zero = 0f
        if (f5.f_2.a(blurRadius, zero) > 0) {
            f5.f_2.a(blurRadius, zero)
        }
        // The blur uses a radius of 20f on both axes and is applied to a fresh base modifier that
        // only the loading content uses, not the final image.
        val blur = n3.a_2(blurRadius, blurRadius, 0, true)
        val base = j3.l.d
        val blurModifier = q3.z_2.o(base, blur)
        composer.consume(i2.r1_2.a)
        val scrimColor = q3.z_2.c(1711276032)
        // The request builder takes the Context from AndroidCompositionLocals_androidKt.b and
        // stores imageUrl before a() builds the request. This happens on every run of the body,
        // because the request is not remembered.
        val requestBuilder = eb.i_2(composer.consume(AndroidCompositionLocals_androidKt.b) as Context)
        requestBuilder.c = imageUrl
        val request = requestBuilder.a()
        val contentDescription = mc_2.a(R.string.description, composer)
        // The loading and error contents are keyed composable lambdas. The loading one captures
        // size, the blur modifier and the scrim color; the error one captures only size.
        val loadingContent = c3.h_2.f(1519101245, b_2(size, blurModifier, scrimColor), composer)
        val errorContent = c3.h_2.f(-1093988255, c_2(size), composer)
        // The two startReplaceableGroup calls here are matched by the two q(false) calls after
        // ua.l.e, so the group nesting stays balanced whichever image state is shown.
        composer.startReplaceableGroup(-1555574782)
        val imageLoader = ua.l.b
        val imageState = ua.l.g(ua.u_2.a, composer)
        composer.startReplaceableGroup(-1545157471)
        val model = ua.m_2(request, imageLoader, imageState)
        val contentScale = ua.z_2.b
        val subcomposeContent = ua.y_2(loadingContent, errorContent)
        // The subcompose content pairs loadingContent and errorContent and is wrapped under its
        // own key with true as the second flag, unlike the file-level holders, which pass false.
        val content = c3.g_2(750771424, true, subcomposeContent)
        ua.l.e(model, contentDescription, base, ua.j_2.A0, null, Alignment.Center, g4.l.g, content, composer, 1572864, 0)
        composer.q(false)
        composer.q(false)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = hy.i_2(imageUrl, size, changed, 1)
    }
}

/**
 * Stacks the ticket image, the description image and an optional used or expired label inside a
 * top-centered box. ticketDetail calls it with allUsed as isUsed and uiState.isExpired as
 * isExpired.
 */
fun ticketInfo(
    imageUrl: String?,
    size: Float,
    isUsed: Boolean,
    isExpired: Boolean,
    composer: s2.i0_2,
    changed: Int,
    defaults: Int
) {
    // expired is a var because, when the caller omits isExpired, it is reset to false inside the
    // body before it is read.
    var expired = isExpired
    composer.startRestartGroup(-40879795)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(imageUrl)) 4 else 2) or changed
    } else {
        changed
    }
    // isUsed owns bits 7 to 9. size's slot (bits 4 to 6) is never checked here and is taken from
    // changed as is; ticketDetail sends 48 for it.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(isUsed)) 256 else 128)
    }
    // Bit 8 of defaults marks isExpired as omitted. dirty then gets the whole slot 0xc00, so the
    // default never counts as a change. For example, defaults 8 leads to expired = false in the
    // body.
    val expiredDefault = defaults and 8
    if (expiredDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(expired)) 2048 else 1024)
    }
    // 0x493 tests bit 0 and the low bits of the imageUrl, size, isUsed and isExpired slots. Only
    // the all-unchanged value 1170 skips the body.
    if (composer.V(dirty and 1, (dirty and 0x493) != 1170)) {
        if (expiredDefault != 0) {
            expired = false
        }
        val boxPolicy = k1.p_2.d(Alignment.TopCenter, false)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val base = j3.l.d
        val boxModifier = j3.a_2.c(base, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = i4.h_2.f
        s2.h_2.M(boxPolicy, setMeasurePolicy, composer)
        val setLocalMap = i4.h_2.e
        s2.h_2.M(localMap, setLocalMap, composer)
        val setHash = i4.h_2.g
        s2.h_2.M(hashCode, setHash, composer)
        val updateHash = i4.h_2.h
        s2.h_2.J(updateHash, composer)
        val setModifier = i4.h_2.d
        s2.h_2.M(boxModifier, setModifier, composer)
        // urlFlags keeps just imageUrl's slot so it can be passed on to descriptionText below.
        val urlFlags = dirty and 0xe
        // qrImage receives the first two slots unchanged (dirty and 0x7e) because imageUrl and
        // size sit in the same positions in both signatures.
        qrImage(imageUrl, size, composer, dirty and 0x7e)
        // The inner box is padded by the insets read from k1.c_2.e(composer).l and combined
        // through k1.o1_2 with 16, so the description image avoids the system bars.
        val insets = k1.c_2.e(composer).l
        val insetsModifier = k1.d_2.C(base, k1.o1_2(insets, 16))
        val innerPolicy = k1.p_2.d(Alignment.Center, false)
        val innerHash = composer.T.hashCode()
        val innerLocalMap = composer.currentCompositionLocalMap
        val innerMaterialized = j3.a_2.c(insetsModifier, composer)
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(innerPolicy, setMeasurePolicy, composer)
        s2.h_2.M(innerLocalMap, setLocalMap, composer)
        k5_2.n(innerHash, composer, setHash, composer, updateHash)
        s2.h_2.M(innerMaterialized, setModifier, composer)
        // Worked example: if isUsed's flag in dirty is 256, then (dirty shr 3) and 0x70 gives 32,
        // which is the changed value for descriptionText's second slot.
        descriptionText(imageUrl, isUsed, composer, urlFlags or ((dirty shr 3) and 0x70))
        if (isUsed) {
            composer.startReplaceGroup(75684516)
            // expired chooses between the out-of-expiry text and the used-ticket text. expired
            // matters only when isUsed is true, since nothing else reads it.
            val label = mc_2.a(
                if (expired) R.string.ma_using_ticket_out_of_expire_date
                else R.string.ma_using_ticket_used_ticket_image_content,
                composer
            )
            val colorSchemeLocal = i2.r1_2.a
            val labelColor = ye_2.r(composer.consume(colorSchemeLocal) as i2.q1_2)
            val labelStyle = af_2.v(composer.consume(r8_2.b) as q8)
            // The label has a 2f border in the ye_2.r color, 16f of top spacing and 24f/12f of
            // inner padding, and is drawn in that same color.
            eu.l1_2.g(
                label,
                k1.d_2.u(
                    c1.n_2.i(k1.d_2.x(base, 0.0f, 16f, 0.0f, 0.0f, 13), 2f,
                        ye_2.r(composer.consume(colorSchemeLocal) as i2.q1_2), q3.z_2.b),
                    24f, 12f
                ),
                labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65528
            )
        } else {
            // The unused branch opens an empty group under its own key so the following q(false)
            // always has a group to end.
            composer.startReplaceGroup(73020097)
        }
        composer.q(false)
        composer.q(true)
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // a_2 receives expired after default resolution, so a restart after defaults were applied
        // carries false rather than the caller's value.
        scope.d = a_2(imageUrl, size, isUsed, expired, changed, defaults)
    }
}

/**
 * Draws a circular, clickable close control: a black circle image with a 16-unit close glyph on
 * top, both described as "Close". ticketDetail places it at the top start of the screen.
 */
fun closeButton(changed: Int, modifier: androidx.compose.ui.Modifier, onClickBack: Function0<*>, composer: s2.i0_2) {
    composer.startRestartGroup(-2141089943)
    // onClickBack sits in bits 1 to 3 and is compared by instance; modifier sits in bits 4 to 6.
    // The caller's changed is merged without any per-slot guard.
    val dirty = (if (composer.changedInstance(onClickBack)) 4 else 2) or changed or (if (composer.f(modifier)) 32 else 16)
    if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
        val clipped = modifier.clip(s1.g_2.a)
        // The cached click wrapper is rebuilt only when onClickBack's slot is exactly 4, meaning a
        // new instance, or when nothing has been stored yet.
        val invalid = (dirty and 0xe) == 4
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = t20.e_2(3, onClickBack)
            composer.updateRememberedValue(onClick)
        }
        // The clip is applied before the click modifier, so the ripple and touch area follow the
        // s1.g_2.a shape.
        val clickable = ve.v0_2.b(clipped, onClick as Function0<*>, false, 3)
        val boxPolicy = k1.p_2.d(Alignment.Center, false)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val boxModifier = j3.a_2.c(clickable, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(boxPolicy, i4.h_2.f, composer)
        s2.h_2.M(localMap, i4.h_2.e, composer)
        s2.h_2.M(hashCode, i4.h_2.g, composer)
        s2.h_2.J(i4.h_2.h, composer)
        s2.h_2.M(boxModifier, i4.h_2.d, composer)
        c1.n_2.c(kc_2.a(R.drawable.ic_black_circle, composer, 6), "Close", null, null, null, 0.0f, null, composer, 56,
            124)
        // The second image is sized 16 through k2.l and is centered by the box policy over the
        // full-size circle drawn before it.
        c1.n_2.c(kc_2.a(R.drawable.ic_on_the_pic_close, composer, 6), "Close", k2.l(j3.l.d, 16f), null, null, 0.0f,
            null, composer, 440, 120)
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = iy.d0_2(onClickBack, modifier, changed, 9)
    }
}

/**
 * Draws a full-width strip 12 units high whose painting is delegated to a remembered draw block
 * built from textColor, color and borderColor. statusRow places it under the status surface.
 */
fun colorBox(modifier: androidx.compose.ui.Modifier?, color: Long, borderColor: Long, textColor: Long, composer: s2.i0_2, changed: Int) {
    composer.startRestartGroup(-1219397128)
    // The modifier slot is forced to 6 without any check, while the three colors fill bits 4 to 6,
    // 7 to 9 and 10 to 12.
    val dirty = changed or 6 or (if (composer.e(color)) 32 else 16) or (if (composer.e(borderColor)) 256 else 128) or
        (if (composer.e(textColor)) 2048 else 1024)
    val resolvedModifier: androidx.compose.ui.Modifier?
    if (composer.V(dirty and 1, (dirty and 0x493) != 1170)) {
        // If bit 0 of changed is set and the defaults are still valid, the caller's modifier is
        // kept. Otherwise it is replaced by j3.l.d. statusRow passes null with changed 0, so it
        // always gets j3.l.d.
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
        } else {
            resolvedModifier = j3.l.d
        }
        composer.endDefaults()
        // The resolved modifier is widened to full width and then given a fixed height of 12.
        val boxModifier = k2.e(k2.d(resolvedModifier, 1.0f), 12f)
        // A color counts as changed when its slot is exactly 32, 256 or 2048, or when the slot
        // holds some other value and composer.e reports a change. Example: slot 16 gives 16 xor 48
        // = 32, which is not above 32, so that color contributes 0.
        val invalid = (if (((dirty and 0x70) xor 0x30) > 32 && composer.e(color) || (dirty and 0x30) == 32) 1 else 0) or
            (if (((dirty and 0x380) xor 0x180) > 256 && composer.e(borderColor) || (dirty and 0x180) == 256) 1 else 0) or
            (if ((((dirty and 0x1c00) xor 0xc00) <= 2048 || !composer.e(textColor)) && (dirty and 0xc00) != 2048) 0 else 1)
        var onDraw = composer.rememberedValue()
        // The draw block is rebuilt whenever any color changed; otherwise the stored block is
        // reused, so the strip repaints with the old colors only while none of them differ.
        if (invalid != 0 || onDraw === Composer.Empty) {
            val draw = f_2(textColor, color, borderColor)
            composer.updateRememberedValue(draw)
            onDraw = draw
        }
        c1.n_2.b(boxModifier, onDraw as Function1<*, *>, composer, 0)
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // g_2 receives resolvedModifier rather than the raw argument, so a restart keeps whichever
        // modifier was chosen here.
        scope.d = g_2(resolvedModifier, color, borderColor, textColor, changed)
    }
}

/**
 * Lays out the ticket pager with its page arrows, a page indicator, and a footer that offers
 * update, notice, guide and produce-text entries depending on the state. Actions are forwarded
 * through callbacks built from onAction.
 */
fun ticketList(uiState: UsingTicketUiState, onAction: Function1<*, *>, composer: s2.i0_2, changed: Int) {
    // tickets is read before the group opens; all size checks below use this one snapshot.
    val tickets = uiState.tickets
    composer.startRestartGroup(-1497699950)
    val dirty = changed or (if (composer.changedInstance(uiState)) 4 else 2) or (if (composer.changedInstance(onAction)) 32 else 16)
    if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
        val currentPage = uiState.currentPage
        val detail = uiState.usingTicketDetail
        val stateChanged = composer.changedInstance(uiState)
        // The page-count provider is built from uiState and rebuilt whenever uiState is a
        // different instance, so the pager's count follows tickets.size.
        var pageCountProvider = composer.rememberedValue()
        val empty = Composer.Empty
        if (stateChanged || pageCountProvider === empty) {
            pageCountProvider = t1.u_2(uiState, 8)
            composer.updateRememberedValue(pageCountProvider)
        }
        // The pager state is seeded with uiState.currentPage and the remembered provider; later
        // changes to currentPage go through the pager state rather than re-seeding it.
        val pagerState = p1.e0_2.b(currentPage, pageCountProvider as Function0<*>, composer, 0, 2)
        val pagerChanged = composer.f(pagerState)
        val actionFlags = dirty and 0x70
        // The page effect is rebuilt when the pager state changes or when onAction's slot is 32.
        // It is then passed to s2.d0_2.f together with pagerState.
        val effectInvalid = pagerChanged or (actionFlags == 32)
        var pageEffect = composer.rememberedValue()
        if (effectInvalid || pageEffect === empty) {
            pageEffect = e1_2(pagerState, onAction, null, 0)
            composer.updateRememberedValue(pageEffect)
        }
        s2.d0_2.f(pagerState, pageEffect as Function2<*, *, *>, composer)
        // cd_2.b(0) runs only while the QR area is shown or preparing; every other QR state opens
        // an empty group under a different key.
        if (uiState.qrAreaState !is QrShown && uiState.qrAreaState !is QrPreparing) {
            composer.startReplaceGroup(-1871656048)
        } else {
            composer.startReplaceGroup(-1858386994)
            cd_2.b(0, composer)
        }
        composer.q(false)
        val hasMultiplePages = tickets.size > 1
        // The coroutine scope is created once from EmptyCoroutineContext and never rebuilt,
        // because only the empty check guards it.
        var cachedScope = composer.rememberedValue()
        if (cachedScope === empty) {
            cachedScope = s2.d0_2.i(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(cachedScope)
        }
        val coroutineScope = cachedScope as kotlinx.coroutines.CoroutineScope
        // showArrows repeats hasMultiplePages; both become true only when there are at least two
        // tickets.
        val showArrows = tickets.size > 1
        val boxPolicy = k1.p_2.d(Alignment.TopStart, false)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val base = j3.l.d
        val boxModifier = j3.a_2.c(base, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(boxPolicy, i4.h_2.f, composer)
        s2.h_2.M(localMap, i4.h_2.e, composer)
        s2.h_2.M(hashCode, i4.h_2.g, composer)
        s2.h_2.J(i4.h_2.h, composer)
        s2.h_2.M(boxModifier, i4.h_2.d, composer)
        // The pager gets 20f of content padding from k1.d_2.b and 12f between pages. Its page
        // count is tickets.size, so an empty list shows no pages.
        val contentPadding = k1.d_2.b(20f, 0.0f, 2)
        val pageCount = tickets.size
        // Each page is rendered by the keyed lambda built from kx.n_2 with uiState and onAction.
        val pageContent = c3.h_2.f(594419225, kx.n_2(2, uiState, onAction), composer)
        val spacing = 12f
        ce_2.a(pagerState, null, contentPadding, null, pageCount, spacing, Alignment.Top, null, false, null, null, null,
            pageContent, composer, 1769856, 16266)
        // With one ticket or none, the arrows and their cached page-selection callback are left
        // out entirely.
        if (showArrows) {
            composer.startReplaceGroup(1090409130)
            val arrowPageCount = tickets.size
            val arrowInvalid = composer.changedInstance(coroutineScope) or composer.f(pagerState)
            var onPageSelected = composer.rememberedValue()
            if (arrowInvalid || onPageSelected === empty) {
                // The page-selection callback captures the coroutine scope and the pager state and
                // is rebuilt if either changes.
                onPageSelected = t1.a2_2(5, coroutineScope, pagerState)
                composer.updateRememberedValue(onPageSelected)
            }
            pageIndicator(pagerState, arrowPageCount, onPageSelected as Function1<*, *>, composer, 6)
        } else {
            composer.startReplaceGroup(1074871434)
        }
        composer.q(false)
        composer.q(true)
        // The 12f spacer and the sf_2.a indicator under the pager are emitted only with multiple
        // tickets.
        if (tickets.size > 1) {
            uu.c_2.x(spacing, -1855731751, base, composer, composer)
            sf_2.a(pagerState, 0L, 0L, 0.0f, composer, 0)
            composer.q(false)
        } else {
            composer.startReplaceGroup(-1871656048)
            composer.q(false)
        }
        // The footer is shown only while at least one ticket is still unused.
        if (tickets.any { !it.usageStatus.isUsed() }) {
            composer.startReplaceGroup(-1855526438)
            // The update or notice block is hidden while uiState.hasError is set, but the spacer
            // and the guide and produce-text rows below still show.
            if (!uiState.hasError) {
                uu.c_2.x(spacing, -1855438088, base, composer, composer)
                val fullWidth = k2.d(base, 1.0f)
                val footerPolicy = k1.p_2.d(Alignment.Center, false)
                val footerHash = composer.T.hashCode()
                val footerLocalMap = composer.currentCompositionLocalMap
                val footerModifier = j3.a_2.c(fullWidth, composer)
                val footerConstructor = i4.h_2.b
                composer.startReusableNode()
                if (composer.S) {
                    composer.createNode(footerConstructor)
                } else {
                    composer.useNode()
                }
                s2.h_2.M(footerPolicy, i4.h_2.f, composer)
                s2.h_2.M(footerLocalMap, i4.h_2.e, composer)
                s2.h_2.M(footerHash, i4.h_2.g, composer)
                s2.h_2.J(i4.h_2.h, composer)
                s2.h_2.M(footerModifier, i4.h_2.d, composer)
                // An OMRON QR kind gets an update button with a reload icon, sized 120 by 44 and
                // fully rounded by s1.g_2.b(100f). A null detail never matches, so it falls to the
                // notice branch.
                if (detail?.qrKind == QrKind.OMRON) {
                    composer.startReplaceGroup(463998911)
                    val buttonColor = ye_2.r(composer.consume(i2.r1_2.a) as i2.q1_2)
                    val buttonShape = s1.g_2.b(100f)
                    val label = mc_2.a(R.string.update, composer)
                    val buttonModifier = k2.e(k2.o(base, 120f), 44f)
                    val invalid = actionFlags == 32
                    var onUpdate = composer.rememberedValue()
                    if (invalid || onUpdate === empty) {
                        onUpdate = qw.j_2(16, onAction)
                        composer.updateRememberedValue(onUpdate)
                    }
                    eu.f0_2.k(onUpdate as Function0<*>, label, buttonModifier, R.drawable.ic_common_reload, null, false,
                        buttonShape, 0L, 0L, 0L, 0L, buttonColor, 0.0f, null, null, null, null, composer, 3456, 0,
                        128944)
                    composer.q(false)
                } else {
                    composer.startReplaceGroup(464501576)
                    // The notice comes from activeTicketIndex, not currentPage. An index outside
                    // the list gives a null page and passes a null notice to dd_2.b.
                    val page = tickets.getOrNull(uiState.activeTicketIndex)
                    val notice = page?.notice
                    val invalid = actionFlags == 32
                    var onNotice = composer.rememberedValue()
                    if (invalid || onNotice === empty) {
                        onNotice = qw.j_2(17, onAction)
                        composer.updateRememberedValue(onNotice)
                    }
                    dd_2.b(notice, onNotice as Function0<*>, composer, 0)
                    composer.q(false)
                }
                composer.q(true)
                composer.q(false)
            } else {
                composer.startReplaceGroup(-1871656048)
                composer.q(false)
            }
            k1.d_2.d(k2.e(base, spacing), composer)
            // The guide link appears only with multiple tickets and is followed by an 8f spacer.
            if (hasMultiplePages) {
                composer.startReplaceGroup(-1854344563)
                val invalid = actionFlags == 32
                var onGuide = composer.rememberedValue()
                if (invalid || onGuide === empty) {
                    onGuide = qw.j_2(18, onAction)
                    composer.updateRememberedValue(onGuide)
                }
                val onClickGuide = onGuide as Function0<*>
                guideText(48, k1.d_2.v(base, 16f, 0.0f, 2), onClickGuide, composer)
                f7.y0_2.y(base, 8f, composer, false)
            } else {
                composer.startReplaceGroup(-1871656048)
                composer.q(false)
            }
            // Only the first produceTicketList entry is used. A null detail, an empty list or a
            // null text passes null, and optionalText then draws nothing.
            val text = detail?.produceTicketList?.firstOrNull()?.text
            optionalText(48, k1.d_2.v(base, 16f, 0.0f, 2), text, composer)
        } else {
            composer.startReplaceGroup(-1871656048)
        }
        composer.q(false)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = p10.d_2(uiState, onAction, changed, 28)
    }
}

/**
 * Draws the status header of one ticket: a top-rounded surface holding the issue time, status,
 * number, amount and quantity, followed by a colorBox strip in matching colors. The passage type
 * and usage state pick all of the colors.
 */
fun statusRow(
    modifier: androidx.compose.ui.Modifier,
    passageType: PassageType?,
    statusName: String?,
    issueDateTime: String?,
    number: String?,
    totalAmount: String?,
    quantity: Int,
    isUsed: Boolean,
    composer: s2.i0_2,
    changed: Int
) {
    composer.startRestartGroup(1136022536)
    val modifierFlags = changed or (if (composer.f(modifier)) 4 else 2)
    // passageType is compared by its ordinal, with -1 for null, so a switch to or from null still
    // flips its slot. The eight slots run from bits 1 to 3 up to bits 22 to 24.
    val dirty = modifierFlags or (if (composer.d(passageType?.ordinal ?: -1)) 32 else 16) or
        (if (composer.f(statusName)) 256 else 128) or (if (composer.f(issueDateTime)) 2048 else 1024) or
        (if (composer.f(number)) 16384 else 8192) or (if (composer.f(totalAmount)) 131072 else 65536) or
        (if (composer.d(quantity)) 1048576 else 524288) or (if (composer.g(isUsed)) 8388608 else 4194304)
    // 0x492493 keeps bit 0 and the low bit of all eight slots. 4793490 (0x492492) is the value
    // when every slot reports no change.
    if (composer.V(dirty and 1, (0x492493 and dirty) != 4793490)) {
        var colorCase = -1
        if (passageType != null) {
            // The switch map turns the ordinal into 1, 2 or 3 for the three handled types. Null
            // keeps -1, and any other value falls to the ye_2.r default.
            colorCase = p_2.`$SwitchMap$v50$PassageType`[passageType.ordinal]
        }
        val statusColor: Long
        when (colorCase) {
            1 -> {
                composer.startReplaceGroup(1194748733)
                statusColor = ye_2.y(composer.consume(i2.r1_2.a) as i2.q1_2)
                composer.q(false)
            }
            2 -> {
                composer.startReplaceGroup(1194750871)
                statusColor = ye_2.k(composer.consume(i2.r1_2.a) as i2.q1_2)
                composer.q(false)
            }
            3 -> {
                composer.startReplaceGroup(1194753207)
                statusColor = ye_2.p(composer.consume(i2.r1_2.a) as i2.q1_2)
                composer.q(false)
            }
            else -> {
                composer.startReplaceGroup(1194754661)
                statusColor = ye_2.r(composer.consume(i2.r1_2.a) as i2.q1_2)
                composer.q(false)
            }
        }
        // Usage is checked first, so a used ticket takes ye_2.j even when it is an ENTER passage;
        // only unused ENTER tickets get ye_2.z.
        val containerColor: Long
        if (isUsed) {
            composer.startReplaceGroup(-604224416)
            containerColor = ye_2.j(composer.consume(i2.r1_2.a) as i2.q1_2)
            composer.q(false)
        } else if (passageType == PassageType.ENTER) {
            composer.startReplaceGroup(-604136872)
            containerColor = ye_2.z(composer.consume(i2.r1_2.a) as i2.q1_2)
            composer.q(false)
        } else {
            composer.startReplaceGroup(-604087086)
            containerColor = ye_2.r(composer.consume(i2.r1_2.a) as i2.q1_2)
            composer.q(false)
        }
        // The border and accent colors each open their group in both branches and share the single
        // q(false) after the if, so every path ends exactly one group.
        val borderColor: Long
        if (isUsed) {
            composer.startReplaceGroup(-1841900092)
            borderColor = ye_2.j(composer.consume(i2.r1_2.a) as i2.q1_2)
        } else {
            composer.startReplaceGroup(-1841898990)
            borderColor = ye_2.r(composer.consume(i2.r1_2.a) as i2.q1_2)
        }
        composer.q(false)
        val accentColor: Long
        if (isUsed) {
            composer.startReplaceGroup(146616075)
            accentColor = ye_2.k(composer.consume(i2.r1_2.a) as i2.q1_2)
        } else {
            composer.startReplaceGroup(146617165)
            accentColor = ye_2.e(composer.consume(i2.r1_2.a) as i2.q1_2)
        }
        composer.q(false)
        val columnPolicy = k1.w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val columnModifier = j3.a_2.c(modifier, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(columnPolicy, i4.h_2.f, composer)
        s2.h_2.M(localMap, i4.h_2.e, composer)
        s2.h_2.M(hashCode, i4.h_2.g, composer)
        s2.h_2.J(i4.h_2.h, composer)
        s2.h_2.M(columnModifier, i4.h_2.d, composer)
        val cornerRadius = 8f
        // The top two corner radii are 8f and the bottom ones are 0, so the surface joins flat
        // onto the colorBox strip drawn under it.
        val shape = s1.g_2.d(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
        // The surface is full width with elevation 10f. Its content lambda captures the texts, the
        // quantity and statusColor, so a status color change rebuilds the content.
        i2.s1_2.e(k2.d(j3.l.d, 1.0f), shape, containerColor, null, 10f,
            c3.h_2.f(-1295884959, cu.a_2(issueDateTime, statusColor, statusName, number, totalAmount, quantity),
                composer),
            composer, 1769478, 24)
        // containerColor is reused as the strip's main color, with borderColor and accentColor
        // passed as its border and text colors.
        colorBox(null, containerColor, borderColor, accentColor, composer, 0)
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = dz.g_2(modifier, passageType, statusName, issueDateTime, number, totalAmount, quantity, isUsed,
            changed)
    }
}

/**
 * Builds the ticket screen. It draws the ticket image behind a scrollable sheet, adds a close
 * button on top, and shows an error block at the bottom when uiState.hasError is set. The sheet's
 * state is kept across restarts through TicketSheetState.Saver.
 */
fun ticketDetail(uiState: UsingTicketUiState, onAction: Function1<*, *>, composer: s2.i0_2, changed: Int) {
    val detail = uiState.usingTicketDetail
    composer.startRestartGroup(257998917)
    val stateFlags = changed or (if (composer.changedInstance(uiState)) 4 else 2)
    // onAction's slot is filled only when the caller left bits 4 to 5 at zero; ticketContent
    // forwards both slots through dirty and 0x7e.
    val dirty = if ((changed and 0x30) == 0) stateFlags or (if (composer.changedInstance(onAction)) 32 else 16) else stateFlags
    if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
        val sheetPeekHeight = 264f
        val density = composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
        val listState = m1.a0_2.a(0, composer, 3)
        val inputs = arrayOfNulls<Any>(0)
        val saver = TicketSheetState.Saver
        val invalid = composer.f(density) or composer.f(listState)
        var sheetFactory = composer.rememberedValue()
        val empty = Composer.Empty
        if (invalid || sheetFactory === empty) {
            // The sheet factory captures density, the list state and the 264f peek height, and is
            // rebuilt when density or the list state changes.
            sheetFactory = i1_2(density, listState, sheetPeekHeight)
            composer.updateRememberedValue(sheetFactory)
        }
        // The input array is empty, so the saved sheet state is not reset by any key; only the
        // saver and the factory define it.
        val sheetState = g3.k.e(inputs, saver, sheetFactory as Function0<*>, composer, 0) as TicketSheetState
        val myTicketInfo = uiState.myTicketInfo
        // all returns true for an empty list, so with no tickets the image is shown as used.
        val allUsed = uiState.tickets.all { it.usageStatus.isUsed() }
        val fillMaxSize = k2.c
        val colorSchemeLocal = i2.r1_2.a
        val screenModifier = c1.n_2.g(fillMaxSize, ye_2.c(composer.consume(colorSchemeLocal) as i2.q1_2), q3.z_2.b)
        val topStart = Alignment.TopStart
        val boxPolicy = k1.p_2.d(topStart, false)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val boxModifier = j3.a_2.c(screenModifier, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = i4.h_2.f
        s2.h_2.M(boxPolicy, setMeasurePolicy, composer)
        val setLocalMap = i4.h_2.e
        s2.h_2.M(localMap, setLocalMap, composer)
        val setHash = i4.h_2.g
        s2.h_2.M(hashCode, setHash, composer)
        val updateHash = i4.h_2.h
        s2.h_2.J(updateHash, composer)
        val setModifier = i4.h_2.d
        s2.h_2.M(boxModifier, setModifier, composer)
        val infoImageUrl = myTicketInfo?.imageUrl
        // The ticket's own image wins over the detail image when it is set.
        val imageUrl = if (infoImageUrl != null && infoImageUrl.length != 0) myTicketInfo?.imageUrl
        else detail?.imageUrl
        val imageSize = 280f
        // changed 48 fills the size slot (bits 4 to 5), which ticketInfo never checks itself.
        ticketInfo(imageUrl, imageSize, allUsed, uiState.isExpired, composer, 48, 0)
        val sheetChanged = composer.changedInstance(sheetState)
        var onPlaced = composer.rememberedValue()
        if (sheetChanged || onPlaced === empty) {
            // The placement callback captures sheetState and is rebuilt when the sheet state is a
            // new instance, so measurements always reach the current sheet.
            onPlaced = qv.q_2(sheetState, 28)
            composer.updateRememberedValue(onPlaced)
        }
        val edgeSpacing = 16f
        // The sheet fills the screen, reports its placement, joins nested scrolling through
        // sheetState.nestedScrollConnection, and is painted ye_2.c in SheetShape(16f).
        val sheetModifier = c1.n_2.g(
            b4.f_2.a(k1.d_2.o(fillMaxSize, onPlaced as Function1<*, *>), sheetState.nestedScrollConnection, null),
            ye_2.c(composer.consume(colorSchemeLocal) as i2.q1_2),
            SheetShape(edgeSpacing)
        )
        val sheetPolicy = k1.p_2.d(topStart, false)
        val sheetHash = composer.T.hashCode()
        val sheetLocalMap = composer.currentCompositionLocalMap
        val sheetMaterialized = j3.a_2.c(sheetModifier, composer)
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(sheetPolicy, setMeasurePolicy, composer)
        s2.h_2.M(sheetLocalMap, setLocalMap, composer)
        k5_2.n(sheetHash, composer, setHash, composer, updateHash)
        s2.h_2.M(sheetMaterialized, setModifier, composer)
        // The list is shifted by -20f through k1.d_2.q inside the sheet and scrolls with the
        // sheet's own listState.
        val listModifier = k1.d_2.q(fillMaxSize, 0.0f, -20f, 1)
        val sheetListState = sheetState.listState
        val stateChanged = composer.changedInstance(uiState)
        val actionFlags = dirty and 0x70
        // The list content is rebuilt when uiState, onAction or detail changes. detail is tracked
        // on its own even though it comes from uiState.
        val contentInvalid = stateChanged or (actionFlags == 32) or composer.changedInstance(detail)
        var listContent = composer.rememberedValue()
        if (contentInvalid || listContent === empty) {
            listContent = lq.g_2(uiState, detail, onAction, 15)
            composer.updateRememberedValue(listContent)
        }
        ve.a1_2.a(listModifier, sheetListState, null, false, null, null, null, false, null,
            listContent as Function1<*, *>, composer, 6, 508)
        composer.q(true)
        val insets = k1.c_2.e(composer).l
        val insetsModifier = k1.d_2.C(fillMaxSize, k1.o1_2(insets, 16))
        val closePolicy = k1.p_2.d(topStart, false)
        val closeHash = composer.T.hashCode()
        val closeLocalMap = composer.currentCompositionLocalMap
        val closeMaterialized = j3.a_2.c(insetsModifier, composer)
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(closePolicy, setMeasurePolicy, composer)
        s2.h_2.M(closeLocalMap, setLocalMap, composer)
        k5_2.n(closeHash, composer, setHash, composer, updateHash)
        s2.h_2.M(closeMaterialized, setModifier, composer)
        // The close callback, qw.j_2(25, onAction), is cached and is rebuilt only when onAction's
        // slot is 32.
        val closeInvalid = actionFlags == 32
        var onClose = composer.rememberedValue()
        if (closeInvalid || onClose === empty) {
            onClose = qw.j_2(25, onAction)
            composer.updateRememberedValue(onClose)
        }
        val onClickBack = onClose as Function0<*>
        // The close button sits in an inset-padded box, offset by 16f at the start and 8f at the
        // top, and receives changed 0 so its flags are computed from scratch.
        closeButton(0, k1.d_2.x(j3.l.d, edgeSpacing, 8f, 0.0f, 0.0f, 12), onClickBack, composer)
        composer.q(true)
        if (uiState.hasError) {
            composer.startReplaceGroup(-290201818)
            // The error block is bottom-centered over the whole screen. ad_2.a receives false with
            // a cached retry callback, qw.j_2(26, onAction).
            val errorPolicy = k1.p_2.d(Alignment.BottomCenter, false)
            val errorHash = composer.T.hashCode()
            val errorLocalMap = composer.currentCompositionLocalMap
            val errorMaterialized = j3.a_2.c(fillMaxSize, composer)
            composer.startReusableNode()
            if (composer.S) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            s2.h_2.M(errorPolicy, setMeasurePolicy, composer)
            s2.h_2.M(errorLocalMap, setLocalMap, composer)
            k5_2.n(errorHash, composer, setHash, composer, updateHash)
            s2.h_2.M(errorMaterialized, setModifier, composer)
            val errorInvalid = actionFlags == 32
            var onErrorAction = composer.rememberedValue()
            if (errorInvalid || onErrorAction === empty) {
                onErrorAction = qw.j_2(26, onAction)
                composer.updateRememberedValue(onErrorAction)
            }
            ad_2.a(false, onErrorAction as Function0<*>, composer, 0, 1)
            composer.q(true)
        } else {
            composer.startReplaceGroup(-301336553)
        }
        composer.q(false)
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = z0_2(uiState, onAction, changed, 2)
    }
}

/**
 * Maps the current UsingTicketDialog to its dialog. NoDialog draws nothing; the error,
 * ticket-updated and network-error cases share xe.w0_2.a with different texts and callbacks;
 * GuideDialog uses bottomButton; any other type reaches a throw.
 */
fun dialogContent(dialog: UsingTicketDialog, composer: s2.i0_2, changed: Int) {
    composer.startRestartGroup(1245946134)
    val dirty = changed or (if (composer.f(dialog)) 4 else 2)
    // With a single slot, the mask 3 tests bit 0 and the slot's low bit; 2 means the dialog is
    // unchanged.
    if (composer.V(dirty and 1, (dirty and 3) != 2)) {
        if (dialog is NoDialog) {
            composer.startReplaceGroup(874061708)
            composer.q(false)
        } else {
            val isError = dialog is ErrorDialog
            val okButton = R.string.dialog_ok_button
            if (isError) {
                composer.startReplaceGroup(874170549)
                val errorDialog = dialog as ErrorDialog
                var title = errorDialog.title
                // A missing title falls back to the validation-error string. The non-null branch
                // opens an empty group so both paths keep the same group structure.
                if (title == null) {
                    title = f7.y0_2.j(composer, -941630581, R.string.ma_mpm_validation_error, composer, false)
                } else {
                    composer.startReplaceGroup(-941631077)
                    composer.q(false)
                }
                val message = errorDialog.message
                // showOkButton picks between the OK label and the close label; onDismiss and
                // onConfirm stay separate callbacks.
                val buttonText = mc_2.a(if (!errorDialog.showOkButton) R.string.ma_common_close else okButton, composer)
                val onConfirm = errorDialog.onConfirm
                xe.w0_2.a(errorDialog.onDismiss, buttonText, onConfirm, title, message, null, null, false, false, false,
                    0L, composer, 0, 2016)
                composer.q(false)
            } else if (dialog is TicketUpdatedDialog) {
                composer.startReplaceGroup(874731308)
                val title = mc_2.a(R.string.ma_ticket_updated_message, composer)
                val message = mc_2.a(R.string.ma_retrieving_ticket_message, composer)
                val buttonText = mc_2.a(R.string.dialog_ok_button, composer)
                // The ticket-updated dialog uses onConfirm for both dismissal and confirmation, so
                // closing it in any way runs the same action.
                val onConfirm = dialog.onConfirm
                xe.w0_2.a(onConfirm, buttonText, onConfirm, title, message, null, null, false, false, false, 0L,
                    composer, 0, 2016)
                composer.q(false)
            } else if (dialog is NetworkErrorDialog) {
                composer.startReplaceGroup(875206228)
                val title = mc_2.a(R.string.ma_dialog_webview_error_dialog_title, composer)
                val message = mc_2.a(R.string.ma_error_please_reload_with_good_network_connection, composer)
                val buttonText = mc_2.a(R.string.dialog_ok_button, composer)
                // The network-error dialog uses onRetry for both dismissal and the button, so
                // dismissing it also retries.
                val onRetry = dialog.onRetry
                xe.w0_2.a(onRetry, buttonText, onRetry, title, message, null, null, false, false, false, 0L,
                    composer, 0, 2016)
                composer.q(false)
            } else {
                if (dialog !is GuideDialog) {
                    throw f7.y0_2.q(-941636005, composer, false)
                }
                composer.startReplaceGroup(-941582784)
                // The dismiss wrapper built from dialog is rebuilt only when the dialog slot is 4,
                // meaning a new dialog value.
                val invalid = (dirty and 0xe) == 4
                var onDismiss = composer.rememberedValue()
                if (invalid || onDismiss === Composer.Empty) {
                    onDismiss = t1.u_2(dialog, 6)
                    composer.updateRememberedValue(onDismiss)
                }
                bottomButton(onDismiss as Function0<*>, composer, 0)
                composer.q(false)
            }
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = p10.r_2(dialog, changed, 29)
    }
}

/**
 * Draws the QR section of a page. Its top part depends on the QR state (shown, preparing, failed,
 * used or unavailable), followed by an optional status text and a state-specific caption and
 * notice. A used ticket gets the ye_2.j background, and every other state gets the scheme's g()
 * color.
 */
fun qrArea(
    modifier: androidx.compose.ui.Modifier,
    qrSize: Int?,
    qrAreaState: QrAreaState,
    statusText: String?,
    noticeText: String?,
    caption: String?,
    showUsedCaption: Boolean,
    showsNotice: Boolean,
    onClickQRCodeArea: Function0<*>,
    composer: s2.i0_2,
    changed: Int,
    defaults: Int
) {
    var usedCaptionVisible = showUsedCaption
    var noticeVisible = showsNotice
    composer.startRestartGroup(-1776298032)
    // The slots run modifier in bits 1 to 3, qrSize 4 to 6, qrAreaState 7 to 9, texts 10 to 18,
    // the two booleans 19 to 24, and the callback 25 to 27.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // Bit 2 of defaults marks qrSize as omitted. Its slot becomes 0x30 and size is reset to null
    // inside the body.
    val sizeDefault = defaults and 2
    var size: Int?
    if (sizeDefault != 0) {
        dirty = dirty or 0x30
        size = qrSize
    } else if ((changed and 0x30) == 0) {
        size = qrSize
        dirty = dirty or (if (composer.f(qrSize)) 32 else 16)
    } else {
        size = qrSize
    }
    if ((changed and 0x180) == 0) {
        // Bit 0x200 in changed selects instance comparison for qrAreaState; otherwise composer.f
        // is used.
        val stateChanged = if ((changed and 0x200) == 0) composer.f(qrAreaState) else composer.changedInstance(qrAreaState)
        dirty = dirty or (if (stateChanged) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(statusText)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(noticeText)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.f(caption)) 131072 else 65536)
    }
    // Bits 0x40 and 0x80 of defaults mark the two booleans as omitted. Their slots are filled
    // completely and both values become false in the body.
    val usedCaptionDefault = defaults and 0x40
    if (usedCaptionDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.g(usedCaptionVisible)) 1048576 else 524288)
    }
    val noticeDefault = defaults and 0x80
    if (noticeDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.g(noticeVisible)) 8388608 else 4194304)
    }
    val finalDirty = if ((changed and 0x6000000) == 0) {
        dirty or (if (composer.changedInstance(onClickQRCodeArea)) 67108864 else 33554432)
    } else {
        dirty
    }
    // 0x2492493 covers bit 0 and the low bit of all nine slots; 38347922 (0x2492492) means every
    // input is unchanged.
    if (composer.V(finalDirty and 1, (finalDirty and 0x2492493) != 38347922)) {
        if (sizeDefault != 0) {
            size = null
        }
        if (usedCaptionDefault != 0) {
            usedCaptionVisible = false
        }
        if (noticeDefault != 0) {
            noticeVisible = false
        }
        // isUsed decides the background here and later which caption branch runs; the top section
        // compares with == QrUsed instead.
        val isUsed = qrAreaState is QrUsed
        val backgroundColor: Long
        if (isUsed) {
            composer.startReplaceGroup(-1920375721)
            backgroundColor = ye_2.j(composer.consume(i2.r1_2.a) as i2.q1_2)
        } else {
            composer.startReplaceGroup(-1920374633)
            backgroundColor = (composer.consume(i2.r1_2.a) as i2.q1_2).g()
        }
        composer.q(false)
        val areaModifier = k2.d(c1.n_2.g(modifier, backgroundColor, q3.z_2.b), 1.0f)
        val spacing = 16f
        val endPadding = spacing
        val smallSpacing = 8f
        // The padding is 16f at the start and end and 8f at the top; the column centers its
        // children horizontally.
        val paddedModifier = k1.d_2.x(areaModifier, spacing, smallSpacing, endPadding, 0.0f, 8)
        val columnPolicy = k1.w_2.a(k1.j_2.e, Alignment.CenterHorizontally, composer, 54)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val columnModifier = j3.a_2.c(paddedModifier, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(columnPolicy, i4.h_2.f, composer)
        s2.h_2.M(localMap, i4.h_2.e, composer)
        s2.h_2.M(hashCode, i4.h_2.g, composer)
        s2.h_2.J(i4.h_2.h, composer)
        s2.h_2.M(columnModifier, i4.h_2.d, composer)
        val base = j3.l.d
        // A null size leaves the QR modifier unsized. For example, a size of 200 becomes
        // k2.l(base, 200f).
        val qrModifier: androidx.compose.ui.Modifier = if (size != null) {
            k2.l(base, size.toFloat())
        } else {
            base
        }
        val isShown = qrAreaState is QrShown
        // The hint is shown only while the notice is hidden, so the two never appear together
        // above a shown or preparing code.
        if (isShown) {
            composer.startReplaceGroup(908690307)
            if (!noticeVisible) {
                composer.startReplaceGroup(908720160)
                holdQrCodeHint(0, composer)
            } else {
                composer.startReplaceGroup(905433788)
            }
            composer.q(false)
            cd_2.a((qrAreaState as QrShown).qrCode, qrModifier, false, composer, 384, 0)
            composer.q(false)
        } else if (qrAreaState is QrPreparing) {
            composer.startReplaceGroup(909049070)
            if (!noticeVisible) {
                composer.startReplaceGroup(909083232)
                holdQrCodeHint(0, composer)
            } else {
                composer.startReplaceGroup(905433788)
            }
            composer.q(false)
            qrPlaceholder(qrModifier, composer, 0)
            composer.q(false)
        } else if (qrAreaState is QrFailed) {
            composer.startReplaceGroup(909278439)
            if (noticeVisible) {
                composer.startReplaceGroup(909303394)
                // Worked example: the callback's slot in bits 25 to 27 shifted right by 21 lands
                // in bits 4 to 6, which is bd_2.a's second slot.
                bd_2.a(0, onClickQRCodeArea, composer, (finalDirty shr 21) and 0x70, 1)
                composer.q(false)
            } else {
                // Without a notice, the failed state stacks an 8f spacer, the hint, another 8f
                // spacer and then the retry control with the fixed argument 92.
                uu.c_2.x(smallSpacing, 909436570, base, composer, composer)
                holdQrCodeHint(0, composer)
                k1.d_2.d(k2.e(base, smallSpacing), composer)
                bd_2.a(92, onClickQRCodeArea, composer, ((finalDirty shr 21) and 0x70) or 6, 0)
                composer.q(false)
            }
            composer.q(false)
        } else if (qrAreaState == QrUsed) {
            composer.startReplaceGroup(909825403)
            // The used state shows a 100-unit image from a raw resource id with an empty
            // description, then the used text below an 8f spacer.
            c1.n_2.c(kc_2.a(2131165795, composer, 6), "",
                k2.l(k1.d_2.x(base, 0.0f, spacing, 0.0f, 0.0f, 13), 100f), null, null, 0.0f, null, composer, 440,
                120)
            val usedText = uu.c_2.g(smallSpacing, R.string.ma_used_ticket, base, composer, composer)
            val usedStyle = (composer.consume(r8_2.b) as q8).b
            eu.l1_2.g(usedText, null, ye_2.p(composer.consume(i2.r1_2.a) as i2.q1_2), 0L, null, 0L, null, e5.k(3), 0L, 0,
                false, 0, 0, null, usedStyle, composer, 0, 0, 65018)
            f7.y0_2.y(base, spacing, composer, false)
        } else {
            // Any state outside the five handled ones reaches the throw from f7.y0_2.q.
            if (qrAreaState != QrUnavailable) {
                throw f7.y0_2.q(583501692, composer, false)
            }
            composer.startReplaceGroup(910581896)
            holdQrCodeHint(0, composer)
            composer.q(false)
        }
        // A null statusText opens only an empty group; otherwise the text follows an 8f spacer in
        // the ye_2.p color.
        if (statusText == null) {
            composer.startReplaceGroup(910671485)
            composer.q(false)
        } else {
            uu.c_2.x(smallSpacing, 910671486, base, composer, composer)
            val statusColor = ye_2.p(composer.consume(i2.r1_2.a) as i2.q1_2)
            val statusStyle = af_2.C(composer.consume(r8_2.b) as q8)
            eu.l1_2.g(statusText, null, statusColor, 0L, null, 0L, null, e5.k(3), 0L, 0, false, 0, 0, null,
                statusStyle, composer, 0, 0, 65018)
            composer.q(false)
        }
        if (isShown) {
            composer.startReplaceGroup(911038216)
            if (noticeVisible) {
                composer.startReplaceGroup(911062272)
                val noticeSpacing = 10f
                k1.d_2.d(k2.e(base, noticeSpacing), composer)
                // The notice text's slot in bits 13 to 15 shifted right by 12 lands in bits 1 to
                // 3; together with the callback slot, both arguments of dd_2.b get their flags.
                dd_2.b(noticeText, onClickQRCodeArea, composer,
                    ((finalDirty shr 12) and 0xe) or ((finalDirty shr 21) and 0x70))
                f7.y0_2.y(base, noticeSpacing, composer, false)
            } else {
                composer.startReplaceGroup(911374411)
                // With the notice hidden, a 20f spacer takes the place of the two 10f spacers
                // around the notice, so the caption stays at the same distance.
                f7.y0_2.y(base, 20f, composer, false)
            }
            if (caption == null) {
                composer.startReplaceGroup(911498100)
                composer.q(false)
            } else {
                composer.startReplaceGroup(911498101)
                eu.l1_2.g(caption, null, ye_2.a(composer.consume(i2.r1_2.a) as i2.q1_2), 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, af_2.v(composer.consume(r8_2.b) as q8), composer, 0, 0, 65530)
                composer.q(false)
            }
            composer.q(false)
        } else if (qrAreaState is QrPreparing) {
            composer.startReplaceGroup(911797189)
            k1.d_2.d(k2.e(base, 20f), composer)
            if (caption == null) {
                composer.startReplaceGroup(911890932)
                composer.q(false)
            } else {
                composer.startReplaceGroup(911890933)
                eu.l1_2.g(caption, null, ye_2.a(composer.consume(i2.r1_2.a) as i2.q1_2), 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, af_2.v(composer.consume(r8_2.b) as q8), composer, 0, 0, 65530)
                composer.q(false)
            }
            composer.q(false)
        } else if (qrAreaState is QrFailed) {
            composer.startReplaceGroup(912184069)
            k1.d_2.d(k2.e(base, 12f), composer)
            if (caption == null) {
                composer.startReplaceGroup(912277812)
                composer.q(false)
            } else {
                composer.startReplaceGroup(912277813)
                eu.l1_2.g(caption, null, ye_2.a(composer.consume(i2.r1_2.a) as i2.q1_2), 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, af_2.v(composer.consume(r8_2.b) as q8), composer, 0, 0, 65530)
                composer.q(false)
            }
            composer.q(false)
        } else if (isUsed) {
            composer.startReplaceGroup(912574824)
            k1.d_2.d(k2.e(base, 12f), composer)
            // A used ticket shows its caption only when usedCaptionVisible is set, which is false
            // by default.
            if (usedCaptionVisible) {
                composer.startReplaceGroup(583632451)
                if (caption == null) {
                    composer.startReplaceGroup(912778524)
                    composer.q(false)
                } else {
                    composer.startReplaceGroup(912778525)
                    eu.l1_2.g(caption, null, ye_2.a(composer.consume(i2.r1_2.a) as i2.q1_2), 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, af_2.v(composer.consume(r8_2.b) as q8), composer, 0, 0, 65530)
                    composer.q(false)
                }
            } else {
                composer.startReplaceGroup(905433788)
            }
            composer.q(false)
            composer.q(false)
        } else {
            if (qrAreaState !is QrUnavailable) {
                throw f7.y0_2.q(583577161, composer, false)
            }
            composer.startReplaceGroup(913104986)
            composer.q(false)
        }
        // A closing 16f spacer always ends the column, whatever the state.
        f7.y0_2.y(base, spacing, composer, true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // e10.b_2 receives the resolved size and flags, so after defaults were applied a restart
        // passes null and false again.
        scope.d = e10.b_2(modifier, size, qrAreaState, statusText, noticeText, caption, usedCaptionVisible,
            noticeVisible, onClickQRCodeArea, changed, defaults)
    }
}

/**
 * Top-level switch for the ticket screen. It passes a cached back callback to rf.a and draws one
 * of the three screen modes from uiState.screenMode, then adds xe.z0_2.a while uiState.isLoading
 * is set.
 */
fun ticketContent(uiState: UsingTicketUiState, onAction: Function1<*, *>, composer: s2.i0_2, changed: Int) {
    composer.startRestartGroup(-1940224620)
    var dirty = (if (composer.changedInstance(uiState)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
    }
    if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
        val actionFlags = dirty and 0x70
        val invalid = actionFlags == 32
        var onBack = composer.rememberedValue()
        val empty = Composer.Empty
        // The back callback, qw.j_2(19, onAction), is cached and is rebuilt only when onAction's
        // slot is 32.
        if (invalid || onBack === empty) {
            onBack = qw.j_2(19, onAction)
            composer.updateRememberedValue(onBack)
        }
        rf.a(0, onBack as Function0<*>, composer, false)
        when (uiState.screenMode) {
            ScreenMode.LARGE_QR_CODE -> {
                composer.startReplaceGroup(-540043787)
                // Both child screens receive dirty and 0x7e, so the uiState and onAction slots
                // pass through unchanged.
                largeQrCode(uiState, onAction, composer, dirty and 0x7e)
                composer.q(false)
            }
            ScreenMode.TICKET -> {
                composer.startReplaceGroup(-540041726)
                ticketDetail(uiState, onAction, composer, dirty and 0x7e)
                composer.q(false)
            }
            ScreenMode.SIMULTANEOUS_PASSAGE_GUIDE -> {
                composer.startReplaceGroup(-540038572)
                val closeInvalid = actionFlags == 32
                var onClose = composer.rememberedValue()
                if (closeInvalid || onClose === empty) {
                    onClose = qw.j_2(24, onAction)
                    composer.updateRememberedValue(onClose)
                }
                simultaneousPassageGuide(onClose as Function0<*>, composer, 0)
                composer.q(false)
            }
            else -> throw f7.y0_2.q(-540045603, composer, false)
        }
        // The loading call is emitted after the mode content, so it follows it in the composition;
        // when not loading, only an empty group is opened.
        if (uiState.isLoading) {
            composer.startReplaceGroup(438798725)
            xe.z0_2.a(null, 0L, 0L, composer, 0, 15)
        } else {
            composer.startReplaceGroup(434125134)
        }
        composer.q(false)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = z0_2(uiState, onAction, changed, 1)
    }
}

/**
 * Draws an image from a raw resource id at full width and the given height, using
 * R.string.description as its description.
 */
fun icon(height: Float, composer: s2.i0_2, changed: Int) {
    composer.startRestartGroup(-1915181923)
    // height owns bits 1 to 3; the mask 3 skips the body only when its slot is 2 and bit 0 is
    // clear.
    val dirty = (if (composer.c(height)) 4 else 2) or changed
    if (composer.V(dirty and 1, (dirty and 3) != 2)) {
        val imageModifier = k2.e(k2.d(j3.l.d, 1.0f), height)
        c1.n_2.c(kc_2.a(2131165808, composer, 6), mc_2.a(R.string.description, composer), imageModifier, null, null,
            0.0f, null, composer, 8, 120)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = a20.c_2(changed, height, 2)
    }
}

/**
 * Draws up to two weighted buttons in a top-aligned row with 8f spacing, one per non-null
 * ReplaceInfo. Each button calls its own callback with the info it shows.
 */
fun replaceInfoRow(
    serviceDetailInfo: ReplaceInfo?,
    availableAreaInfo: ReplaceInfo?,
    onServiceDetailClick: Function1<*, *>,
    onAvailableAreaClick: Function1<*, *>,
    modifier: androidx.compose.ui.Modifier,
    composer: s2.i0_2,
    changed: Int
) {
    composer.startRestartGroup(571737079)
    // Both infos and both callbacks are compared by instance, filling the slots at bits 1 to 3, 4
    // to 6, 7 to 9 and 10 to 12.
    val dirty = changed or (if (composer.changedInstance(serviceDetailInfo)) 4 else 2) or
        (if (composer.changedInstance(availableAreaInfo)) 32 else 16) or (if (composer.changedInstance(onServiceDetailClick)) 256 else 128) or
        (if (composer.changedInstance(onAvailableAreaClick)) 2048 else 1024)
    if (composer.V(dirty and 1, (dirty and 0x2493) != 9362)) {
        val rowPolicy = d2_2.a(k1.j_2.g(8f), Alignment.Top, composer, 6)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val rowModifier = j3.a_2.c(modifier, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(rowPolicy, i4.h_2.f, composer)
        s2.h_2.M(localMap, i4.h_2.e, composer)
        s2.h_2.M(hashCode, i4.h_2.g, composer)
        s2.h_2.J(i4.h_2.h, composer)
        s2.h_2.M(rowModifier, i4.h_2.d, composer)
        val empty = Composer.Empty
        if (serviceDetailInfo != null) {
            composer.startReplaceGroup(1093869797)
            // A null text is shown as an empty label rather than hiding the button; only a null
            // info hides it.
            val text = serviceDetailInfo.text ?: ""
            val horizontal = 16f
            val vertical = 12f
            // Each button gets 16f of horizontal and 12f of vertical content padding.
            val contentPadding = k1.x1_2(horizontal, vertical, horizontal, vertical)
            if (!(1.0f > 0.0)) {
                l1.a_2.a("invalid weight; must be greater than zero")
            }
            // A weight of 1.0 with fill true splits the row evenly when both buttons are present;
            // a single button takes the whole width.
            val weight = k1.m1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            // The click wrapper is rebuilt when onServiceDetailClick's slot is 256 or when
            // serviceDetailInfo is a new instance.
            val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(serviceDetailInfo)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === empty) {
                onClick = z1_2(onServiceDetailClick, serviceDetailInfo, 0)
                composer.updateRememberedValue(onClick)
            }
            eu.f0_2.i(onClick as Function0<*>, text, weight, null, null, false, null, 0L, 0L, 0L, 0L, 0.0f, null, 0.0f,
                null, contentPadding, false, composer, 0, 14155776, 65528)
        } else {
            composer.startReplaceGroup(1092733895)
        }
        composer.q(false)
        if (availableAreaInfo != null) {
            composer.startReplaceGroup(1094288421)
            val text = availableAreaInfo.text ?: ""
            val horizontal = 16f
            val vertical = 12f
            val contentPadding = k1.x1_2(horizontal, vertical, horizontal, vertical)
            if (!(1.0f > 0.0)) {
                l1.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = k1.m1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            // The same rule applies to the second button, with onAvailableAreaClick's slot at
            // 2048.
            val callbackChanged = (dirty and 0x1c00) == 2048
            val invalid = composer.changedInstance(availableAreaInfo) or callbackChanged
            var onClick = composer.rememberedValue()
            if (invalid || onClick === empty) {
                onClick = z1_2(onAvailableAreaClick, availableAreaInfo, 1)
                composer.updateRememberedValue(onClick)
            }
            eu.f0_2.i(onClick as Function0<*>, text, weight, null, null, false, null, 0L, 0L, 0L, 0L, 0.0f, null, 0.0f,
                null, contentPadding, false, composer, 0, 14155776, 65528)
        } else {
            composer.startReplaceGroup(1092733895)
        }
        composer.q(false)
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = ax.w_2(serviceDetailInfo, availableAreaInfo, onServiceDetailClick, onAvailableAreaClick, modifier,
            changed, 10)
    }
}

/**
 * Plays a Lottie asset by name: an 8f spacer, then the animation at full width, padded by 16f and
 * 229f high, and finally a 16f spacer.
 */
fun lottieAnimation(assetName: String, composer: s2.i0_2, changed: Int) {
    composer.startRestartGroup(-197203662)
    val dirty = (if (composer.f(assetName)) 4 else 2) or changed
    if (composer.V(dirty and 1, (dirty and 3) != 2)) {
        // The composition is loaded from ob.p_2(assetName) through zc_2.c, and its current value
        // is read directly, so the view updates when loading completes.
        val composition = zc_2.c(ob.p_2(assetName), composer, 0)
        val base = j3.l.d
        k1.d_2.d(k2.e(base, 8f), composer)
        val value = composition.value
        val fullWidth = k2.d(base, 1.0f)
        val horizontal = 16f
        yc.a(value, k2.e(k1.d_2.v(fullWidth, horizontal, 0.0f, 2), 229f), Int.MAX_VALUE, composer, 1572912, 65468)
        k1.d_2.d(k2.e(base, horizontal), composer)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = lq.v_2(assetName, changed, 3)
    }
}

/**
 * Draws two history links, for payment and for usage, each with the forward icon, in a full-width
 * row aligned to the end with 16f spacing.
 */
fun historyLinks(
    onPaymentHistoryClick: Function0<*>,
    onUsageHistoryClick: Function0<*>,
    modifier: androidx.compose.ui.Modifier,
    composer: s2.i0_2,
    changed: Int
) {
    val forwardIcon: Int? = R.drawable.ic_common_forward
    composer.startRestartGroup(-880106315)
    val dirty = changed or (if (composer.changedInstance(onPaymentHistoryClick)) 4 else 2) or
        (if (composer.changedInstance(onUsageHistoryClick)) 32 else 16)
    if (composer.V(dirty and 1, (dirty and 0x93) != 146)) {
        val startArrangement = k1.j_2.a
        val spacing = 16f
        val arrangement = k1.j_2.h(spacing, Alignment.End)
        val rowModifier = k1.d_2.v(k2.d(modifier, 1.0f), 0.0f, spacing, 1)
        val rowPolicy = d2_2.a(arrangement, Alignment.Top, composer, 6)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = j3.a_2.c(rowModifier, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(rowPolicy, i4.h_2.f, composer)
        s2.h_2.M(localMap, i4.h_2.e, composer)
        s2.h_2.M(hashCode, i4.h_2.g, composer)
        s2.h_2.J(i4.h_2.h, composer)
        s2.h_2.M(materialized, i4.h_2.d, composer)
        // Worked example: onPaymentHistoryClick's slot in bits 1 to 3 shifted left by 3 lands in
        // bits 4 to 6, where the link call expects its callback. 0x30000 fills the slot of the
        // sixth argument, where forwardIcon is passed.
        eu.f0_2.h(mc_2.a(R.string.ma_payment_history, composer), onPaymentHistoryClick, null, 0L, null, forwardIcon,
            0.0f, null, composer, ((dirty shl 3) and 0x70) or 0x30000, 220)
        // onUsageHistoryClick already sits in bits 4 to 6, so dirty and 0x70 is passed without any
        // shift.
        eu.f0_2.h(mc_2.a(R.string.ma_usage_history_of_ticket, composer), onUsageHistoryClick, null, 0L, null,
            forwardIcon, 0.0f, null, composer, (dirty and 0x70) or 0x30000, 220)
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = tx.g_2(onPaymentHistoryClick, onUsageHistoryClick, modifier, changed, 1)
    }
}

/**
 * Builds LargeQrCodeState from uiState and hands it to x5_2.b together with cached close, notice
 * and scan callbacks. It draws anything only in LARGE_QR_CODE mode.
 */
fun largeQrCode(uiState: UsingTicketUiState, onAction: Function1<*, *>, composer: s2.i0_2, changed: Int) {
    val detail = uiState.usingTicketDetail
    val tickets = uiState.tickets
    composer.startRestartGroup(83928846)
    var dirty = (if (composer.changedInstance(uiState)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
    }
    if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
        if (uiState.screenMode == ScreenMode.LARGE_QR_CODE) {
            composer.startReplaceGroup(653513107)
            // cd_2.b(0) runs only while the QR area is shown or preparing; other states open an
            // empty group.
            if (uiState.qrAreaState !is QrShown && uiState.qrAreaState !is QrPreparing) {
                composer.startReplaceGroup(641847156)
            } else {
                composer.startReplaceGroup(653604650)
                cd_2.b(0, composer)
            }
            composer.q(false)
            val qrAreaState = uiState.qrAreaState
            // abtTicketId follows currentPage while the notice follows activeTicketIndex. An index
            // outside the list yields null for that field rather than failing.
            val page = tickets.getOrNull(uiState.currentPage)
            var qrKind: QrKind? = null
            val abtTicketId = page?.ticket?.abtTicketId
            val displayText = uiState.displayText
            val noticePage = tickets.getOrNull(uiState.activeTicketIndex)
            val notice = noticePage?.notice
            val title = mc_2.a(R.string.ma_display_the_qr_code, composer)
            val produceText = detail?.produceTicketList?.firstOrNull()?.text
            if (detail != null) {
                qrKind = detail.qrKind
            }
            // The code counts as scannable only for IDONEO_MPM_CPM or OMRON. A null detail leaves
            // qrKind null, so the result is false.
            val isScannable = qrKind == QrKind.IDONEO_MPM_CPM || qrKind == QrKind.OMRON
            val screenState = LargeQrCodeState(qrAreaState, abtTicketId, notice, displayText, title, produceText,
                isScannable)
            val actionFlags = dirty and 0x70
            val closeInvalid = actionFlags == 32
            var onClose = composer.rememberedValue()
            val empty = Composer.Empty
            // The three callbacks use the action codes 11, 12 and 13 and are each rebuilt only
            // when onAction's slot is 32.
            if (closeInvalid || onClose === empty) {
                onClose = qw.j_2(11, onAction)
                composer.updateRememberedValue(onClose)
            }
            val onCloseClick = onClose as Function0<*>
            val noticeInvalid = actionFlags == 32
            var onNotice = composer.rememberedValue()
            if (noticeInvalid || onNotice === empty) {
                onNotice = qw.j_2(12, onAction)
                composer.updateRememberedValue(onNotice)
            }
            val onNoticeClick = onNotice as Function0<*>
            val scanInvalid = actionFlags == 32
            var onScan = composer.rememberedValue()
            if (scanInvalid || onScan === empty) {
                onScan = qw.j_2(13, onAction)
                composer.updateRememberedValue(onScan)
            }
            x5_2.b(screenState, onCloseClick, onNoticeClick, onScan as Function0<*>, composer, 0)
        } else {
            composer.startReplaceGroup(641847156)
        }
        composer.q(false)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = z0_2(uiState, onAction, changed, 0)
    }
}

/**
 * Draws the arrow between guide steps: a 32-unit image, centered horizontally in a full-width
 * padded row and tinted q3.t_2.h.
 */
fun nextArrow(changed: Int, composer: s2.i0_2) {
    composer.startRestartGroup(65272283)
    if (composer.V(changed and 1, changed != 0)) {
        val arrow = kc_2.a(R.drawable.ic_next_step_arrow, composer, 6)
        i3_2.a(3512, 0, q3.t_2.h,
            k2.l(k2.s(k1.d_2.v(k2.d(j3.l.d, 1.0f), 0.0f, 16f, 1), Alignment.CenterHorizontally, 2), 32f), "", composer, arrow)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = b2_2(changed, 0)
    }
}

/**
 * Draws a 36 by 79 clickable box filled with ye_2.s in the given shape, holding a 24-unit icon
 * tinted ye_2.r from resId.
 */
fun iconButton(
    resId: Int,
    onClick: Function0<*>,
    shape: androidx.compose.foundation.shape.RoundedCornerShape,
    modifier: androidx.compose.ui.Modifier,
    composer: s2.i0_2,
    changed: Int
) {
    composer.startRestartGroup(-491337346)
    // resId's slot is never checked and the modifier's slot is forced to 0xc00. onClick and shape
    // fill bits 4 to 6 and 7 to 9.
    val dirty = changed or (if (composer.changedInstance(onClick)) 32 else 16) or (if (composer.f(shape)) 256 else 128) or 0xc00
    val resolvedModifier: androidx.compose.ui.Modifier
    if (composer.V(dirty and 1, (dirty and 0x493) != 1170)) {
        val base = j3.l.d
        val sized = k2.m(base, 36f, 79f)
        val colorSchemeLocal = i2.r1_2.a
        val backgroundModifier = c1.n_2.g(sized, ye_2.s(composer.consume(colorSchemeLocal) as i2.q1_2), shape)
        val invalid = (dirty and 0x70) == 32
        var onButtonClick = composer.rememberedValue()
        // The click wrapper built from onClick is rebuilt only when onClick's slot is 32, meaning
        // a new instance.
        if (invalid || onButtonClick === Composer.Empty) {
            onButtonClick = t20.e_2(7, onClick)
            composer.updateRememberedValue(onButtonClick)
        }
        val clickable = ve.v0_2.b(backgroundModifier, onButtonClick as Function0<*>, false, 3)
        val boxPolicy = k1.p_2.d(Alignment.Center, false)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val boxModifier = j3.a_2.c(clickable, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(boxPolicy, i4.h_2.f, composer)
        s2.h_2.M(localMap, i4.h_2.e, composer)
        s2.h_2.M(hashCode, i4.h_2.g, composer)
        s2.h_2.J(i4.h_2.h, composer)
        s2.h_2.M(boxModifier, i4.h_2.d, composer)
        val painter = kc_2.a(resId, composer, 6)
        i3_2.a(440, 0, ye_2.r(composer.consume(colorSchemeLocal) as i2.q1_2), k2.l(base, 24f), null, composer, painter)
        composer.q(true)
        resolvedModifier = base
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = t10.e_2(resId, onClick, shape, resolvedModifier, changed)
    }
}

/**
 * Overlays back and forward arrows on the pager. Each one fades in or out through z0.x_2.c
 * depending on pagerState.k() and pageCount, and calls onPageSelected through b1_2 with direction
 * 0 or 1.
 */
fun pageIndicator(pagerState: androidx.compose.foundation.pager.PagerState, pageCount: Int, onPageSelected: Function1<*, *>, composer: s2.i0_2, changed: Int) {
    composer.startRestartGroup(-1903105731)
    val dirty = changed or (if (composer.f(pagerState)) 32 else 16) or (if (composer.d(pageCount)) 256 else 128) or
        (if (composer.changedInstance(onPageSelected)) 2048 else 1024)
    if (composer.V(dirty and 1, (dirty and 0x493) != 1170)) {
        val boxScope = k1.u_2.a
        val matchParent = boxScope.b()
        val boxPolicy = k1.p_2.d(Alignment.TopStart, false)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val boxModifier = j3.a_2.c(matchParent, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(boxPolicy, i4.h_2.f, composer)
        s2.h_2.M(localMap, i4.h_2.e, composer)
        s2.h_2.M(hashCode, i4.h_2.g, composer)
        s2.h_2.J(i4.h_2.h, composer)
        s2.h_2.M(boxModifier, i4.h_2.d, composer)
        // The back arrow shows while pagerState.k() is above 0. For example, with k() at 0 only
        // the forward arrow is visible.
        val canGoBack = pagerState.k() > 0
        val backEnter = z0.p0_2.b(a1.e_2.o(300, 0, null, 6), 2)
        val backExit = z0.p0_2.c(a1.e_2.o(300, 0, null, 6), 2)
        val centerStart = Alignment.CenterStart
        val base = j3.l.d
        z0.x_2.c(canGoBack, boxScope.a(base, centerStart), backEnter, backExit, null,
            c3.h_2.f(280937631, b1_2(onPageSelected, pagerState, 0), composer), composer, 200064, 16)
        // The forward arrow shows while k() is below pageCount - 1. With 3 pages and k() at 2,
        // only the back arrow remains.
        val canGoForward = pagerState.k() < pageCount - 1
        val forwardEnter = z0.p0_2.b(a1.e_2.o(300, 0, null, 6), 2)
        val forwardExit = z0.p0_2.c(a1.e_2.o(300, 0, null, 6), 2)
        z0.x_2.c(canGoForward, boxScope.a(base, Alignment.CenterEnd), forwardEnter, forwardExit, null,
            c3.h_2.f(-2047786296, b1_2(onPageSelected, pagerState, 1), composer), composer, 200064, 16)
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = o1.f0_2(pagerState, pageCount, onPageSelected, changed, 8)
    }
}

/**
 * Draws text at full width in the ye_2.n color and typography style j, or only an empty group when
 * text is null.
 */
fun optionalText(changed: Int, modifier: androidx.compose.ui.Modifier, text: String?, composer: s2.i0_2) {
    composer.startRestartGroup(-445707839)
    // text's flag sits in bits 1 to 3. Callers pass 48, which fills the next slot, used here by
    // modifier.
    val dirty = changed or (if (composer.f(text)) 4 else 2)
    if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
        if (text == null) {
            composer.startReplaceGroup(1956773351)
            composer.q(false)
        } else {
            composer.startReplaceGroup(1956773352)
            val fullWidth = k2.d(modifier, 1.0f)
            val style = (composer.consume(r8_2.b) as q8).j
            eu.l1_2.g(text, fullWidth, ye_2.n(composer.consume(i2.r1_2.a) as i2.q1_2), 0L, null, 0L, null, e5.k(5), 0L, 0,
                false, 0, 0, null, style, composer, 0, 0, 65016)
            composer.q(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = bv.o_2(text, modifier, changed, 10)
    }
}

/**
 * Draws the c5_2.a indicator centered in a box, using the scheme's g() color and 2f.
 */
fun loadingIndicator(changed: Int, composer: s2.i0_2) {
    composer.startRestartGroup(-263124062)
    if (composer.V(changed and 1, changed != 0)) {
        val boxPolicy = k1.p_2.d(Alignment.Center, false)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val boxModifier = j3.a_2.c(j3.l.d, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(boxPolicy, i4.h_2.f, composer)
        s2.h_2.M(localMap, i4.h_2.e, composer)
        s2.h_2.M(hashCode, i4.h_2.g, composer)
        s2.h_2.J(i4.h_2.h, composer)
        s2.h_2.M(boxModifier, i4.h_2.d, composer)
        c5_2.a(null, (composer.consume(i2.r1_2.a) as i2.q1_2).g(), 2f, 0L, 0, composer, 384, 25)
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = t4.z_2(changed, 27)
    }
}

/**
 * Draws a ticket card as a surface with bottom corners rounded to 8f and elevation 2f, carrying
 * every label and callback into its content. It draws nothing but an empty group when qrAreaState
 * is null.
 */
fun ticketCard(
    modifier: androidx.compose.ui.Modifier,
    ticketName: String?,
    barcode: Boolean,
    qrAreaState: QrAreaState?,
    label: String?,
    onClick: Function0<*>,
    description: String?,
    onSwipe: Function0<*>,
    onOptionClick: Function0<*>,
    composer: s2.i0_2,
    changed: Int
) {
    composer.startRestartGroup(810883299)
    // The modifier slot is forced to 6; the remaining eight arguments fill slots from bits 4 to 6
    // up to bits 25 to 27.
    val dirty = changed or 6 or (if (composer.f(ticketName)) 32 else 16) or (if (composer.g(barcode)) 256 else 128) or
        (if (composer.f(qrAreaState)) 2048 else 1024) or (if (composer.f(label)) 16384 else 8192) or
        (if (composer.changedInstance(onClick)) 131072 else 65536) or (if (composer.f(description)) 1048576 else 524288) or
        (if (composer.changedInstance(onSwipe)) 8388608 else 4194304) or (if (composer.changedInstance(onOptionClick)) 67108864 else 33554432)
    val resolvedModifier: androidx.compose.ui.Modifier
    if (composer.V(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        val density = composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
        val base = j3.l.d
        if (qrAreaState != null) {
            composer.startReplaceGroup(2128836631)
            val cornerRadius = 8f
            val shape = s1.g_2.d(0.0f, 0.0f, cornerRadius, cornerRadius, 3)
            val elevation = 2f
            val fullWidth = k2.d(base, 1.0f)
            // The outline block depends on density and shape, and is rebuilt when either one
            // changes.
            val invalid = composer.f(density) or composer.f(shape)
            var outlineBlock = composer.rememberedValue()
            if (invalid || outlineBlock === Composer.Empty) {
                outlineBlock = t1.a2_2(4, density, shape)
                composer.updateRememberedValue(outlineBlock)
            }
            // The content lambda, built from dz.c_2, captures every text, flag and callback, so a
            // change to any of them yields a new content lambda.
            i2.s1_2.e(n3.i_2.d(fullWidth, outlineBlock as Function1<*, *>), shape,
                ye_2.r(composer.consume(i2.r1_2.a) as i2.q1_2), null, elevation,
                c3.h_2.f(-1321524895,
                    dz.c_2(onClick, qrAreaState, label, description, ticketName, barcode, onSwipe, onOptionClick),
                    composer),
                composer, 1769472, 24)
        } else {
            composer.startReplaceGroup(2119753631)
        }
        composer.q(false)
        resolvedModifier = base
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = y0_2(resolvedModifier, ticketName, barcode, qrAreaState, label, onClick, description, onSwipe,
            onOptionClick, changed)
    }
}

/**
 * Draws the lottie_qr_placeholder.json animation at 100 units in a full-width box with 8f of top
 * padding. qrArea uses it while the code is preparing.
 */
fun qrPlaceholder(modifier: androidx.compose.ui.Modifier, composer: s2.i0_2, changed: Int) {
    composer.startRestartGroup(-1378354827)
    val dirty = (if (composer.f(modifier)) 4 else 2) or changed
    if (composer.V(dirty and 1, (dirty and 3) != 2)) {
        val composition = zc_2.c(ob.p_2("lottie_qr_placeholder.json"), composer, 6)
        val placeholderModifier = k2.d(k1.d_2.x(modifier, 0.0f, 8f, 0.0f, 0.0f, 13), 1.0f)
        val boxPolicy = k1.p_2.d(Alignment.Center, false)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val boxModifier = j3.a_2.c(placeholderModifier, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(boxPolicy, i4.h_2.f, composer)
        s2.h_2.M(localMap, i4.h_2.e, composer)
        s2.h_2.M(hashCode, i4.h_2.g, composer)
        s2.h_2.J(i4.h_2.h, composer)
        s2.h_2.M(boxModifier, i4.h_2.d, composer)
        yc.a(composition.value, k2.l(j3.l.d, 100f), Int.MAX_VALUE, composer, 1572912, 65468)
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = a10.m_2(modifier, changed, 22)
    }
}

/**
 * Draws a full-width column: first the i2.s1_2.f element in the ye_2.e color, then a 16f-padded
 * column holding the QR scan button with its icon at the start.
 */
fun qrScanButton(changed: Int, modifier: androidx.compose.ui.Modifier, onClickQrScan: Function0<*>, composer: s2.i0_2) {
    composer.startRestartGroup(305137239)
    // The modifier's slot is forced to 0x30, and only onClickQrScan (bits 1 to 3) is compared by
    // instance.
    val dirty = (if (composer.changedInstance(onClickQrScan)) 4 else 2) or changed or 0x30
    val resolvedModifier: androidx.compose.ui.Modifier
    if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
        resolvedModifier = j3.l.d
        val fullWidth = k2.d(resolvedModifier, 1.0f)
        val arrangement = k1.j_2.c
        val alignment = Alignment.Start
        val columnPolicy = k1.w_2.a(arrangement, alignment, composer, 0)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val columnModifier = j3.a_2.c(fullWidth, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = i4.h_2.f
        s2.h_2.M(columnPolicy, setMeasurePolicy, composer)
        val setLocalMap = i4.h_2.e
        s2.h_2.M(localMap, setLocalMap, composer)
        val setHash = i4.h_2.g
        s2.h_2.M(hashCode, setHash, composer)
        val updateHash = i4.h_2.h
        s2.h_2.J(updateHash, composer)
        val setModifier = i4.h_2.d
        s2.h_2.M(columnModifier, setModifier, composer)
        i2.s1_2.f(0.0f, 0.0f, 0, 13, ye_2.e(composer.consume(i2.r1_2.a) as i2.q1_2), null, composer)
        val padded = k1.d_2.t(resolvedModifier, 16f)
        val innerPolicy = k1.w_2.a(arrangement, alignment, composer, 0)
        val innerHash = composer.T.hashCode()
        val innerLocalMap = composer.currentCompositionLocalMap
        val innerModifier = j3.a_2.c(padded, composer)
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(innerPolicy, setMeasurePolicy, composer)
        s2.h_2.M(innerLocalMap, setLocalMap, composer)
        k5_2.n(innerHash, composer, setHash, composer, updateHash)
        s2.h_2.M(innerModifier, setModifier, composer)
        val text = mc_2.a(R.string.ma_mpm_scan_pr, composer)
        val style = af_2.j(composer.consume(r8_2.b) as q8)
        val iconPosition = IconPosition.START
        val invalid = (dirty and 0xe) == 4
        var onScan = composer.rememberedValue()
        // The scan wrapper built from onClickQrScan is rebuilt only when its slot is 4, meaning a
        // new callback instance.
        if (invalid || onScan === Composer.Empty) {
            onScan = t20.e_2(8, onClickQrScan)
            composer.updateRememberedValue(onScan)
        }
        dg_2.a(text, style, iconPosition, true, R.drawable.ic_common_qrscan, 0L, onScan as Function0<*>, composer,
            28032, 32)
        composer.q(true)
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = iy.d0_2(onClickQrScan, resolvedModifier, changed, 10)
    }
}

/**
 * Shows dd_2.a with a cached dismiss wrapper around onClick and content built from bx.d_2(13,
 * onClick). dialogContent uses it for GuideDialog.
 */
fun bottomButton(onClick: Function0<*>, composer: s2.i0_2, changed: Int) {
    composer.startRestartGroup(1897339740)
    val dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
    if (composer.V(dirty and 1, (dirty and 3) != 2)) {
        val invalid = (dirty and 0xe) == 4
        var onDismissRequest = composer.rememberedValue()
        if (invalid || onDismissRequest === Composer.Empty) {
            onDismissRequest = t20.e_2(4, onClick)
            composer.updateRememberedValue(onDismissRequest)
        }
        dd_2.a(onDismissRequest as Function0<*>, null, c3.h_2.f(-1911138395, bx.d_2(13, onClick), composer), composer,
            384, 2)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = bx.d_2(changed, 14, onClick)
    }
}

/**
 * Full-screen guide to simultaneous passage: a colored header with a close action, then a
 * scrolling column with the description and three numbered steps. Each step has its own Lottie
 * animation, and arrows are placed between the steps.
 */
fun simultaneousPassageGuide(onClose: Function0<*>, composer: s2.i0_2, changed: Int) {
    composer.startRestartGroup(2128638050)
    val dirty = changed or (if (composer.changedInstance(onClose)) 4 else 2)
    if (composer.V(dirty and 1, (dirty and 3) != 2)) {
        val fillMaxSize = k2.c
        val colorSchemeLocal = i2.r1_2.a
        val screenColor = (composer.consume(colorSchemeLocal) as i2.q1_2).b()
        val rectangle = q3.z_2.b
        val screenModifier = c1.n_2.g(fillMaxSize, screenColor, rectangle)
        val arrangement = k1.j_2.c
        val alignment = Alignment.Start
        val columnPolicy = k1.w_2.a(arrangement, alignment, composer, 0)
        val hashCode = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val columnModifier = j3.a_2.c(screenModifier, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = i4.h_2.f
        s2.h_2.M(columnPolicy, setMeasurePolicy, composer)
        val setLocalMap = i4.h_2.e
        s2.h_2.M(localMap, setLocalMap, composer)
        val setHash = i4.h_2.g
        s2.h_2.M(hashCode, setHash, composer)
        val updateHash = i4.h_2.h
        s2.h_2.J(updateHash, composer)
        val setModifier = i4.h_2.d
        s2.h_2.M(columnModifier, setModifier, composer)
        val headerColor = ye_2.q(composer.consume(colorSchemeLocal) as i2.q1_2)
        val base = j3.l.d
        val headerBackground = c1.n_2.g(base, headerColor, rectangle)
        val headerInsets = k1.c_2.e(composer).l
        // The header gets the insets from k1.c_2.e(composer).l with 16; the scrolling body below
        // uses the same insets with 32.
        val headerModifier = k1.d_2.C(headerBackground, k1.o1_2(headerInsets, 16))
        // onClose's slot in bits 1 to 3 is shifted left by 3 into bits 4 to 6 because onClose is
        // the header call's second argument.
        eu.f0_2.p(mc_2.a(R.string.ma_simultaneous_passage_guide_heading, composer), onClose, headerModifier, null,
            false, false, kc_2.a(R.drawable.ic_common_close, composer, 6), null,
            ye_2.q(composer.consume(colorSchemeLocal) as i2.q1_2), composer, ((dirty shl 3) and 0x70) or 0x200000, 184)
        val contentInsets = k1.c_2.e(composer).l
        // Vertical scrolling is added after the insets padding, with a scroll state from c1.n_2.o,
        // so the whole step list scrolls inside the padded area.
        val scrollModifier = k1.d_2.C(fillMaxSize, k1.o1_2(contentInsets, 32)).verticalScroll(c1.n_2.o(composer), true)
        val scrollPolicy = k1.w_2.a(arrangement, alignment, composer, 0)
        val scrollHash = composer.T.hashCode()
        val scrollLocalMap = composer.currentCompositionLocalMap
        val scrollMaterialized = j3.a_2.c(scrollModifier, composer)
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(scrollPolicy, setMeasurePolicy, composer)
        s2.h_2.M(scrollLocalMap, setLocalMap, composer)
        k5_2.n(scrollHash, composer, setHash, composer, updateHash)
        s2.h_2.M(scrollMaterialized, setModifier, composer)
        val description = mc_2.a(R.string.ma_simultaneous_passage_guide_description, composer)
        val descriptionStyle = (composer.consume(r8_2.b) as q8).i
        val padding = 16f
        eu.l1_2.g(description, k1.d_2.u(base, padding, 20f), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            descriptionStyle, composer, 0, 0, 65532)
        // The steps column is clipped to its bounds, filled with ye_2.r and padded by 16f on both
        // axes.
        val stepsModifier = k1.d_2.u(
            c1.n_2.g(k2.d(base, 1.0f).clipToBounds(), ye_2.r(composer.consume(colorSchemeLocal) as i2.q1_2), rectangle),
            padding, padding
        )
        val stepsPolicy = k1.w_2.a(arrangement, alignment, composer, 0)
        val stepsHash = composer.T.hashCode()
        val stepsLocalMap = composer.currentCompositionLocalMap
        val stepsMaterialized = j3.a_2.c(stepsModifier, composer)
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(stepsPolicy, setMeasurePolicy, composer)
        s2.h_2.M(stepsLocalMap, setLocalMap, composer)
        k5_2.n(stepsHash, composer, setHash, composer, updateHash)
        s2.h_2.M(stepsMaterialized, setModifier, composer)
        val titles = listOf(
            R.string.ma_simultaneous_passage_guide_step1_title,
            R.string.ma_simultaneous_passage_guide_step2_title,
            R.string.ma_simultaneous_passage_guide_step3_title
        )
        val descriptions = listOf(
            R.string.ma_simultaneous_passage_guide_step1_description,
            R.string.ma_simultaneous_passage_guide_step2_description,
            R.string.ma_simultaneous_passage_guide_step3_description
        )
        // The three lists are read by the same index, so they must stay the same length; the loop
        // runs over titles.
        val animations = listOf("lottie_qr_howto01.json", "lottie_qr_howto02.json", "lottie_qr_howto03.json")
        composer.startReplaceGroup(638571419)
        titles.forEachIndexed { index, _ ->
            simultaneousPassageStep((index + 1).toString(), titles[index], descriptions[index], composer, 0)
            lottieAnimation(animations[index], composer, 0)
            // An arrow separates each step from the next one.
            if (index < animations.lastIndex) {
                composer.startReplaceGroup(-390001478)
                k1.d_2.d(k2.e(base, 6f), composer)
                nextArrow(0, composer)
            } else {
                composer.startReplaceGroup(-394989254)
            }
            composer.q(false)
        }
        composer.q(false)
        composer.q(true)
        k1.d_2.d(k2.e(base, 24f), composer)
        composer.q(true)
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = bx.d_2(changed, 15, onClose)
    }
}

/**
 * Builds the guide sentence as annotated text. If the ma_here word occurs in the title, that word
 * becomes a link tagged "guide" that calls onClickGuide; otherwise the whole title is plain styled
 * text.
 */
fun guideText(changed: Int, modifier: androidx.compose.ui.Modifier, onClickGuide: Function0<*>, composer: s2.i0_2) {
    composer.startRestartGroup(1468039465)
    val dirty = (if (composer.changedInstance(onClickGuide)) 4 else 2) or changed
    if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
        val title = mc_2.a(R.string.ma_simultaneous_passage_guide_title, composer)
        val linkText = mc_2.a(R.string.ma_here, composer)
        // indexOf finds only the first match. For example, in "Tap here now" with "here",
        // linkStart is 4, the leading part is "Tap " and the trailing part starts at 8.
        val linkStart = title.indexOf(linkText)
        composer.startReplaceGroup(2036664909)
        val builder = t4.d_2()
        if (linkStart >= 0) {
            composer.startReplaceGroup(-1546159632)
            val colorSchemeLocal = i2.r1_2.a
            val leadingIndex = builder.i(t4.h0_2(ye_2.n(composer.consume(colorSchemeLocal) as i2.q1_2), 0L, null, null,
                null, null, null, 0L, null, null, null, 0L, null, null, 65534))
            // The f call with the saved index sits in finally, so it runs even if appending the
            // leading text throws.
            try {
                val leading = title.substring(0, linkStart)
                builder.c(leading)
            } finally {
                builder.f(leadingIndex)
            }
            val linkStyles = t4.n0_2(
                t4.h0_2.a(af_2.c(composer.consume(r8_2.b) as q8).a, ye_2.w(composer.consume(colorSchemeLocal) as i2.q1_2), 65534),
                null, null, null
            )
            val invalid = (dirty and 0xe) == 4
            var listener = composer.rememberedValue()
            if (invalid || listener === Composer.Empty) {
                // The link listener built from onClickGuide is rebuilt only when that callback's
                // slot is 4.
                listener = c2_2(onClickGuide)
                composer.updateRememberedValue(listener)
            }
            val linkListener = listener as androidx.compose.ui.text.LinkInteractionListener
            val linkIndex = builder.g(t4.l("guide", linkStyles, linkListener))
            try {
                builder.c(linkText)
            } finally {
                builder.f(linkIndex)
            }
            // The trailing part starts at linkStart plus the link length; when the link ends the
            // title, it is empty and no styled span is added.
            val trailing = title.substring(linkText.length + linkStart)
            if (trailing.length > 0) {
                composer.startReplaceGroup(-1545275946)
                val trailingIndex = builder.i(t4.h0_2(ye_2.n(composer.consume(colorSchemeLocal) as i2.q1_2), 0L, null,
                    null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
                try {
                    builder.c(trailing)
                } finally {
                    builder.f(trailingIndex)
                }
            } else {
                composer.startReplaceGroup(-1547608262)
            }
            composer.q(false)
            composer.q(false)
        } else {
            composer.startReplaceGroup(-1545093945)
            val plainIndex = builder.i(t4.h0_2(ye_2.n(composer.consume(i2.r1_2.a) as i2.q1_2), 0L, null, null, null, null,
                null, 0L, null, null, null, 0L, null, null, 65534))
            try {
                builder.c(title)
            } finally {
                builder.f(plainIndex)
            }
            composer.q(false)
        }
        val annotated = builder.j()
        composer.q(false)
        val style = (composer.consume(r8_2.b) as q8).j
        // The finished annotated text is drawn at full width in typography style j, with e5.k(5)
        // as a layout argument.
        o8_2.c(annotated, k2.d(modifier, 1.0f), 0L, 0L, 0L, e5.k(5), 0L, 0, false, 0, 0, null, null, style, composer,
            0, 0, 130556)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = iy.d0_2(onClickGuide, modifier, changed, 11)
    }
}
