/*
 * Response callback for a DPO payment request, tied to one dialog and one payment-option position.
 * On success it parses the response, takes the transaction id by removing a fixed URL prefix from
 * the returned payment URL, and opens DPOWebView. The extras are the URL, redirect URL,
 * transaction id, option id and the amount read from the dialog's field. The zero, error and parse
 * callbacks are empty, so failures show nothing.
 */
package com.ixromex.multiserviceoperator.dialogs.wallet;

import android.content.Intent;
import android.util.Log;

import com.ixromex.multiserviceoperator.activity.payment.DPOWebView;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelDPO;

import com.androidnetworking.error.ANError;

class DpoPaymentListenerOne implements OnApiCallListeners {
    private final AddMoneyBottomDialog dialog;
    /**
     * Index into the dialog's configured payment options. It is read only when the response
     * arrives, so it must still point at the same option then.
     */
    private final int which;

    DpoPaymentListenerOne(AddMoneyBottomDialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onProgress(String tag, String isProgress) {

    }

    @Override
    public void onResultOne(String tag, String response) {
        ModelDPO dpoPayment = MainApplication.getgson().fromJson("" + response, ModelDPO.class);
        // replace removes every occurrence of the prefix. If the URL does not contain it, the
        // whole URL is sent as the transaction id.
        String trans = dpoPayment.getData().getUrl().replace("https://secure.3gdirectpay.com/dpopayment.php?ID=", "");
        Log.e("trans", dpoPayment.getData().getUrl().replace("https://secure.3gdirectpay.com/dpopayment.php?ID=", ""));


        // Starts the activity through the dialog fragment, so the dialog must still be attached
        // when the response arrives.
        dialog.startActivity(new Intent(dialog.getContext(), DPOWebView.class)
                .putExtra("url", dpoPayment.getData().getUrl())
                .putExtra("redirect_url", dpoPayment.getData().getRedirect_url())
                .putExtra("transid", trans)
                .putExtra("pyamnetoptionid", dialog.getConfigurationManager().getpaymentoption().get(which).getId() + "")
                .putExtra("TOP_UP_AMOUNT", dialog.amountEdt.getText().toString()));

    }

    @Override
    public void onResultZero(String tag, String response) {

    }

    @Override
    public void onError(String tag, ANError error) {

    }

    @Override
    public void onApiParseException(String tag, String message) {

    }
}
