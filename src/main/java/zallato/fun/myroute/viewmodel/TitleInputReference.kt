/*
 * Returns updateInputtingTitle as a function value bound to this view model.
 */
package zallato.`fun`.myroute.viewmodel

val MemoCreationViewModel.titleInputReference: (String) -> Unit
    get() = ::updateInputtingTitle
