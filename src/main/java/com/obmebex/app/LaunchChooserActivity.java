/*
 * Chooses the first screen: a non-empty stored token opens the main screen at once, else a sign-in
 * form appears whose button runs the e-mail login on a background thread and, back on the UI
 * thread, opens the main screen or shows the reply's error text.
 */
package com.obmebex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.obmebex.app.api.payloads.AuthenticationResponsePayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.internal.MainActivity_;
import com.obmebex.app.repositories.production.ProductionLoginRepository;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Opens the main screen for a signed-in user; else signs in by e-mail first.
 */
public class LaunchChooserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any non-empty token counts as signed in; returning before setContentView means the form
        // is never built.
        if (!new UserPrefs_(this).token().get().isEmpty()) {
            openMainScreen();
            return;
        }

        setContentView(R.layout.activity_launch_chooser);
        findViewById(R.id.login).setOnClickListener(view -> login(
                ((EditText) findViewById(R.id.email)).getText().toString(),
                ((EditText) findViewById(R.id.password)).getText().toString()));
    }

    private void login(String email, String password) {
        BackgroundExecutor.execute(() -> {
            AuthenticationResponsePayload payload = new ProductionLoginRepository().loginViaEmail(email, password);
            // Views may only change on the UI thread, hence the hop back.
            runOnUiThread(() -> {
                if (payload.wasSuccess()) {
                    openMainScreen();
                } else {
                    ((TextView) findViewById(R.id.error)).setText(payload.getError());
                }
            });
        });
    }

    private void openMainScreen() {
        startActivity(new Intent(this, MainActivity_.class));
        // finish keeps Back on the main screen from reopening this form.
        finish();
    }
}
