/*
 * Holds one ReplaceInfoFields value, which toString prints under the About_this_pass label.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class AboutThisPass2(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "About_this_pass(replaceInfoFields=$replaceInfoFields)"
}
