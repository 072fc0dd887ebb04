/*
 * Exercises ProductionLoginRepository and ProductionProfileRepository against the stub backend
 * started by the Backend rule, checking both the payloads returned and what is persisted in
 * UserPrefs_. prefs builds a fresh UserPrefs_ on the application instance, and storedUser decodes
 * the JSON user it holds with Gson. Because each test gets a new backend process with seed data,
 * ids, tokens and positions start from the same state each time.
 */
package com.obmebex.app;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.obmebex.app.api.payloads.AuthenticationResponsePayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.production.ProductionLoginRepository;
import com.obmebex.app.repositories.production.ProductionProfileRepository;
import com.obmebex.app.values.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    @Rule
    public Backend backend = new Backend();

    private final ProductionLoginRepository login = new ProductionLoginRepository();

    /**
     * A new preference wrapper each call; it reads the application's shared preferences, so it
     * sees whatever the repositories wrote.
     */
    static UserPrefs_ prefs() {
        return new UserPrefs_(ObmebexApplication_.getInstance());
    }

    static User storedUser() {
        // userObject holds the user as JSON, which Gson maps onto User by field name.
        return new Gson().fromJson(prefs().userObject().get(), User.class);
    }

    @Test
    public void signUpStoresTheUserAndRefusesTakenOrEmptyFields() {
        // A successful registration already writes the new account's id, 4 here, to preferences,
        // so no separate login is needed before reading it.
        assertTrue(login.registerNewUser("Dora", "dora@example.com", "dora123").wasSuccess());
        assertEquals(4, prefs().userId().get().intValue());
        assertEquals("Dora", login.loginViaEmail("dora@example.com", "dora123").getUser().name);

        // Registering the same e-mail again fails with an error message and no user, so callers
        // must check getUser for null.
        AuthenticationResponsePayload taken = login.registerNewUser("Dora", "dora@example.com", "x");
        assertEquals("E-mail já cadastrado", taken.getError());
        assertNull(taken.getUser());
        // Empty fields are reported by name in the order name, password, while the non-empty
        // e-mail is not listed.
        assertEquals(asList("name", "password"), asList(login.registerNewUser("", "eva@example.com", "").getMissingFields()));
    }

    @Test
    public void emailLoginStoresOnlyASuccess() {
        // A failed login writes no token, so the preference keeps its empty default.
        assertEquals("E-mail ou senha inválidos", login.loginViaEmail("ana@example.com", "nope").getError());
        assertEquals("", prefs().token().get());

        AuthenticationResponsePayload payload = login.loginViaEmail("ana@example.com", "ana123");
        // On success the returned token, the user JSON and the hasPosition flag are all stored;
        // this seeded account already has a position.
        assertEquals(payload.getToken(), prefs().token().get());
        assertEquals("Telemar", storedUser().company);
        assertTrue(prefs().hasPosition().get());
    }

    @Test
    public void facebookAndLinkedinLogins() {
        // The three stub tokens give the int outcomes 0, -1 and 1; only 1 is a success, and only
        // it stores the user id.
        assertEquals(0, login.loginViaFacebook("fb-unknown"));
        assertEquals(-1, login.loginViaFacebook("fb-no-email"));
        assertEquals(1, login.loginViaFacebook("fb-ana"));
        assertEquals(1, prefs().userId().get().intValue());
        // LinkedIn sign-in reduces the outcome to a boolean and, on success, replaces the stored
        // user.
        assertFalse(login.loginViaLinkedin("in-unknown"));
        assertTrue(login.loginViaLinkedin("in-carla"));
        assertEquals("Carla", storedUser().name);
    }

    @Test
    public void newPasswordOnlyForAKnownEmail() {
        assertTrue(login.requestNewPassword("bruno@example.com"));
        assertFalse(login.requestNewPassword("nobody@example.com"));
    }

    @Test
    public void savedPositionKeepsTheToken() {
        // This seeded account starts without a position, so hasPosition is false until
        // savePosition succeeds.
        String token = login.loginViaEmail("bruno@example.com", "bruno123").getToken();
        assertFalse(prefs().hasPosition().get());

        // Index 2 of the loaded list is the position whose name ends up on the stored user, and
        // saving it must leave the session token unchanged.
        assertTrue(login.savePosition(login.loadPositions().get(2)));
        assertTrue(prefs().hasPosition().get());
        assertEquals("Diretor", storedUser().position);
        assertEquals(token, prefs().token().get());
    }

    @Test
    public void codeAndRestrictedAccessText() {
        login.loginViaEmail("ana@example.com", "ana123");

        // With a signed-in token, checkCode returns result 1 for the accepted code and 0 for the
        // other.
        assertEquals(1, login.checkCode(4321, "badge", "pt").result);
        assertEquals(0, login.checkCode(1234, "badge", "pt").result);
        assertTrue(login.getRestrictedAccessText().text.contains("crachá"));
    }

    /**
     * Native graphics mode lets Robolectric create and process a real Bitmap for the picture
     * argument.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileEditChangesTheBackendAndTheStoredUser() {
        login.loginViaEmail("ana@example.com", "ana123");
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        assertTrue(new ProductionProfileRepository().editProfile("Ana", "Souza", "CTO", "Orbital", 2, "5555-0101",
                "ana@example.com", "Rua 1", "", "Natal", picture));
        assertEquals("Orbital", storedUser().company);
        // The stored picture now points at a file named after the user id, 1 here.
        assertTrue(storedUser().picture.endsWith("/pictures/1.png"));
        // Logging in again proves the change reached the backend, not only local preferences.
        assertEquals("CTO", login.loginViaEmail("ana@example.com", "ana123").getUser().position);
    }

    @Test
    public void unknownTokenIsRefused() {
        // A token the backend did not issue, paired with a valid user id, must make the profile
        // edit fail and the restricted-access text come back null.
        prefs().edit().token().put("forged").userId().put(1).apply();

        assertFalse(new ProductionProfileRepository().editProfile("Eve", "", "", "", 0, "", "", "", "", "", null));
        assertNull(login.getRestrictedAccessText());
    }
}
