// Stand-in for the maker's analytics service (not served): events are only logged.
package lib.common.core.analytics;

import android.util.Log;

import java.util.Map;

public class Analytics {
    public void onEvent(String event) {
        Log.d("Analytics", event);
    }

    public void onEvent(String event, Map<String, ?> map) {
        Log.d("Analytics", event + " " + map);
    }
}
