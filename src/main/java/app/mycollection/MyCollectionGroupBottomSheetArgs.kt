package app.mycollection

/** The save-to-group sheet's arguments under the name that its view model and MyRouteRepository take them by. */
typealias MyCollectionGroupBottomSheetArgs = MyCollectionGroupBottomSheetDialogArgs
