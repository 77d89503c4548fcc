/*
 * Shows a one-target spotlight over an activity. It measures a target view's window position,
 * builds a Compose overlay holding balloonCallout positioned against that view, cuts a circular
 * spotlight centered on the view, and fades the overlay in. The active Spotlight is kept in a
 * field so that dismiss can finish it, and show calls dismiss first, so at most one is held at a
 * time. Tapping the callout's circle calls onClickSpotLight.
 */
package app.tour

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui7.AppContextHolder
import app.overlay.Spotlight
import app.shape.Circle
import app.spotlight.SpotlightBuilder
import app.spotlight.SpotlightListener
import app.spotlight.SpotlightOverlay
import app.spotlight.SpotlightTarget
import app.spotlight.TargetBuilder
import jp.co.toyota.myroute.R
import shelter.ShelterClickLambda

class SpotlightTour(val onClickSpotLight: ShelterClickLambda) {

    /**
     * Null when nothing is shown. It is set in show before the fade-in starts, so dismiss can
     * finish it even mid-animation.
     */
    var spotlight: Spotlight? = null

    fun dismiss() {
        spotlight?.finish()
        spotlight = null
    }

    fun show(activity: Activity, targetView: View) {
        dismiss()
        val rect = Rect()
        // The visible frame's right and bottom edges become the corner that balloonCallout
        // measures its offsets from; its left and top edges are not read.
        targetView.getWindowVisibleDisplayFrame(rect)
        val screenWidthInt = rect.right
        val screenHeightInt = rect.bottom
        val location = IntArray(2)
        // These are window coordinates, the same space as the spotlight anchor computed below, so
        // the balloon's circle and the spotlight aim at the same center.
        targetView.getLocationInWindow(location)
        val x = location[0]
        val y = location[1]

        //ターゲットViewの座標から、オーバーレイ表示用のコンテンツを座標指定して表示する
        val overlayView = ComposeView(activity)
        // The overlay's composition is released when the view is detached from the window.
        overlayView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        overlayView.setContent {
            balloonCallout(
                x = x,
                y = y,
                width = targetView.width,
                height = targetView.height,
                anchorX = screenWidthInt,
                anchorY = screenHeightInt,
                onDismiss = { onClickSpotLight() },
            )
        }

        //targetViewの表示サイズと座標を用いて、スポットライトするViewを作成
        val targetBuilder = TargetBuilder()
        val effect = TargetBuilder.DEFAULT_EFFECT
        val anchorLocation = IntArray(2)
        targetView.getLocationInWindow(anchorLocation)
        // The anchor is the target's center in window pixels. For example, location (900, 1800)
        // with size 120×80 gives (960, 1840).
        targetBuilder.anchor = PointF(
            targetView.width / 2f + anchorLocation[0],
            targetView.height / 2f + anchorLocation[1]
        )
        // The application context must be set before show runs, or this throws. The 35.5dp radius
        // is half of balloonCallout's default 71dp arrowSize, so the spotlight and the tappable
        // circle share about the same radius. At density 2.75 the radius is 97.625, which
        // truncates to 97px.
        val context = AppContextHolder.context
            ?: throw NullPointerException("should be initialized in application")
        //35.5dpをpxの整数に切り捨てたサイズの円でスポットライトする
        targetBuilder.shape = Circle((35.5f * context.resources.displayMetrics.density).toInt().toFloat())
        val targets = arrayOf(
            SpotlightTarget(targetBuilder.anchor, targetBuilder.shape, effect, overlayView)
        )

        val spotlightBuilder = SpotlightBuilder()
        spotlightBuilder.targets = targets
        // The same color is passed to SpotlightOverlay below, so the builder and the overlay use
        // one value.
        spotlightBuilder.backgroundColor = activity.getColor(R.color.light_modal_background)
        spotlightBuilder.duration = 1000L
        spotlightBuilder.interpolator = DecelerateInterpolator(2f)
        val overlay = SpotlightOverlay(activity, spotlightBuilder.backgroundColor)
        val builtTargets = spotlightBuilder.targets
            ?: throw IllegalArgumentException("targets should not be null. ")
        // The activity's decor view is handed to Spotlight as its container.
        val container = activity.window.decorView as ViewGroup
        val duration = spotlightBuilder.duration
        val interpolator = spotlightBuilder.interpolator
        val newSpotlight = Spotlight(overlay, builtTargets, duration, interpolator, container)
        spotlight = newSpotlight

        //オーバーレイをフェードインさせる
        val spotlightListener = SpotlightListener(newSpotlight, 2)
        // Only the fade-in is started here. The listener is attached before start so that it
        // receives the animator's callbacks from the beginning.
        val animator = ObjectAnimator.ofFloat(overlay, "alpha", 0f, 1f)
        animator.setDuration(duration)
        animator.interpolator = interpolator
        animator.addListener(spotlightListener)
        animator.start()
    }
}
