/*
 * View holder that looks up the card, thumbnail and title views once, when constructed.
 */
package app.elviren

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.card.MaterialCardView
import jp.co.toyota.myroute.R

class CardItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * requireViewById throws if an id is missing from the item view.
     */
    val card : MaterialCardView = itemView.requireViewById(R.id.card)
    val thumbnail : AppCompatImageView = itemView.requireViewById(R.id.thumbnail)
    val titleText : TextView = itemView.requireViewById(R.id.title_text)
}
