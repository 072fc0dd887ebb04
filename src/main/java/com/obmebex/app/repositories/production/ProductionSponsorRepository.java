/*
 * Fetches a paged sponsor list and a single sponsor's details, both typed as Exhibitor, without a
 * session token; a network error yields an empty list or null.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.repositories.resources.SponsorRepository;
import com.obmebex.app.values.Exhibitor;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class ProductionSponsorRepository implements SponsorRepository {

    @Override
    public List<Exhibitor> fetchAll(int pageIndex) {
        try {
            return SinnapseApi.getServices(false).fetchSponsors(87, pageIndex).getSponsors();
        } catch (RetrofitError error) {
            return new ArrayList<>();
        }
    }

    @Override
    public Exhibitor fetchDetails(long id) {
        try {
            // Details come from the exhibitor-details call with the id narrowed to int.
            return SinnapseApi.getServices(false).fetchExhibitorDetails((int) id).getExhibitor();
        } catch (RetrofitError error) {
            return null;
        }
    }
}
