/*
 * Handles sign-in by e-mail, Facebook or LinkedIn, sign-up, password reset, position choice and
 * code checks against the remote API, turning each RetrofitError into a plain result instead of an
 * exception. Responses that report success pass through saveUser, which stores the user id, token,
 * position flag and the user as JSON in UserPrefs_ and then calls AnalyticsHolder.registerUser.
 * savePosition, checkCode and getRestrictedAccessText read the stored token, and savePosition also
 * the stored user id, so they depend on an earlier saveUser. Every request passes the constant 87.
 */
package com.obmebex.app.repositories.production;

import com.google.gson.Gson;
import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.analytics.AnalyticsHolder;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.AuthenticationResponsePayload;
import com.obmebex.app.api.payloads.CheckCodePayload;
import com.obmebex.app.api.payloads.EmailLoginPayload;
import com.obmebex.app.api.payloads.FacebookLoginPayload;
import com.obmebex.app.api.payloads.LinkedinLoginPayload;
import com.obmebex.app.api.payloads.RegisterUserPayload;
import com.obmebex.app.api.payloads.RequestNewPasswordPayload;
import com.obmebex.app.api.payloads.RestrictedAccessTextPayload;
import com.obmebex.app.api.payloads.UserUpdatePositionPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.fixed.FixedLoginRepository;
import com.obmebex.app.repositories.resources.LoginRepository;
import com.obmebex.app.values.Position;
import com.obmebex.app.values.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.RetrofitError;

public class ProductionLoginRepository implements LoginRepository {

    @Override
    public AuthenticationResponsePayload loginViaEmail(String email, String password) {
        final EmailLoginPayload loginPayload = new EmailLoginPayload(email, password);
        try {
            final AuthenticationResponsePayload payload = SinnapseApi.getServices(false).loginViaEmail(87, loginPayload);

            if (payload.wasSuccess()) {
                saveUser(payload);
            }

            return payload;
        } catch (RetrofitError error) {
            // Falls back to the fixed repository's response on network failure
            return new FixedLoginRepository().loginViaEmail("", "");
        }
    }

    @Override
    public int loginViaFacebook(String accessToken) {
        final FacebookLoginPayload loginPayload = new FacebookLoginPayload(accessToken);

        try {
            final AuthenticationResponsePayload payload = SinnapseApi.getServices(false).loginViaFacebook(87, loginPayload);

            if (payload.wasSuccess()) {
                saveUser(payload);
                return 1;
            } else {
                // -1 signals that the Facebook account did not provide an e-mail
                return Arrays.asList(payload.getMissingFields()).contains("fb_email") ? -1 : 0;
            }
        } catch (RetrofitError error) {
            return 0; //ERROR
        }
    }

    @Override
    public boolean loginViaLinkedin(String accessToken) {
        final LinkedinLoginPayload loginPayload = new LinkedinLoginPayload(accessToken);

        try {
            final AuthenticationResponsePayload payload = SinnapseApi.getServices(false).loginViaLinkedin(87, loginPayload);
            if (payload.wasSuccess()) {
                saveUser(payload);
                return true;
            }

            return false;
        } catch (RetrofitError error) {
            return false; //ERROR
        }
    }

    @Override
    public boolean requestNewPassword(String email) {
        final RequestNewPasswordPayload payload = new RequestNewPasswordPayload(email);

        try {
            return SinnapseApi.getServices(false).requestNewPassword(87, payload).isResult();
        } catch (RetrofitError e) {
            return false;
        }

    }

    @Override
    public AuthenticationResponsePayload registerNewUser(String name, String email, String password) {
        RegisterUserPayload payload = new RegisterUserPayload(name, email, password);

        try {
            final AuthenticationResponsePayload responsePayload = SinnapseApi.getServices(false).signUp(87, payload);

            // On rejection a new payload is built that keeps only the server's missing fields and
            // error, with 0, a null user and an empty token in the other fields, and nothing is
            // stored.
            if (!responsePayload.wasSuccess()) {
                return new AuthenticationResponsePayload(0, null, "", responsePayload.getMissingFields(), responsePayload.getError());
            }


            saveUser(responsePayload);
            return responsePayload;
        } catch (RetrofitError error) {
            // A network error yields the same 0, null and empty values, with no missing fields and
            // an empty error text.
            return new AuthenticationResponsePayload(0, null, "", new String[0], "");
        }
    }

    @Override
    public List<Position> loadPositions() {
        try {
            // An empty list stands for both no positions and a network error.
            return SinnapseApi.getServices(false).fetchPositions(87).getPositions();
        } catch (RetrofitError e) {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean savePosition(Position position) {
        // The update is sent for the stored user id and the chosen position's id, with the stored
        // token passed as the first argument.
        final UserUpdatePositionPayload payload = new UserUpdatePositionPayload(new UserPrefs_(ObmebexApplication_.getInstance()).userId().get().intValue(), position.id);

        try {
            final AuthenticationResponsePayload authenticationResponsePayload = SinnapseApi.getServices(false).updatePosition(
                    new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                    87,
                    payload);

            // A rejected update returns false before anything is stored; on success the returned
            // user replaces the stored one, which also refreshes the hasPosition flag.
            if (!authenticationResponsePayload.wasSuccess()) return false;
            saveUser(authenticationResponsePayload);
            return authenticationResponsePayload.wasSuccess();

        } catch (RetrofitError e) {
            return false;
        }
    }

    /**
     * All four preference values are written in one edit finished by apply, and analytics
     * registration runs only after that edit. payload.getUser() is read for the id, the position
     * flag and the JSON, so the response must carry a user.
     */
    private void saveUser(AuthenticationResponsePayload payload) {
        // Keeps the stored token when the response carries none
        new UserPrefs_(ObmebexApplication_.getInstance()).edit()
                .userId().put(payload.getUser().id)
                .token().put((payload.getToken() == null || payload.getToken().isEmpty()) ? new UserPrefs_(ObmebexApplication_.getInstance()).token().get() : payload.getToken())
                .hasPosition().put(hasPosition(payload.getUser()))
                .userObject().put(new Gson().toJson(payload.getUser()))
                .apply();

        AnalyticsHolder.registerUser();
    }

    /**
     * Feeds the hasPosition preference: true exactly when the user object has a non-null position.
     */
    private boolean hasPosition(User user) {
        return user.position != null;
    }

    @Override
    public CheckCodePayload checkCode(int code, String token, String lang) {
        try {
            // Uses getServices(true) with the action "code-authorize", sending the stored session
            // token together with the caller's code, token and language; a network error returns
            // null, so callers must check for null.
            return SinnapseApi.getServices(true).checkCode(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                    "code-authorize",
                    87,
                    code,
                    token,
                    lang);

        } catch (RetrofitError e) {
            return null;
        }
    }

    @Override
    public RestrictedAccessTextPayload getRestrictedAccessText() {
        try {
            // Same pattern with the action "text-apptext"; null on a network error.
            return SinnapseApi.getServices(true).getRestrictedAccessText(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                    "text-apptext",
                    87);

        } catch (RetrofitError e) {
            return null;
        }
    }
}
