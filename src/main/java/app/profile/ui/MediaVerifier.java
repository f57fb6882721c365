/*
 * Runs an external identity verification flow and maps its outcome onto VerifyCallback.
 * getInstance lazily creates one shared instance on first use. startVerification packs the request
 * and display options into a Bundle and passes them, with the application context, to an
 * initialization call. Only after that call succeeds is the verification itself started with the
 * caller's context, and its result is turned into onSuccess or onFailure.
 */
package app.profile.ui;

import android.content.Context;
import android.os.Bundle;

import d.s.a.e.a_2;

public class MediaVerifier {

    public static MediaVerifier instance;

    public static MediaVerifier getInstance() {
        if (instance == null) {
            instance = new MediaVerifier();
        }
        return instance;
    }

    /**
     * `callback` may be null; every outcome checks it before use, so a null callback just drops
     * the result.
     */
    public void startVerification(final Context context, final long uid, final String name, final String cardId, final String authMonitorId, String cardAuthId, final VerifyCallback callback) {
        Bundle configs = new Bundle();
        // The request carries cardAuthId, cardId, name, uid as a decimal string and authMonitorId,
        // together with fixed strings passed as given.
        d.s.a.c.b_2.e_2 verifyRequest = new d.s.a.c.b_2.e_2(cardAuthId,
                cardId, "YOUR_APP_ID", "1.0.0",
                name, String.valueOf(uid), authMonitorId,
                a_2.c_2.GRADE, "YjLokHpAA9PCuNEHPHufGXOFkYaQB//ymKdyOHuhcdP6IzOzQ/X+WkFoOq4Ed41WIS33MJ7hJye00zLchqdfqo522ZAdqq1KcMZyBjtxrTeCW2EGs1U57KpblS7ogxeuteYK4c+Rsy3vm8ZYLLX0De4qzf2dEyAc7kzr0tzRuBAbX7R62bngfgnRD9/ZdK4bx1f5BZh2vDQ4HDww5VuTXyOljAzHoX5ZIj/gAgQZhh63iUXEC+q6VI/sgKbLn5g3FQ7tccRvNB9BElvXQREncYs5wTWcQNoB51WlebRnU7nP6xA1HFXtrByu+E20UV82HQSCgcTnbnlBkWP2P6nvtQ==");
        // The options travel under plain string keys, so a misspelled key is not caught when
        // compiling.
        configs.putSerializable("inputData", verifyRequest);
        configs.putBoolean("showSuccessPage", false);
        configs.putBoolean("showFailPage", false);
        configs.putString("colorMode", "custom");
        configs.putBoolean("videoUpload", true);
        configs.putBoolean("isDetectCloseEyes", false);
        configs.putBoolean("playVoice", true);
        configs.putString("compareType", "idCard");
        configs.putBoolean("isEnableLog", false);
        d.s.a.c.b_2.F0().a(context.getApplicationContext(), configs, new d.s.a.c.c.a_2() {
            @Override
            public void a() {
                // Nested in the success callback so the flow starts only after initialization has
                // succeeded.
                d.s.a.c.b_2.F0().a(context, result -> {
                    // A null result, or a false b(), is reported as a failure with a null message;
                    // otherwise onSuccess receives result.a().
                    if (result == null || !result.b()) {
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(result.a());
                    }
                });
            }

            @Override
            public void a(d.s.a.c.d.a_2 error) {
                if (callback != null) {
                    // Initialization failures forward the value of error.a() as the message.
                    callback.onFailure(error.a());
                }
            }
        });
    }

    /**
     * onFailure may receive null when the flow returned no usable result.
     */
    public interface VerifyCallback {
        void onSuccess(String authResult);
        void onFailure(String errorMsg);
    }
}
