/*
 * Builds the inquiry chat screen and its pieces as composable functions that talk to the composer
 * directly. InquiryChatScreen fills in a text field state and a SnackbarHostState when defaultMask
 * marks them defaulted. It also prepares a list state, a coroutine scope and a scroll state
 * derived from a pixel threshold, then hands these, with uiState and onAction, to the content
 * lambdas of o5_2.a. MessageList passes messages to a1_2.a and registers two keyed effects, one
 * for the last message and one for loading more. Each function packs per-parameter change flags
 * into a dirty mask, skips its body when nothing changed, and stores a restart lambda built from
 * its arguments.
 */
@file:Suppress("UNCHECKED_CAST")

package app.chat

import androidx.compose.material.SnackbarHostState
import com.google.android.gms.internal.ads.k5_2
import app.ui3.f0_2
import app.ui3.l1_2
import app.ui3.n0_2
import app.ui.compose4.a7_2
import app.ui.compose4.o5_2
import app.ui.compose4.q1_2
import app.ui.compose4.q8
import app.ui.compose4.r1_2
import app.ui.compose4.r8_2
import app.ui.compose4.w5_2
import jp.co.toyota.myroute.R
import app.compose.util.k2
import app.compose.util.x1_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.paging2.a0_2
import q3.z_2
import runtime.snapshot.d0_2
import runtime.snapshot.e3_2
import runtime.snapshot.i0_2
import app.ui7.a1_2
import app.ui7.kc_2
import app.ui7.r0_2
import app.ui7.v0_2
import app.ui8.af_2
import app.ui8.ye_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/** Scroll threshold in dp; the chat screen converts it to pixels for its derived scroll state. */
@JvmField
val MessageOffsetDp: Float = 100f

fun MessageList(
    messages: List<ChatMessageUiModel>,
    hasMore: Boolean,
    isLoadingMore: Boolean,
    listState: androidx.compose.foundation.lazy.LazyListState,
    loadMoreGestureHandler2: Function0<*>,
    modifier: androidx.compose.ui.Modifier?,
    composer: i0_2,
    changed: Int
) {
    composer.startRestartGroup(-2093231405)
    // Each parameter owns a three-bit slot. It holds the higher value (4, 32, 256, 2048, 16384)
    // when its composer check returns true and the lower one (2, 16, 128, 1024, 8192) otherwise.
    // 0x30000 fills the modifier's slot, and changed supplies bit 0.
    val dirty = changed or (if (composer.changedInstance(messages)) 4 else 2) or (if (composer.g(hasMore)) 32 else 16) or
        (if (composer.g(isLoadingMore)) 256 else 128) or (if (composer.f(listState)) 2048 else 1024) or
        (if (composer.changedInstance(loadMoreGestureHandler2)) 16384 else 8192) or 0x30000
    val updatedModifier: androidx.compose.ui.Modifier?
    if (composer.V(dirty and 1, (0x12493 and dirty) != 74898)) {
        val lastMessage = messages.lastOrNull()
        val lastMessageId = lastMessage?.id
        // (dirty and 0x1c00) == 2048 only when listState's slot reports a change, so a new list
        // state also rebuilds the scroll-to-latest block.
        val lastMessageChanged = composer.f(lastMessage) or ((dirty and 0x1c00) == 2048)
        var scrollToLatest = composer.rememberedValue()
        val empty = Composer.Empty
        // Composer.Empty in the slot means nothing is remembered yet, so the first composition
        // always builds the value. The same test guards every remembered value here.
        if (lastMessageChanged || scrollToLatest === empty) {
            scrollToLatest = w5_2(lastMessage, listState, null, 15)
            composer.updateRememberedValue(scrollToLatest)
        }
        // The key is the id, not the message object, so a new last message with an unchanged id
        // passes the same key.
        d0_2.f(lastMessageId, scrollToLatest as Function2<Any?, Any?, Any?>, composer)
        var loadMoreTrigger = composer.rememberedValue()
        if (loadMoreTrigger === empty) {
            loadMoreTrigger = s2.h_2.w(ListStateCheck(listState, 0))
            composer.updateRememberedValue(loadMoreTrigger)
        }
        val loadMoreTriggerState = loadMoreTrigger as e3_2
        // Reading the Boolean here supplies the key for the load-more effect below, so a flip of
        // the trigger restarts that effect.
        val triggerValue = loadMoreTriggerState.value as Boolean
        // Rebuilt when hasMore's slot reads 32 or the handler's reads 16384, that is, when either
        // reported a change.
        val loadMoreChanged = ((dirty and 0x70) == 32) or ((dirty and 0xe000) == 16384)
        var loadMore = composer.rememberedValue()
        if (loadMoreChanged || loadMore === empty) {
            loadMore = LoadMoreEffect(hasMore, loadMoreGestureHandler2, loadMoreTriggerState, null)
            composer.updateRememberedValue(loadMore)
        }
        d0_2.f(triggerValue, loadMore as Function2<Any?, Any?, Any?>, composer)
        val fillMaxSize = k2.c
        val spacing = 16f
        val contentPadding = x1_2(spacing, 8f, spacing, 10f)
        val itemSpacing = k1.j_2.g(spacing)
        // The content lambda depends on messages and isLoadingMore (slot value 256) only.
        val contentChanged = composer.changedInstance(messages) or ((dirty and 0x380) == 256)
        var listContent = composer.rememberedValue()
        if (contentChanged || listContent === empty) {
            listContent = gp.a_2(1, messages, isLoadingMore)
            composer.updateRememberedValue(listContent)
        }
        // ((dirty shr 6) and 0x70) moves listState's bits from 10–12 down to 4–6, the slot of
        // a1_2.a's second argument, where listState sits. For example, 2048 shr 6 = 32.
        a1_2.a(
            fillMaxSize, listState, contentPadding, true, itemSpacing, null, null, false, null,
            listContent as Function1<Any?, Any?>, composer, ((dirty shr 6) and 0x70) or 0x6d80, 480
        )
        // The restart lambda gets j3.l.d when the body ran and the caller's modifier when it was
        // skipped.
        updatedModifier = j3.l.d
    } else {
        composer.skipToGroupEnd()
        updatedModifier = modifier
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = a7_2(messages, hasMore, isLoadingMore, listState, loadMoreGestureHandler2, updatedModifier, changed)
    }
}

/**
 * Builds a node aligned with Alignment.CenterHorizontally. It holds a box centered with
 * Alignment.Center around the customer-support icon, followed by texts from
 * ma_contact_person_will_assist and ma_send_inquiry_in_message.
 */
fun ContactSupportSection(modifier: androidx.compose.ui.Modifier?, composer: i0_2, changed: Int) {
    composer.startRestartGroup(357932466)
    val dirty = changed or (if (composer.f(modifier)) 4 else 2)
    // Only the modifier is tracked (4 changed, 2 not), so the body is skipped when bit 0 is clear
    // and that slot reads 2.
    if (composer.V(dirty and 1, (dirty and 3) != 2)) {
        val spacing = 32f
        val paddedModifier = k1.d_2.u(modifier, spacing, 48f)
        val centerHorizontally = Alignment.CenterHorizontally
        val columnPolicy = k1.w_2.a(k1.j_2.c, centerHorizontally, composer, 48)
        val columnHash = composer.T.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = j3.a_2.c(paddedModifier, composer)
        val constructor = i4.h_2.b
        // Both nodes follow one order: create or reuse, then measure policy, locals, hash, the
        // reuse-hash step and finally the modifier.
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = i4.h_2.f
        s2.h_2.M(columnPolicy, setMeasurePolicy, composer)
        val setLocals = i4.h_2.e
        s2.h_2.M(columnLocals, setLocals, composer)
        val setHash = i4.h_2.g
        s2.h_2.M(columnHash, setHash, composer)
        val reuseHash = i4.h_2.h
        s2.h_2.J(reuseHash, composer)
        val setModifier = i4.h_2.d
        s2.h_2.M(columnModifier, setModifier, composer)
        val plain = j3.l.d
        val iconBoxModifier = k2.l(plain, 80f)
        val colorSchemeLocal = r1_2.a
        composer.consume(colorSchemeLocal) as q1_2
        val circleBackground = c1.n_2.g(iconBoxModifier, z_2.d(4290504149L), s1.g_2.a)
        val boxPolicy = k1.p_2.d(Alignment.Center, false)
        val boxHash = composer.T.hashCode()
        val boxLocals = composer.currentCompositionLocalMap
        val boxModifier = j3.a_2.c(circleBackground, composer)
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(boxPolicy, setMeasurePolicy, composer)
        s2.h_2.M(boxLocals, setLocals, composer)
        // Applies the same hash and reuse-hash setters that the column passed separately to
        // s2.h_2.M and s2.h_2.J.
        k5_2.n(boxHash, composer, setHash, composer, reuseHash)
        s2.h_2.M(boxModifier, setModifier, composer)
        val supportIcon = kc_2.a(R.drawable.ic_common_customer_support, composer, 6)
        composer.consume(colorSchemeLocal) as q1_2
        // spacing (32) is reused as the icon's k2.l value, so changing the column padding changes
        // it too.
        f0_2.y(56, 4, z_2.d(4280662669L), k2.l(plain, spacing), null, composer, supportIcon)
        composer.q(true)
        val assistText = uu.c_2.g(24f, R.string.ma_contact_person_will_assist, plain, composer, composer)
        val typographyLocal = r8_2.b
        val assistStyle = af_2.t(composer.consume(typographyLocal) as q8)
        l1_2.g(assistText, null, 0L, 0L, null, 0L, null, e5.k(3), 0L, 0, false, 0, 0, null, assistStyle, composer, 0, 0, 65022)
        val inquiryText = uu.c_2.g(8f, R.string.ma_send_inquiry_in_message, plain, composer, composer)
        val inquiryColor = ye_2.n(composer.consume(colorSchemeLocal) as q1_2)
        val inquiryStyle = (composer.consume(typographyLocal) as q8).i
        // The last mask differs from the first text's only by 4, the bit lined up with the third
        // argument, which here carries inquiryColor instead of 0L.
        l1_2.g(inquiryText, null, inquiryColor, 0L, null, 0L, null, e5.k(3), 0L, 0, false, 0, 0, null, inquiryStyle, composer, 0, 0, 65018)
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = a10.m_2(modifier, changed, 7)
    }
}

/**
 * Resolves defaulted parameters and prepares focus, list, coroutine and scroll state. It passes
 * everything to o5_2.a as five content lambdas, each wrapped by c3.h_2.f under a fixed key.
 */
fun InquiryChatScreen(
    uiState: InquiryChatUiState,
    onAction: Function1<*, *>,
    modifier: androidx.compose.ui.Modifier?,
    textFieldState: c2.h_2?,
    chatInteractions: SnackbarHostState?,
    composer: i0_2,
    changed: Int,
    defaultMask: Int
) {
    composer.startRestartGroup(-1019982212)
    val stateDirty = (if (composer.f(uiState)) 4 else 2) or changed
    // onAction is compared only when the caller's bits for it (changed and 0x30) are 0. 0x180
    // fixes the modifier's slot.
    val actionDirty = (if ((changed and 0x30) == 0) stateDirty or (if (composer.changedInstance(onAction)) 32 else 16) else stateDirty) or 0x180
    val textFieldDirty: Int
    var currentTextFieldState: c2.h_2?
    if ((defaultMask and 8) == 0) {
        currentTextFieldState = textFieldState
        if (composer.f(textFieldState)) {
            textFieldDirty = 2048
        } else {
            textFieldDirty = 1024
        }
    } else {
        currentTextFieldState = textFieldState
        textFieldDirty = 1024
    }
    var dirty = actionDirty or textFieldDirty
    val hostStateDefault = defaultMask and 0x10
    var currentHostState: SnackbarHostState?
    if (hostStateDefault != 0) {
        dirty = dirty or 0x6000
        currentHostState = chatInteractions
    } else if ((changed and 0x6000) == 0) {
        currentHostState = chatInteractions
        dirty = dirty or (if (composer.f(chatInteractions)) 16384 else 8192)
    } else {
        currentHostState = chatInteractions
    }
    val updatedModifier: androidx.compose.ui.Modifier?
    if (composer.V(dirty and 1, (dirty and 0x2493) != 9362)) {
        composer.startDefaults()
        val empty = Composer.Empty
        // With bit 0 of changed set and composer.defaultsInvalid false, the defaults below are not recomputed
        // and the caller's modifier is kept.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            updatedModifier = modifier
        } else {
            if ((defaultMask and 8) != 0) {
                val initialText: String
                if ((3 and 1) != 0) {
                    initialText = ""
                } else {
                    initialText = "\u8aa4\u3063\u3066\u8cfc\u5165\u3057\u305f\u30c1\u30b1\u30c3\u30c8\u306e\u6255\u3044\u623b\u3057\u306e\u624b\u7d9a\u304d\u306b\u3064\u3044\u3066\u6559\u3048\u3066\u304f\u3060\u3055\u3044\u3002"
                }
                val length = initialText.length
                val selection = t4.g0_2.b(length, length)
                val noKeys = arrayOfNulls<Any>(0)
                val saver = c2.e_2.i
                // (0 and 0xe) xor 6 is 6, which is above 4, and (0 and 6) is 0, not 4. So recreate
                // reduces to composer.f(initialText) or composer.e(selection).
                val recreate = ((0 and 0xe xor 6) > 4 && composer.f(initialText) || (0 and 6) == 4) or composer.e(selection)
                var factory = composer.rememberedValue()
                if (recreate || factory === empty) {
                    factory = b5.f_2(initialText, selection, 1)
                    composer.updateRememberedValue(factory)
                }
                // Uses no keys, the saver c2.e_2.i and the remembered factory. The result must
                // cast to c2.h_2.
                currentTextFieldState = g3.k.e(noKeys, saver, factory as Function0<Any?>, composer, 48) as c2.h_2
            }
            // On this path the modifier argument is replaced by j3.l.d, which the restart lambda
            // also receives.
            updatedModifier = j3.l.d
            if (hostStateDefault != 0) {
                var hostState = composer.rememberedValue()
                // Created once at this position; a host state passed by the caller is used as is.
                if (hostState === empty) {
                    hostState = SnackbarHostState()
                    composer.updateRememberedValue(hostState)
                }
                currentHostState = hostState as SnackbarHostState
            }
        }
        composer.endDefaults()
        val focusManager = composer.consume(androidx.compose.ui.platform.LocalFocusManager) as androidx.compose.ui.focus.FocusManager
        val listState = a0_2.a(0, composer, 3)
        var scope = composer.rememberedValue()
        if (scope === empty) {
            scope = d0_2.i(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(scope)
        }
        val coroutineScope = scope as CoroutineScope
        val thresholdPx = (composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density).q0(MessageOffsetDp)
        // thresholdPx is the only key, so the derived state is rebuilt when the pixel value
        // changes. It keeps the listState it was first built with.
        val thresholdChanged = composer.c(thresholdPx)
        var scrollState = composer.rememberedValue()
        if (thresholdChanged || scrollState === empty) {
            scrollState = s2.h_2.w(bv.g_2(listState, thresholdPx, 1))
            composer.updateRememberedValue(scrollState)
        }
        val showScrollDownState = scrollState as e3_2
        val screenModifier = updatedModifier!!.H(k2.c)
        // uiState and onAction reach the first lambda, and the second also gets the text field
        // state. The third gets the host state. The scroll-down slot gets the derived state, scope
        // and listState. The last gets the focus manager, uiState, listState and onAction.
        o5_2.a(
            k1.d_2.C(screenModifier, k1.c_2.e(composer).l), null,
            c3.h_2.f(-320660159, i2.b_2(25, uiState, onAction), composer),
            c3.h_2.f(478914370, a30.d_2(uiState, currentTextFieldState, onAction, 29), composer),
            c3.h_2.f(-137638859, fw.f_2(currentHostState, 1), composer),
            c3.h_2.f(2078063428, ScrollDownButtonSlot(showScrollDownState, coroutineScope, listState, 0), composer),
            0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
            c3.h_2.f(-1353618630, c20.b_2(focusManager, uiState, listState, onAction, 4), composer),
            composer, 224640, 131010
        )
    } else {
        composer.skipToGroupEnd()
        updatedModifier = modifier
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // Passes the resolved text field and host states with the original changed and
        // defaultMask.
        restartScope.d = n0_2(uiState, onAction, updatedModifier, currentTextFieldState, currentHostState, changed, defaultMask, 4)
    }
}

/**
 * onClick fills the first slot (2 or 4), and 0x30 fixes the modifier's slot.
 */
fun ScrollDownButton(changed: Int, modifier: androidx.compose.ui.Modifier?, onClick: Function0<*>, composer: i0_2) {
    composer.startRestartGroup(-249341993)
    val dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed or 0x30
    val updatedModifier: androidx.compose.ui.Modifier?
    if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
        val baseModifier = r0_2.d()
        val borderColor = z_2.c(335544320)
        val circle = s1.g_2.a
        val sizedModifier = k2.l(c1.n_2.i(baseModifier, 1f, borderColor, circle), 40f)
        val colorSchemeLocal = r1_2.a
        val clickableModifier = v0_2.b(
            c1.n_2.g(sizedModifier, ye_2.q(composer.consume(colorSchemeLocal) as q1_2), circle), onClick, false, 3
        )
        val boxPolicy = k1.p_2.d(Alignment.Center, false)
        val boxHash = composer.T.hashCode()
        val boxLocals = composer.currentCompositionLocalMap
        val boxModifier = j3.a_2.c(clickableModifier, composer)
        val constructor = i4.h_2.b
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        s2.h_2.M(boxPolicy, i4.h_2.f, composer)
        s2.h_2.M(boxLocals, i4.h_2.e, composer)
        s2.h_2.M(boxHash, i4.h_2.g, composer)
        s2.h_2.J(i4.h_2.h, composer)
        s2.h_2.M(boxModifier, i4.h_2.d, composer)
        val arrowIcon = kc_2.a(R.drawable.ic_arrow_down, composer, 6)
        val tint = ye_2.w(composer.consume(colorSchemeLocal) as q1_2)
        // j3.l.d is both the icon modifier's base and the modifier the restart lambda receives.
        updatedModifier = j3.l.d
        f0_2.y(56, 4, tint, k2.l(updatedModifier, 24f), null, composer, arrowIcon)
        composer.q(true)
    } else {
        composer.skipToGroupEnd()
        updatedModifier = modifier
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.d = iy.d0_2(onClick, updatedModifier, changed, 1)
    }
}
