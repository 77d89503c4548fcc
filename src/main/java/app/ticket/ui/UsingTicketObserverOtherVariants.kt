// Lines of app/ticket/ui/UsingTicketObserver.kt moved out as they stood; outside the build. Its variant 3 starts a
// catalog entry's tickets by a scanned code through animation.MultiStepSuspendLambda's kind 7 and the fragment's
// processTicketActivationResult, and its variant 8 runs app.ticket.ui.MultiCaseSuspendLambda's kind 4: no file of this
// version holds them (its catalog entries start through the pre-use popup's gate code, TicketPreUsingQrScanDialog), and
// nothing hands these variants a value.
package app.ticket.ui

import androidx.lifecycle.viewModelScope
import animation.MultiStepSuspendLambda

// when (variant) {
            3 -> {
                // The pair holds the scanned QR text and the owned ticket keys.
                val values = value as Pair<*, *>
                val (first, list) = values
                // Activation needs both a non-empty QR text and a non-empty key list. Otherwise
                // the screen is left.
                if ((first as CharSequence).isNotEmpty() && (list as List<*>).isNotEmpty()) {
                    val viewModel = fragment.viewModel
                    val qrCodeInfo = values.first as String
                    val ticketCatalogInfo = viewModel.screenArgs.ticketCatalogInfo
                    // If the screen arguments hold no catalog info, nothing happens and the screen
                    // stays open.
                    if (ticketCatalogInfo != null) {
                        // Activation runs in the view model's scope and reports back through
                        // processTicketActivationResult.
                        viewModel.viewModelScope.launch(
                            block = MultiStepSuspendLambda(
                                viewModel,
                                ticketCatalogInfo,
                                list,
                                qrCodeInfo,
                                fragment::processTicketActivationResult,
                                null,
                                7,
                            )
                        )
                    }
                } else {
                    fragment.navigateAway(null)
                }
            }

            8 -> {
                val lifeCycleOwner = fragment.viewLifecycleOwner
                lifeCycleOwner.lifecycleScope.launch(
                    block = MultiCaseSuspendLambda(fragment, value as String, null, 4)
                )
            }

// }
