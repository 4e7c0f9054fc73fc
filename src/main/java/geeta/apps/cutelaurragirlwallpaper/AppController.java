/*
 * Application subclass that holds the process-wide Volley queue and the two server addresses the
 * fragments use to build request URLs. The address list is filled by a native method when the
 * instance is constructed. onCreate clears the list if the package-name check fails. Each getter
 * Base64-decodes one entry, so getBaseUrl and getApiUrl work only while the list keeps at least
 * two entries.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();
    public static int activityCount = 0;
    private static AppController instance;
    private RequestQueue requestQueue;

    public List<String> serverUrls = new LinkedList<>(Arrays.asList(stringFromJNI()));
    public synchronized static AppController getInstance()
    {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Decodes entry 0. Once onCreate has cleared the list, this throws IndexOutOfBoundsException.
     */
    public String getBaseUrl()
    {
        return new String(Base64.decode(serverUrls.get(0),Base64.DEFAULT));
    }
    public String getApiUrl()
    {
        return new String(Base64.decode(serverUrls.get(1),Base64.DEFAULT));
    }
    public native String[] stringFromJNI();
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        // Drop the server URLs when the package name does not match the expected one
        if(!StringUtils.removeSpaces(AppConstants.appTag+AppLabels.label+AppName.appName).equals(getPackageName())) {
            serverUrls.clear();
        }
    }
    static {
        // Runs at class load, before the serverUrls field initializer calls the native method.
        System.loadLibrary("native-lib");
    }
}
