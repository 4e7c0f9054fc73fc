/*
 * onPreExecute puts a progress dialog on the activity, then doInBackground checks for mounted
 * storage and an active network before downloadFile fetches the URL into the cute_laurra_pictures
 * folder. downloadFile skips a file already at full size, resumes a partial one with a Range
 * request and streams the body through copyStreamToFile, which reports percentages to the dialog.
 * The shared downloaded flag, set on either success path, decides whether a failure reason reaches
 * onPostExecute, where handleResult shows a retry snackbar or goes on to the count update or
 * share.
 */
package geeta.apps.cutelaurragirlwallpaper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Downloads one image to external storage behind a progress dialog. Afterwards it either reports a
 * save or opens a share chooser, depending on activity.downloadAction.
 */
class DownloadImageTask extends AsyncTask {
    final SingleViewActivity activity;
    DefaultHttpClient httpClient;
    HttpGet httpGet;
    /**
     * Body length from the first response, used as the divisor for progress percentages;
     * HttpEntity reports a negative value when the server sends no length.
     */
    long contentLength;
    HttpResponse response;
    /**
     * False for a fresh task until a file is found whole or copied to end of stream;
     * downloadInBackground turns a false value into a failure result.
     */
    boolean downloaded = false;
    Intent shareIntent;
    View view;
    public DownloadImageTask(SingleViewActivity activity, View view) {
        super();
        this.activity = activity;
        this.view = view;
    }

    /**
     * Returns 0 when the file was already whole or an exception was caught, otherwise the last
     * read count from copyStreamToFile, which is -1; callers judge success by downloaded, not by
     * this value.
     */
    private long downloadFile(String url) {
        int length = 0;
        try {
            httpClient = new DefaultHttpClient();
            httpGet = new HttpGet(url);
            // The first request carries no Range header, so its length is the full picture size
            // used in the checks below.
            response = httpClient.execute(httpGet);
            contentLength = response.getEntity().getContentLength();
            final File mainDirectory =
                    new File(Environment.getExternalStorageDirectory() + "/cute_laurra_pictures");
            if (!mainDirectory.exists())
                mainDirectory.mkdirs();

            String[] urlParts = url.split("/");
            // The text after the last slash, e.g. a1.jpg from pics/a1.jpg, is stored on the
            // activity so handleResult finds the same file to share.
            activity.pictureFileName = urlParts[urlParts.length -1];
            File outputFile = SingleViewActivity.getPictureFile(activity.pictureFileName);

            if (outputFile.exists() && contentLength == outputFile.length()) {
                Toast.makeText(activity, "File already downloaded", Toast.LENGTH_LONG).show();
                // The whole picture is on disk: appending it again would corrupt the file.
                downloaded = true;
                return length;
            }
            else if(outputFile.exists()) {
                httpClient = new DefaultHttpClient();
                httpGet = new HttpGet(url);
                // resume after the bytes already on disk
                httpGet.addHeader("Range", "bytes=" + outputFile.length() + "-");
                // Releases the unread first body before response is replaced by the ranged reply.
                response.getEntity().consumeContent();
                response = httpClient.execute(httpGet);
                // A server that ignores the range answers 200 with the whole picture: start over.
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
                    outputFile.delete();
            }

            // Opened read-write without truncation; copyStreamToFile seeks to the end before each
            // write, so a ranged reply appends after the bytes already saved.
            RandomAccessFile fos = new RandomAccessFile(outputFile,"rw");
            // Resets the dialog to 0 before copying; updateProgress reads only the first element,
            // so the length sent alongside never reaches the dialog.
            publishProgress(new Integer[]{0, (int) contentLength});
            length = copyStreamToFile(response.getEntity().getContent(), fos);
        } catch (Exception e) {
            // Toast works here because downloadInBackground prepared a Looper on this thread; an
            // exception raised before the copy loop ends leaves downloaded false.
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return length;
    }

    /**
     * Appends in to the end of out in 8 KiB chunks and closes all streams even on failure; returns
     * -1 after a full copy, and a null argument skips the copy, returns -1 and leaves downloaded
     * unset.
     */
    public int copyStreamToFile(InputStream in, RandomAccessFile out) throws IOException {
        int n = -1;
        if (in != null && out != null) {
            BufferedInputStream bis = new BufferedInputStream(in, 1024 * 8);
            long total = 0;
            try {
                byte[] buffer = new byte[1024*8];
                while ((n = bis.read(buffer)) != -1) {
                    out.seek(out.length());
                    // Counts bytes written before this chunk, in long math: with contentLength
                    // 20000 and total 8192, 819200 / 20000 gives 40; a zero length makes this
                    // division throw ArithmeticException.
                    publishProgress(new Integer[]{(int) ((total * 100) / contentLength)});
                    total += n;
                    out.write(buffer, 0, n);
                }
                // Set when the loop reaches end of stream, and for a file already whole on disk.
                downloaded = true;
            } finally {
                httpClient = null;
                out.close();
                bis.close();
                in.close();
            }
        }

        return n;
    }

    /**
     * Worker-thread body called by doInBackground; returns null on success or a short reason,
     * which handleResult only tests against null.
     */
    protected String downloadInBackground(String... paths) {
        // Needed so Toast works on this thread. A pooled thread keeps the Looper of an earlier
        // download, and Looper.prepare throws if the thread already has one.
        if (Looper.myLooper() == null)
            Looper.prepare();
        String result = null;

        Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        ConnectivityManager connectivityManager = (ConnectivityManager)activity.getApplicationContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null ? activeNetwork.isConnected() : false;
        // Null means the picture is on disk. No storage, no connection or a download that failed
        // or stopped short sets a result.
        if (isSDPresent) {
            try {
                if (isConnected) {
                    downloadFile(paths[0]);
                    if (!downloaded)
                        result = "download failed";
                }
                else
                    result = "no Connection";
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
        else
            result = "no Storage";
        return result;
    }

    /**
     * Runs on the UI thread from onPostExecute and dismisses the dialog first, so it closes on
     * every outcome.
     */
    protected void handleResult(String result){
        activity.progressDialog.dismiss();

        if (result != null) {
            // The retry action hands this task to DownloadRetryListener, which reads its activity
            // and view.
            final Snackbar snackBar = Snackbar.make(view, "Download Error.", Snackbar.LENGTH_LONG)
                    .setAction("RETRY", new DownloadRetryListener(this));
            snackBar.setActionTextColor(Color.RED);
            snackBar.show();
        }
        else {
            // downloadAction 0 comes from the save listener, 1 from the share listener.
            if (activity.downloadAction == 0) {
                // updating download count
                activity.requestUrl = AppController.getInstance().getBaseUrl() +
                        "laurradwupdate.php?laurraid=" + activity.currentPictureId.split("]")[0];
                // The URL set just before uses the part of currentPictureId before "]", e.g. 42
                // from "42]pics/a1.jpg"; a "1" reply shows the saved snackbar.
                StringRequest dwUpdateRequest = new StringRequest(Request.Method.GET,
                        activity.requestUrl, new DownloadResponseListener(this), new DownloadErrorListener(this));
                AppController.getInstance().addToRequestQueue(dwUpdateRequest, activity.updateRequestTag);
            }
            else {
                File file = SingleViewActivity.getPictureFile(activity.pictureFileName);

                // getUriForFile needs the authority of a declared FileProvider and throws
                // IllegalArgumentException for a file outside its paths; the read grant lets the
                // chosen app open the content URI.
                Uri uri = FileProvider.getUriForFile(activity,"sample.apps.cutelaurragirlwallpaper.provider",file);
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(shareIntent, "Choose one..."));
            }
        }
    }

    protected void updateProgress(Integer... progress) {
        activity.progressDialog.setProgress(progress[0]);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Callers pass a String[] to execute, so params is that array and the cast holds.
        return downloadInBackground((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A new dialog per task is stored on the activity, where handleResult and updateProgress
        // reach it.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Downloading...");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setMax(100);
        activity.progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(Object[] progress) {
        updateProgress((Integer[]) progress);
    }
}
