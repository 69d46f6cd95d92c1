package net;

import java.util.List;

/**
 * The api list the startup config last delivered.
 */
public class ApiRegistry {
    public static List<String> apiList;
}
