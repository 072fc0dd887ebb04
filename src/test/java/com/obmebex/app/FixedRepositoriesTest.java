/*
 * Checks that the fixed repositories return bundled data with no backend running, and that an
 * e-mail login without a backend comes back as a failure payload instead of throwing.
 */
package com.obmebex.app;

import com.google.gson.Gson;
import com.obmebex.app.api.payloads.AuthenticationResponsePayload;
import com.obmebex.app.repositories.fixed.FixedCategoriesRepository;
import com.obmebex.app.repositories.fixed.FixedExhibitorRepository;
import com.obmebex.app.repositories.fixed.FixedPeopleRepository;
import com.obmebex.app.repositories.fixed.FixedSponsorRepository;
import com.obmebex.app.repositories.production.ProductionLoginRepository;
import com.obmebex.app.values.Session;
import com.obmebex.app.values.Venue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FixedRepositoriesTest {

    @Test
    public void fixedRepositoriesAnswerLocally() {
        FixedCategoriesRepository categories = new FixedCategoriesRepository();
        // Serialising the payload with Gson lets one contains check search every field for the
        // expected day label.
        assertTrue(new Gson().toJson(categories.fetchCategories(87)).contains("15 de dezembro"));
        List<Venue> venues = categories.fetchTalksByCategory("0");
        assertEquals(4, venues.size());
        int speakers = 0;
        // Speakers are summed over all sessions of the first venue, and the fixed data must add up
        // to 23.
        for (Session session : venues.get(0).sessions) speakers += session.speakers.size();
        assertEquals(23, speakers);

        assertEquals(20, new FixedExhibitorRepository().fetchAll(0).size());
        assertEquals(4, new FixedExhibitorRepository().fetchFiltered("5G", 0).size());
        assertEquals("John Doe", new FixedPeopleRepository().fetchDetails(1).name);
        assertEquals("São Paulo", new FixedSponsorRepository().fetchDetails(1).city);
    }

    @Test
    public void loginWithoutBackendIsTheFixedFailure() {
        // With no Backend rule the request cannot connect, so the repository must return a failed
        // payload without a user and naming email and password as missing.
        AuthenticationResponsePayload payload = new ProductionLoginRepository().loginViaEmail("ana@example.com", "ana123");

        assertFalse(payload.wasSuccess());
        assertNull(payload.getUser());
        assertEquals(Arrays.asList("email", "password"), Arrays.asList(payload.getMissingFields()));
    }
}
