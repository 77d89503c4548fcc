/*
 * Routes a value to one of owner's nullable callbacks by kind1: 0 sends an Int to
 * onSelectCallback, 1 a HashMap to onSectionTap, and any other kind a String to subscription; a
 * callback that is not set is skipped.
 */
package app.editor

class CallbackDispatcher(@JvmField val owner: SectionViewHolder, @JvmField val kind1: Int) : Function1<Any?, Unit> {

  override fun invoke(value: Any?) {
    when (kind1) {
      0 -> {
        val nodeId = value as Int
        owner.onSelectCallback?.invoke(nodeId)
      }
      // onSectionTap(record)
      1 -> {
        val record = value as HashMap<*,*>
        owner.onSectionTap?.invoke(record)
      }
      else -> {
        val subscriptionKey = value as String
        owner.subscription?.invoke(subscriptionKey)
      }
    }
  }
}
