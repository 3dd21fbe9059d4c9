// Stand-in for Google's User Messaging Platform SDK (a consent service, not available here):
// the SDK entry point. Consent info updates always succeed; consent is not
// required and no form is available unless a test says otherwise. Showing a
// form counts as the user answering it, so the status becomes OBTAINED.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final StandInConsentInformation CONSENT_INFORMATION =
            new StandInConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadConsentForm(Context context,
            OnConsentFormLoadSuccessListener successListener,
            OnConsentFormLoadFailureListener failureListener) {
        // Succeeds at once, even when formAvailable is false, and never calls failureListener. The
        // SDK loads the form over the network and can report a failure instead.
        successListener.onConsentFormLoadSuccess(new ConsentForm() {
            @Override
            public void show(Activity activity, OnConsentFormDismissedListener listener) {
                CONSENT_INFORMATION.consentStatus = ConsentInformation.ConsentStatus.OBTAINED;
                if (listener != null) {
                    listener.onConsentFormDismissed(null);
                }
            }
        });
    }

    /** Only tests call this, to set what the stand-in reports. */
    public static void setStandInState(int consentStatus, boolean formAvailable) {
        CONSENT_INFORMATION.consentStatus = consentStatus;
        CONSENT_INFORMATION.formAvailable = formAvailable;
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    private static final class StandInConsentInformation implements ConsentInformation {
        private int consentStatus = ConsentStatus.NOT_REQUIRED;
        private boolean formAvailable;

        @Override
        public int getConsentStatus() {
            return consentStatus;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return formAvailable;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                OnConsentInfoUpdateSuccessListener successListener,
                OnConsentInfoUpdateFailureListener failureListener) {
            // Calls back at once on the calling thread and ignores the parameters. The SDK answers
            // asynchronously once its request completes.
            successListener.onConsentInfoUpdateSuccess();
        }
    }
}
