/*
 * Holds an option's code and kind, plus optional text and an optional usage guide URL.
 */
package app.ticket9

data class OptionList(val cd: Int, val kind: Int, val text: String?, val usageGuideUrl: String?) {
   override fun toString(): String = "Option_list(cd=$cd, kind=$kind, text=$text, usage_guide_url=$usageGuideUrl)"
}
