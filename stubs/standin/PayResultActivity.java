// Shared by the payment SDK stand-ins (UnionPay, UMPay, JD Pay): stands in for each SDK's pay
// screen. It shows nothing and at once returns to the caller's onActivityResult the result code
// and extras the stand-in started it with.
package standin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayResultActivity extends Activity {

    static final String EXTRA_RESULT_CODE = "standin.resultCode";
    static final String EXTRA_RESULT = "standin.result";

    /** Starts the screen for a result; it answers with resultCode and the given extras. */
    public static void startForResult(Activity caller, int requestCode, int resultCode, Bundle result) {
        Intent intent = new Intent(caller, PayResultActivity.class)
                .putExtra(EXTRA_RESULT_CODE, resultCode)
                .putExtra(EXTRA_RESULT, result);
        caller.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle result = intent.getBundleExtra(EXTRA_RESULT);
        setResult(intent.getIntExtra(EXTRA_RESULT_CODE, RESULT_CANCELED),
                result == null ? null : new Intent().putExtras(result));
        finish();
    }
}
