/*
 * Serves sponsor data built in memory, with no network access. The list holds twenty identical
 * preview entries for any page. Details return one fully populated record, with links and a city,
 * whatever the id.
 */
package com.obmebex.app.repositories.fixed;

import com.obmebex.app.repositories.resources.SponsorRepository;
import com.obmebex.app.values.Exhibitor;

import java.util.ArrayList;
import java.util.List;

public class FixedSponsorRepository implements SponsorRepository {

    @Override
    public List<Exhibitor> fetchAll(int page) {

        List<Exhibitor> exhibitors = new ArrayList<>();

        for(int index = 0 ; index < 20 ; index++)
            exhibitors.add(createExhibitor());

        return exhibitors;
    }

    /**
     * Unlike the list entries, this uses the full factory, and one of its arguments is passed as
     * null.
     */
    @Override
    public Exhibitor fetchDetails(long id) {
        return Exhibitor.create(1L,"Github",
                "android.resource://com.obmebex.app.futurecom2018/2130837666", "",
                "http://www.google.com", "","Awesome Tech Company",
                "http://www.facebook.com",
                "http://www.twitter.com",
                "http://www.instagram.com",
                null, "","São Paulo");
    }

    private Exhibitor createExhibitor() {
        return Exhibitor.createPreview(1L,"Github",
                "android.resource://com.obmebex.app.futurecom2018/2130837666", "", "", "");
    }
}
