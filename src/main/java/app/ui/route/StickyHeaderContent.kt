/*
 * Draws one of three header or pager bodies picked by kind, from an untyped data and callback pair
 * whose types must match that kind. Kind 0 remembers a NativeAdBinder and passes it through d0_2.m
 * to WeekTabs, and kind 1 shows the ticket at index page. The last kind builds a layout node by
 * hand and fills it with a status row and a ticket card for the page. Its click handlers are
 * NavigationActionLambda instances with codes 20 to 23 around the same onTicketClick, each rebuilt
 * only when composer.f(onTicketClick) is true or the remembered value is Composer.Empty.
 */
package app.ui.route

import app.account2.NavigationActionLambda
import ads.bind.NativeAdBinder
import app.content.DateTimeFormats
import ticket.TicketRelated
import app.ticket.events.EntryExitUsingTicketUiState
import app.ticket.events.statusRow
import app.ticket.events.ticketCard
import app.ticket3.BarcodeType
import app.ticket7.EntryExitStatus
import app.ui7.TicketItem
import app.ui7.ViewClickBinder
import g4.d0_2
import app.compose.util.w_2
import runtime.snapshot.d1_2
import runtime.snapshot.i0_2
import timetable.TimetableUiState
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

// kind 0: week tabs sticky header, kind 1: ticket pager page, otherwise: entry/exit ticket pager page.
class StickyHeaderContent(
  @JvmField val kind: Int,
  @JvmField val data: Any?,
  @JvmField val callback: Any?,
) : Function4<Any?, Int, i0_2, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: Any?, page: Int, composer: i0_2, changed: Int) {
    when (kind) {
      0 -> {
        val state = data as TimetableUiState
        val holder = callback as d1_2
        // Here the mask is 129 and the skip value 128. For example, changed = 128 makes the second
        // argument false and reaches skipToGroupEnd, while 0 or 129 draws the tabs.
        if (composer.V(changed and 1, (changed and 129) != 128)) {
          var remembered = composer.rememberedValue()
          // The NativeAdBinder is built only when the stored value is Composer.Empty and then reused, so
          // it stays bound to the first holder.
          if (remembered === Composer.Empty) {
            remembered = NativeAdBinder(holder, 7)
            composer.updateRememberedValue(remembered)
          }

          // The binder is used as a one-argument function, so NativeAdBinder must be castable to
          // (Any?) -> Unit or this line throws.
          val onLayout = remembered as (Any?) -> Unit
          WeekTabs(48, d0_2.m(j3.l.d, onLayout), state, composer)
        } else {
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        val tickets = data as List<*>
        val onTicketClick = callback as (Any?) -> Unit
        // Kind 1 never checks changed and never skips. tickets[page] must exist and be a
        // TicketRelated, or the indexing or the cast throws.
        TicketItem(tickets[page] as TicketRelated, onTicketClick, composer, 0)
      }
      else -> {
        val state = data as EntryExitUsingTicketUiState
        val usingTicketDetail = state.usingTicketDetail
        val onTicketClick = callback as (Any?) -> Unit
        val pageStates = state.pageStates
        // Direct indexing throws when page is past pageStates.
        val pageState = pageStates[page]
        val measurePolicy = w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val companion = j3.l.d
        val materialized = j3.a_2.c(companion, composer)
        val factory = i4.h_2.b
        composer.startReusableNode()
        // The node is created from factory i4.h_2.b when composer.S is true and reused otherwise,
        // and then the five s2.h_2 calls write into it.
        if (composer.S) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }

        s2.h_2.M(measurePolicy, i4.h_2.f, composer)
        s2.h_2.M(localMap, i4.h_2.e, composer)
        s2.h_2.M(compositeKeyHash, i4.h_2.g, composer)
        s2.h_2.J(i4.h_2.h, composer)
        s2.h_2.M(materialized, i4.h_2.d, composer)
        val ticketInfo = pageState.idoneoTicketInfo
        val entryExitStatus = ticketInfo.entryExitStatus
        // onQrClick stays null unless the QR kind check below assigns it, and ticketCard receives
        // it either way.
        var onQrClick: (() -> Unit)? = null
        // Status and last-used date come from this page's own ticket.
        val currentStatus = entryExitStatus

        // The last used date is only shown while this page's ticket has not exited.
        val lastUsedDate: String? = if (currentStatus != EntryExitStatus.EXIT) {
          val lastUsed = ticketInfo.lastUsedDate
          if (lastUsed != null) {
            // The stored text is parsed with the formatter built from a date-and-time pattern and
            // reformatted to year, month and day only, dropping the time. Text in any other shape
            // makes LocalDateTime.parse throw.
            LocalDateTime.parse(lastUsed, DateTimeFormats.createFormatter("yyyy/MM/dd HH:mm:ss"))
              .format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
          } else {
            null
          }
        } else {
          null
        }

        val displayNameEntryExitStatus = ticketInfo.displayNameEntryExitStatus
        // The name prefers the using ticket's detail, falls back to myTicketInfo, and is null when
        // both are absent.
        val name = usingTicketDetail?.name ?: state.myTicketInfo?.name
        val ticketKindName = ticketInfo.ticketKindName
        // Pages are shown counting from 1, so page 0 displays as 1.
        val number = page + 1
        val enabled = pageState.entryExitState.isEnabled()
        val statusChanged = composer.f(onTicketClick)
        var onStatusClick = composer.rememberedValue()
        val empty = Composer.Empty
        // A new handler with code 20 is stored only when onTicketClick is reported changed or
        // nothing is remembered yet, so the clickable keeps the same instance across runs
        // otherwise.
        if (statusChanged || onStatusClick === empty) {
          onStatusClick = NavigationActionLambda(20, onTicketClick)
          composer.updateRememberedValue(onStatusClick)
        }

        statusRow(
          ViewClickBinder.clickable(companion, onStatusClick as () -> Unit, false, 3),
          entryExitStatus,
          lastUsedDate,
          displayNameEntryExitStatus,
          name,
          ticketKindName,
          number,
          enabled,
          composer,
          0
        )
        val ticketValidityPeriod = state.ticketValidityPeriod
        val expiredByPeriod = state.isExpiredByPeriod
        val entryExitState = pageState.entryExitState
        val abtTicketId = ticketInfo.abtTicketId
        val detailChanged = composer.f(onTicketClick)
        var onDetailClick = composer.rememberedValue()
        if (detailChanged || onDetailClick === empty) {
          onDetailClick = NavigationActionLambda(21, onTicketClick)
          composer.updateRememberedValue(onDetailClick)
        }

        val qrCodeValidityPeriod = pageState.qrCodeValidityPeriod
        val qrValidityChanged = composer.f(onTicketClick)
        var onQrValidityClick = composer.rememberedValue()
        if (qrValidityChanged || onQrValidityClick === empty) {
          onQrValidityClick = NavigationActionLambda(22, onTicketClick)
          composer.updateRememberedValue(onQrValidityClick)
        }

        // Only these QR kinds get a QR click handler.
        val qrKind = usingTicketDetail?.qrKind
        // Any other qrKind, null included, opens the replace group keyed -494387273 and leaves
        // onQrClick null. The two accepted kinds use key -494498873 and a remembered handler with
        // code 23.
        if (qrKind != BarcodeType.IDONEO_MPM_CPM && qrKind != BarcodeType.OMRON) {
          composer.startReplaceGroup(-494387273)
          composer.q(false)
        } else {
          composer.startReplaceGroup(-494498873)
          val qrChanged = composer.f(onTicketClick)
          var remembered = composer.rememberedValue()
          if (qrChanged || remembered === empty) {
            remembered = NavigationActionLambda(23, onTicketClick)
            composer.updateRememberedValue(remembered)
          }
          onQrClick = remembered as () -> Unit
          composer.q(false)
        }

        // The card gets the detail handler (code 21), the QR validity handler (code 22) and the
        // possibly null QR handler, all built from the same onTicketClick.
        ticketCard(
          null,
          ticketValidityPeriod,
          expiredByPeriod,
          entryExitState,
          abtTicketId,
          onDetailClick as () -> Unit,
          qrCodeValidityPeriod,
          onQrValidityClick as () -> Unit,
          onQrClick,
          composer,
          0
        )
        // q(true) comes after the card and status row, pairing with the node opened by
        // startReusableNode above.
        composer.q(true)
      }
    }
  }
}
