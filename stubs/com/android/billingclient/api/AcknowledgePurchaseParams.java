// Stand-in for Google Play Billing, which is not served here: it answers unpaid.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {

    private String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * No check here; the real builder throws when no purchase token is set.
         */
        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
