package app.benefit.state

import benefit.BenefitAction

/** The benefit screen's no-action state under the name its view model imports. */
typealias NoAction = BenefitAction.None
