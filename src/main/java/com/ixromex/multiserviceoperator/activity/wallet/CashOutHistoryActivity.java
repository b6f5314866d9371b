/*
 * Lists the driver's cash-outs. onCreate binds the row container and posts the CashOutHistory
 * request with no parameters. CashOutHistoryListener parses the reply and calls showCashOuts,
 * which swaps the old rows for the new entries.
 */
package com.ixromex.multiserviceoperator.activity.wallet;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.models.ModelCashOutHistory;

import java.util.HashMap;
import java.util.List;

/** The driver's cash-outs, opened from WalletActivity. */
public class CashOutHistoryActivity extends BaseActivity {
    /**
     * Row container, bound in onCreate before the request is sent, because showCashOuts writes
     * into it when the reply arrives.
     */
    public LinearLayout cashOutsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out_history);
        cashOutsList = findViewById(R.id.cash_outs_list);
        fetchAllCashOuts();
    }

    public void fetchAllCashOuts() {
        // The listener keeps this activity so the reply can reach showCashOuts, and the empty map
        // sends no body parameters.
        getApiManager().postRequest(EndPoints.CashOutHistory, new CashOutHistoryListener(this), new HashMap<>());
    }

    public void showCashOuts(List<ModelCashOutHistory.DataBean> cashOuts) {
        // Clearing first keeps a repeated call, such as a retry, from adding a second copy of
        // every row.
        cashOutsList.removeAllViews();
        for (ModelCashOutHistory.DataBean cashOut : cashOuts) {
            TextView row = new TextView(this);
            row.setPadding(0, 16, 0, 16);
            // Each entry becomes one plain text row of date, amount and status joined by three
            // spaces; an empty list leaves the container blank.
            row.setText(cashOut.getDate() + "   " + cashOut.getAmount() + "   " + cashOut.getStatus());
            cashOutsList.addView(row);
        }
    }
}
