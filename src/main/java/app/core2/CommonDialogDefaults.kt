package app.core2

import androidx.fragment.app.Fragment

/**
 * showCommonDialogForFragment with the fragment first and a mask after the six values: each set
 * bit (title 1, message 2, positiveButton 4, negativeButton 8, themeResId 16, resultKey 32) takes
 * that parameter's default instead of the value passed.
 */
fun showCommonDialogForFragmentWithDefaults(
    fragment: Fragment,
    title: String?,
    message: String?,
    positiveButton: String?,
    negativeButton: String?,
    themeResId: Int?,
    resultKey: String?,
    defaults: Int
) {
    fragment.showCommonDialogForFragment(
        if (defaults and 1 != 0) "" else title.orEmpty(),
        if (defaults and 2 != 0) "" else message.orEmpty(),
        if (defaults and 4 != 0) "" else positiveButton.orEmpty(),
        if (defaults and 8 != 0) "" else negativeButton.orEmpty(),
        if (defaults and 16 != 0) 0 else themeResId,
        if (defaults and 32 != 0) "" else resultKey.orEmpty()
    )
}
