// Stand-in for Google's User Messaging Platform SDK (a consent service, not available here):
// an error from a consent request or form.
package com.google.android.ump;

/**
 * Carries only a message. The SDK's FormError also has getErrorCode().
 */
public final class FormError {
    private final String message;

    FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
