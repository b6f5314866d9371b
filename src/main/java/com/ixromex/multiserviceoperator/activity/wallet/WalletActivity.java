/*
 * Shows the wallet balance and its transaction list. onCreate binds the views, wires the add-money
 * button to AddMoneyBottomDialog and the history button to CashOutHistoryActivity, then requests
 * WalletTransactions. WalletTransactionsListener parses the reply and calls showTransactions,
 * which sets the balance and rebuilds the list. The same fetch runs again from the dialog's
 * callback, so the screen refreshes after money is added.
 */
package com.ixromex.multiserviceoperator.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.dialogs.wallet.AddMoneyBottomDialog;
import com.ixromex.multiserviceoperator.models.ModelWalletTransactions;

import java.util.HashMap;

/** Wallet balance and transactions; tops up through AddMoneyBottomDialog. */
public class WalletActivity extends BaseActivity {
    public TextView walletBalance;
    public LinearLayout transactionsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        walletBalance = findViewById(R.id.wallet_balance);
        transactionsList = findViewById(R.id.transactions_list);
        // The dialog gets a callback that fetches the transactions again, and it is shown under
        // the tag ADD_MONEY.
        findViewById(R.id.add_money_button).setOnClickListener(v -> AddMoneyBottomDialog
                .getintstance(() -> fetchWalletTransactions(EndPoints.WalletTransactions))
                .show(getSupportFragmentManager(), "ADD_MONEY"));
        findViewById(R.id.cash_out_history_button).setOnClickListener(v ->
                startActivity(new Intent(this, CashOutHistoryActivity.class)));
        fetchWalletTransactions(EndPoints.WalletTransactions);
    }

    /**
     * The endpoint pair is passed in and also handed to the listener, so a retry after a network
     * error repeats the same request.
     */
    public void fetchWalletTransactions(Pair pair) {
        getApiManager().postRequest(pair, new WalletTransactionsListener(this, pair), new HashMap<>());
    }

    public void showTransactions(ModelWalletTransactions.DataBean data) {
        // The balance is prefixed with the session's currency and a space, giving the currency
        // string, a space, then the balance value.
        walletBalance.setText(getSessionManager().getCurrency() + " " + data.getWallet_balance());
        // Old rows are removed so that each refresh shows every transaction only once.
        transactionsList.removeAllViews();
        for (ModelWalletTransactions.DataBean.TransactionsBean transaction : data.getTransactions()) {
            TextView row = new TextView(this);
            row.setPadding(0, 16, 0, 16);
            // Each row holds date, narration and amount, separated by three spaces.
            row.setText(transaction.getDate() + "   " + transaction.getNarration() + "   " + transaction.getAmount());
            transactionsList.addView(row);
        }
    }
}
