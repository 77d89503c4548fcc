/*
 * Builds a terms paragraph and an error dialog. TermsText splits termsMessage around the first
 * occurrence of termsTitle and wraps the title in a t4.h0_2 carrying the link colour and
 * Underline. It attaches a remembered TermsLinkListener through a t4.m_2 link plus a "URL"
 * annotation, and gives the remainder the text colour. The result goes to i2.o8_2.c with a body
 * style sized by TextUnits.sp(14). ErrorDialog shows a ConfirmDialog only for ErrorDialogState,
 * shows nothing for NoDialog, and throws for any other CPDialog.
 */
package app.ui7

import app.route.content.RestartWithFourArgs
import app.coupon.ui.TermsLinkListener
import f7.ComposeGroups
import jp.co.toyota.myroute.R
import app.dispatch6.RestartWithTwoArgs
import app.navigation4.CPDialog
import app.navigation4.ErrorDialogState
import app.navigation4.NoDialog
import app.core2.TextUnits
import app.ui8.ColorTokens
import app.ui8.ConfirmDialogs
import app.ui8.TextStylesKt
import androidx.compose.runtime.Composer

public fun TermsText(
    termsTitle: String,
    termsMessage: String,
    termsContentUrl: String,
    onTermsLinkClick: (String, String) -> Unit,
    composer: s2.i0_2,
    changed: Int,
) {
    composer.startRestartGroup(33019757)
    // termsTitle and onTermsLinkClick are always checked with composer.f and
    // composer.changedInstance, whatever changed holds for their slots. Only termsMessage and
    // termsContentUrl honour the caller's bits.
    var dirty = (if (composer.f(termsTitle)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.f(termsMessage)) 32 else 16
    }
    val flags = (if ((changed and 0x180) == 0) dirty or (if (composer.f(termsContentUrl)) 256 else 128) else dirty) or
        (if (composer.changedInstance(onTermsLinkClick)) 2048 else 1024)
    if (composer.V(flags and 1, (flags and 0x493) != 1170)) {
        composer.startReplaceGroup(1667223506)
        val builder = t4.d_2()
        // indexOf takes the first match. Example: the message "Read the Terms now" with title
        // "Terms" gives start 9 and end 14. "Read the " comes first, "Terms" is linked and
        // annotated from 9 until 14, and " now" follows with the text colour.
        val start = termsMessage.indexOf(termsTitle)
        val end = termsTitle.length + start
        val length = termsMessage.length
        if (start < 0) {
            throw IllegalArgumentException(
                "The termsTitle '$termsTitle' was not found in the termsMessage '$termsMessage'."
            )
        }
        builder.c(termsMessage.substring(0, start))
        composer.startReplaceGroup(1667235261)
        val colorSchemeLocal = i2.r1_2.a
        // Underlined, clickable title inside the message.
        val linkStyleIndex = builder.i(
            t4.h0_2(
                ColorTokens.linkColor(composer.consume(colorSchemeLocal) as i2.q1_2), 0L, null, null, null, null, null, 0L,
                null, null, null, 0L, androidx.compose.ui.text.style.TextDecoration.Underline, null, 61438
            )
        )
        // The listener is rebuilt when the title slot reads 4, the click slot 2048 or the URL slot
        // 256, or when nothing is remembered yet. termsMessage plays no part.
        val listenerChanged = ((flags and 0xe) == 4) or ((flags and 0x1c00) == 2048)
        val urlChanged = (flags and 0x380) == 256
        // Each index from builder.i or builder.g is handed to builder.f in a finally block, so the
        // pairs stay balanced even when an inner call throws. The link index is closed before the
        // link-colour one.
        try {
            var listener = composer.rememberedValue()
            if ((listenerChanged or urlChanged) || listener === Composer.Empty) {
                listener = TermsLinkListener(onTermsLinkClick, termsTitle, termsContentUrl)
                composer.updateRememberedValue(listener)
            }
            val linkIndex = builder.g(t4.m_2(termsContentUrl, null, listener as androidx.compose.ui.text.LinkInteractionListener, 2))
            try {
                builder.c(termsTitle)
            } finally {
                builder.f(linkIndex)
            }
            builder.a(start, end, "URL", termsContentUrl)
        } finally {
            builder.f(linkStyleIndex)
        }
        composer.q(false)
        val textStyleIndex = builder.i(
            t4.h0_2(
                ColorTokens.textColor(composer.consume(colorSchemeLocal) as i2.q1_2), 0L, null, null, null, null, null, 0L,
                null, null, null, 0L, null, null, 65534
            )
        )
        try {
            builder.c(termsMessage.substring(end, length))
        } finally {
            builder.f(textStyleIndex)
        }
        val annotatedText = builder.j()
        composer.q(false)
        i2.o8_2.c(
            annotatedText, k1.k2.d(j3.l.d, 1.0f), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
            androidx.compose.ui.text.TextStyle.a(
                TextStylesKt.bodyStyle(composer.consume(i2.r8_2.b) as i2.q8), 0L, TextUnits.sp(14), null, null, 0L, null,
                0, 0L, null, null, 16777213
            ),
            composer, 48, 0, 131068
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = RestartWithFourArgs(termsTitle, termsMessage, termsContentUrl, onTermsLinkClick, changed, 2, false)
    }
}

public fun ErrorDialog(dialog: CPDialog, callback: (() -> Unit)?, composer: s2.i0_2, changed: Int) {
    composer.startRestartGroup(1676312732)
    // Both slots are always checked, whatever changed holds. 0x13 picks bit 0 and the lowest bit
    // of each slot, so the comparison with 18 is false only when the two slots read their lower
    // values, 2 and 16.
    val flags = changed or (if (composer.f(dialog)) 4 else 2) or (if (composer.changedInstance(callback)) 32 else 16)
    if (composer.V(flags and 1, (flags and 0x13) != 18)) {
        if (dialog == NoDialog) {
            composer.startReplaceGroup(323805440)
            composer.q(false)
        } else {
            if (dialog !is ErrorDialogState) {
                throw ComposeGroups.missingBranch(323804059, composer, false)
            }
            composer.startReplaceGroup(1448095802)
            val title = StringResources.get(R.string.ma_dialog_webview_error_dialog_title, composer)
            val message = dialog.message
            // callback goes in as both the first and the third argument, so its slot 0x70 is moved
            // twice: shifted right by 3 into 0xe and left by 3 into 0x380.
            ConfirmDialogs.ConfirmDialog(
                callback, StringResources.get(R.string.dialog_ok_button, composer), callback, title, message,
                null, null, false, false, false, 0L, composer,
                ((flags shr 3) and 0xe) or ((flags shl 3) and 0x380), 2016
            )
            composer.q(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = RestartWithTwoArgs(dialog, callback, changed, 6)
    }
}
