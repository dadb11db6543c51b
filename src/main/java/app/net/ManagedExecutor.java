/*
 * Declares two operations, shutdown and isRunning, that implementing classes must supply.
 */
package app.net;

public interface ManagedExecutor {
    void shutdown();

    boolean isRunning();
}
