package com.oblevio.android.RestApi;

/**
 * Where the backend is. The base URL changes at run time (campus choice, stored URL at start).
 */
public class Configuration {

    public static String SERVER_TEST_URL = System.getProperty("oblevio.server.url", "http://127.0.0.1:8080");
}
