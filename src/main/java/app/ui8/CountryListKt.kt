package app.ui8

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import c4.changedToDown
import c4.isSecondaryPressed
import androidx.compose.material.Surface
import app.ui.compose4.Text
import zallato.`fun`.myroute.data.value.Country
import app.core2.clickableItem

@Composable
fun CountryItem(
    country: Country,
    onCountryClick: (Country) -> Unit,
) {
    // Each row reports its own country on click.
    Surface(
        modifier = Modifier.clickableItem(onClick = { onCountryClick(country) })
    ) {
        Text(text = country.name)
    }
}

/**
 * Waits in the [PointerEventPass.Main] pass for an event with the secondary button pressed
 * in which every change went down, and returns its first change.
 */
suspend fun AwaitPointerEventScope.awaitMainResult(): PointerInputChange {
    // Events that fail the check are dropped. The loop ends only on a match or when the coroutine
    // is cancelled.
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        if (event.buttons.isSecondaryPressed && event.changes.all { it.changedToDown() }) {
            return event.changes[0]
        }
    }
}
