/*
 * Removes every space character from a string; tabs and other whitespace stay.
 */
package geeta.apps.cutelaurragirlwallpaper;

public class StringUtils
{
    public static String removeSpaces(String s) {
        return s.replace(" ","");
    }
}
