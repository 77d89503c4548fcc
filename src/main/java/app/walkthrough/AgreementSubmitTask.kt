package app.walkthrough

import kotlinx.coroutines.flow.update

/**
 * The walk-through's agreement submit that WalkThroughViewModel.loadData launches: SuspendBody's
 * kind 1, moved here so that the walk-through builds without the screens of SuspendBody's other
 * kinds (SuspendBody's kind 1 runs it).
 */
class AgreementSubmitTask(val vm: WalkThroughViewModel) {
    suspend fun run() {
        // Re-entry guard: a second call while a submit is loading returns without
        // submitting again.
        if (vm._state.value.isLoading) return
        vm._state.update { it.copy(isLoading = true) }
        try {
            if (vm.submitAgreement()) {
                vm.officialMemoSaveUseCase.execute()
                // The action is reset to None only when submitAgreement returns true.
                vm._state.update { it.copy(isLoading = false, action = NoAction) }
            }
        } catch (e: Throwable) { vm._state.update { it.copy(isLoading = false) }; throw e }
        // The loading flag is cleared on every exit path: here, after success, and after a
        // rethrown failure.
        vm._state.update { it.copy(isLoading = false) }
    }
}
