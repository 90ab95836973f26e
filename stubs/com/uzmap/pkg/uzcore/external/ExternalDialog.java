// Stand-in for the APICloud page dialog (com.uzmap.pkg.uzcore.external.ExternalDialog): a dialog
// with the call's title and message and one button per entry of its "buttons" list; a tap closes
// it and reports {"buttonIndex": n} (counting from 1) to onResult.
package com.uzmap.pkg.uzcore.external;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExternalDialog extends Dialog {

    private final Object caller;

    public ExternalDialog(Context context, Object caller) {
        super(context);
        this.caller = caller;
    }

    /** Builds the dialog from the call's arguments; the style object is not drawn by the stand-in. */
    public void setup(JSONObject style, JSONObject args) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        setTitle(args.optString("title"));
        TextView message = new TextView(getContext());
        message.setText(args.optString("msg"));
        layout.addView(message);
        JSONArray buttons = args.optJSONArray("buttons");
        for (int i = 0; buttons != null && i < buttons.length(); i++) {
            final int index = i + 1;
            Button button = new Button(getContext());
            button.setText(buttons.optString(i));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    onResult(new JsonBuilder().put("buttonIndex", index).build());
                }
            });
            layout.addView(button);
        }
        setContentView(layout);
    }

    public void onResult(JSONObject result) {
    }
}
