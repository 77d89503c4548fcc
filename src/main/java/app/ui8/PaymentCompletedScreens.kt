/*
 * Builds the purchase-completed screen in Compose: paymentCompletedPage wraps
 * PaymentCompletedScreen in a Scaffold, and that screen stacks the completion icon, the title and
 * message from completeContents, an optional prompt and the additional-option content in one
 * vertically scrolling column. The prompt's visibility is local state that starts true and is
 * recomputed from the system notification setting on each ON_RESUME of the given lifecycle owner,
 * so coming back to the screen can hide or show it. The companion composables read no instance
 * state. The abstract class also declares six abstract members over waiter, listener and value
 * nodes that subclasses implement and that the companion code never calls.
 */
package app.ui8

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.TicketAdditionalOption
import zallato.`fun`.myroute.view.fragment.benefit.completed.PaymentCompletedFragment
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType
import app.ui7.PaymentCompletedComposables
import app.ui7.PaymentCompletedPrompt
import tracing.FutureCore
import tracing.FutureHolder
import tracing.ListenerNode
import tracing.WaiterNode

/**
 * お支払い後の購入完了画面
 */
abstract class PaymentCompletedScreens {

    companion object {

        /**
         * Takes the Scaffold's padding as its first argument so it is applied before the width,
         * background and scroll modifiers. lifecycleOwner defaults to the composition's current
         * owner and decides whose resume events refresh the prompt.
         */
        @JvmStatic
        @Composable
        fun PaymentCompletedScreen(
            innerPadding: PaddingValues,
            completePattern: PaymentCompletedType,
            couponCodeNotifyMessage: String?,
            alphaAdditionalOption: TicketAdditionalOption?,
            paymentCompletedFragment: PaymentCompletedFragment?,
            lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
        ) {
            // Remembered, so the scroll position survives recomposition of this column.
            val scrollState = rememberScrollState()
            val context = LocalContext.current

            // Starts true, so the prompt is shown on the first composition before any resume event
            // has been observed.
            var visibleFundleComposable by remember { mutableStateOf(true) }

            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.background)
                    .verticalScroll(scrollState),
            ) {
                // Only the high-bus ticket pattern omits the 51dp top gap, which puts its icon
                // higher; every other pattern gets the gap.
                if (completePattern != PaymentCompletedType.COMPLETED_TICKET_HIGH_BUS) {
                    Spacer(Modifier.height(51.dp))
                }

                // 上部：完了アイコンと文言
                completeIcon()

                Spacer(Modifier.height(20.dp))

                completeContents(
                    completePattern,
                    couponCodeNotifyMessage
                )

                // The 24dp spacer sits inside the condition, so hiding the prompt removes its gap
                // as well.
                if (visibleFundleComposable) {
                    Spacer(Modifier.height(24.dp))
                    PaymentCompletedPrompt.PromptContent(paymentCompletedFragment)
                }

                // 画面復帰時に表示可否を更新する
                DisposableEffect(lifecycleOwner) {
                    // Because the effect is keyed on lifecycleOwner, a different owner disposes
                    // this effect and registers a fresh observer on the new owner.
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_RESUME) {
                            // The prompt is visible only while notifications are disabled: enabled
                            // gives false, disabled gives true. A lifecycle registry brings a
                            // newly added observer up to its current state, so adding it to an
                            // already resumed owner delivers ON_RESUME at once.
                            visibleFundleComposable =
                                !NotificationManagerCompat.from(context).areNotificationsEnabled()
                        }
                    }
                    lifecycleOwner.lifecycle.addObserver(observer)
                    // Removing the observer here keeps it from outliving the composable and
                    // writing to state that is no longer displayed.
                    onDispose {
                        lifecycleOwner.lifecycle.removeObserver(observer)
                    }
                }

                // This gap is always present, whether or not the prompt is shown.
                Spacer(Modifier.height(24.dp))

                // Receives the pattern, the option (which may be null) and the fragment unchanged.
                PaymentCompletedComposables.AdditionalOptionContent(
                    completePattern,
                    alphaAdditionalOption,
                    paymentCompletedFragment
                )
            }
        }

        /**
         * Entry point that adds the Scaffold and leaves lifecycleOwner at its default.
         */
        @JvmStatic
        @Composable
        fun paymentCompletedPage(
            completePattern: PaymentCompletedType,
            couponCodeNotifyMessage: String?,
            alphaAdditionalOption: TicketAdditionalOption?,
            paymentCompletedFragment: PaymentCompletedFragment?,
        ) {

            // The Scaffold's padding is handed down so the scrolling column stays clear of its
            // insets.
            Scaffold { innerPadding ->
                PaymentCompletedScreen(
                    innerPadding,
                    completePattern,
                    couponCodeNotifyMessage,
                    alphaAdditionalOption,
                    paymentCompletedFragment
                )
            }
        }

        /** 完了アイコン */
        @JvmStatic
        @Composable
        fun completeIcon() {
            // The 20dp vertical padding adds to the 51dp spacer above and the 20dp spacer below.
            // The image is fixed at 180dp square and has an empty content description.
            Column(
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // コンプリートアイコン
                Image(
                    painter = painterResource(2131165797),
                    contentDescription = "",
                    modifier = Modifier.size(width = 180.dp, height = 180.dp),
                )
            }
        }

        /** 完了メッセージ */
        @JvmStatic
        @Composable
        fun completeContents(completePattern: PaymentCompletedType, couponCodeNotifyMessage: String?) {
            // Only COMPLETED_RESERVE gets the reserve title; every other pattern, including the
            // high-bus ticket, uses the ticket title.
            val completeContentsTitle = if (completePattern == PaymentCompletedType.COMPLETED_RESERVE) {
                stringResource(R.string.purchases_complete_reserve_contents_title)
            } else {
                stringResource(R.string.purchases_complete_ticket_contents_title)
            }

            // Null and empty both fall back to the default message, so an empty string from the
            // caller never produces a blank line; any non-empty text is shown as is.
            val completionMessage = if (couponCodeNotifyMessage.isNullOrEmpty()) {
                stringResource(R.string.purchases_complete_ticket_contents_ticket_default_msg)
            } else {
                couponCodeNotifyMessage
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 完了メッセージ
                Text(
                    text = completeContentsTitle,
                    color = MaterialTheme.colors.titleTextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headingTextStyle,
                )

                // Separates the heading from the detail text.
                Spacer(Modifier.height(12.dp))

                // 完了メッセージ詳細
                Text(
                    text = completionMessage,
                    color = MaterialTheme.colors.bodyTextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }

    /**
     * Abstract members that each subclass must implement; none of the companion composables call
     * them, so the screens can be used without an instance.
     */
    abstract fun setThread(waiter: WaiterNode?, thread: Thread?)

    abstract fun setNext(waiter: WaiterNode?, next: WaiterNode?)

    abstract fun compareAndSetWaiters(owner: FutureCore?, expect: WaiterNode?, update: WaiterNode?): Boolean

    abstract fun getWaiters(holder: FutureHolder?): WaiterNode?

    abstract fun getListeners(holder: FutureHolder?): ListenerNode?

    abstract fun compareAndSetValue(owner: FutureCore?, expect: Any?, update: Any?): Boolean
}
