/*
 * Returns updateInputtingNote as a function value bound to this view model.
 */
package zallato.`fun`.myroute.viewmodel

val MemoCreationViewModel.noteInputReference: (String) -> Unit
    get() = ::updateInputtingNote
