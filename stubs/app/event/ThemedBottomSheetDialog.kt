// Maps app.event's renamed library name: ThemedBottomSheetDialog(context, theme) is Material's BottomSheetDialog.
package app.event

typealias ThemedBottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
