/*
 * Empty class that carries no state or behavior of its own.
 */
package app.query;

public class QueryView {
}
