/*
 * Reads conference categories and venue schedules from the remote API without sending a session
 * token, and returns null whenever the Retrofit call fails.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.api.payloads.GeneralCategoriesPayLoad;
import com.obmebex.app.repositories.resources.CategoriesRepository;
import com.obmebex.app.values.Venue;

import java.util.List;

import retrofit.RetrofitError;

public class ProductionCategoriesRepository implements CategoriesRepository {

    @Override
    public GeneralCategoriesPayLoad fetchCategories(int eventId) {

        try {
            return SinnapseApi.getServices(false).fetchCategories(eventId);
        } catch(RetrofitError error) {
            return null;
        }
    }

    @Override
    public List<Venue> fetchTalksByCategory(String categoryId) {

        try {
            // The fixed value 87 is sent with the category id, and only the venues are kept from
            // the response.
            return SinnapseApi.getServices(false).fetchTalksByCategory(
                    87,
                    categoryId).getVenues();
        } catch(RetrofitError error) {
            return null;
        }
    }
}
