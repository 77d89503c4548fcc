/*
 * Immutable UI state holding a single loading flag, with value equality.
 */
package app.account2;

public final class TwoStepAuthUiState {
    public final boolean isLoading;

    public TwoStepAuthUiState(boolean z) {
        this.isLoading = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two states are equal exactly when their isLoading flags match.
        return (obj instanceof TwoStepAuthUiState) && this.isLoading == ((TwoStepAuthUiState) obj).isLoading;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode keeps hashes consistent with equals: 1231 for true, 1237 for false.
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return "TwoStepAuthUiState(isLoading=" + this.isLoading + ")";
    }
}
