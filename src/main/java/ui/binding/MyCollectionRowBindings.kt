/*
 * Builds three my-collection row bindings over inflated row views; each writes one or two texts
 * from its item and forwards to a round-image binding. Every binding follows one cycle: setting
 * the item stores it, sets dirty under the object's lock and calls p(). c() reads and clears dirty
 * in one locked step, writes the texts only if it was set, then always calls the image's d(). i()
 * is true if either side is dirty, and k() marks both dirty before p(). The inflate functions
 * build the view through inflateRow and pass it to the constructor.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.collection.MyCollectionInfo
import app.progress.RemoveItemBinding
import jp.co.toyota.myroute.R
import mycollection.MyCollectionMemoModel

// Bindings of the my-collection list rows (item_my_collection_list_*): each row has the delete check box, the swipe
// row holding the round image and the texts, and the remove action beside it.

/** The collection's article row is VelraTiaItemBinding2's layout. */
typealias ItemMyCollectionListFavoriteArticleBinding = VelraTiaItemBinding2

/** The row of a collection entry whose content is gone is SelectableRowBinding's. */
typealias ItemMyCollectionListNotFoundContentBinding = SelectableRowBinding

/** The traffic (facility) row under the name that its holder takes. */
typealias PolylineContinuation = ItemMyCollectionListFavoriteTrafficDetailBinding

/**
 * requireViewById throws IllegalArgumentException when the id is absent, so a row layout lacking
 * it fails at construction rather than later.
 */
private fun View.roundImage(id: Int): AbstractCardBinding = RoundImageCardBinding(requireViewById(id))

private fun View.removeAction(id: Int): RemoveItemBinding = RemoveItemBinding.bind(requireViewById(id))

/**
 * Inflates unattached and adds the view by hand when asked; a null parent with attachToParent true
 * returns the view unattached without error.
 */
private fun inflateRow(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attachToParent: Boolean): View {
    val view = inflater.inflate(layout, parent, false)
    if (attachToParent) parent?.addView(view)
    return view
}

/** The row of a saved map spot: its name and address from the entry's map info. */
class ItemMyCollectionListFavoriteSpotDetailBinding private constructor(root: View, image: AbstractCardBinding) :
    CheckableItemBinding3(
        null, root, root.requireViewById(R.id.ch_delete_check), image, root.removeAction(R.id.swipe_delete),
        root.requireViewById(R.id.swipe_view), root.requireViewById(R.id.subtitle_view), root.requireViewById(R.id.title_view),
    ) {
    private var dirty = true

    /**
     * The image binding is built here first, so the private constructor can pass it to
     * CheckableItemBinding3 along with the other looked-up views.
     */
    constructor(root: View) : this(root, root.roundImage(R.id.icon_binding))

    init {
        iconBinding.j = this
        s(root)
        k()
    }

    override fun setItem(item: MyCollectionInfo?) {
        this.item = item
        // The item is stored before the flag is raised, so a c() that sees the flag also sees the
        // new item.
        synchronized(this) { dirty = true }
        p()
    }

    override fun c() {
        // Reading and clearing in one locked block means each set is written once: after setItem
        // the first c() gets true and writes the texts, and a second c() with no new set gets
        // false and leaves them.
        val changed = synchronized(this) { dirty.also { dirty = false } }
        if (changed) {
            // A null item or map info writes null, which TextView shows as empty text, so a
            // missing entry clears the earlier values.
            titleView.text = item?.googleMapInfo?.name
            subtitleView.text = item?.googleMapInfo?.formattedAddress
        }
        iconBinding.d()
    }

    /**
     * Short-circuits: while this row is dirty, the image binding's i() is not called.
     */
    override fun i(): Boolean = synchronized(this) { dirty } || iconBinding.i()

    override fun k() {
        synchronized(this) { dirty = true }
        iconBinding.k()
        p()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = ItemMyCollectionListFavoriteSpotDetailBinding(
            inflateRow(inflater, R.layout.item_my_collection_list_favorite_spot_detail, parent, attachToParent),
        )
    }
}

/** The row of a saved facility: its name and address. */
class ItemMyCollectionListFavoriteTrafficDetailBinding(root: View) : p6.k(null, root, 0) {
    @JvmField val rootView: View = root
    @JvmField val chDeleteCheck: CheckBox = root.requireViewById(R.id.ch_delete_check)
    @JvmField val swipeView: LinearLayout = root.requireViewById(R.id.swipe_view)
    @JvmField val container: AbstractCardBinding = root.roundImage(R.id.container)
    @JvmField val titleText: TextView = root.requireViewById(R.id.title_view)
    @JvmField val subtitleText: TextView = root.requireViewById(R.id.subtitle_view)
    @JvmField val layoutRemove: RemoveItemBinding = root.removeAction(R.id.swipe_delete)
    /**
     * Same object as layoutRemove under a second name, not a separate binding.
     */
    @JvmField val contentBinding: RemoveItemBinding = layoutRemove
    private var item: MyCollectionInfo? = null
    private var dirty = true

    init {
        container.j = this
        s(root)
        k()
    }

    fun setItem(item: MyCollectionInfo?) {
        this.item = item
        synchronized(this) { dirty = true }
        p()
    }

    override fun c() {
        val changed = synchronized(this) { dirty.also { dirty = false } }
        if (changed) {
            // Reads facilityDetail where the spot row reads googleMapInfo; a null at either step
            // clears the text.
            titleText.text = item?.facilityDetail?.name
            subtitleText.text = item?.facilityDetail?.address
        }
        container.d()
    }

    override fun i(): Boolean = synchronized(this) { dirty } || container.i()

    override fun k() {
        synchronized(this) { dirty = true }
        container.k()
        p()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = ItemMyCollectionListFavoriteTrafficDetailBinding(
            inflateRow(inflater, R.layout.item_my_collection_list_favorite_traffic_detail, parent, attachToParent),
        )
    }
}

/** The row of a memo: its title from [item]; the holder fills the image and the note text. */
class ItemMyCollectionListMemoBinding(root: View) : p6.k(null, root, 0) {
    @JvmField val rootView: View = root
    @JvmField val chDeleteCheck: CheckBox = root.requireViewById(R.id.ch_delete_check)
    @JvmField val swipeView: LinearLayout = root.requireViewById(R.id.swipe_view)
    @JvmField val ivImage: AbstractCardBinding = root.roundImage(R.id.iv_image)
    @JvmField val titleText: TextView = root.requireViewById(R.id.title_view)
    @JvmField val tvContent: TextView = root.requireViewById(R.id.tv_content)
    @JvmField val actionView: RemoveItemBinding = root.removeAction(R.id.swipe_delete)
    private var dirty = true

    var item: MyCollectionMemoModel? = null
        set(value) {
            field = value
            synchronized(this) { dirty = true }
            p()
        }

    init {
        ivImage.j = this
        s(root)
        k()
    }

    override fun c() {
        val changed = synchronized(this) { dirty.also { dirty = false } }
        // Only the title is written from the memo; tvContent keeps whatever the holder set.
        if (changed) titleText.text = item?.memo?.title
        ivImage.d()
    }

    override fun i(): Boolean = synchronized(this) { dirty } || ivImage.i()

    override fun k() {
        synchronized(this) { dirty = true }
        ivImage.k()
        p()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = ItemMyCollectionListMemoBinding(
            inflateRow(inflater, R.layout.item_my_collection_list_memo, parent, attachToParent),
        )
    }
}
