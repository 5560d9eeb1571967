// Stand-in for the Pushe push library (co.ronash.pushe), which no package registry serves.
// It keeps only the base class the app extends; whoever plays the push host hands it the messages.
package co.ronash.pushe;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONObject;

/**
 * Base of the app's push listener. The push host creates the service and calls onMessageReceived
 * with each message; subclasses show it.
 */
public class PusheListenerService extends Service {

    public PusheListenerService() {
    }

    /**
     * Called for each push message: message is the whole payload, content its custom part.
     */
    public void onMessageReceived(JSONObject message, JSONObject content) {
    }

    /** Nothing binds to it; messages come through onMessageReceived. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
