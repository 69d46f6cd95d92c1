package config;

/**
 * Server address, taken from the system property ajy.api.base (loopback by default).
 */
public class ApiConfig {
    public static final String BASE_URL = System.getProperty("ajy.api.base", "http://127.0.0.1:8080/");
    public static final String baseUrl = BASE_URL;
}
