/*
 * Declares an empty final class with no fields or methods.
 */
package app.billing.api;

public final class BillingClientHelper {
}
