// app.ui.modifier: the same Modifier, Alignment and materializing names as stubs/ui/modifier, under this package.
package app.ui.modifier

typealias Modifier2 = ui.modifier.ModifierCompanion
typealias ModifierMaterializer = ui.modifier.ModifierMaterializer
typealias Alignment = app.compose.util.Alignment
