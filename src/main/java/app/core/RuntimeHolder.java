/*
 * Keeps one ServiceRuntime reference, set once at construction.
 */
package app.core;

public final class RuntimeHolder {

    public final ServiceRuntime runtime;

    public RuntimeHolder(ServiceRuntime runtime) {
        this.runtime = runtime;
    }
}
