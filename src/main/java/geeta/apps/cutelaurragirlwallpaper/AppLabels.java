/*
 * Holds one public static string label that any code can read or reassign.
 */
package geeta.apps.cutelaurragirlwallpaper;

public class AppLabels {
    public static String label = "a p p s.";
}
