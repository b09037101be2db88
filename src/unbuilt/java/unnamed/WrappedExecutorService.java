/*
 * Adapts an ExecutorService or a ThreadPoolExecutor to AbstractExecutorService, so that every
 * submitted task becomes an ObservableFutureTask. In mode 0 all lifecycle calls go to the
 * delegate. In mode 1 only execute is forwarded: the wrapper reports that it is never shut down or
 * terminated, and it rejects shutdown, shutdownNow and awaitTermination. close shuts down and then
 * waits, in the AutoCloseable style.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WrappedExecutorService extends AbstractExecutorService implements AutoCloseable, ExecutorService {
    /**
     * The value is 1 when the constructor argument's static type is ThreadPoolExecutor, since that
     * overload is more specific, and 0 for any other ExecutorService.
     */
    public final byte mode;
    public final ExecutorService delegate;

    @Override
    public final Future submit(Runnable runnable) {
        // The casts hold because both newTaskFor overrides create an ObservableFutureTask, which
        // AbstractExecutorService.submit executes and then returns.
        return (ObservableFuture) super.submit(runnable);
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        return (ObservableFuture) super.submit(runnable, result);
    }

    public final ObservableFuture submit(Callable task) {
        return (ObservableFuture) super.submit(task);
    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        return new ObservableFutureTask(callable);
    }

    public WrappedExecutorService(ThreadPoolExecutor executor) {
        this.mode = 1;
        this.delegate = executor;
    }

    public WrappedExecutorService(ExecutorService executorService) {
        this.mode = 0;
        this.delegate = executorService;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        switch (this.mode) {
            case 0:
                return this.delegate.awaitTermination(timeout, unit);
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void close() {
        if ((ExecutorService) this == ForkJoinPool.commonPool()) {
            return;
        }

        // In mode 1, isTerminated is false and shutdown throws UnsupportedOperationException, so
        // close throws before it starts waiting.
        boolean terminated = isTerminated();
        if (!terminated) {
            shutdown();
            boolean interrupted = false;
            // Waits in one-day steps until the delegate terminates. The first interrupt triggers
            // shutdownNow and later ones only continue the wait. The interrupt status is restored
            // after the loop.
            while (!terminated) {
                try {
                    terminated = awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        shutdownNow();
                        interrupted = true;
                    }
                }
            }

            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void execute(Runnable command) {
        byte mode = this.mode;
        Executor delegate = this.delegate;
        switch (mode) {
            case 0:
                delegate.execute(command);
                return;
            default:
                ((ThreadPoolExecutor) delegate).execute(command);
                return;
        }
    }

    @Override
    public final boolean isShutdown() {
        switch (mode) {
            case 0:
                return delegate.isShutdown();
            default:
                return false;
        }
    }

    @Override
    public final boolean isTerminated() {
        switch (mode) {
            case 0:
                return delegate.isTerminated();
            default:
                return false;
        }
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object value) {
        // Wraps the runnable with its fixed result, so both submit forms produce the same
        // ObservableFutureTask type.
        Callable callable = Executors.callable(runnable, value);
        return new ObservableFutureTask(callable);
    }

    @Override
    public final void shutdown() {
        switch (mode) {
            case 0:
                delegate.shutdown();
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final List shutdownNow() {
        switch (mode) {
            case 0:
                return delegate.shutdownNow();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final ObservableFuture submit(ListenableTask task) {
        return (ObservableFuture) super.submit(task);
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                // Mode 0 appends the delegate's string in brackets after the default Object form.
                return super.toString() + "[" + delegate + "]";
            default:
                return super.toString();
        }
    }
}
