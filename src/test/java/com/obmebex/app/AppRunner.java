/*
 * Drives the UI like a user, with signIn, open and text also used as helpers by AppTest. signIn
 * fills the login form, clicks, drains the main looper and builds a MainActivity_ from the next
 * started intent; open clicks a menu child and reads the text view; text returns empty text when a
 * view is absent.
 */
package com.obmebex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmebex.app.internal.MainActivity_;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app in Robolectric against the backend replacement, signs in with
 * -Demail and -Dpassword, opens each menu entry and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void run() {
        // Running background tasks inline makes repository calls finish before the looper is
        // idled, so screen text is ready when read.
        BackgroundExecutor.setExecutor(Runnable::run);
        LaunchChooserActivity launch = Robolectric.buildActivity(LaunchChooserActivity.class).setup().get();
        Activity main = signIn(launch, System.getProperty("email", ""), System.getProperty("password", ""));
        System.out.println(main == null ? "Login: " + text(launch, R.id.error) : "Signed in");

        // When sign-in fails, an empty layout gives the loop zero iterations, so the null main is
        // not used.
        LinearLayout menu = main == null ? new LinearLayout(launch) : main.findViewById(R.id.menu);
        for (int index = 0; index < menu.getChildCount(); index++) {
            System.out.println("== " + ((TextView) menu.getChildAt(index)).getText());
            String shown = open(main, index);
            // A menu entry either updates the text view or starts another activity; when an
            // activity was started, its intent is printed instead of the text.
            Intent started = shadowOf(main).getNextStartedActivity();
            System.out.println(started == null ? shown : "opened " + started);
        }
    }

    static Activity signIn(LaunchChooserActivity launch, String email, String password) {
        ((EditText) launch.findViewById(R.id.email)).setText(email);
        ((EditText) launch.findViewById(R.id.password)).setText(password);
        launch.findViewById(R.id.login).performClick();
        // Idling the main looper runs the UI work posted by the click before the started intent is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(launch).getNextStartedActivity();
        // No started intent means login failed and is reported as null; otherwise the started
        // intent itself builds the main activity, so its extras reach it.
        return started == null ? null : Robolectric.buildActivity(MainActivity_.class, started).setup().get();
    }

    static String open(Activity main, int entry) {
        ((LinearLayout) main.findViewById(R.id.menu)).getChildAt(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text(main, R.id.text);
    }

    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
