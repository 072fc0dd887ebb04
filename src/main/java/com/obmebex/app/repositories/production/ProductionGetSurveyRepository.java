/*
 * Lists the surveys open to a user and submits survey answers through the remote API. Both calls
 * use the service set built with true, the stored token and the fixed value 87. A failure becomes
 * an empty list or an empty string, and only Retrofit failures are caught.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.SurveyRepository;
import com.obmebex.app.values.Answer;
import com.obmebex.app.values.Survey;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit.RetrofitError;

public class ProductionGetSurveyRepository implements SurveyRepository {

    @Override
    public List<Survey> fetchAll(int userId) {

        try {

            UserPrefs_ prefs_ = new UserPrefs_(ObmebexApplication_.getInstance());
            // The action key "sur-available" selects the listing; userId comes from the caller,
            // not from preferences.
            return SinnapseApi
                    .getServices(true)
                    .fetchGetSurvey(prefs_.token().get(), "sur-available", userId, 87)
                    .getSurveyList();

        } catch(RetrofitError retrofitError) {
            return new ArrayList<>();
        }
    }

    @Override
    public String fetchSendAnswer(int idSurvey, String cellPhone, List<Answer> answers) {

        try {

            // Only each answer's id is sent, turned into a string. For example, answers with ids 3
            // and 7 give the JSON array ["3","7"], and an empty answer list sends [].
            ArrayList<String> idList = new ArrayList<>();
            for(int index = 0 ; index < answers.size() ; index++) {
                idList.add(String.valueOf(answers.get(index).id));
            }
            JSONArray surveyArray = new JSONArray(idList);
            UserPrefs_ prefs_ = new UserPrefs_(ObmebexApplication_.getInstance());
            return SinnapseApi
                    .getServices(true)
                    .fetchSendSurveyAnswer(prefs_.token().get(), "sur-answer", idSurvey, cellPhone, surveyArray)
                    .getSendAnswer();

        } catch(RetrofitError retrofitError) {
            // An empty string marks a failed submission to the caller.
            return "";
        }
    }
}
