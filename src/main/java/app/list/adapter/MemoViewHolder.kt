/*
 * Binds one memo into its list row: sets the data-binding item, loads the first image link or a
 * quarter-based default drawable with Coil, and shows the notes or a placeholder string.
 */
package app.list.adapter

import androidx.recyclerview.widget.RecyclerView
import app.content.ImageUtils
import app.rank.Quarter
import databinding.ItemMyCollectionListMemoBinding
import coil.Coil
import imagerequest.ImageRequestBuilder
import jp.co.toyota.myroute.R
import mycollection.MyCollectionMemoModel

class MemoViewHolder(val binding: ItemMyCollectionListMemoBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindMemo(memo: MyCollectionMemoModel) {
        binding.item = memo
        val tvContent = binding.tvContent
        val ivImage = binding.ivImage
        val memoEntity = memo.memo

        val memoImage = memoEntity.imageLinks?.firstOrNull()
        // A null list, an empty list or an empty first link all fall back to the default image.
        if (memoImage.isNullOrEmpty()) {
            // Used as a value with no else branch, this when compiles only because it covers every
            // Quarter case.
            val resId = when (memoEntity.getDefaultImage()) {
                Quarter.FIRST -> 2131165867
                Quarter.SECOND -> 2131165868
                Quarter.THIRD -> 2131165869
                Quarter.FOURTH -> 2131165870
            }
            val imageView = ivImage.roundVerticalImage
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequestBuilder(imageView.context)
            request.data = resId
            request.target(imageView)
            imageLoader.enqueue(request.build())
        } else {
            ImageUtils.displayImageWithDefaults(ivImage.roundVerticalImage, imageUrl = memoImage)
        }

        if (memoEntity.notes.isNullOrEmpty()) {
            tvContent.setText(R.string.memo_detail_no_note)
        } else {
            tvContent.text = memoEntity.notes
        }
        // Applies the pending item binding now instead of on the next frame, so a recycled row
        // does not briefly show the previous memo.
        binding.executePendingBindings()
    }
}
