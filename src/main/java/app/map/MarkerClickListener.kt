/*
 * Counterpart of the cluster listener for single pins. d looks up the MapPinItem for the given
 * marker and makes it the renderer's selected item. It then redraws that item's marker with
 * itemIcon and passes the item alone to selectionCallback.
 */
package app.map

import app.maps.listener.d_2
import app.maps.listener.e_2
import app.maps.listener.i_2
import com.google.android.gms.maps.model.p_2
import app.map2.MapPinItem

class MarkerClickListener(val owner: Alignment)

    : i_2,
        e_2,
        d_2 {

    override fun d(marker: p_2): Boolean {

        var result = false


        owner.run {

            simplePair?.let { (renderer, fragment) ->

                (markerManager.markerToItem[marker] as MapPinItem?)!!.let { item ->

                    renderer.clearSelection()
                    renderer.selectedItem = item

                    renderer.markerManager.markerFor(item)?.f(
                        renderer.itemIcon(item))

                    fragment.selectionCallback?.

                        invoke(listOf(item))


                    // Reached only when simplePair is set, so d returns false otherwise.
                    result = true
                }
            }
        }


        return result
    }

    override fun b(marker: p_2?) {}

    override fun q(marker: p_2?) {}
}
