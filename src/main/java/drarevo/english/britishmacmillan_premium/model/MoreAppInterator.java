/*
 * Fetches a JSON array of apps from the address in the more_app_url string resource, with the
 * URL-encoded key appended to it. The fetch runs on a new thread named after the class, and each
 * element's "name" and "link" become a MoreApp. The result is posted through a Handler on the main
 * looper, so either callback runs on the main thread, after GetListMoreApp has already returned.
 */
package drarevo.english.britishmacmillan_premium.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import drarevo.english.britishmacmillan_premium.R;
import drarevo.english.britishmacmillan_premium.model.entity.MoreApp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Loads the maker's other apps from the more-apps server, off the main thread; the callback runs
 * on the main thread.
 */
public class MoreAppInterator {
    public static void GetListMoreApp(Context context, final String key, final LoadCallBackListenerOut<ArrayList<MoreApp>> callBack){
        // The resource is read on the calling thread, so the worker never touches the context.
        final String url=context.getString(R.string.more_app_url);
        final Handler handler=new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<MoreApp> list=new ArrayList<>();
                try {
                    // The key is simply appended, so the resource text must end where a key
                    // belongs. For "study", the URL is the resource text followed by "study".
                    HttpURLConnection connection=(HttpURLConnection) new URL(url+URLEncoder.encode(key, "UTF-8")).openConnection();
                    // Each of connecting and reading is limited to ten seconds, so an unresponsive
                    // server ends in onErrorNoNetwork instead of holding the thread.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    JSONArray apps;
                    try (Scanner in=new Scanner(connection.getInputStream(), "UTF-8")) {
                        // "\\A" matches only at the start of input, so next() returns the whole
                        // body as one string. An empty body makes next() throw, which also leads
                        // to the error callback.
                        apps=new JSONArray(in.useDelimiter("\\A").next());
                    }
                    for (int i=0;i<apps.length();i++){
                        JSONObject app=apps.getJSONObject(i);
                        list.add(new MoreApp(app.getString("name"), app.getString("link")));
                    }
                    handler.post(() -> callBack.onSuccess(list));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Every failure ends here: a connection error, an HTTP error status
                    // (getInputStream throws for these), malformed JSON or a missing "name" or
                    // "link". The callback gets the apps parsed so far, which may be a partial
                    // list.
                    handler.post(() -> callBack.onErrorNoNetwork(list));
                }
            }
        }, "MoreAppInterator").start();
    }
}
