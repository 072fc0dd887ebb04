/*
 * Lists a user's surveys and sends chosen answers with a phone, returning a reply String.
 */
package com.obmebex.app.repositories.resources;

import com.obmebex.app.values.Answer;
import com.obmebex.app.values.Survey;

import java.util.List;

public interface SurveyRepository {
    List<Survey> fetchAll(int userId);
    String fetchSendAnswer(int idSurvey, String cellPhone, List<Answer> answers);
}
