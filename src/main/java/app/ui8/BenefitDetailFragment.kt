/*
 * Builds the Compose pieces for a place-tag list and reads headers from Ktor messages.
 * showPlaceTags emits a title button through showFramedContent, then one showToggleItem for each
 * element of placeTagList. An item is drawn selected when its text equals selectedTag, and clicks
 * go back out through onTitleClick and onTagSelected with the tapped text. Each composable folds
 * per-argument change flags into a dirty mask, then either composes or skips. It then stores a
 * lambda that calls the same function again with bit 0 of changed set. The three header functions
 * each read one named header and return null when it is absent.
 */
package app.ui8

import androidx.compose.runtime.Composer

/**
 * Full-width text button without padding that reports [title] to [onClick].
 */
fun showFramedContent(
    changed: Int,
    modifier: androidx.compose.ui.Modifier?,
    title: String?,
    onClick: ((String?) -> Unit)?,
    composer: s2.i0_2
) {
    composer.startRestartGroup(2009311433)
    // Each argument owns a slot of bits. title gives 4 when composer.f(title) is true and 2
    // otherwise, onClick gives 32 or 16 from changedInstance, and 0x180 is always set. With
    // changed = 0 and neither argument changed, dirty is 2 | 16 | 0x180 = 0x192.
    val dirty = (if (composer.f(title)) 4 else 2) or changed or (if (composer.changedInstance(onClick)) 32 else 16) or 0x180
    // The test below masks dirty with 0x93 and compares with 146. For 0x192, the masked value is
    // 0x92 = 146, so the second argument to composer.V is false; with title changed, 0x194 masks
    // to 0x90 and it is true. resultModifier records which modifier the restart lambda passes on.
    val resultModifier: androidx.compose.ui.Modifier?
    if (composer.V(dirty and 1, (dirty and 0x93) != 146)) {
        // The cached click lambda captures both title and onClick, so it is rebuilt when title's
        // slot reads 4 or onClick's slot reads 32. Reusing the old instance would report a stale
        // title or call a stale callback.
        val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
        var remembered = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered at this position yet, as on the first
        // composition.
        if (invalid != 0 || remembered === Composer.Empty) {
            // onClick is dereferenced only when the lambda runs, so a null onClick passes
            // composition and throws NullPointerException on the first click.
            remembered = { onClick!!.invoke(title) }
            composer.updateRememberedValue(remembered)
        }
        val onButtonClick = remembered as () -> Unit
        val companion = j3.l.d
        val fillModifier = k1.k2.b(companion, 0.0f, 1, 1)
        // padding feeds both the k1.d_2.t call and all four values of k1.x1_2, so changing it
        // changes both.
        val padding = 0f
        val paddedModifier = k1.d_2.t(fillModifier, padding)
        // The button gets the remembered lambda rather than onClick itself, so the title it
        // reports is the one captured when the lambda was last rebuilt.
        i2.s1_2.p(
            onButtonClick, paddedModifier, false, null, null,
            i2.i1_2.d(0L, (composer.consume(i2.r1_2.a) as i2.q1_2).e(), composer, 5),
            k1.x1_2(padding, padding, padding, padding),
            c3.h_2.f(1773969478, { _: Any?, content: Any?, _: Any? ->
                // button label
                i2.o8_2.b(
                    title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    content as s2.i0_2, 0, 0, 65534
                )
            }, composer),
            composer, 905969664, 124
        )
        // After composing, the restart lambda receives j3.l.d rather than the caller's modifier;
        // after a skip it keeps the caller's modifier.
        resultModifier = companion
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The stored lambda re-runs this function with the same title and onClick and with changed
        // or 1, so every restart call has bit 0 of changed set.
        scope.d = { restartComposer: Any?, _: Any? ->
            showFramedContent(changed or 1, resultModifier, title, onClick, restartComposer as s2.i0_2)
        }
    }
}

/**
 * Shows the place tags without the minimum interactive size.
 */
fun showPlaceTags(
    selectedTag: String?,
    placeTagList: ArrayList<*>,
    title: String?,
    modifier: androidx.compose.ui.Modifier?,
    onTagSelected: ((String?) -> Unit)?,
    onTitleClick: ((String?) -> Unit)?,
    composer: s2.i0_2,
    changed: Int
) {
    composer.startRestartGroup(306918267)
    // The slots from low to high are selectedTag (4/2), placeTagList (32/16), title (256/128), a
    // constant 0xc00, onTagSelected (16384/8192) and onTitleClick (131072/65536). changed is OR-ed
    // in as well, so bits set by the caller add to these.
    val dirty = changed or (if (composer.f(selectedTag)) 4 else 2) or (if (composer.changedInstance(placeTagList)) 32 else 16) or
        (if (composer.f(title)) 256 else 128) or 0xc00 or
        (if (composer.changedInstance(onTagSelected)) 16384 else 8192) or (if (composer.changedInstance(onTitleClick)) 131072 else 65536)
    // The test below masks dirty with 0x12493 and compares with 74898. With changed = 0 and
    // nothing changed, the masked value is 2+16+128+1024+8192+65536 = 74898, so the second
    // argument to composer.V is false.
    val resultModifier: androidx.compose.ui.Modifier?
    if (composer.V(dirty and 1, (0x12493 and dirty) != 74898)) {
        // Children are emitted inside the c3.h_2.f lambda using the composer it receives (inner),
        // not the outer one.
        s2.h_2.j(
            i2.l3_2.a.a(false),
            c3.h_2.f(1886988347, { content: Any?, _: Any? ->
                val inner = content as s2.i0_2
                // The title entry always comes before the tags and passes onTitleClick through
                // unchanged.
                showFramedContent(0, null, title, onTitleClick, inner)
                for (tag in placeTagList) {
                    // In Kotlin, toString on a null element yields "null", so such an element
                    // becomes a tag with that text.
                    val tagText = tag.toString()
                    // Each tag gets its own click lambda capturing its text. Selection is text
                    // equality, so a null selectedTag selects nothing, and duplicate tags matching
                    // it are all shown selected. onTagSelected!! fails only when a tag is clicked.
                    showToggleItem(0, null, tagText, { onTagSelected!!.invoke(tagText) }, inner, tagText == selectedTag)
                }
            }, composer),
            composer, 56
        )
        // As in showFramedContent, j3.l.d is what the restart lambda receives after composing.
        resultModifier = j3.l.d
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = { restartComposer: Any?, _: Any? ->
            showPlaceTags(
                selectedTag, placeTagList, title, resultModifier, onTagSelected, onTitleClick,
                restartComposer as s2.i0_2, changed or 1
            )
        }
    }
}

/**
 * Outlined toggle button whose container color follows [selected].
 */
fun showToggleItem(
    changed: Int,
    modifier: androidx.compose.ui.Modifier?,
    benefitName: String?,
    onToggle: (() -> Unit)?,
    composer: s2.i0_2,
    selected: Boolean
) {
    composer.startRestartGroup(1035106134)
    // The slots are benefitName (4/2), selected (32/16 from composer.g), onToggle (256/128) and a
    // constant 0xc00. With nothing changed and changed = 0, masking by 0x493 gives 0x492 = 1170,
    // so the second argument to composer.V is false.
    val dirty = changed or (if (composer.f(benefitName)) 4 else 2) or (if (composer.g(selected)) 32 else 16) or
        (if (composer.changedInstance(onToggle)) 256 else 128) or 0xc00
    val resultModifier: androidx.compose.ui.Modifier?
    if (composer.V(dirty and 1, (dirty and 0x493) != 1170)) {
        val containerColor: Long
        // Each branch opens a replace group with its own key before reading the colour, so the
        // selected and unselected states use distinct groups. Both read the same consumed
        // i2.r1_2.a value and differ only in the ColorTokensKt function called.
        if (selected) {
            composer.startReplaceGroup(-1695411235)
            containerColor = ColorTokensKt.selectedToggleColor(composer.consume(i2.r1_2.a) as i2.q1_2)
        } else {
            composer.startReplaceGroup(-1695410133)
            containerColor = ColorTokensKt.unselectedToggleColor(composer.consume(i2.r1_2.a) as i2.q1_2)
        }
        composer.q(false)
        // The border colour does not depend on selected; only the container colour does.
        val borderColor = ColorTokensKt.toggleBorderColor(composer.consume(i2.r1_2.a) as i2.q1_2)
        val shape = s1.g_2.b(17f)
        val colors = i2.i1_2.c(containerColor, 0L, 0L, composer, 6)
        val border = c1.n_2.a(1f, borderColor)
        val horizontal = 16f
        val vertical = 8f
        // The four values are passed as horizontal, vertical, horizontal, vertical, which gives
        // 16f, 8f, 16f, 8f.
        val contentPadding = k1.x1_2(horizontal, vertical, horizontal, vertical)
        val content = c3.h_2.f(-1324731192, { _: Any?, inner: Any?, _: Any? ->
            // button label
            i2.o8_2.b(
                benefitName, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                inner as s2.i0_2, 0, 0, 65534
            )
        }, composer)
        val companion = j3.l.d
        // onToggle is passed as is, so it may be null here. (dirty shr 6) and 0xe moves onToggle's
        // slot down, so 256 becomes 4 and 128 becomes 2, and then 0x36000030 is OR-ed on.
        i2.s1_2.k(
            onToggle, companion, false, shape, border, colors, contentPadding, content, composer,
            (dirty shr 6 and 0xe) or 0x36000030, 28
        )
        resultModifier = companion
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = { restartComposer: Any?, _: Any? ->
            showToggleItem(changed or 1, resultModifier, benefitName, onToggle, restartComposer as s2.i0_2, selected)
        }
    }
}

/**
 * Value of the Content-Length header, or null if absent.
 */
fun contentLength(message: io.ktor.client.statement.HttpResponse): Long? {
    val headers = message.headers
    val value = headers["Content-Length"]
    if (value != null) {
        // Ktor's Headers.get returns the first value for the name. toLong throws
        // NumberFormatException for a non-numeric or out-of-range value, so a malformed header
        // fails here instead of yielding null.
        return value.toLong()
    }
    return null
}

/**
 * Parsed Content-Type header, or null if absent.
 */
fun contentType(builder: io.ktor.http.HttpMessageBuilder): io.ktor.http.ContentType? {
    // Reads the request builder's headers. messageContentType below does the same for an
    // HttpMessage, and both hand any present value to parseContentType.
    val headers = builder.headers
    val value = headers["Content-Type"]
    if (value != null) {
        return parseContentType(value)
    }
    return null
}

/**
 * Parsed Content-Type header, or null if absent.
 */
fun messageContentType(message: io.ktor.http.HttpMessage): io.ktor.http.ContentType? {
    val headers = message.headers
    // An absent header returns null without calling parseContentType.
    val value = headers["Content-Type"]
    if (value != null) {
        return parseContentType(value)
    }
    return null
}
