/*
 * Runs a text search through the remote API with the stored session token and the constant 87,
 * returning the response's SearchResult.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.internal.search.SearchResult;
import com.obmebex.app.repositories.resources.SearchRepository;

import retrofit.RetrofitError;

public class ProductionSearchRepository implements SearchRepository {
    @Override
    public SearchResult searchFor(String query) {
        try {
            return SinnapseApi.getServices(false)
                    .search(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(),
                                    87,
                                    query)
                    .getResult();
        } catch (RetrofitError e) {
            // Null signals a network error, so callers must check for it.
            return null;
        }
    }
}
