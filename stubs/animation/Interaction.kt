// animation.MutableInteractionSource(): foundation's MutableInteractionSource factory under the package app/ui8/LabelKt.kt imports it from.
package animation

fun MutableInteractionSource(): androidx.compose.foundation.interaction.MutableInteractionSource =
    androidx.compose.foundation.interaction.MutableInteractionSource()
