package unnamed;

/**
 * A unit of work for ThreadUtil or MainThreadExecutor.
 */
public abstract class AdTask implements Runnable {
}
