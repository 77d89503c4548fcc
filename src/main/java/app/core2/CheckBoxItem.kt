package app.core2

/** A term of the walk-through's check box list: the agreement terms under the name WalkThroughIntroduction reads them by. */
typealias CheckBoxItem = agreement.AgreementTerm
