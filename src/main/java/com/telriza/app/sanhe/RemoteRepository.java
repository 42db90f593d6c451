/*
 * Each repository holds one b4.i_2 instance, and postSurveyPoint passes the repository into the
 * task it starts, along with the coordinates.
 */
package com.telriza.app.sanhe;

import U4.T_2;

public final class RemoteRepository {
    /**
     * Created once per repository by o4.b_2.a(); the static getGson gives access to it when only a
     * repository reference is at hand.
     */
    private final b4.i_2 gson = o4.b_2.a();

    public static final b4.i_2 getGson(RemoteRepository repository) {
        return repository.gson;
    }

    /**
     * Runs the survey-point submission block with the given coordinates.
     *
     * @param repository the repository
     * @param lat the latitude
     * @param lng the longitude (nullable)
     * @param elevation the elevation (nullable)
     * @param accuracy the accuracy (nullable)
     * @param continuation coroutine continuation
     * @return result of the background operation
     */
    public static Object postSurveyPoint(
            final RemoteRepository repository,
            final double lat,
            final Double lng,
            final Double elevation,
            final Double accuracy,
            final C4.i_2 continuation
    ) {
        b5.c_2 scheduler = T_2.a;
        // Hands b5.b_2.c, a new PostSurveyPointTask and the continuation to U4.f_2.d and returns
        // its result directly. The task receives lat, lng, elevation, accuracy and the repository,
        // with null in its other four slots.
        return U4.f_2.d(
                b5.b_2.c,
                new PostSurveyPointTask(lat, lng, null, elevation, accuracy, null, null, repository, null),
                continuation
        );
    }
}
