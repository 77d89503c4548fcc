/*
 * A Kotlin one-argument callback that cancels the held CoroutineJob whenever invoked, ignoring its
 * argument and returning Unit.
 */
package app.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import jobs.CoroutineJob;

public final class JobCancelHandler implements Function1 {

    public JobCancelHandler(CoroutineJob job, int kind) {
        this.kind = kind;
        this.job = job;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // All branches act alike; kind only distinguishes instances.
        switch(i) {
            case 0:
                job.cancel();
                return Unit.INSTANCE;
            case 1:
                job.cancel();
                return Unit.INSTANCE;
            default:
                job.cancel();
                return Unit.INSTANCE;
        }
    }

    public final int kind;
    public final CoroutineJob job;
}
