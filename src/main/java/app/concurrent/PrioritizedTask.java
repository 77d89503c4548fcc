/*
 * FutureTask that a priority queue can order. Tasks flagged preferred sort ahead of the others.
 * Among tasks with the same flag, the lower sequence number, drawn from the scheduler's shared
 * counter, comes first, which keeps submission order. A failure is logged with the task's
 * description before the future records it.
 */
package app.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {
    public final long sequenceNumber;
    public final String description;
    public final boolean preferred;
    public final UploadScheduler owner;

    public PrioritizedTask(UploadScheduler owner, Runnable runnable, boolean preferred, String description) {
        super(runnable, null);
        // getAndIncrement on the static counter gives each new task a larger number than every
        // task created before it.
        this.sequenceNumber = UploadScheduler.taskCounter.getAndIncrement();
        this.owner = owner;
        this.description = description;
        this.preferred = preferred;
        // A task that draws Long.MAX_VALUE is still created, but an index overflow is logged as an
        // error.
        if (sequenceNumber == Long.MAX_VALUE) {
            DebugLogger logger = ((AppController) owner.controller).logger;
            AppController.requireInitialized(logger);
            logger.error.log("Tasks index overflow");
        }
    }

    public PrioritizedTask(UploadScheduler owner, Callable callable, boolean preferred) {
        super(callable);
        this.sequenceNumber = UploadScheduler.taskCounter.getAndIncrement();
        this.owner = owner;
        // Callable tasks have no caller-supplied description, so failures are logged under this
        // fixed text.
        this.description = "Task exception on worker thread";
        this.preferred = preferred;
        if (sequenceNumber == Long.MAX_VALUE) {
            DebugLogger logger = ((AppController) owner.controller).logger;
            AppController.requireInitialized(logger);
            logger.error.log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object obj) {
        PrioritizedTask other = (PrioritizedTask) obj;
        boolean thisPreferred = this.preferred;
        boolean otherPreferred = other.preferred;
        // Preference decides first. For example, a preferred this against a non-preferred other
        // returns -1, so this one runs first.
        if (thisPreferred != otherPreferred) {
            return !thisPreferred ? 1 : -1;
        }
        long sequence = this.sequenceNumber;
        long otherSequence = other.sequenceNumber;
        // With equal preference, the sequence numbers decide: 5 against 7 gives -1, and 7 against
        // 5 gives 1. Equal numbers log a warning and return 0.
        if (sequence >= otherSequence) {
            if (sequence <= otherSequence) {
                DebugLogger logger = ((AppController) this.owner.controller).logger;
                AppController.requireInitialized(logger);
                logger.warn.logValue(sequence, "Two tasks share the same index. index");
                return 0;
            }
            return 1;
        }
        return -1;
    }

    @Override
    public final void setException(Throwable throwable) {
        DebugLogger logger = ((AppController) this.owner.controller).logger;
        AppController.requireInitialized(logger);
        logger.error.logValue(throwable, this.description);
        super.setException(throwable);
    }
}
