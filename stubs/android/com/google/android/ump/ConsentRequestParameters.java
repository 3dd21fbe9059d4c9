// Stand-in for Google's User Messaging Platform SDK (a consent service, not available here):
// the parameters of a consent info update. They carry nothing here.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    /**
     * This Builder has no setters, unlike the SDK's, which has setters such as
     * setTagForUnderAgeOfConsent.
     */
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
