// app.ui.compose4.g1_2: Material's bottom sheet state (stubs/i2/BottomSheetStates.kt) under this package.
package app.ui.compose4

typealias g1_2 = i2.g1_2
