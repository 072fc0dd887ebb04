/*
 * Fetches beacon entries from the remote API using the stored session token. The payload's list is
 * returned only when the server flags success. A false flag and a Retrofit failure both give null.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.BeaconsPayload;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.BeaconsRepository;

import java.util.List;

import retrofit.RetrofitError;

public class ProductionBeaconsRepository implements BeaconsRepository{

    @Override
    public List<String> fetchAll() {

        try {

            UserPrefs_ prefs_ = new UserPrefs_(ObmebexApplication_.getInstance());
            // Uses the service set built with true, the action key "beacon-data" and the fixed
            // value 87; the token is read from preferences on every call.
            BeaconsPayload response = SinnapseApi
                    .getServices(true)
                    .fetchBeacons(prefs_.token().get(), "beacon-data", 87);
            if (response.getSuccess()) {
                return response.getResult();
            }
        } catch(RetrofitError error) {
            return null;
        }
        return null;
    }
}
