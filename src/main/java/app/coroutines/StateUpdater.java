/*
 * Callback that switches which dialog a memo detail state shows by rewriting the MemoDetailUiState
 * held in the view model's memoState flow. Each invoke reads the current value, builds a copy with
 * the new dialog, and offers the old and new pair to k, looping until k accepts. It then returns
 * Unit. The edit, copy and delete dialogs take their target from memoUiState.d rather than from
 * the value being replaced.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import memo.CopyDialog;
import memo.DeleteDialog;
import memo.EditDialog;
import memo.detail.MemoDetailUiState;
import memo.MenuDialog;
import memo.NoDialog;
import memo.ShareDialog;

import r70.f2_2;

public final class StateUpdater implements Function0 {
    public final MemoDetailViewModel viewModel;
    /**
     * Chosen at construction: 0 menu, 1 share, 2 edit, 3 copy, 4 delete; any other value clears
     * the dialog with NoDialog.
     */
    public final int kind;

    public StateUpdater(MemoDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    // Each kind swaps in a different dialog state, retrying until the compare-and-set succeeds.
    @Override
    public final Object invoke() {
        Object value;
        switch (this.kind) {
            case 0:
                f2_2 menuFlow = this.viewModel.memoState;
                // If k rejects the pair because another writer changed the value in between, the
                // loop reads the fresh value and rebuilds the copy from it, so that writer's
                // change is kept.
                do {
                    // Every branch passes the same false, 0, null and mask 2039 to copy; only the
                    // dialog argument differs between kinds.
                    value = menuFlow.getValue();
                } while (!menuFlow.k(value, MemoDetailUiState.copy((MemoDetailUiState) value, false, 0, null, MenuDialog.INSTANCE, 2039)));
                return Unit.a;
            case 1:
                f2_2 shareFlow = this.viewModel.memoState;
                do {
                    value = shareFlow.getValue();
                } while (!shareFlow.k(value, MemoDetailUiState.copy((MemoDetailUiState) value, false, 0, null, ShareDialog.INSTANCE, 2039)));
                return Unit.a;
            case 2:
                MemoDetailViewModel editModel = this.viewModel;
                f2_2 editFlow = editModel.memoState;
                // The target is read inside the loop condition, so each retry reads memoUiState.d
                // again and can pick up a newer target.
                do {
                    value = editFlow.getValue();
                } while (!editFlow.k(value, MemoDetailUiState.copy((MemoDetailUiState) value, false, 0, null, new EditDialog(((MemoDetailUiState) editModel.memoUiState.d.getValue()).target), 2039)));
                return Unit.a;
            case 3:
                MemoDetailViewModel copyModel = this.viewModel;
                f2_2 copyFlow = copyModel.memoState;
                do {
                    value = copyFlow.getValue();
                } while (!copyFlow.k(value, MemoDetailUiState.copy((MemoDetailUiState) value, false, 0, null, new CopyDialog(((MemoDetailUiState) copyModel.memoUiState.d.getValue()).target), 2039)));
                return Unit.a;
            case 4:
                MemoDetailViewModel deleteModel = this.viewModel;
                f2_2 deleteFlow = deleteModel.memoState;
                do {
                    value = deleteFlow.getValue();
                } while (!deleteFlow.k(value, MemoDetailUiState.copy((MemoDetailUiState) value, false, 0, null, new DeleteDialog(((MemoDetailUiState) deleteModel.memoUiState.d.getValue()).target), 2039)));
                return Unit.a;
            // Reached by any kind other than 0 to 4, including negatives, and leaves the state
            // with NoDialog.
            default:
                f2_2 closeFlow = this.viewModel.memoState;
                do {
                    value = closeFlow.getValue();
                } while (!closeFlow.k(value, MemoDetailUiState.copy((MemoDetailUiState) value, false, 0, null, NoDialog.INSTANCE, 2039)));
                return Unit.a;
        }
    }
}
