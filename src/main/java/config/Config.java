package config;

/**
 * Limits of a recorded short video, in milliseconds.
 */
public class Config {
    public static final long MIN_DURATION = 10000L;
    public static final long MAX_DURATION = 60000L;
}
