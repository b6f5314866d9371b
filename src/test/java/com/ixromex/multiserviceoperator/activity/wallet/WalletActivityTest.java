/*
 * Robolectric tests for the driver wallet screen, its add-money bottom dialog and the cash-out
 * history screen, run against the backend that TestSupport provides. Each test signs in, opens a
 * real WalletActivity and waits until the transaction list has rows before acting. The private
 * helpers build on one another: openDialog clicks the add-money button and fills the amount field,
 * and choose clicks OK and picks a payment option from the alert by its position in the stored
 * configuration. Network-failure tests point the app at a dead server, wait for the no-internet
 * dialog, switch back to the backend and press retry.
 */
package com.ixromex.multiserviceoperator.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.TestSupport;
import com.ixromex.multiserviceoperator.activity.payment.FlutterWaveActivity;
import com.ixromex.multiserviceoperator.activity.payment.NewCardListActivity;
import com.ixromex.multiserviceoperator.activity.payment.PaypalWebview;
import com.ixromex.multiserviceoperator.dialogs.wallet.AddMoneyBottomDialog;
import com.ixromex.multiserviceoperator.managers.ConfigurationManager;
import com.ixromex.multiserviceoperator.models.ModelConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Every test starts signed in, with whatever configuration TestSupport.signIn leaves unless a test
 * overrides it.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private Context context;

    @Before
    public void setUp() {
        // The Robolectric application is shared by the activities under test, so configuration
        // written through this context is what they read.
        context = RuntimeEnvironment.getApplication();
        TestSupport.signIn(context);
    }

    /**
     * The general config offers two package amounts, 10 and 20, which appear as chips in the
     * dialog's container. The empty payment_option list makes OK top up directly in the wallet
     * tests, with no payment-method chooser.
     */
    private void withoutPaymentOptions() {
        new ConfigurationManager(context).setConfiguration("{\"data\":{\"general_config\":{\"driver_wallet_package\":"
                + "[{\"amount\":\"10\"},{\"amount\":\"20\"}]},\"payment_option\":[]}}");
    }

    private WalletActivity openWallet() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The first fetch has finished once the transaction list shows a row. The tests below
        // start from a balance of 50 and one transaction.
        TestSupport.waitFor(() -> wallet.transactionsList.getChildCount() > 0);
        return wallet;
    }

    private AddMoneyBottomDialog openDialog(WalletActivity wallet, String amount) {
        // The dialog is looked up by its fragment tag after the click, because it appears only
        // after the fragment transaction runs.
        wallet.findViewById(R.id.add_money_button).performClick();
        TestSupport.waitFor(() -> wallet.getSupportFragmentManager().findFragmentByTag("ADD_MONEY") != null);
        AddMoneyBottomDialog dialog = (AddMoneyBottomDialog) wallet.getSupportFragmentManager().findFragmentByTag("ADD_MONEY");
        // A fragment that is added has no view until it is created. Writing to amountEdt before
        // then would touch an uninflated field.
        TestSupport.waitFor(() -> dialog.getView() != null);
        dialog.amountEdt.setText(amount);
        return dialog;
    }

    /**
     * The same wait is used for the wallet and the history screen, so it takes any
     * FragmentActivity. Callers press the retry button inside this dialog's view.
     */
    private DialogFragment noInternet(FragmentActivity activity) {
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("NO_INTERNET") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("NO_INTERNET");
        TestSupport.waitFor(() -> dialog.getView() != null);
        return dialog;
    }

    private Intent choose(WalletActivity wallet, String slug) {
        // With the default configuration, OK opens an alert listing the payment options. The
        // amount 25 is what the tests expect in the TOP_UP_AMOUNT extra.
        openDialog(wallet, "25").okButton.performClick();
        // The alert's rows follow the order of the stored payment options, so the row index is
        // found by matching slugs in that list.
        List<ModelConfiguration.DataBean.PaymentOptionBean> options = new ConfigurationManager(context).getpaymentoption();
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getSlug().equals(slug)) {
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            }
        }
        // Peek leaves the recorded start in place, so the test can still take it with
        // getNextStartedActivity or getNextStartedActivityForResult.
        TestSupport.waitFor(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        return shadowOf(wallet).peekNextStartedActivity();
    }

    /**
     * Depth-first search for a TextView whose text matches exactly. It is used to find a snackbar
     * message that has no fixed id.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void topUpWithChipsCreditsWalletClosesDialogAndRefreshesList() {
        withoutPaymentOptions();
        WalletActivity wallet = openWallet();
        AddMoneyBottomDialog dialog = openDialog(wallet, "2.5");
        // Each chip adds its package amount to what is typed: 2.5 + 10 + 20 gives 32.5.
        dialog.container.getChildAt(0).performClick();
        dialog.container.getChildAt(1).performClick();
        assertEquals("32.5", dialog.amountEdt.getText().toString());
        dialog.okButton.performClick();
        // The list grows from one row to two only after the top-up succeeds and the list is
        // fetched again.
        TestSupport.waitFor(() -> wallet.transactionsList.getChildCount() == 2);
        // The backend balance starts at 50, so adding 32.5 gives 82.5. The balance label shows the
        // same value with the currency prefix.
        assertEquals(82.5, TestSupport.backend().walletBalance(), 0);
        assertEquals("USD 82.5", wallet.walletBalance.getText().toString());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void retryAfterNetworkFailureResendsTopUp() {
        withoutPaymentOptions();
        WalletActivity wallet = openWallet();
        AddMoneyBottomDialog dialog = openDialog(wallet, "15");
        // The failure has to happen on the OK request itself, so the dead server is set only after
        // the dialog is open.
        TestSupport.pointAtDeadServer(context);
        dialog.okButton.performClick();
        DialogFragment noInternet = noInternet(wallet);
        TestSupport.useBackend(context);
        noInternet.requireView().findViewById(R.id.retry_button).performClick();
        // 50 + 15 = 65. The test passes only if the retry sends the same top-up again.
        TestSupport.waitFor(() -> TestSupport.backend().walletBalance() == 65);
    }

    @Test
    public void refusedTopUpShowsSnackbarAndKeepsDialog() {
        withoutPaymentOptions();
        WalletActivity wallet = openWallet();
        // The backend refuses an amount of 0, and its message appears in a snackbar inside the
        // dialog's window, not the activity's.
        AddMoneyBottomDialog dialog = openDialog(wallet, "0");
        dialog.okButton.performClick();
        TestSupport.waitFor(() -> showsText(dialog.requireDialog().getWindow().getDecorView(), "Amount must be more than 0"));
        assertTrue(dialog.isAdded());
        // The refused request leaves the balance at its starting 50.
        assertEquals(50, TestSupport.backend().walletBalance(), 0);
    }

    @Test
    public void emptyAmountShowsToastAndCloseIconCloses() {
        // No override here: an empty amount is caught before a payment option or request is
        // involved.
        WalletActivity wallet = openWallet();
        AddMoneyBottomDialog dialog = openDialog(wallet, "");
        dialog.okButton.performClick();
        assertEquals(context.getString(R.string.amount_misging), ShadowToast.getTextOfLatestToast());
        // Zero requests to the add endpoint shows that the empty check runs on the device.
        assertEquals(0, TestSupport.backend().requestCount("api/driver/wallet/add"));
        dialog.close.performClick();
        TestSupport.waitFor(() -> !dialog.isAdded());
    }

    @Test
    public void stripeOpensCardListForResultWithItsExtras() {
        WalletActivity wallet = openWallet();
        Intent intent = choose(wallet, "STRIPE");
        assertEquals(NewCardListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("25", intent.getStringExtra("TOP_UP_AMOUNT"));
        assertEquals("USD", intent.getStringExtra("CURRENCY"));
        assertEquals("7", intent.getStringExtra("PAYMENT_ID"));
        // Both categories must be present together on the card-list intent.
        assertTrue(intent.hasCategory("FROM_WALLET") && intent.hasCategory("MANAGE_CARD"));
        // Asserts that the card list was started for a result, not with a plain start.
        assertNotNull(shadowOf(wallet).getNextStartedActivityForResult());
    }

    @Test
    public void paypalRequestsPageThenOpensWebviewWithIt() {
        WalletActivity wallet = openWallet();
        Intent intent = choose(wallet, "PAYPAL");
        assertEquals(PaypalWebview.class.getName(), intent.getComponent().getClassName());
        assertEquals("25", intent.getStringExtra("TOP_UP_AMOUNT"));
        // The PayPal page is fetched first. Its response, carried in the data extra, contains the
        // amount formatted as 25.0 with the currency.
        assertTrue(intent.getStringExtra("data").contains("25.0 USD"));
        // The PayPal request marks its segment type as WALLET.
        assertEquals("WALLET", TestSupport.backend().lastParams("api/payment/paypal").get("segment_type"));
    }

    @Test
    public void flutterwaveGetsItsOwnKeys() {
        Intent intent = choose(openWallet(), "FLUTTERWAVE");
        assertEquals(FlutterWaveActivity.class.getName(), intent.getComponent().getClassName());
        // The Flutterwave intent carries both the public and the encryption key from the
        // configuration.
        assertEquals("pk_standin_flutterwave", intent.getStringExtra("publicKey"));
        assertEquals("sk_standin_flutterwave", intent.getStringExtra("encryptionKey"));
    }

    @Test
    public void payFastAndRazorpayGetNoSecretKey() {
        // Each slug gets a fresh wallet, because choose needs an open add-money flow.
        for (String slug : new String[]{"PAYFAST", "RAZORPAY"}) {
            WalletActivity wallet = openWallet();
            Intent intent = choose(wallet, slug);
            for (String key : intent.getExtras().keySet()) {
                // Every extra is turned into a string, with null becoming "null". No value may
                // start with the secret-key prefix.
                assertFalse(key, ("" + intent.getExtras().get(key)).startsWith("sk_standin_"));
            }
            // Takes this slug's start off the queue, so the peek in choose on the next pass does
            // not return it again.
            shadowOf(wallet).getNextStartedActivity();
        }
    }

    @Test
    public void transactionsAreListedAfterRetry() {
        // The server is dead before the activity starts, so the very first wallet fetch fails.
        // openWallet cannot be used, because it waits for rows.
        TestSupport.pointAtDeadServer(context);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        DialogFragment noInternet = noInternet(wallet);
        TestSupport.useBackend(context);
        noInternet.requireView().findViewById(R.id.retry_button).performClick();
        // After the retry, the one transaction and the starting balance of 50 are shown.
        TestSupport.waitFor(() -> wallet.transactionsList.getChildCount() == 1);
        assertEquals("USD 50", wallet.walletBalance.getText().toString());
    }

    @Test
    public void cashOutsAreListedAfterRetry() {
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.cash_out_history_button).performClick();
        // The intent the wallet started is reused, so the history screen gets the extras the
        // wallet passes it.
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        // The history screen is built only after this, so its first fetch fails and shows the
        // no-internet dialog.
        TestSupport.pointAtDeadServer(context);
        CashOutHistoryActivity history = Robolectric.buildActivity(CashOutHistoryActivity.class, intent).setup().get();
        DialogFragment noInternet = noInternet(history);
        TestSupport.useBackend(context);
        noInternet.requireView().findViewById(R.id.retry_button).performClick();
        TestSupport.waitFor(() -> history.cashOutsList.getChildCount() == 2);
        // The backend has two cash-outs, and the second row is a plain TextView whose text
        // includes its PENDING status.
        assertTrue(((TextView) history.cashOutsList.getChildAt(1)).getText().toString().contains("PENDING"));
    }
}
