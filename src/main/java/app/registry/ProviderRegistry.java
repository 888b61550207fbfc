/*
 * Builds the app's RxJava base schedulers through the RxJavaPlugins init hooks. Each scheduler
 * comes from a provider Callable whose value lives in a nested holder class. Holders follow the
 * lazy-holder idiom: a holder's instance is constructed only when its provider's call() first
 * reads it. That read happens when RxJavaPlugins invokes the provider during the static block.
 * Class loading therefore creates the schedulers in the block's order.
 */
package app.registry;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import scheduler.ImmediateScheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.IoScheduler;

import java.util.concurrent.Callable;

/**
 * Registers four scheduler providers with RxJavaPlugins once, when this class loads. Only the
 * scheduler returned for the network provider is kept, in scheduler.
 */
public final class ProviderRegistry {

    /**
     * Assigned exactly once, in the static block, to whatever initNewThreadScheduler returns. If
     * an init handler is installed in RxJavaPlugins before this class loads, the value can differ
     * from NetworkHolder.instance.
     */
    public static final Scheduler scheduler;

    public static final class LoggerProvider implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return LoggerHolder.instance;
        }
    }

    /**
     * The JVM initializes a holder, and so constructs its scheduler, only on the first read of
     * instance. Class-initialization locking makes that construction happen once, even across
     * threads.
     */
    public static final class LoggerHolder {
        public static final Scheduler instance = new ComputationScheduler();
    }

    public static final class ConfigProvider implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return ConfigHolder.instance;
        }
    }

    public static final class ConfigHolder {
        public static final Scheduler instance = new SingleScheduler();
    }

    public static final class StorageProvider implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return StorageHolder.instance;
        }
    }

    public static final class StorageHolder {
        public static final Scheduler instance = new IoScheduler();
    }

    public static final class NetworkProvider implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return NetworkHolder.instance;
        }
    }

    public static final class NetworkHolder {
        public static final Scheduler instance = new NewThreadScheduler();
    }

    static {
        // Only the last init call's return value is kept; the first three results are discarded.
        // The order therefore matters only as the order in which the schedulers are constructed.
        RxJavaPlugins.initSingleScheduler(new ConfigProvider());
        RxJavaPlugins.initComputationScheduler(new LoggerProvider());
        RxJavaPlugins.initIoScheduler(new StorageProvider());
        // Reading the field forces initialization of ImmediateScheduler
        ImmediateScheduler immediate = ImmediateScheduler.INSTANCE;
        scheduler = RxJavaPlugins.initNewThreadScheduler(new NetworkProvider());
    }
}
