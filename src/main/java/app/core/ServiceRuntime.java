/*
 * Holds the logger. checkInitialized throws IllegalStateException when handed a null logger and
 * otherwise returns quietly.
 */
package app.core;

public final class ServiceRuntime {

    public final Logger logger;

    public ServiceRuntime(Logger logger) {
        this.logger = logger;
    }

    public static void checkInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
