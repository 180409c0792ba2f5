// Stand-in for the Facebook SDK (an ad service, not rebuilt): records the app id it is given.
package y7;

public class a0_2 {
    public static String applicationId;
    public static boolean autoLogAppEvents;

    public static void p(String appId) {
        applicationId = appId;
    }

    public static void o(boolean enabled) {
        autoLogAppEvents = enabled;
    }
}
