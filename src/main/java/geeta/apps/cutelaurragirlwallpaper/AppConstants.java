/*
 * Holds a single public static, mutable string field named appTag.
 */
package geeta.apps.cutelaurragirlwallpaper;

public class AppConstants {

    public static String appTag = "a c m e.";

}
