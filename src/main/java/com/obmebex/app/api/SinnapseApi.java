/*
 * Declares the backend's HTTP calls as a Retrofit 1 interface and builds clients for it.
 * getServices picks the URL prefix and a Gson converter, which writes @Body objects as JSON and
 * fills the payload classes from replies. Every method is synchronous and blocks its thread until
 * the reply is parsed, so calls belong off the UI thread. Network and HTTP failures throw
 * Retrofit's unchecked RetrofitError instead of returning a payload.
 */
package com.obmebex.app.api;

import com.google.gson.GsonBuilder;
import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.R;
import com.obmebex.app.api.payloads.*;

import org.json.JSONArray;

import java.util.List;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The event's backend. Its address is the api_url setting; getServices(true) is the action
 * endpoint, whose calls name their action, and getServices(false) the REST one.
 */
public class SinnapseApi {

    /**
     * Builds a fresh RestAdapter on every call; nothing is cached. With api_url set to a base B,
     * getServices(false).fetchSessions(7) requests B/api/events/7/talks, and
     * getServices(true).fetchBeacons(t, "x", 7) requests B/action/x?event=7 with header token: t.
     * Gson writes Date fields in year-month-day hour:minute form, without seconds.
     */
    public static Services getServices(boolean action) {
        return new RestAdapter.Builder()
                .setEndpoint(ObmebexApplication_.getInstance().getString(R.string.api_url) + (action ? "/action" : "/api"))
                .setConverter(new GsonConverter(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create()))
                .build()
                .create(Services.class);
    }

    public interface Services {

        /**
         * The three logins differ only in body, either e-mail and password or a Facebook or
         * LinkedIn access token, and all answer with AuthenticationResponsePayload, whose success
         * int tells the result.
         */
        @POST("/events/{event}/login")
        AuthenticationResponsePayload loginViaEmail(@Path("event") int event, @Body EmailLoginPayload payload);

        @POST("/events/{event}/login/facebook")
        AuthenticationResponsePayload loginViaFacebook(@Path("event") int event, @Body FacebookLoginPayload payload);

        @POST("/events/{event}/login/linkedin")
        AuthenticationResponsePayload loginViaLinkedin(@Path("event") int event, @Body LinkedinLoginPayload payload);

        @POST("/events/{event}/password")
        ResultWithMessagePayload requestNewPassword(@Path("event") int event, @Body RequestNewPasswordPayload payload);

        /**
         * Sign-up answers with the same payload type as login, so its reply has the same user,
         * token, missing-fields and error slots.
         */
        @POST("/events/{event}/users")
        AuthenticationResponsePayload signUp(@Path("event") int event, @Body RegisterUserPayload payload);

        @GET("/events/{event}/positions")
        PositionsPayload fetchPositions(@Path("event") int event);

        /**
         * Both updates send the token and reply with AuthenticationResponsePayload, like the
         * logins.
         */
        @PUT("/events/{event}/position")
        AuthenticationResponsePayload updatePosition(@Header("token") String token, @Path("event") int event, @Body UserUpdatePositionPayload payload);

        @PUT("/events/{event}/profile")
        AuthenticationResponsePayload updateProfile(@Header("token") String token, @Path("event") int event, @Body EditUserPayload payload);

        /**
         * History is paged by the page query: chat c, event 7 and page 2 request
         * /events/7/chats/c/messages?page=2.
         */
        @GET("/events/{event}/chats/{chat}/messages")
        MessagesPayload fetchChatHistory(@Header("token") String token, @Path("event") int event, @Path("chat") String chatId, @Query("page") int page);

        @POST("/events/{event}/messages")
        ResultWithMessagePayload sendMessage(@Header("token") String token, @Path("event") int event, @Body UserSendMessagePayload payload);

        /**
         * Chats are listed per user, not per event, so this path has no event segment.
         */
        @GET("/users/{user}/chats")
        List<ChatTokenPayload> fetchChatsToken(@Header("token") String token, @Path("user") int userId);

        /**
         * Same path as fetchPersons below; this variant also sends categories as one string query
         * value.
         */
        @GET("/events/{event}/persons")
        PersonsPayload fetchPersonsFiltered(@Header("token") String token, @Path("event") int event, @Query("categories") String categories, @Query("page") int page);

        @GET("/events/{event}/persons")
        PersonsPayload fetchPersons(@Header("token") String token, @Path("event") int event, @Query("page") int page);

        /**
         * denyInvitation posts the invitation id in a body, whereas acceptInvitation further down
         * sends id as a query to the action endpoint.
         */
        @GET("/events/{event}/invitations")
        PersonsPayload fetchInvitations(@Header("token") String token, @Path("event") int event, @Query("page") int page);

        @POST("/events/{event}/invitations/deny")
        ResultWithMessagePayload denyInvitation(@Header("token") String token, @Path("event") int event, @Body InvitationActionPayload payload);

        @GET("/events/{event}/friends")
        PersonsPayload fetchFriends(@Header("token") String token, @Path("event") int event, @Query("page") int page);

        @GET("/events/{event}/persons/{id}")
        PersonPayload fetchPersonDetails(@Header("token") String token, @Path("event") int event, @Path("id") int id);

        /**
         * From here through fetchSponsors no call sends a token; the detail reads for talks,
         * speakers and exhibitors use top-level paths without an event.
         */
        @GET("/events/{event}/categories")
        GeneralCategoriesPayLoad fetchCategories(@Path("event") int event);

        @GET("/events/{event}/categories/{category}/talks")
        VenuesPayload fetchTalksByCategory(@Path("event") int event, @Path("category") String categoryId);

        @GET("/events/{event}/talks")
        VenuesPayload fetchSessions(@Path("event") int event);

        @GET("/talks/{id}")
        SessionPayload fetchSessionDetails(@Path("id") int id);

        @GET("/events/{event}/speakers")
        SpeakersPayload fetchSpeakers(@Path("event") int event, @Query("page") int page);

        @GET("/speakers/{id}")
        SpeakerPayload fetchSpeakerDetails(@Path("id") int id);

        /**
         * Exhibitors and sponsors both parse into ExhibitorsPayload; the filtered variant adds a
         * tag query to the same exhibitors path.
         */
        @GET("/events/{event}/exhibitors")
        ExhibitorsPayload fetchExhibitors(@Path("event") int event, @Query("page") int page);

        @GET("/events/{event}/exhibitors")
        ExhibitorsPayload fetchFilteredExhibitors(@Path("event") int event, @Query("tag") String tag, @Query("page") int page);

        @GET("/events/{event}/business-categories")
        BusinessCategoriesPayload fetchBussinessCategories(@Path("event") int event);

        @GET("/exhibitors/{id}")
        ExhibitorPayload fetchExhibitorDetails(@Path("id") int id);

        @GET("/events/{event}/sponsors")
        ExhibitorsPayload fetchSponsors(@Path("event") int event, @Query("page") int page);

        /**
         * cellPhone and person travel as query strings beside the coupon id in the path.
         */
        @GET("/events/{event}/coupons/{coupon}")
        CoupomPayload fetchGetCode(@Header("token") String token, @Path("event") int event, @Path("coupon") int couponId, @Query("cellPhone") String cellPhone, @Query("person") String personId);

        @GET("/events/{event}/users/{user}/score")
        ScorePayload fetchGetScore(@Header("token") String token, @Path("event") int event, @Path("user") String userId);

        /**
         * Posts AddScorePayload for one activity and user and parses the reply as ScorePayload,
         * like fetchGetScore.
         */
        @POST("/events/{event}/activities/{activity}/users/{user}/score")
        ScorePayload fetchAddScore(@Header("token") String token, @Path("event") int event, @Path("activity") int activityId, @Path("user") String userId, @Body AddScorePayload payload);

        /**
         * q carries the raw search text; Retrofit URL-encodes query values, so spaces and symbols
         * are escaped.
         */
        @GET("/events/{event}/search")
        SearchPayload search(@Header("token") String token, @Path("event") int event, @Query("q") String query);

        @GET("/events/{event}/summaries")
        SummariesPayload fetchSummary(@Path("event") int event, @Query("page") int page);

        @GET("/summaries/{id}")
        SummaryPayload fetchSummaryDetails(@Path("id") int id);

        /**
         * Every method from here on is GET /{action}, so it belongs to the getServices(true)
         * client. Here action names the server action and all other inputs go as query parameters:
         * action "x", event 7 and code 5 put x in the path and event=7 and code=5 in the query
         * string.
         */
        @GET("/{action}")
        CheckCodePayload checkCode(@Header("token") String token, @Path("action") String action, @Query("event") int event, @Query("code") int code, @Query("codeToken") String codeToken, @Query("lang") String lang);

        @GET("/{action}")
        RestrictedAccessTextPayload getRestrictedAccessText(@Header("token") String token, @Path("action") String action, @Query("event") int event);

        /**
         * sendPush and sendToken list event before action, so callers must pass them in that
         * order.
         */
        @GET("/{action}")
        ResultWithMessagePayload sendPush(@Header("token") String token, @Query("event") int event, @Path("action") String action, @Query("title") String title, @Query("message") String message, @Query("sender") String sender, @Query("receiver") String receiver);

        @GET("/{action}")
        ResultWithMessagePayload sendToken(@Header("token") String token, @Query("event") int event, @Path("action") String action, @Query("pushToken") String pushToken, @Query("user") String userId);

        @GET("/{action}")
        BeaconsPayload fetchBeacons(@Header("token") String token, @Path("action") String action, @Query("event") int event);

        @GET("/{action}")
        ResultWithMessagePayload acceptInvitation(@Header("token") String token, @Path("action") String action, @Query("event") int event, @Query("id") String id);

        @GET("/{action}")
        ResultWithMessagePayload requestFriendship(@Header("token") String token, @Path("action") String action, @Query("event") int event, @Query("user") int userId, @Query("friend") int friendId, @Query("lang") String lang);

        @GET("/{action}")
        SurveysPayload fetchGetSurvey(@Header("token") String token, @Path("action") String action, @Query("user") int userId, @Query("event") int event);

        /**
         * answers goes into the query as the JSONArray's JSON text, e.g. [1,2] URL-encoded.
         */
        @GET("/{action}")
        SendAnswerPayload fetchSendSurveyAnswer(@Header("token") String token, @Path("action") String action, @Query("survey") int surveyId, @Query("cellPhone") String cellPhone, @Query("answers") JSONArray answers);

        /**
         * ratingSession and ratingSummary, like getRatingSession and getRatingSummary, share
         * parameters and reply type, so only the action string passed differs between them.
         */
        @GET("/{action}")
        RatingPayload ratingSession(@Header("token") String token, @Path("action") String action, @Query("event") int event, @Query("talk") int talkId, @Query("vote") int vote);

        @GET("/{action}")
        GetRatingPayload getRatingSession(@Header("token") String token, @Path("action") String action, @Query("talk") int talkId, @Query("event") int event);

        @GET("/{action}")
        RestrictedAccessCheckPayload checkRestrictedAccess(@Header("token") String token, @Path("action") String action, @Query("id") int id, @Query("event") int event, @Query("code") String code);

        @GET("/{action}")
        RatingPayload ratingSummary(@Header("token") String token, @Path("action") String action, @Query("event") int event, @Query("talk") int talkId, @Query("vote") int vote);

        @GET("/{action}")
        GetRatingPayload getRatingSummary(@Header("token") String token, @Path("action") String action, @Query("talk") int talkId, @Query("event") int event);
    }
}
