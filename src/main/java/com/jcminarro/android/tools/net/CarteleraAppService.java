/*
 * Builds a single Retrofit client for the listings API and hands that same instance to every
 * caller of getService, with full request and response logging turned on.
 */
package com.jcminarro.android.tools.net;

import retrofit.RestAdapter;

public class CarteleraAppService {

    private static final String END_POINT = "http://api.listings.example/api/";
    /**
     * A system property of this name, when set, is the end point in place of END_POINT.
     */
    public static final String END_POINT_PROPERTY = "carteleraapp.endpoint";
    private static final String TAG = CarteleraAppService.class.getSimpleName();
    private static final ICarteleraAppService service;

    static {
        // This block runs once, when the class is first used, so the end point property must be
        // set before then. Later changes to the property don't reach the already built service.
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(System.getProperty(END_POINT_PROPERTY, END_POINT))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build();
        service = adapter.create(ICarteleraAppService.class);
    }

    public static ICarteleraAppService getService() {
        return service;
    }

}
