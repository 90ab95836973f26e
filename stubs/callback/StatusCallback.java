// Stand-in for the OPPO push SDK callback adapter, under the package the app imports it from:
// apps extend it and handle the results they need.
package callback;

import pushcallback.PushCallback;

public abstract class StatusCallback implements PushCallback {
}
