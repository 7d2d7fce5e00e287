/*
 * Declares an empty final class that has no members at all.
 */
package app.billing.api;

public final class FlowHelper {
}
