/*
 * Scheduler thread that first takes a permit from the owner's semaphore, then runs
 * PrioritizedTasks from its queue, lowering the priority of non-preferred ones. When the queue is
 * empty it waits on its own lock for up to 30 seconds. If the queue is still empty after that,
 * checked under the scheduler lock, the thread shuts down: it releases the permit, notifies
 * waiters on the scheduler lock, and clears the scheduler's worker or network reference that
 * points to it.
 */
package app.concurrent;

import java.util.concurrent.BlockingQueue;

public final class WorkerThread extends Thread {
    public final Object lock;
    public boolean finished = false;
    public final BlockingQueue taskQueue;
    public final UploadScheduler owner;

    public WorkerThread(UploadScheduler owner, String name, BlockingQueue queue) {
        this.owner = owner;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(queue);
        this.lock = new Object();
        this.taskQueue = queue;
        setName(name);
    }

    /**
     * finished, guarded by the scheduler lock, makes this idempotent. The call in run and the
     * later one in finally therefore release the permit only once.
     */
    public final void shutdown() {
        UploadScheduler scheduler = this.owner;
        synchronized (scheduler.schedulerLock) {
            if (finished) {
                return;
            }
            scheduler.threadPermits.release();
            scheduler.schedulerLock.notifyAll();
            // Only the slot that holds this thread is cleared. A thread in neither slot is logged
            // as an error, but is still marked finished.
            if (this == scheduler.workerThread) {
                scheduler.workerThread = null;
            } else if (this == scheduler.networkThread) {
                scheduler.networkThread = null;
            } else {
                DebugLogger logger = ((AppController) scheduler.controller).logger;
                AppController.requireInitialized(logger);
                logger.error.log("Current scheduler thread is neither worker nor network");
            }
            finished = true;
        }
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        boolean acquired = false;
        // Retries until a permit is obtained. An interrupt is logged and does not end the thread.
        while (!acquired) {
            try {
                this.owner.threadPermits.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                DebugLogger debugLogger = ((AppController) this.owner.controller).logger;
                AppController.requireInitialized(debugLogger);
                debugLogger.info.logValue(e, String.valueOf(getName()).concat(" was interrupted"));
            }
        }
        try {
            int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                PrioritizedTask task = (PrioritizedTask) this.taskQueue.poll();
                if (task != null) {
                    // Preferred tasks run at the thread's starting priority, and others at 10, a
                    // lower priority on Android, where larger numbers are less urgent.
                    android.os.Process.setThreadPriority(true != task.preferred ? 10 : threadPriority);
                    task.run();
                } else {
                    synchronized (this.lock) {
                        // Peeking under the lock avoids waiting when a task arrived between poll
                        // and taking the lock.
                        if (this.taskQueue.peek() == null) {
                            this.owner.getClass();
                            // Wait up to 30 seconds for new tasks.
                            try {
                                this.lock.wait(30000L);
                            } catch (InterruptedException e2) {
                                DebugLogger logger = ((AppController) this.owner.controller).logger;
                                AppController.requireInitialized(logger);
                                logger.info.logValue(e2, String.valueOf(getName()).concat(" was interrupted"));
                            }
                        }
                    }
                    synchronized (this.owner.schedulerLock) {
                        // Emptiness is checked again under the scheduler lock, which shutdown also
                        // takes. A non-empty queue sends the thread back to polling instead of
                        // exiting.
                        if (this.taskQueue.peek() == null) {
                            shutdown();
                            return;
                        }
                    }
                }
            }
        } finally {
            shutdown();
        }
    }
}
