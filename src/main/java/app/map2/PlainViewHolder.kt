/*
 * Holds a title text binding for one row of an OtokuListAdapter list.
 */
package app.map2

import androidx.recyclerview.widget.RecyclerView

import app.editor.OtokuListAdapter

import ui.binding.TitleTextBinding

class PlainViewHolder(adapter: OtokuListAdapter, val binding: TitleTextBinding) : RecyclerView.ViewHolder(binding.root)
