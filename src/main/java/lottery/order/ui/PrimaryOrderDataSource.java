/*
 * Order data source whose bet count, validity check and per-group selection code all come from
 * MixedBetCalculator applied to the inherited orders.
 */
package lottery.order.ui;

import android.content.Context;

import ticket.calc.MixedBetCalculator;

public class PrimaryOrderDataSource extends OrderDataSource {

    public PrimaryOrderDataSource(Context context) {
        super(context);
    }

    @Override
    public int getMatchCount() {
        // Recomputed from orders on every call; nothing is cached.
        return MixedBetCalculator
                .countBetNumbers(orders);
    }

    @Override
    public boolean isValid() {
        return MixedBetCalculator
                .hasNoBets(orders);
    }

    @Override
    public String getItemText(int groupPosition) {
        return MixedBetCalculator.buildSelectionCode(
                orders, groupPosition);
    }
}
