/*
 * Binds one bottom-sheet list row, and kind chooses the row type: 0 is a content item, 1 is a
 * memo, and anything else is a service pin. Each branch casts its binding and item to that row's
 * types, fills in the image or data, attaches click handlers through ViewClickBinder, and shows or
 * hides one child view from the visible flag. Images, bundled resources included, go through
 * Coil's image loader as enqueued requests that target the row's image view.
 */
package app.map.support

import android.view.View
import app.content.ImageUtils
import app.rank.Quarter
import app.route.search.MapPinInfo
import app.ui7.ViewClickBinder
import coil.Coil
import imagerequest.ImageRequestBuilder
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment
import ui.binding.MemoDetailBinding
import ui.binding.VelraTiaItemBinding
import ui.binding.ServiceInfoBinding

class ItemBindLambda(
    private val visible: Boolean,
    private val fragment: MainMapBottomSheetFragment,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(bindingArg: Any?, itemArg: Any?) {
        when (kind) {
            0 -> {
                // The casts here and in the other branches throw ClassCastException if the caller
                // passes a binding or item that does not match kind.
                val div_velratia = bindingArg as VelraTiaItemBinding
                val item = itemArg as VelraTiaContentInfo
                // The placeholder resource depends on the item's tags, and a null tag list is
                // treated as empty.
                val placeholderRes = ImageUtils.getSpotImageResId(item.myRouteTag ?: emptyList())
                val picUrl = item.picUrl1
                // A null or empty URL sets the placeholder directly, with no image request.
                if (picUrl == null || picUrl.length == 0) {
                    div_velratia.iconView.setImageResource(placeholderRes)
                } else {
                    val context = div_velratia.iconView.context
                    val imageLoader = Coil.imageLoader(context)
                    val builder = ImageRequestBuilder(div_velratia.iconView.context)
                    builder.data = picUrl
                    builder.target(div_velratia.iconView)
                    builder.placeholder(placeholderRes)
                    imageLoader.enqueue(builder.build())
                }
                ViewClickBinder.bind(div_velratia.root, MapSheetRowClick(20, fragment, item))
                div_velratia.infoLayout.visibility = if (visible) View.VISIBLE else View.GONE
            }
            1 -> {
                val div_memo = bindingArg as MemoDetailBinding
                val item = itemArg as Memo
                // This value serves both as the FIRST-quarter default and as the placeholder when
                // the memo has its own image.
                var imageRes = 2131165867
                // Only the first image link is considered, and a null or empty list yields null.
                val image = item.imageLinks?.firstOrNull()
                if (image == null || image.length == 0) {
                    // fall back to one of the bundled default memo images
                    imageRes = when (item.getDefaultImage()) {
                        Quarter.FIRST -> imageRes
                        Quarter.SECOND -> 2131165868
                        Quarter.THIRD -> 2131165869
                        Quarter.FOURTH -> 2131165870
                    }
                    val context = div_memo.imageView.context
                    val imageLoader = Coil.imageLoader(context)
                    val builder = ImageRequestBuilder(div_memo.imageView.context)
                    // The data here is a resource ID, so the bundled image is loaded through the
                    // same request path as a URL.
                    builder.data = imageRes
                    builder.target(div_memo.imageView)
                    imageLoader.enqueue(builder.build())
                } else {
                    val context = div_memo.imageView.context
                    val imageLoader = Coil.imageLoader(context)
                    val builder = ImageRequestBuilder(div_memo.imageView.context)
                    builder.data = image
                    builder.target(div_memo.imageView)
                    // imageRes is reassigned only in the other branch, so the placeholder here is
                    // the initial value.
                    builder.placeholder(imageRes)
                    imageLoader.enqueue(builder.build())
                }
                ViewClickBinder.bind(div_memo.root, MapSheetRowClick(21, fragment, item))
                div_memo.container.visibility = if (visible) View.VISIBLE else View.GONE
            }
            else -> {
                val div_service = bindingArg as ServiceInfoBinding
                val item = itemArg as MapPinInfo
                div_service.setServiceInfo(item)
                // The icon, the row and the action button each get their own handler: the row uses
                // MapSheetClickHandler kind 0, which selects and logs, and the button uses kind 1,
                // which navigates.
                ViewClickBinder.bind(div_service.iconImage) { fragment.onFlagClick(div_service.iconImage, item) }
                ViewClickBinder.bind(div_service.root, MapSheetClickHandler(fragment, item, 0))
                ViewClickBinder.bind(div_service.actionButton, MapSheetClickHandler(fragment, item, 1))
                div_service.divider.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }
}
