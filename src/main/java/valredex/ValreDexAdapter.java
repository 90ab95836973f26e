/*
 * Lists entries as an icon, an optional badge, a name and a description, and opens each entry's
 * screen on tap. Both the list (setLotteries) and a ValreDexManager (setConfig) must be set before
 * the list is shown: getCount reads the list without a null check, and getView and the click path
 * look up badges, fallback descriptions and class names in the manager's maps. A tap records a
 * tracking tag, then starts the activity whose class name the manager maps to the entry's lot
 * number, with extras chosen by that number.
 */
package valredex;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.constants.ValreDexManager;
import com.briderel.model.ValreDexBean;
import com.briderel.util.EventTracker;
import com.briderel.util.LotteryHelper;

import java.util.List;

public class ValreDexAdapter extends BaseAdapter {

    private List<ValreDexBean> lotteries;
    private ValreDexManager config;
    protected LayoutInflater inflater;
    private Context context;

    public ValreDexAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<ValreDexBean> getLotteries() {
        return lotteries;
    }

    public ValreDexManager getConfig() {
        return config;
    }

    public void setConfig(ValreDexManager config) {
        this.config = config;
    }

    public void setLotteries(List<ValreDexBean> lotteries) {
        this.lotteries = lotteries;
    }

    @Override
    public int getCount() {
        return this.lotteries.size();
    }

    @Override
    public Object getItem(int position) {
        return this.lotteries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.gold_lottery_item_layout, null);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.lotteryIcon);
            viewHolder.addIconView = (ImageView) convertView.findViewById(R.id.addIcon);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.lotteryName);
            viewHolder.describeView = (TextView) convertView.findViewById(R.id.lotteryDescribe);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ValreDexBean valreDexBean = lotteries.get(position);
        final String lotNo = valreDexBean.getLotNo();
        viewHolder.iconView.setBackgroundResource(valreDexBean.getLotteryIcon());

        // The badge is set only for status "1" with a non-empty image key found in
        // lotteryLimitMap. A key missing from the map leaves the recycled view's badge as it was,
        // and any other row clears it with resource 0.
        if ("1".equals(valreDexBean.getStatus()) && !TextUtils.isEmpty(valreDexBean.getImg())) {
            if (config.lotteryLimitMap.get(valreDexBean.getImg()) != null) {
                viewHolder.addIconView.setBackgroundResource(config.lotteryLimitMap.get(valreDexBean.getImg()));
            }
        } else {
            viewHolder.addIconView.setBackgroundResource(0);
        }

        // Every branch shows the bean's own name, whatever the lot number.
        if ("1001".equals(lotNo)) {
            viewHolder.nameView.setText(valreDexBean.getLotteryName());
        } else if ("2801".equals(lotNo)) {
            viewHolder.nameView.setText(valreDexBean.getLotteryName());
        } else if ("1007".equals(lotNo)) {
            viewHolder.nameView.setText(valreDexBean.getLotteryName());
        } else {
            viewHolder.nameView.setText(valreDexBean.getLotteryName());
        }

        String desText = valreDexBean.getDescription();
        // A bean without its own description falls back to the manager's text for its lot number.
        if (TextUtils.isEmpty(desText)) {
            viewHolder.describeView.setText(config.lotteryDescriptionMap.get(lotNo));
        } else {
            viewHolder.describeView.setText(desText);
        }
        // lotNo is captured on each bind, so a recycled row opens the entry it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLotteryActivity(lotNo);
            }
        });
        return convertView;
    }

    private void startLotteryActivity(String lotteryNo) {
        EventTracker.trackLotteryEntry(context, getLotteryTag(lotteryNo));
        // The target is named by a class-name string, so the manager's lotteryCodeNames map
        // decides which screen opens.
        String activityClassName = config.lotteryCodeNames.get(lotteryNo);
        Intent lotterActivityIntent = new Intent();
        lotterActivityIntent.setClassName(context, activityClassName);
        if ("".equals(lotteryNo) || "".equals(lotteryNo)) {
            lotterActivityIntent.putExtra("", true);
        }
        // Only "1001" gets isGoldBuy; every entry gets valreDex true, and LotteryHelper then adds
        // type-specific extras.
        if ("1001".equals(lotteryNo)) {
            lotterActivityIntent.putExtra("isGoldBuy", true);
        }
        lotterActivityIntent.putExtra("valreDex", true);
        LotteryHelper.putExtrasForType(lotterActivityIntent, lotteryNo);
        // NEW_TASK lets startActivity work when the stored context is not an Activity.
        lotterActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(lotterActivityIntent);
    }

    /**
     * Maps a lot number to an event tag, e.g. "1804" to "Gold_HT" and "2007" to "Eleven_CFGC";
     * numbers not listed keep the initial value.
     */
    private String getLotteryTag(String lotteryNo) {
        String lotteryTag = "";
        if ("".equals(lotteryNo)) {
            lotteryTag = "Gold_FB";
        } else if ("".equals(lotteryNo)) {
            lotteryTag = "Gold_BB";
        } else if ("1001".equals(lotteryNo)) {
            lotteryTag = "";
        } else if ("2001".equals(lotteryNo)) {
            lotteryTag = "";
        } else if ("1804".equals(lotteryNo)) {
            lotteryTag = "Gold_HT";
        } else if ("1009".equals(lotteryNo)) {
            lotteryTag = "Gold_FT";
        } else if ("2009".equals(lotteryNo)) {
            lotteryTag = "Gold_P";
        } else if ("2007".equals(lotteryNo)) {
            lotteryTag = "Eleven_CFGC";
        } else if ("".equals(lotteryNo)) {
            lotteryTag = "Gold_FB";
        }
        return lotteryTag;
    }

    class ViewHolder {
        ImageView iconView;
        ImageView addIconView;
        TextView nameView;
        TextView describeView;
    }
}
