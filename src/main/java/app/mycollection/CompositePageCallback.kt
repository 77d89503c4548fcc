/*
 * Routes ViewPager2 page events to one of several screens, chosen by the integer mode fixed at
 * construction and the object passed as target with it. In mode 1 it fans out: target is a list of
 * callbacks, created by the no-argument constructor and filled through addCallback, and every
 * scroll, selection and scroll-state event is replayed to each of them in the order they were
 * added. Modes 0, 2 and 3 act only on page selection, writing the selected page's tag, category or
 * page type into the target fragment's view model. Any other mode calls d(false) on target when a
 * page is selected, and mode 4 also does this on scroll-state changes.
 */
package app.mycollection

import androidx.viewpager2.widget.ViewPager2
import app.notice.NoticeCategory
import com.google.android.gms.internal.ads.eb1
import java.util.ArrayList
import java.util.ConcurrentModificationException
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag
import zallato.`fun`.myroute.view.fragment.account.notice.BrileRexFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketHistoryFragment
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionFragment
import payment.history.TicketPageType

/**
 * Page change callback shared by several pagers; [mode] tells which kind of object [target] is.
 * In mode 1 [target] is the list of callbacks that every event is forwarded to.
 */
class CompositePageCallback(val target: Any, val mode: Int) : ViewPager2.OnPageChangeCallback() {

    /**
     * Builds the fan-out form: mode 1 with an empty list sized for three callbacks, ready for
     * addCallback.
     */
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 1)

    /**
     * Works only when target is the list, meaning after the no-argument constructor; in the other
     * modes the cast fails with ClassCastException.
     */
    fun addCallback(callback: ViewPager2.OnPageChangeCallback) {
        (target as ArrayList<ViewPager2.OnPageChangeCallback>).add(callback)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (mode) {
            1 -> try {
                val callbacks = target as ArrayList<ViewPager2.OnPageChangeCallback>
                // The index range is fixed when the loop starts, and each listener receives the
                // same position, offset and pixel values.
                for (index in 0 until callbacks.size) {
                    callbacks[index].onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (ex: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported", ex
                )
            }
            else -> {}
        }
    }

    override fun onPageSelected(position: Int) {
        when (mode) {
            0 -> {
                val fragment = target as MyCollectionFragment
                // Page 0 is the list page, whose header action shows the negative-button text
                // while editing and the edit text otherwise; every other position counts as the
                // group page, whose action adds a group.
                if (position == 0) {
                    fragment.viewModel.pagerTag.l(SelectCollectionPagerTag.LIST)
                    if (fragment.viewModel.isEditing.value) {
                        fragment.binding.header.setActionText(fragment.getString(R.string.memo_deletion_alert_negative_button))
                    } else {
                        fragment.binding.header.setActionText(fragment.getString(R.string.memo_edit_edit_button_title))
                    }
                } else {
                    fragment.viewModel.pagerTag.l(SelectCollectionPagerTag.GROUP)
                    fragment.binding.header.setActionText(fragment.getString(R.string.my_collection_add_group))
                }
            }
            1 -> try {
                val callbacks = target as ArrayList<ViewPager2.OnPageChangeCallback>
                for (index in 0 until callbacks.size) {
                    callbacks[index].onPageSelected(position)
                }
            } catch (ex: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported", ex
                )
            }
            2 -> {
                val fragment = target as BrileRexFragment
                // Only page 0 maps to CAMPAIGN; every other position maps to MAINTENANCE.
                if (position == 0) {
                    fragment.viewModel.category.l(NoticeCategory.CAMPAIGN)
                } else {
                    fragment.viewModel.category.l(NoticeCategory.MAINTENANCE)
                }
            }
            3 -> {
                val viewModel = (target as TicketHistoryFragment).viewModel
                // Picks the entry whose pageIndex equals position, whatever its declaration order;
                // if none matches, first throws NoSuchElementException.
                viewModel.selectPageType(TicketPageType.entries.first { it.pageIndex == position })
            }
            else -> (target as eb1).d(false)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (mode) {
            1 -> try {
                val callbacks = target as ArrayList<ViewPager2.OnPageChangeCallback>
                for (index in 0 until callbacks.size) {
                    callbacks[index].onPageScrollStateChanged(state)
                }
            } catch (ex: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported", ex
                )
            }
            // Makes the same d(false) call that selection triggers through the else branch, here
            // on every state change.
            4 -> (target as eb1).d(false)
            else -> {}
        }
    }
}
