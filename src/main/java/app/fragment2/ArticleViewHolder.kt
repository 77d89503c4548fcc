/*
 * RecyclerView view holder that keeps the data binding whose root view it holds.
 */
package app.fragment2

import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewDataBinding

class ArticleViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
