/*
 * Loads exhibitor listings, business categories and exhibitor details from the remote API without
 * a session token. The list calls fall back to empty lists on a Retrofit failure. The category and
 * detail calls return null instead, so callers see two different failure shapes.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.BussinessCategoryPayload;
import com.obmebex.app.repositories.resources.ExhibitorRepository;
import com.obmebex.app.values.Exhibitor;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class ProductionExhibitorRepository implements ExhibitorRepository {

    @Override
    public List<Exhibitor> fetchAll(int page) {

        try {
            // Exhibitors are read from the response's sponsors field; the page and the fixed value
            // 87 are passed through.
            return SinnapseApi
                    .getServices(false)
                    .fetchExhibitors(87, page)
                    .getSponsors();
        } catch(RetrofitError error) {
            return new ArrayList<>();
        }
    }

    @Override
    public List<Exhibitor> fetchFiltered(String tag, int page) {

        try {
            // The tag is sent as given, and no filtering happens locally.
            return SinnapseApi
                    .getServices(false)
                    .fetchFilteredExhibitors(
                            87,
                            tag,
                            page)
                    .getSponsors();
        } catch(RetrofitError error) {
            return new ArrayList<>();
        }
    }

    @Override
    public List<BussinessCategoryPayload> fetchBussinessCategories() {

        try {

            List<BussinessCategoryPayload> bussinessCategoryPayloads = new ArrayList<>();
            // The response's array is copied into a new mutable list; an empty array gives an
            // empty list.
            BussinessCategoryPayload[] businessCategories = SinnapseApi
                    .getServices(false)
                    .fetchBussinessCategories(87)
                    .getBusinessCategories();
            for(BussinessCategoryPayload bussinessCategoryPayload : businessCategories) {
                bussinessCategoryPayloads.add(bussinessCategoryPayload);
            }

            return bussinessCategoryPayloads;
        } catch(RetrofitError retrofitError) {

            // Unlike the list methods, a failure here yields null rather than an empty list.
            return null;
        }
    }

    @Override
    public Exhibitor fetchDetails(long id) {

        try {
            // The long id is narrowed to int by a cast, so values beyond the int range wrap
            // around; for example, 2^32 + 5 is sent as 5.
            return SinnapseApi
                    .getServices(false)
                    .fetchExhibitorDetails((int) id)
                    .getExhibitor();
        } catch(RetrofitError error) {
            return null;
        }
    }
}
