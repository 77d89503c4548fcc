package app.click

import app.ui.compose5.ClickDebouncer

/** The single-click guard under the name the agreement screens use (ClickDebouncer; its onClick is handleClick). */
typealias ClickThrottler = ClickDebouncer

fun ClickThrottler.onClick() = handleClick()
