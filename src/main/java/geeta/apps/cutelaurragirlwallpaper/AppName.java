/*
 * Holds the spaced app name that AppController joins into its package-name check.
 */
package geeta.apps.cutelaurragirlwallpaper;

public class AppName {

    public static String appName = "c u t e l a u r r a g i r l w a l l p a p e r";
}
