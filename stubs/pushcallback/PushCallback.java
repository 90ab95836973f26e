// Stand-in for the OPPO push SDK callback interface, under the package the app imports it from:
// a push operation reports its result code and value here.
package pushcallback;

public interface PushCallback {

    void onResult(int code, String value);
}
