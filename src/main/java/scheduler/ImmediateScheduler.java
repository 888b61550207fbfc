/*
 * Runs RxJava work on the thread that schedules it instead of handing it to another thread. Direct
 * scheduling runs the task at once, or blocks the caller for the delay first. Each worker keeps a
 * priority queue ordered by due time, then by arrival. Only the first caller into enqueue drains
 * that queue, so tasks scheduled from inside a running task wait their turn instead of nesting.
 * Delayed tasks are wrapped in DelayedTask, which sleeps on the draining thread until its due
 * time.
 */
package scheduler;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Scheduler;

import java.util.Objects;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Scheduler that executes tasks immediately on the current thread in a blocking or queued manner.
 */
public final class ImmediateScheduler extends Scheduler {

    /** Shareable trampoline scheduler. */
    public static final ImmediateScheduler INSTANCE = new ImmediateScheduler();

    @Override
    public Disposable scheduleDirect(Runnable run) {
        // The task has already finished when this returns, so there is nothing left to cancel.
        run.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the calling thread for the whole delay. If interrupted, the flag is restored,
            // the error goes to the global handler and run never executes.
            unit.sleep(delay);
            Objects.requireNonNull(run, "run is null").run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(ex);
        }
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Worker createWorker() {
        return new ImmediateWorker();
    }

    public static final class DelayedTask implements Runnable {

        public final Runnable task;

        public final ImmediateWorker worker;

        public final long dueTime;

        public DelayedTask(Runnable task, ImmediateWorker worker, long dueTime) {
            this.task = task;
            this.worker = worker;
            this.dueTime = dueTime;
        }

        @Override
        public void run() {
            // Disposal is checked before and after the sleep, so a worker disposed while this task
            // waits skips the task.
            if (!worker.disposed) {
                long now = worker.now(TimeUnit.MILLISECONDS);
                // Example: a task due at 1100 ms with now at 1040 sleeps 60 ms; a task already
                // past due runs at once.
                if (dueTime > now) {
                    try {
                        Thread.sleep(dueTime - now);
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(ex);
                        return;
                    }
                }
                if (!worker.disposed) {
                    task.run();
                }
            }
        }

    }

    public static final class ImmediateWorker extends Worker {

        public final PriorityBlockingQueue<TimedTask> queue = new PriorityBlockingQueue<>();

        public final AtomicInteger workInProgress = new AtomicInteger();

        public final AtomicInteger sequence = new AtomicInteger();

        public volatile boolean disposed;

        public Disposable enqueue(Runnable run, long dueTime) {
            if (disposed) return EmptyDisposable.INSTANCE;
            TimedTask timed = new TimedTask(run, dueTime, sequence.incrementAndGet());
            queue.add(timed);
            // Only the call that moves workInProgress up from 0 drains the queue. Nested calls
            // made by a running task just leave their entry for that loop.
            if (workInProgress.getAndIncrement() == 0) {
                int missed = 1;
                for (; ; ) {
                    if (disposed) {
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }
                    timed = queue.poll();
                    if (timed == null) {
                        // A nonzero result means more enqueues happened during the drain, so the
                        // loop polls again. For example, one nested enqueue raises the counter to
                        // 2, the new entry runs, and two empty polls bring the counter back to 0.
                        missed = workInProgress.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                        continue;
                    }
                    if (!timed.disposed) {
                        timed.task.run();
                    }
                }
            } else {
                // Entries left for the draining loop can be cancelled: disposing marks the entry
                // and removes it from the queue.
                return Disposables.fromRunnable(new RemoveTask(timed));
            }
        }

        @Override
        public Disposable schedule(Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            long now = now(TimeUnit.MILLISECONDS);
            // Due time is absolute, in milliseconds: a 2-second delay scheduled at 5000 ms is due
            // at 7000 ms.
            long dueTime = unit.toMillis(delay) + now;
            return enqueue(new DelayedTask(run, this, dueTime), dueTime);
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        public final class RemoveTask implements Runnable {

            public final TimedTask timedTask;

            public RemoveTask(TimedTask timedTask) {
                this.timedTask = timedTask;
            }

            @Override
            public void run() {
                timedTask.disposed = true;
                queue.remove(timedTask);
            }

        }
    }

    public static final class TimedTask implements Comparable {

        public final Runnable task;

        public final long time;

        public final int sequence;

        public volatile boolean disposed;

        public TimedTask(Runnable task, Long time, int sequence) {
            this.task = task;
            this.time = time;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(Object o) {
            // An earlier due time sorts first. Equal times fall back to the sequence number, so
            // those tasks run in the order they were enqueued.
            int c = time < ((TimedTask) o).time ? -1 : (time > ((TimedTask) o).time ? 1 : 0);
            if (c == 0) {
                c = sequence < ((TimedTask) o).sequence ? -1 : (sequence > ((TimedTask) o).sequence ? 1 : 0);
            }
            return c;
        }
    }

}
