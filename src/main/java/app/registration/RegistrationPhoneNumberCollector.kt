/*
 * Ties collection of the fragment's side-effect flow to its view lifecycle: observeViewLifecycle
 * hands the view lifecycle owner and STARTED to u7.b1_2.o, along with a block that runs
 * collectSideEffects.
 */
package app.registration

import collectors.SideEffectCollector

import zallato.`56`.RegistrationPhoneNumberFragment

import kotlin.KotlinNothingValueException

class RegistrationPhoneNumberCollector(
    private val fragment: RegistrationPhoneNumberFragment
) {
    suspend fun observeViewLifecycle() {
        val owner = fragment.viewLifecycleOwner
        u7.b1_2.o(owner, androidx.lifecycle.Lifecycle.State.STARTED, {
            collectSideEffects()
        })
    }

    private suspend fun collectSideEffects(): Nothing {
        val sideEffectFlow = fragment.viewModel.sideEffectFlow
        sideEffectFlow.b(SideEffectCollector(fragment, 9))
        // Reached only if the collection returns, which the Nothing return type forbids as a
        // normal result.
        throw KotlinNothingValueException()
    }
}
