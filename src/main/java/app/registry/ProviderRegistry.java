package app.registry;

import plugins.ErrorHandler;
import reactive.Scheduler;
import scheduler.ConfigScheduler;
import scheduler.ImmediateScheduler;
import scheduler.LoggerScheduler;
import scheduler.NetworkScheduler;
import scheduler.StorageScheduler;

import java.util.concurrent.Callable;

/**
 * Registers four scheduler providers with ErrorHandler once, when this class loads. Only the
 * scheduler returned for the network provider is kept, in service.
 */
public final class ProviderRegistry {

    public static final Scheduler service;

    /**
     * Each Provider/Holder pair defers building its scheduler until the holder class is first
     * initialized, which happens no earlier than the first call().
     */
    public static final class LoggerProvider implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return LoggerHolder.instance;
        }
    }

    public static final class LoggerHolder {
        public static final Scheduler instance = new LoggerScheduler();
    }

    public static final class ConfigProvider implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return ConfigHolder.instance;
        }
    }

    public static final class ConfigHolder {
        public static final Scheduler instance = new ConfigScheduler();
    }

    public static final class StorageProvider implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return StorageHolder.instance;
        }
    }

    public static final class StorageHolder {
        public static final Scheduler instance = new StorageScheduler();
    }

    public static final class NetworkProvider implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return NetworkHolder.instance;
        }
    }

    public static final class NetworkHolder {
        public static final Scheduler instance = new NetworkScheduler();
    }

    static {
        // Registration order is config, logger, storage, then network. Only the last call's return
        // value is stored.
        ErrorHandler.initScheduler(new ConfigProvider());
        ErrorHandler.initScheduler(new LoggerProvider());
        ErrorHandler.initScheduler(new StorageProvider());
        // Reading the field forces initialization of ImmediateScheduler
        ImmediateScheduler immediate = ImmediateScheduler.INSTANCE;
        ImmediateScheduler immediateCopy = ImmediateScheduler.INSTANCE;
        service = ErrorHandler.initScheduler(new NetworkProvider());
    }
}
