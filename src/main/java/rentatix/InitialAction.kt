package rentatix

import app.mapcontrols.RentaTixAction

/** The buy-later list's action while nothing is pending (MyCollectionViewModel's start). */
data object InitialAction : RentaTixAction
