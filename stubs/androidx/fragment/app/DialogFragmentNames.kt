// androidx.fragment.app.t_2: the fragment library's DialogFragment under its renamed name (app.benefit.click.ActionLambda
// kind 26 holds a DialogFragment as t_2 and closes it with n); n = its dismissInternal(allowStateLoss, fromOnDismiss), private
// in the served class, handed to dismiss or dismissAllowingStateLoss.
package androidx.fragment.app

typealias t_2 = DialogFragment

fun DialogFragment.n(allowStateLoss: Boolean, fromOnDismiss: Boolean) =
    if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
