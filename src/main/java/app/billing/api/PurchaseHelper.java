/*
 * Defines a final class with no declared fields or methods.
 */
package app.billing.api;

public final class PurchaseHelper {
}
