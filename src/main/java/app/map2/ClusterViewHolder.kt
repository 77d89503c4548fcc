/*
 * Wraps an inflated marker or cluster layout, looks up its child views once, and draws the whole
 * view offscreen into a bitmap.
 */
package app.map2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import jp.co.toyota.myroute.R

class ClusterViewHolder(val view: View) {

    /**
     * Each lookup is null when this layout lacks the id, since one holder serves all three
     * layouts.
     */
    val markerImage: ImageView? = view.findViewById(R.id.marker_image)
    val markerCouponText: TextView? = view.findViewById(R.id.marker_coupon_text)
    val clusterImage: ImageView? = view.findViewById(R.id.cluster_image)
    val couponTag: ImageView? = view.findViewById(R.id.coupon_tag)
    val clusterText: TextView? = view.findViewById(R.id.cluster_text)

    /**
     * Measuring with UNSPECIFIED gives the view its natural content size. It is then laid out at
     * the origin and drawn into a new ARGB_8888 bitmap; a zero width or height makes createBitmap
     * throw.
     */
    fun toBitmap(): Bitmap {
        val spec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        view.measure(spec, spec)
        val measuredWidth = view.measuredWidth
        val measuredHeight = view.measuredHeight
        view.layout(0, 0, measuredWidth, measuredHeight)
        val r = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)!!
        view.draw(Canvas(r))
        return r
    }

}
