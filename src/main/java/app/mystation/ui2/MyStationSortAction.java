/*
 * No-argument action for the sort fragment: id 0 runs v8_2.a(fragment).n(), and any other id
 * starts a SuspendTask for the fragment's edit view model through j0.q.
 */
package app.mystation.ui2;

import zallato.fun.myroute.feature.mystation.view.fragment.mystation.MyStationSortFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.myroute.async.MyStationEditViewModel;
import app.myroute.async.SuspendTask;
import o70.j0;
import app.lifecycle.ext.b1_2;
import app.core2.v8_2;

public final class MyStationSortAction implements Function0 {
    /**
     * Only 0 is checked; every other value, negatives included, takes the second branch.
     */
    public final int id;
    public final MyStationSortFragment fragment;

    public MyStationSortAction(MyStationSortFragment myStationSortFragment, int i) {
        this.id = i;
        this.fragment = myStationSortFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        MyStationSortFragment myStationSortFragment = this.fragment;
        switch (id) {
            case 0:
                v8_2.a(myStationSortFragment).n();
                return Unit.INSTANCE;
            default:
                // The view model is fetched from the fragment on each call and passed to both
                // b1_2.l and the task.
                MyStationEditViewModel viewModel = myStationSortFragment.getViewModel();
                j0.q(b1_2.l(viewModel), null, null, new SuspendTask(viewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
