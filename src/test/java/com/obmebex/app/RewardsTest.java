/*
 * Checks score, Coupom, survey and beacon calls against the stub backend after a @Before login
 * stores a token for the first seeded account.
 */
package com.obmebex.app;

import com.obmebex.app.repositories.production.ProductionBeaconsRepository;
import com.obmebex.app.repositories.production.ProductionGetCoupomRepository;
import com.obmebex.app.repositories.production.ProductionGetSurveyRepository;
import com.obmebex.app.repositories.production.ProductionLoginRepository;
import com.obmebex.app.repositories.production.ProductionScoreRepository;
import com.obmebex.app.values.Survey;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void signIn() {
        new ProductionLoginRepository().loginViaEmail("ana@example.com", "ana123");
    }

    @Test
    public void scoreReadAndAdded() {
        ProductionScoreRepository score = new ProductionScoreRepository();

        // The starting score 10 plus 5 points gives 15, returned by the add call and kept on the
        // next read; scores arrive as Strings.
        assertEquals("10", score.fetchAll("1").score);
        assertEquals("15", score.fetchAddScore(7, "1", 5).score);
        assertEquals("15", score.fetchAll("1").score);
    }

    @Test
    public void couponCodeIsKeptForItsPerson() {
        ProductionGetCoupomRepository coupons = new ProductionGetCoupomRepository();
        // The same event, phone and user get the same generated code on a second call, while a
        // different phone and user get another code.
        String code = coupons.fetchAll(51, "5555-0101", "1").code;

        assertTrue(code.startsWith("CAFE-"));
        assertEquals(code, coupons.fetchAll(51, "5555-0101", "1").code);
        assertNotEquals(code, coupons.fetchAll(51, "5555-0102", "2").code);
    }

    @Test
    public void surveyAnsweredOnce() {
        ProductionGetSurveyRepository surveys = new ProductionGetSurveyRepository();
        Survey survey = surveys.fetchAll(1).get(0);

        // An empty answer list is refused without using up the survey; one real answer is then
        // accepted, after which the survey is no longer listed for the user.
        assertEquals("Resposta inválida", surveys.fetchSendAnswer(survey.id, "5555-0101", new ArrayList<>()));
        assertEquals("Resposta enviada", surveys.fetchSendAnswer(survey.id, "5555-0101", survey.answers.subList(1, 2)));
        assertTrue(surveys.fetchAll(1).isEmpty());
    }

    @Test
    public void beacons() {
        // The seed data holds two beacons.
        assertEquals(2, new ProductionBeaconsRepository().fetchAll().size());
    }
}
