/*
 * Styles a bottom-sheet dialog when it appears, choosing the work by kind and casting target to
 * the matching dialog class, so a kind paired with the wrong target fails with a cast error. Every
 * branch looks up the sheet view by its design_bottom_sheet id and swaps its background drawable
 * when the dialog has a context. Kind 0 also pins a Compose button to the bottom of the dialog's
 * container and, once layout has run, lifts the sheet by that button's height. Kinds 1, 3 and the
 * default also adjust the sheet's BottomSheetBehavior. The dialog passed to onShow must be a
 * BottomSheetDialog.
 */
package app.mycollection

import android.content.DialogInterface
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.appsflyer.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.sheet.OverlayBottomSheet
import jp.co.toyota.myroute.R as AppR
import zallato.`fun`.myroute.feature.eventlist.EventListBottomSheetDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingBottomSheetDialog
import zallato.`59`.TicketPurchaseHistoryBottomSheetDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketTermsOfUseBottomSheetDialog
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionGroupBottomSheetDialog
import kotlin.math.min

/**
 * Holds the dialog to style and the branch selector; any kind value other than 0 to 3 falls to the
 * terms-of-use branch at the end.
 */
class BottomSheetShowListener(
    @JvmField val target: OverlayBottomSheet,
    @JvmField val kind: Int,
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        when (kind) {
            0 -> {
                with(target as MyCollectionGroupBottomSheetDialog) {
                    // A null argument, or one that is not a BottomSheetDialog, throws here before
                    // any view is touched.
                    val dialogView = di as BottomSheetDialog
                    val container: FrameLayout? = dialogView.findViewById(R.id.container)
                    val coordinator: CoordinatorLayout? = dialogView.findViewById(R.id.coordinator)
                    val bottomSheet: View? = dialogView.findViewById(R.id.design_bottom_sheet)
                    context?.let {
                        bottomSheet?.background = it.getDrawable(AppR.drawable.background_map_bottom_sheet)
                    }
                    // Without a context no button is added and no margin is set, so the sheet
                    // keeps its default position.
                    context?.let { nonNullContext ->
                        val composeView = ComposeView(nonNullContext).apply {
                            // Ties disposal of the composition to the destruction of the lifecycle
                            // of the view tree it is attached to.
                            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                            setContent {
                                MaterialTheme(
                                    colors = material3Colors(
                                        primary = bottleneColorPrimary,
                                        background = bottleneColorBackground,
                                        surface = Color.Black,
                                        onSurface = bottleneColorBackground,
                                        onBackground = bottleneColorBackground,
                                        onPrimary = bottleneColorTextBlack,
                                    ),
                                ) {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(
                                                Color.Black,
                                                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                                            ),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                        // Tapping calls navigateToEditRouteFragment on the dialog
                                        // that the with block brings into scope.
                                        Button(
                                            onClick = { navigateToEditRouteFragment() },
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 16.dp, vertical = 12.dp),
                                            shape = RoundedCornerShape(16.dp),
                                            colors = ButtonDefaults.buttonColors(
                                                backgroundColor = bottleneColorPrimary,
                                                contentColor = bottleneColorTextBlack,
                                            ),
                                        ) {
                                            Text(
                                                text = stringResource(AppR.string.memo_creation_menu_next),
                                                style = Typography().body1.copy(fontWeight = FontWeight.Bold),
                                            )
                                        }
                                    }
                                }
                            }

                            // Children of this view may draw outside its bounds.
                            clipChildren = false
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            ).apply {
                                // Full width and content height, anchored to the bottom of the
                                // container frame, so the button sits under the sheet rather than
                                // inside the sheet's own layout.
                                gravity = Gravity.BOTTOM
                            }
                        }

                        container?.addView(composeView)

                        // Posted so it runs after a layout pass; reading the height synchronously
                        // at this point would give 0 because the view has not been measured yet.
                        composeView.post {
                            // The coordinator is only checked for presence; the margin is written
                            // to the sheet's own layout params.
                            coordinator?.let { coordinatorLayout ->
                                val height = if (composeView.measuredHeight > 0) {
                                    composeView.measuredHeight
                                } else {
                                    composeView.height
                                }
                                val layoutParams = bottomSheet?.layoutParams as? CoordinatorLayout.LayoutParams
                                layoutParams?.let { params ->
                                    params.bottomMargin = height
                                    bottomSheet?.layoutParams = params
                                    bottomSheet?.requestLayout()
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                // Kind 1 uses a different background drawable from all the other kinds.
                with(target as EventListBottomSheetDialog) {
                    val dialogView = di as BottomSheetDialog
                    val bottomSheet =
                        dialogView.findViewById<View?>(R.id.design_bottom_sheet)
                    context?.let {
                        bottomSheet?.background =
                            it.getDrawable(AppR.drawable.background_more_event_bottom_sheet)
                    }
                    // BottomSheetBehavior.from throws if the view's layout params carry no
                    // BottomSheetBehavior; a missing sheet view leaves behavior null and skips the
                    // block.
                    val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }

                    if (behavior != null) {
                        behavior.M(3)
                        behavior.K(false)
                        behavior.K = false
                    }
                }
            }

            2 -> {
                // Kind 2 only changes the background; the behavior keeps its defaults.
                with(target as TicketBuyingBottomSheetDialog) {
                    val dialogView = di as BottomSheetDialog
                    val bottomSheet: View? = dialogView.findViewById(R.id.design_bottom_sheet)
                    context?.let {
                        bottomSheet?.background = it.getDrawable(AppR.drawable.background_map_bottom_sheet)
                    }
                }
            }

            3 -> {
                with(target as TicketPurchaseHistoryBottomSheetDialog) {
                    val dialogView = di as BottomSheetDialog
                    val bottomSheet =
                        dialogView.findViewById<View?>(R.id.design_bottom_sheet)
                    context?.let {
                        bottomSheet?.background =
                            it.getDrawable(AppR.drawable.background_map_bottom_sheet)
                    }
                    val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }

                    if (behavior != null) {
                        // Uses the system display metrics, which give the full screen height
                        // rather than the dialog window's height.
                        val displayMetrics = Resources.getSystem().displayMetrics
                        val screenHeight = displayMetrics.heightPixels
                        // The content height is the sheet's current laid-out height; a zero height
                        // yields a zero peek height.
                        val contentHeight = bottomSheet!!.height

                        // The peek is capped at half the screen: on a 2000 px screen a 1500 px
                        // sheet peeks at 1000 px, while a 600 px sheet peeks at its full 600 px.
                        val peekHeight = min(screenHeight / 2, contentHeight)
                        // Applied without animation.
                        behavior.setPeekHeight(peekHeight, false)

                        // 93 percent of the screen, truncated toward zero by toInt: a 2000 px
                        // screen gives 1860 px, stored in the behavior's l_2.
                        val maxHeight = (screenHeight * 0.93).toInt()
                        behavior.l_2 = maxHeight
                    }
                }
            }
            else -> {
                // Reached for any kind other than 0 to 3; the behavior calls match the event-list
                // branch and only the background drawable differs.
                with(target as TicketTermsOfUseBottomSheetDialog) {
                    val dialogView = di as BottomSheetDialog
                    val bottomSheet = dialogView.findViewById<View>(R.id.design_bottom_sheet)
                    context?.let {
                        bottomSheet?.background = it.getDrawable(AppR.drawable.background_map_bottom_sheet)
                    }
                    val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
                    if (behavior != null) {
                        behavior.M(3)
                        behavior.K(false)
                        behavior.K = false
                    }
                }
            }
        }
    }
}
