/*
 * Sends profile edits for the user whose id is stored in UserPrefs_, encoding an optional picture
 * as PNG bytes. On success only the serialized user object is replaced in the preferences, unlike
 * the login flow, which also rewrites id, token and position flag, and analytics registers the
 * user again. Network errors and rejections both return false.
 */
package com.obmebex.app.repositories.production;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.analytics.AnalyticsHolder;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.AuthenticationResponsePayload;
import com.obmebex.app.api.payloads.EditUserPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.ProfileRepository;

import java.io.ByteArrayOutputStream;

import retrofit.RetrofitError;

public class ProductionProfileRepository implements ProfileRepository {

    @Override
    public boolean editProfile(
            String name,
            String surname,
            String position,
            String company,
            int gender,
            String phone,
            String email,
            String postAddress,
            String webpage,
            String city,
            Bitmap picture) {
        try {
            // Arguments follow the payload constructor's order, not this method's: phone comes
            // before postAddress and email, and gender goes last.
            final EditUserPayload request = new EditUserPayload(
                    new UserPrefs_(ObmebexApplication_.getInstance()).userId().get().intValue(),
                    name,
                    surname,
                    position,
                    company,
                    phone,
                    postAddress,
                    email,
                    webpage,
                    city,
                    getByteArrayFromBitmap(picture),
                    gender);

            final AuthenticationResponsePayload payload = SinnapseApi.getServices(false).updateProfile(
                    new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                    87,
                    request);

            // A rejected edit returns false before the stored user is touched.
            if (!payload.wasSuccess()) return false;
            saveUser(payload);
            return payload.wasSuccess();

        } catch (RetrofitError e) {
            return false;
        }
    }

    private byte[] getByteArrayFromBitmap(Bitmap picture) {
        // A missing picture is sent as an empty array rather than null.
        if (picture == null) return new byte[0];

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, /*ignored for PNG*/0, stream);
        return stream.toByteArray();
    }

    /**
     * Writes only userObject as JSON; the stored id and token stay as they were.
     */
    private void saveUser(AuthenticationResponsePayload payload) {
        new UserPrefs_(ObmebexApplication_.getInstance())
                .edit().userObject().put(new Gson().toJson(payload.getUser()))
                .apply();

        AnalyticsHolder.registerUser();
    }
}
