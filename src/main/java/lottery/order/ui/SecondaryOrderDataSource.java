/*
 * Order data source whose bet count, validity check and per-group code all come from
 * ParlayBetCalculator applied to the inherited orders.
 */
package lottery.order.ui;

import android.content.Context;

import ticket.calc.ParlayBetCalculator;

public class SecondaryOrderDataSource extends OrderDataSource {

    public SecondaryOrderDataSource(Context context) {
        super(context);
    }

    @Override
    public int getMatchCount() {
        // Recomputed from orders on every call; nothing is cached.
        return ParlayBetCalculator
                .countParlayBets(orders);
    }

    @Override
    public boolean isValid() {
        return ParlayBetCalculator
                .hasAnyNoBet(orders);
    }

    @Override
    public String getItemText(int groupPosition) {
        return ParlayBetCalculator.buildParlayCode(
                orders, groupPosition);
    }
}
