/*
 * Checks the UI end to end through AppRunner's helpers against a fresh stub backend: login errors,
 * each menu screen's text, sharing and logout. Background work runs inline during each test, and
 * the default executor is restored afterwards so the static executor does not stay synchronous for
 * later tests. The logout test also listens on the application's event dispatcher for the
 * unsubscribe action.
 */
package com.obmebex.app;

import android.app.Activity;
import android.content.Intent;

import com.obmebex.app.chatDispatcher.events.UnsubscribeToChannelAction;
import com.obmebex.app.internal.MainActivity_;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.obmebex.app.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void runBackgroundWorkInline() {
        BackgroundExecutor.setExecutor(Runnable::run);
    }

    @After
    public void restoreExecutor() {
        // BackgroundExecutor's executor is static, so restoring the default keeps inline execution
        // from leaking into other test classes run in the same process.
        BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
    }

    private LaunchChooserActivity launch() {
        return Robolectric.buildActivity(LaunchChooserActivity.class).setup().get();
    }

    private Activity signedIn() {
        return signIn(launch(), "ana@example.com", "ana123");
    }

    @Test
    public void loginShowsErrorsThenOpensTheMainScreen() {
        LaunchChooserActivity launch = launch();
        // Each failed sign-in returns null and leaves its message in the error view, and the same
        // launch activity is reused for the next attempt.
        assertNull(signIn(launch, "ana@example.com", "wrong"));
        assertEquals("E-mail ou senha inválidos", text(launch, R.id.error));
        assertNull(signIn(launch, "", "ana123"));
        assertEquals("Preencha os campos obrigatórios", text(launch, R.id.error));

        assertNotNull(signIn(launch, "ana@example.com", "ana123"));
        // A successful login finishes the launch activity, and a newly built launch activity then
        // starts the main screen right away.
        assertTrue(launch.isFinishing());
        assertEquals(MainActivity_.class.getName(), shadowOf(launch()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachScreenShowsTheBackendsData() {
        Activity main = signedIn();
        // The first screen is shown without a click; the entries at menu indexes 1 to 3 are then
        // opened and compared with the seeded data.
        assertTrue(text(main, R.id.text).contains("Sala 5G\n  O futuro do 5G · Paulo Reis · Marta Costa"));
        assertTrue(open(main, 1).contains("Carla · Fibra Norte"));
        assertEquals("Carla\n", open(main, 2));
        assertEquals("Ana\nana@example.com\nTelemar\nEngenheira", open(main, 3));
    }

    @Test
    public void shareOpensTheChooser() {
        Activity main = signedIn();
        // Entry 4 starts a chooser wrapping a plain-text share intent instead of changing the text
        // view.
        open(main, 4);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void logoutClearsTheUserAndReturnsToTheLogin() {
        List<Object> posted = new ArrayList<>();
        // Subscribing before sign-in makes sure the unsubscribe action posted by logout is
        // captured, and exactly one must arrive.
        ObmebexApplication_.getInstance().EVENT_DISPATCHER.register(new Object() {
            @Subscribe
            public void unsubscribed(UnsubscribeToChannelAction action) {
                posted.add(action);
            }
        });
        Activity main = signedIn();
        open(main, 5);

        assertTrue(main.isFinishing());
        assertEquals(1, posted.size());
        // Logout clears the token, finishes the main activity and returns to login, whose new
        // instance shows the login button again.
        assertEquals("", AccountsTest.prefs().token().get());
        assertEquals(LaunchChooserActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(launch().findViewById(R.id.login));
    }
}
