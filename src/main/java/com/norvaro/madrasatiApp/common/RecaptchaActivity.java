/*
 * Abstract base activity that puts a SafetyNet reCAPTCHA check in front of an action.
 * ShowCaptcherImageSecurity starts the check with the site key given and registers both listeners
 * against this activity, so the Tasks API drops them if the activity stops first. The runnable
 * then runs on success and on failure alike.
 */
package com.norvaro.madrasatiApp.common;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.norvaro.madrasatiApp.common.base.BaseActivity;

import org.androidannotations.annotations.EActivity;

@EActivity
public abstract class RecaptchaActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Both outcomes end in runnable.run(), so the caller's action goes ahead whatever the
     * verification result, and runnable must not be null.
     */
    public void ShowCaptcherImageSecurity(final Runnable runnable) {
        SafetyNet.getClient(this).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(this,
                        new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
                            @Override
                            public void onSuccess(SafetyNetApi.RecaptchaTokenResponse response) {

                                runnable.run();
                            }
                        })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        runnable.run();
                    }
                });
    }


}
