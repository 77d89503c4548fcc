package app.galdebex.terms

/** No dialog shown on the commuter-pass terms screen: the initial state and the state once one closes. */
data object CPTermsNoDialog : Alignment

/** The confirmation asked before the purchase is cancelled on the terms screen. */
data object CPTermsCancelDialog : Alignment
