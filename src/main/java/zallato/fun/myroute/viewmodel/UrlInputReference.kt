package zallato.`fun`.myroute.viewmodel

/** 参照関数 */

val MemoCreationViewModel.urlInputReference: (String) -> Unit
    get() = ::updateInputtingUrl
