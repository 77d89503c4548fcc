// textinput.EditTextHelper: emoji2's EmojiEditTextHelper under a renamed name (appcompat's emoji edit-text helper holds one).
package textinput

typealias EditTextHelper = androidx.emoji2.viewsintegration.EmojiEditTextHelper
