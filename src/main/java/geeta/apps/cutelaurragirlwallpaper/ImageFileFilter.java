/*
 * Accepts a File only when it is a regular file whose lower-cased name ends with one of six
 * picture extensions; directories and all other names are refused.
 */
package geeta.apps.cutelaurragirlwallpaper;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Lets through only the picture files of the app's picture folder, by their extension.
 */
class ImageFileFilter implements FileFilter {
    private static final String[] EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};
    final FolderViewActivity activity;

    ImageFileFilter(FolderViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File file) {
        // Lower-casing with Locale.ROOT makes "A.PNG" match ".png" whatever the device language
        // is.
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : EXTENSIONS) {
            if (file.isFile() && name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
