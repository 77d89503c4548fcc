/*
 * Renders notice texts, one row per ReplaceInfo, in SingleTextBinding rows. Plain text is shown
 * with escaped newlines turned into real line breaks. When the ReplaceInfo has replacement
 * entries, the text is rebuilt as a SpannableStringBuilder. Each entry's link phrase becomes a
 * clickable ActionLinkSpan driving a NoticeLinkTask, and each entry's bold phrase gets a
 * ColoredLinkSpan. A null entry skips binding entirely.
 */
package ticket.catalog.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.text.ActionLinkSpan
import app.ui.text.ColoredLinkSpan
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import ui.binding.SingleTextBinding

class NoticeAdapter(
    val noticeList: List<ReplaceInfo?>,
    val expanded: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A link's url and its notice's text, when [expanded]. */
    var onItemClick: Function2<String, String, Unit>? = null

    override fun getItemCount(): Int {
        return noticeList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates NoticeViewHolder.
        val typed = holder as NoticeViewHolder
        val replaceInfo = noticeList[position]
        if (replaceInfo != null) {
            val adapter = typed.adapter
            val binding = typed.binding
            if (replaceInfo.replaceList.isEmpty()) {
                // The text holds the two characters backslash and n where breaks belong, and they
                // are replaced with real line breaks. A null text stays null.
                binding.textView.text = replaceInfo.text?.replace("\\n", "\n")
            } else {
                val spannableStringBuilder =
                    SpannableStringBuilder(replaceInfo.text.toString().replace("\\n", "\n"))
                // Entries are applied in list order, each against the text as already changed by
                // earlier entries.
                replaceInfo.replaceList.forEach { replaceInfoItem ->
                    if (replaceInfoItem != null && replaceInfoItem.link?.isNotEmpty() == true) {
                        val replaceText = replaceInfoItem.link.toString()
                        // Only the first occurrence of the link phrase becomes clickable, and a
                        // phrase not found in the text is skipped.
                        val replaceIndex = spannableStringBuilder.indexOf(replaceText)
                        if (replaceIndex >= 0) {
                            val linkColor = typed.itemView.context.getColor(R.color.light_primary_500)
                            val handler = NoticeLinkTask(
                                adapter,
                                replaceInfoItem,
                                replaceInfo,
                                typed,
                            )
                            val none = false
                            val linkText = SpannableStringBuilder(replaceText)
                            // The phrase is nonempty, so searching it for itself gives 0 and the
                            // span covers the whole phrase.
                            val relativeIndex = replaceText.indexOf(replaceText)
                            if (relativeIndex != -1) {
                                val span = ActionLinkSpan(handler, linkColor, none, false)
                                // Text typed at either edge is not
                                // covered by the span.
                                linkText.setSpan(span, relativeIndex, replaceText.length + relativeIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            // The replacement has the same characters and length as the phrase, so
                            // every later index into the builder stays valid.
                            spannableStringBuilder.replace(replaceIndex, replaceIndex + replaceText.length, linkText)
                            // LinkMovementMethod is needed for the TextView to route taps on the
                            // span to its handler.
                            binding.textView.movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                    if (replaceInfoItem != null && replaceInfoItem.bold?.isNotEmpty() == true) {
                        val replaceText = replaceInfoItem.bold.toString()
                        // Unlike links, every occurrence of the bold phrase is styled. For "A and
                        // A" with bold "A", the loop styles indexes 0 and then 6, and the next
                        // search starts past each copy so it never matches the same text twice.
                        var replaceIndex = spannableStringBuilder.indexOf(replaceText)
                        while (replaceIndex != -1) {
                            val linkColor = typed.itemView.context.getColor(R.color.light_gray_500)
                            val boldText = SpannableStringBuilder(replaceText)
                            val start = replaceText.indexOf(replaceText)
                            if (start != -1) {
                                boldText.setSpan(
                                    ColoredLinkSpan(linkColor),
                                    start,
                                    replaceText.length + start,
                                    33,
                                )
                            }
                            spannableStringBuilder.replace(
                                replaceIndex,
                                replaceIndex + replaceText.length,
                                boldText,
                            )
                            replaceIndex = spannableStringBuilder.indexOf(
                                replaceText,
                                replaceIndex + replaceText.length,
                            )
                        }
                    }
                }
                // The styled text is set only after all entries have been applied.
                binding.textView.text = spannableStringBuilder
            }
            binding.e()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The holder keeps this adapter, which is later handed to each NoticeLinkTask when links
        // are built.
        return NoticeViewHolder(
            this,
            p6.k.j(layoutInflater, R.layout.item_ticket_detail_notice, parent, false, null) as SingleTextBinding,
        )
    }
}
