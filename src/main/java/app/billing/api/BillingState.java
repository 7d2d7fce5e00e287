package app.billing.api;

import androidx.annotation.NonNull;

/**
 * Result of a billing operation.
 */
public final class BillingState {

  /**
   * Set only through BillingResultBuilder and not changed after build().
   */
  private int responseCode;
  private String debugMessage;

  /**
   * Creates a {@code BillingResultBuilder} instance.
   */
  @NonNull
  public static BillingResultBuilder newBuilder() {
    return new BillingResultBuilder();
  }

  /**
   * Returns the response code.
   */
  public int getResponseCode() {
    return this.responseCode;
  }

  /**
   * Returns the debug message.
   */
  @NonNull
  public String getDebugMessage() {
    return this.debugMessage;
  }

  /**
   * Builder to create a BillingState object.
   */
  public static class BillingResultBuilder {

    /**
     * Defaults to an empty string, so getDebugMessage() returns non-null unless null is passed in.
     * responseCode defaults to 0.
     */
    private String debugMessage = "";
    private int responseCode;

    private BillingResultBuilder() {}

    /**
     * Sets the response code for the BillingState being built.
     */
    @NonNull
    public BillingResultBuilder setResponseCode(int responseCode) {
      this.responseCode = responseCode;
      return this;
    }

    /**
     * Sets the debug message for the BillingState being built.
     */
    @NonNull
    public BillingResultBuilder setDebugMessage(@NonNull String debugMessage) {
      this.debugMessage = debugMessage;
      return this;
    }

    /**
     * Creates an {@code BillingState} reflecting the information provided to this builder.
     */
    @NonNull
    public BillingState build() {
      // Each call makes a new BillingState, so reusing the builder does not alter earlier results.
      final BillingState result = new BillingState();
      result.responseCode = this.responseCode;
      result.debugMessage = this.debugMessage;
      return result;
    }
  }
}
