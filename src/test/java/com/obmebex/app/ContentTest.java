/*
 * Checks the production content repositories against the stub backend's seed data: categories and
 * venues, sessions, speakers, exhibitors, sponsors, summaries, search and votes. Unknown ids are
 * expected to yield null rather than throw, and a page past the data yields an empty list.
 * Summaries, search and votes are called after an e-mail login has stored a token.
 */
package com.obmebex.app;

import com.obmebex.app.api.payloads.GeneralCategoriesPayLoad;
import com.obmebex.app.internal.search.SearchResult;
import com.obmebex.app.repositories.production.*;
import com.obmebex.app.values.Venue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void programmeByDayVenueSessionAndSpeaker() {
        ProductionCategoriesRepository categories = new ProductionCategoriesRepository();
        GeneralCategoriesPayLoad days = categories.fetchCategories(87);
        // Category index 1 is the second day; its categoryId selects the venues, here one, and the
        // first speaker of that venue's first talk is checked.
        List<Venue> secondDay = categories.fetchTalksByCategory(days.eventCategories[1].categoryId);
        assertEquals(1, secondDay.size());
        assertEquals("Luiz Prado", secondDay.get(0).sessions.get(0).speakers.get(0).name);

        ProductionSessionRepository sessions = new ProductionSessionRepository();
        // fetchAll groups sessions by venue, and the first venue holds two.
        assertEquals(2, sessions.fetchAll().get(0).sessions.size());
        assertEquals(2, sessions.fetchDetails(12).speakers.size());
        // The start time must come back as a parsed Date, not null.
        assertNotNull(sessions.fetchDetails(12).start);
        assertNull(sessions.fetchDetails(99));

        ProductionSpeakerRepository speakers = new ProductionSpeakerRepository();
        // Page 0 holds all three speakers and page 1 is empty, so callers stop paging on an empty
        // list.
        assertEquals(3, speakers.fetchAll(0).size());
        assertTrue(speakers.fetchAll(1).isEmpty());
        assertEquals("Marta Costa", speakers.fetchDetails(2).name);
        assertNull(speakers.fetchDetails(99));
    }

    @Test
    public void exhibitorsAndSponsors() {
        ProductionExhibitorRepository exhibitors = new ProductionExhibitorRepository();
        assertEquals(3, exhibitors.fetchAll(0).size());
        // Filtering by a tag keeps two of the three exhibitors.
        assertEquals(2, exhibitors.fetchFiltered("Equipamentos", 0).size());
        assertEquals("Operadoras", exhibitors.fetchBussinessCategories().get(0).name);
        assertEquals("B2", exhibitors.fetchDetails(22).booth);
        assertNull(exhibitors.fetchDetails(99));

        ProductionSponsorRepository sponsors = new ProductionSponsorRepository();
        // Sponsors come back as Exhibitor values, checked here through their name.
        assertEquals(2, sponsors.fetchAll(0).size());
        assertEquals("Conecta", sponsors.fetchDetails(32).name);
    }

    @Test
    public void summariesOpenOnlyWithTheirCode() {
        new ProductionLoginRepository().loginViaEmail("ana@example.com", "ana123");
        ProductionSummaryRepository summaries = new ProductionSummaryRepository();

        // Index 1 is flagged restricted, and its access check gives result 0 for a wrong code and
        // 1 for its own code.
        assertTrue(summaries.fetchAll(0).get(1).restricted);
        assertEquals("Espectro em leilão", summaries.fetchDetails(42).title);
        assertEquals(0, summaries.checkRestrictedAccess(42, "XX99").result);
        assertEquals(1, summaries.checkRestrictedAccess(42, "AB12").result);
    }

    @Test
    public void searchFindsSessionsSpeakersAndExhibitors() {
        new ProductionLoginRepository().loginViaEmail("ana@example.com", "ana123");

        // The query is lower case while the matching session title is not, so matching ignores
        // case, and both a session and an exhibitor match.
        SearchResult result = new ProductionSearchRepository().searchFor("5g");
        assertEquals("O futuro do 5G", result.sessions.get(0).title);
        assertEquals("Antena Forte", result.exhibitors.get(0).name);
        // A query containing an accented word finds exactly one speaker, so non-ASCII query text
        // has to reach the backend intact.
        assertEquals(1, new ProductionSearchRepository().searchFor("satélites").speakers.size());
    }

    @Test
    public void votesAreReadBackWithTheirSum() {
        ProductionLoginRepository login = new ProductionLoginRepository();
        ProductionSessionRepository sessions = new ProductionSessionRepository();
        ProductionSummaryRepository summaries = new ProductionSummaryRepository();

        login.loginViaEmail("ana@example.com", "ana123");
        // Votes of 5 and later 3 are accepted while 9 is refused with result 0.
        assertEquals(1, sessions.ratingSession(87, 12, 5).result);
        assertEquals(0, sessions.ratingSession(87, 12, 9).result);
        assertEquals(1, summaries.ratingSummary(87, 41, 2).result);
        login.loginViaEmail("bruno@example.com", "bruno123");
        // Logging in as another account changes whose vote the next rating call records.
        sessions.ratingSession(87, 12, 3);

        // getRating returns the current account's vote, 3, and the total over both accounts, 5 + 3
        // = 8; the refused 9 is not counted.
        assertEquals(3, sessions.getRating(87, 12).vote);
        assertEquals(8, sessions.getRating(87, 12).total);
        // The second account never voted on summary 41, so its vote reads 0 while the total keeps
        // the first account's 2.
        assertEquals(0, summaries.getRatingSummary(87, 41).vote);
        assertEquals(2, summaries.getRatingSummary(87, 41).total);
    }
}
