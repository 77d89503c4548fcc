package app.mapimage

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.Image
import android.os.Bundle
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode

import com.google.android.gms.internal.ads.k5_2
import com.google.mlkit.common.MlKitException

import java.nio.ByteBuffer
import zk.*

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.feature.base.model.memo.MemoCreationSelectInput
import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import zallato.`fun`.myroute.utils.map.MyCollectionAMapType
import zallato.`fun`.myroute.view.fragment.common.BottomSheetItem
import zallato.`64`.BottomSheetMultiModalItem

import app.navigation.args.ActionGlobalCommonWebFragment
import app.navigation.args.ActionGlobalMyTicketFragment
import app.navigation.args.ActionGlobalToCommonBottomSheet
import app.navigation.args.CpUsingDirections
import app.navigation.args.ActionGlobalToMainMapFragment
import app.navigation.args.ActionGlobalToMyCollectionCreateFragment
import app.navigation.args.ActionGlobalToMyCollectionFragment
import app.navigation.args.ActionGlobalToMyCollectionGroupBottomSheetFragment
import app.navigation.args.ActionGlobalToMyTicketFragment2
import app.navigation.args.ActionGlobalToNavMemoCreationGraph
import navigation.ActionGlobalToEmptyState
import app.navigation.args.ActionGlobalToShareReserveMapFragment
import app.navigation.args.ActionGlobalToSpotArticleFragment
import app.navigation.args.ActionGlobalToTicketDetailFragment
import app.navigation.args.UsingTicketDirections

import kotlin.math.ceil
import com.google.android.gms.common.internal.Preconditions

object MapHelpers {
/** Emits a node configured with [modifier] and [mapId] and composes [content] inside it. */
@Composable
internal fun MapContent(
    mapId: Int,
    modifier: androidx.glance.GlanceModifier,
    content: @Composable l7.r_2.() -> Unit,
) = ComposeNode<Any, androidx.glance.Applier>(
    factory = l7.q_2.Q,
    update = {
        set(modifier, l7.e_2.L)
        set(l7.b_2(mapId), l7.e_2.M)
        set(l7.a_2(0), l7.e_2.Q)
    }
) {
    // Content runs with l7.r_2.a as its receiver.
    l7.r_2.a.content()
}

fun newActionItem(
    url:String,
    title:String? = null,
    isAddMemoMenu:Boolean = false,
    spotId:String? = null,
    isTopAndBottomScrollEvent:Boolean = false,
    isTicketFabButtonClick:Boolean = false,
) = ActionGlobalCommonWebFragment(urlToJump =url,
    title=title, isAddMemoMenu =isAddMemoMenu, id =spotId,
    isTopAndBottomScrollEvent = isTopAndBottomScrollEvent,
    isTicketFabButtonClick = isTicketFabButtonClick)

fun newTicketModeState(isNavigationBottomBar:Boolean=true,
                      myTicketMode: MyTicketMode= MyTicketMode.Default) = ActionGlobalMyTicketFragment(isNavigationBottomBar,myTicketMode)

fun newBottomSheetState(
    items: Array<BottomSheetItem>? = null,
    multiModalItems: Array<BottomSheetMultiModalItem>? = null
) = ActionGlobalToCommonBottomSheet(items, multiModalItems)

fun newTicketInfoState(
    myTicketInfo: MyTicketInfo
) = CpUsingDirections(myTicketInfo,MyTicketMode.Default)

fun newCollectionMapState(
    myCollectionMapType: MyCollectionAMapType,
    myCollectionGroupId: String?,
    myCollectionGroupName: String?
) = ActionGlobalToMainMapFragment(myCollectionMapType,
    myCollectionGroupId, myCollectionGroupName)


fun newSearchState(
    groupId: String = "",
    groupName: String = "",
    checkedGroupIds: Array<String>? = null,
    groupIsEdit: Boolean = false
) = ActionGlobalToMyCollectionCreateFragment(groupId,groupName,groupIsEdit,checkedGroupIds)

fun newPagerState(pagerType: SelectCollectionPagerTag) = ActionGlobalToMyCollectionFragment(
    pagerType
)

fun newSavedGroupState(
    bottomSheetTopItem: SavedGroupBottomSheetTopItem,
    selectedGroupIds: Array<String>? = null,
    isNoGroup: Boolean = false,
    contentId: String? = null,
    keyInfo: KeyInfoInput? = null,
    groupId: String? = null
) = ActionGlobalToMyCollectionGroupBottomSheetFragment(bottomSheetTopItem,
    selectedGroupIds,isNoGroup, collectionId = contentId,
    keyInfoInput = keyInfo, groupId = groupId)

fun newDefaultTicketState() = ActionGlobalToMyTicketFragment2(MyTicketMode.Default)
fun newMemoState(
    mode:MemoCreationSelectInput,
    url:String?=null,
    isFromMyCollection: Boolean = false
) = ActionGlobalToNavMemoCreationGraph(mode = mode, url =url, fromMyCollection = isFromMyCollection)

/**
 * Always passes false.
 */
fun newEmptyState() = ActionGlobalToEmptyState(false)
fun newMobilityState(
    mapType: String,
    mobilityType: Mobility,
    lendingDateTime: String? = null,
    returnDateTime: String? = null,
    dockingStationId: String? = null
) = ActionGlobalToShareReserveMapFragment(mapType,mobilityType,lendingDateTime,returnDateTime,dockingStationId)

fun newTypeState(
    spotId: String,
    memoId: String
) = ActionGlobalToSpotArticleFragment(spotId,memoId, treasureInput = null)

fun newTicketState(
    ticketId: String,
    data: TicketSectionItem?,
    isCloseIcon: Boolean = false,
    isFromMainMap: Boolean = false,
    isFromMyTicket: Boolean = false
) = ActionGlobalToTicketDetailFragment(ticketId,data,isCloseIcon,isFromMainMap,isFromMyTicket)

fun newTicketDetailState(
    myTicketInfo: MyTicketInfo?,
    termsOfUse: TicketTermsOfUse?,
    catalogInfo: TicketCatalogInfo?,
    usingTicketDetail: UsingTicketDetail?,
    myTicketMode: MyTicketMode= MyTicketMode.Default
) = UsingTicketDirections(myTicketInfo = myTicketInfo, catalogInfo = catalogInfo,
        termsOfUse = termsOfUse, usingTicketDetail = usingTicketDetail, myTicketMode = myTicketMode)

/**
 * Only format -1 is converted from the bitmap field; 17 and 842094169 return the image's own byte
 * buffer, 35 repacks the planes from a(), and any other value throws MlKitException with code 13.
 */
internal fun com.google.mlkit.vision.common.InputImage.toYuvBuffer(): ByteBuffer =
    when (f) {
        -1 -> {
            Preconditions.checkNotNull(a)
            val argbFrame =
                when (a.config) {
                    // getPixels cannot read a HARDWARE bitmap, so it is first copied into
                    // ARGB_8888 memory; other configs are read in place.
                    Bitmap.Config.HARDWARE -> a.copy(Bitmap.Config.ARGB_8888, a.isMutable)
                    else -> a
                }
            val width = argbFrame.width
            val height = argbFrame.height
            val data = IntArray(width * height)
            argbFrame.getPixels(data, 0, argbFrame.width, 0, 0, width, height)
            var offset = 0
            // Chroma follows the luma plane as interleaved V/U pairs (NV21).
            var uvIndex = data.size
            // Sized for full luma plus one V/U pair per 2x2 block, rounding odd sizes up. Example:
            // 5x3 gives 15 + 2 * 2 * 3 = 27 bytes.
            val yuvImage =
                ByteBuffer.allocateDirect(
                    data.size +
                            2 * (ceil(height / 2.0).toInt()) * (ceil(width / 2.0).toInt())
                )
            for (i in 0 until height) {
                for (j in 0 until width) {
                    val pixel = data[offset]
                    val r = pixel shr 16 and 0xff
                    val g = pixel shr 8 and 0xff
                    val b = pixel and 0xff
                    // Absolute puts leave the position at 0, so the returned buffer is read from
                    // the start. Example: black gives Y 16 and white gives Y 235, so the 255 cap
                    // never applies.
                    yuvImage.put(offset,
                        /*y=*/ minOf(
                            255,
                            16 + ((66 * r + 129 * g + 25 * b + 128) shr 8) // Integer-only conversion
                        ).toByte()
                    )
                    // Samples chroma at even rows and even columns. On an even row i*width is
                    // even, so offset parity equals column parity even for odd widths, giving
                    // ceil(width/2) pairs per row as allocated.
                    if (i % 2 == 0 && offset % 2 == 0) {
                        yuvImage.put(
                            uvIndex, // v
                            minOf(
                                255,
                                128 + ((112 * r - 94 * g - 18 * b + 128) shr 8) // Integer-only conversion
                            ).toByte()
                        )
                        yuvImage.put(
                            uvIndex + 1, // u
                            minOf(
                                255,
                                128 + ((-38 * r - 74 * g + 112 * b + 128) shr 8) // Integer-only conversion
                            ).toByte()
                        )
                        uvIndex += 2
                    }
                    offset++
                }
            }
            yuvImage
        }
        17, 842094169 -> Preconditions.checkNotNull(byteBuffer)
        35 ->
            a().let {
                Preconditions.checkNotNull(it)
                yuvPlanesToNv21(it, c, d)
            }
        else -> throw MlKitException("Unsupported image format", 13)
    }

internal fun yuvPlanesToNv21(
    yuvPlanes: Array<out Image.Plane>,
    width: Int,
    height: Int
): ByteBuffer {
    val yIndex = 0
    val ySize: Int = width * height
    val nv21 = ByteArray(k5_2.q(ySize, 4, ySize))
    yuvPlanes[1].buffer.let { u ->
        yuvPlanes[2].buffer.let { v ->

            // Manually check that u and v are interleaved and not planar.
            val position = v.position()
            val limit = u.limit()
            // Temporarily skip the first V byte and the last U byte; for interleaved
            // chroma the two remaining ranges then hold the same bytes.
            v.position(position + 1)
            u.limit(limit - 1)
            // Total chroma is ySize / 2 bytes; minus the skipped first V and last U. Example: 4x2
            // gives 8 / 2 - 2 = 2.
            val vRemaining = (ySize * 2 / 4) - 2
            val remaining = v.remaining()
            // compareTo compares only the remaining bytes, so equality means U and V are one
            // interleaved buffer offset by a byte.
            val validUV = remaining == vRemaining && v.compareTo(u) == 0
            // Undo temp settings
            v.position(position)
            u.limit(limit)
            if (validUV) {
                // Set Y
                yuvPlanes[0].buffer.get(nv21, 0, ySize)

                // Set the first V byte, then the interleaved bytes from the U plane
                val uBuffer = yuvPlanes[1].buffer
                yuvPlanes[2].buffer.get(nv21, ySize, 1)
                // Reads V0 followed by ySize / 2 - 1 interleaved bytes from U, filling the chroma
                // area in NV21 V/U order.
                uBuffer.get(nv21, ySize + 1, vRemaining + 1)
            } else {
                // Set Y,  U, V
                copyPlanePixels(yuvPlanes[0], width, height, nv21, yIndex, 1)
                // U goes to odd and V to even chroma offsets, giving the V-first NV21 order.
                copyPlanePixels(yuvPlanes[1], width, height, nv21, ySize + 1, 2)
                copyPlanePixels(yuvPlanes[2], width, height, nv21, ySize, 2)
            }
        }
    }

    return ByteBuffer.wrap(nv21)
}

/**
 * Copies the pixels from the plane buffer into the destination byte array.
 * @param plane The plane that contains the pixels to copy
 * @param width Width in pixels of the original image
 * @param height Height in pixels of the original image
 * @param dst   The destination byte array. This should be big enough
 * to fit the image
 * @param offset The offset at which to start writing within the destination array.
 * @param pixelStride Stride between new values that we take in the dst array.
 * For the U and V planes this is set to 2 since we want them interleaved.
 */
internal fun copyPlanePixels(
    plane: Image.Plane,
    width: Int,
    height: Int,
    dst: ByteArray,
    offset: Int,
    pixelStride: Int
) {
    val buffer: ByteBuffer = plane.buffer
    buffer.rewind()
    val bufferLength = buffer.limit()
    val outputIndex = offset
    // Number of rows stored in the buffer.
    val cropRight = (plane.rowStride + bufferLength - 1) / plane.rowStride
    // Zero only for an empty buffer; the check also keeps height / cropRight below from dividing
    // by zero.
    if (cropRight != 0) {
        // Number of pixels taken from each row.
        val cropHeight = width / (height / cropRight)
        var rowStart = -plane.rowStride
        var column = 0
        for (row in 0 until cropRight) {
            rowStart += plane.rowStride
            for (col in 0 until cropHeight) {
                // Absolute gets ignore the buffer position; pixelStride skips the other chroma
                // channel in interleaved planes.
                dst[column + outputIndex] = buffer[rowStart + col * plane.pixelStride]
                column += pixelStride
            }
        }
    }
}

fun rotateBitmap(bitmap: Bitmap, rotation: Int, width: Int, height: Int): Bitmap {
    var createdBitmap =
        if (rotation == 0) {
            // width and height crop from the top-left corner and must fit inside the bitmap.
            Bitmap.createBitmap(bitmap, 0, 0, width, height)
        } else {
            val rotationMatrix = Matrix()
            rotationMatrix.postRotate(rotation.toFloat())
            // The matrix rotates the cropped region, so for 90 or 270 the result has width and
            // height swapped; true enables filtering.
            Bitmap.createBitmap(bitmap, 0, 0, width, height, rotationMatrix, true)
        }
    return createdBitmap
}
/*
get, put, copy options functions
 */
internal fun Bundle.getMapStateParcelable(key: String): Parcelable? {
    // Use this code's own class loader so that the stored Parcelable classes can be resolved.
    val ownClassLoader = object {}.javaClass.classLoader
    Preconditions.checkNotNull(ownClassLoader)
    // The outer bundle gets the loader before getBundle, and the nested bundle gets it before
    // getParcelable.
    classLoader = ownClassLoader
    // Returns null when no map_state bundle was stored.
    val mapState: Bundle = getBundle("map_state") ?: return null
    mapState.classLoader = classLoader
    return mapState.getParcelable(key)
}

internal fun Bundle.putMapStateParcelable(key: String, value: Parcelable) {
    // Use this code's own class loader so that the stored Parcelable classes can be resolved.
    val ownClassLoader = object {}.javaClass.classLoader
    Preconditions.checkNotNull(ownClassLoader)
    classLoader = ownClassLoader
    // Reuses an existing map_state so other keys stored in it are kept.
    var mapState: Bundle? = getBundle("map_state")
    if (mapState == null) {
        mapState = Bundle()
    }
    mapState.classLoader = classLoader
    mapState.putParcelable(key, value)
    putBundle("map_state", mapState)
}

// Method to copy all map options from one bundle to another
fun copyMapOptions(sourceBundle: Bundle?, targetBundle: Bundle?) {
    // Does nothing unless both bundles exist. Keys missing from the source leave the target's
    // values untouched.
    if (sourceBundle == null || targetBundle == null) return

    // Copy MapOptions
    val mapOptions = sourceBundle.getMapStateParcelable("MapOptions")
    if (mapOptions != null) {
        targetBundle.putMapStateParcelable("MapOptions", mapOptions)
    }

    // Copy StreetViewPanoramaOptions
    val streetViewOptions = sourceBundle.getMapStateParcelable("StreetViewPanoramaOptions")
    if (streetViewOptions != null) {
        targetBundle.putMapStateParcelable("StreetViewPanoramaOptions", streetViewOptions)
    }

    // Copy camera state
    val camera = sourceBundle.getMapStateParcelable("camera")
    if (camera != null) {
        targetBundle.putMapStateParcelable("camera", camera)
    }

    // Copy position
    if (sourceBundle.containsKey("position")) {
        val position = sourceBundle.getString("position")
        targetBundle.putString("position", position)
    }

    // Copy the low-bit ambient flag
    if (sourceBundle.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
        val ambientMode =
            sourceBundle.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false)
        targetBundle.putBoolean(
            "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
            ambientMode
        )
    }
}
}
