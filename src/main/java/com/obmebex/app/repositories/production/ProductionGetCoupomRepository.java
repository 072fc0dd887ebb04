/*
 * Requests a coupon code from the remote API for a coupon id, phone number and person id, sending
 * the stored token and the fixed value 87. A Retrofit failure is turned into a coupon built from
 * two empty strings, so that case never returns null.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.CoupomRepository;
import com.obmebex.app.values.Coupom;

import retrofit.RetrofitError;

public class ProductionGetCoupomRepository implements CoupomRepository {

    @Override
    public Coupom fetchAll(int couponsId, String cellPhone, String personId) {

        try {

            UserPrefs_ prefs_ = new UserPrefs_(ObmebexApplication_.getInstance());
            return SinnapseApi
                    .getServices(false)
                    .fetchGetCode(
                            prefs_.token().get(),
                            87,
                            couponsId,
                            cellPhone,
                            personId)
                    .getCoupom();

        } catch(RetrofitError error) {

            return Coupom.create("", "");
        }
    }
}
