/*
 * Bottom-sheet dialog in which a driver enters a wallet top-up amount and pays it in. Quick-amount
 * chips built from the configured wallet packages add to whatever is already typed. The OK button
 * checks that the field is not empty. If no payment options are configured, it posts the amount
 * straight to the add-money endpoint; otherwise it opens a chooser of the configured options,
 * matched by slug. Each slug either starts a payment activity at once, with the amount and option
 * parameters as extras, or first posts a request and starts the activity from the parsed response.
 * The amount is never stored: every step reads it again from the text field, so the field must
 * still hold the chosen value when a later callback runs.
 */
package com.ixromex.multiserviceoperator.dialogs.wallet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.ModelQuickPay;
import com.ixromex.multiserviceoperator.activity.PayBoxActivity;
import com.ixromex.multiserviceoperator.activity.QuickPayAactivity;
import com.ixromex.multiserviceoperator.activity.payment.BPayWebview;
import com.ixromex.multiserviceoperator.activity.payment.CardListActivity;
import com.ixromex.multiserviceoperator.activity.payment.FlutterWaveActivity;
import com.ixromex.multiserviceoperator.activity.payment.MyCinetPayActivity;
import com.ixromex.multiserviceoperator.activity.payment.NewCardListActivity;
import com.ixromex.multiserviceoperator.activity.payment.PayFastActivity;
import com.ixromex.multiserviceoperator.activity.payment.PaypalWebview;
import com.ixromex.multiserviceoperator.activity.payment.ProxyPayActivity;
import com.ixromex.multiserviceoperator.activity.payment.RazorpayActivity;
import com.ixromex.multiserviceoperator.activity.payment.SquarePayment;
import com.ixromex.multiserviceoperator.activity.payment.SquarePaymentModel;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.common.OnOkListener;
import com.ixromex.multiserviceoperator.dialogs.BaseBottomDialouge;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.models.ModelBPAy;
import com.ixromex.multiserviceoperator.models.ModelConfiguration;
import com.ixromex.multiserviceoperator.models.ModelPayBox;
import com.ixromex.multiserviceoperator.models.ModelPaypal;
import com.ixromex.multiserviceoperator.models.ModelProxy;
import com.ixromex.multiserviceoperator.models.MpesaModel;
import com.ixromex.multiserviceoperator.utils.StatusUtil;
import com.google.android.material.snackbar.Snackbar;
import com.androidnetworking.error.ANError;

import app.dialog.clicklisteners.wallet.ApiErrorClickListener;
import app.dialog.clicklisteners.wallet.CloseClickListener;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Built through the constructor or getintstance with the listener to notify after a direct top-up;
 * views come from the layout through the ButterKnife bindings below, so none of them is usable
 * before onCreateView has bound them.
 */
public class AddMoneyBottomDialog extends BaseBottomDialouge {
    public static String key;
    @BindView(R.id.amount_edt)
    public EditText amountEdt;
    @BindView(R.id.ok_button)
    public Button okButton;

    @BindView(R.id.root)
    public LinearLayout root;
    @BindView(R.id.container)
    public LinearLayout container;
    @BindView(R.id.imgCancel)
    public ImageView close;
    public String SLUG_NEW = "";
    public int i;
    public String Keyurl = "";

    /**
     * Called only from fetchAddMoney's success callback, just before the dialog dismisses itself;
     * none of the payment-option branches calls it.
     */
    private OnOkListener onOkListener;

    /**
     * Set only in the FLUTTERWAVE branch from the selected option's parameters and passed on as
     * extras; as fields they keep the last values between selections.
     */
    private String publicKey, encryptionKey;

    public AddMoneyBottomDialog(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    /**
     * Rebuilds the row of quick-amount chips, one per configured wallet package, each labelled
     * with a plus sign and the amount. When the package list is null or empty, nothing is removed
     * or added and the container keeps what the layout gave it. Tapping a chip adds that package
     * amount to the field through setAmountViaButton; for example, tapping chips for 50 and then
     * 100 on an empty field leaves 150.
     */
    private void createButtons() {
        final List<ModelConfiguration.DataBean.GeneralConfigBean.DriverWalletPackageBean> walletPackages = getConfigurationManager().getDriverWalletPackages();
        if (walletPackages != null && walletPackages.size() != 0) {
            // Clears the container first so that only package chips remain in it.
            container.removeAllViews();
            for (int i = 0; i < walletPackages.size(); i++) {
                TextView textView = new TextView(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(layoutParams);
                // The params object is already attached to the view, so setting its margins after
                // setLayoutParams still takes effect when the view is added.
                layoutParams.setMargins(0, 0, 10, 0);
                textView.setPadding(20, 20, 20, 20);
                textView.setText("+" + walletPackages.get(i).getAmount());
                textView.setBackground(StatusUtil.getRoundCornerBackground("89c53f"));
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                // The lambda needs an effectively final copy of the loop index; the loop variable
                // itself changes on each pass.
                int index = i;
                textView.setOnClickListener(v -> {
                    // The amount is turned into text and parsed as an int, so a package amount
                    // that is not a whole number makes Integer.parseInt throw
                    // NumberFormatException when the chip is tapped.
                    setAmountViaButton(Integer.parseInt(walletPackages.get(index).getAmount() + ""));
                });
                container.addView(textView);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, binds the annotated fields, and wires the OK and close buttons before
     * building the chips. Because setCancelable is false, back presses and outside taps do not
     * close the dialog; only the close icon or a flow that calls dismiss or finishes the host can.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_money_bottom_dialog, container, false);
        // Binding has to come before any bound field is touched in the lines below, or those
        // fields are still null.
        ButterKnife.bind(this, view);
        setCancelable(false);
        amountEdt.setBackgroundDrawable(StatusUtil.getRoundCornerOutline("89c53f"));
        okButton.setOnClickListener(v -> {
            // The choice between the chooser and the direct post depends only on whether any
            // payment options are configured. Any exception thrown while deciding, or while
            // building the chooser, is caught and shown as a toast with its message.
            if (validate()) {
                try {
                    if (getConfigurationManager().getpaymentoption().size() > 0) {
                        onSelectMethodPaymentMethod();
                    } else {
                        fetchAddMoney();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.amount_misging) + "", Toast.LENGTH_SHORT).show();
            }
        });
        close.setOnClickListener(new CloseClickListener(this));
        createButtons();
        return view;
    }

    public ApiManager apiManager;

    /**
     * Only checks that the text is not empty. The text is not parsed here, so "0" or "." also pass
     * and are left to whatever reads the amount later.
     */
    private boolean validate() {
        return !(amountEdt.getText().toString().length() == 0);
    }


    /**
     * Posts the typed amount to the add-money endpoint with payment method "1" and fixed receipt
     * and description fields. When the request starts, the OK button is disabled and relabelled
     * and the close icon is hidden. A result of one notifies the listener and dismisses the
     * dialog. A result of zero or a parse failure shows its message in a snackbar, and network
     * errors go to the base class handler with a click listener tied to this dialog.
     */
    public final void fetchAddMoney() {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("amount", "" + amountEdt.getText().toString());
        hashMap.put("payment_method", "1");
        hashMap.put("receipt_number", "Test");
        hashMap.put("description", "Test");
        getApiManager().postRequest(EndPoints.AddMoneyinWallet, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String isProgress) {
                if (ApiListenerKeys.ON_START.equals(isProgress)) {
                    okButton.setText(getString(R.string.adding_money) + "");
                    okButton.setEnabled(false);
                    close.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResultZero(String tag, String response) {
                Snackbar.make(root, "" + response, Snackbar.LENGTH_SHORT).show();

            }

            @Override
            public void onResultOne(String tag, String response) {
                onOkListener.onOkClick();
                dismiss();
            }

            @Override
            public void onError(String tag, ANError error) {
                handleApiErroCode(error, new ApiErrorClickListener(AddMoneyBottomDialog.this));
            }

            @Override
            public void onApiParseException(String tag, String message) {
                Snackbar.make(root, "" + message, Snackbar.LENGTH_SHORT).show();
            }
        }, hashMap);
    }

    /**
     * Adds a chip value to the field. An empty field simply takes the value; otherwise the current
     * text is parsed as a BigDecimal and the value is added, so "12.5" plus 50 gives "62.5".
     * BigDecimal keeps the decimals exact, and toPlainString avoids exponent notation. Text that
     * is not a number makes the BigDecimal constructor throw NumberFormatException.
     */
    private void setAmountViaButton(int val) {
        if (amountEdt.getText().length() == 0) {
            amountEdt.setText("" + val);
        } else {
            BigDecimal previousAmount = new BigDecimal("" + amountEdt.getText().toString());
            amountEdt.setText("" + previousAmount.add(BigDecimal.valueOf(val)).toPlainString());
        }
    }

    /**
     * Static factory, equivalent to calling the constructor with the same listener.
     */
    public static AddMoneyBottomDialog getintstance(OnOkListener onOkListener) {
        return new AddMoneyBottomDialog(onOkListener);
    }

    /**
     * Fills a single-choice list with option names in the same order as getpaymentoption, so the
     * tapped position indexes back into that list to get the option's slug, id and parameters.
     * Slugs are compared case-sensitively with fixed strings, and a slug with no matching branch
     * starts nothing. Branches that post a request read the amount field again inside their
     * callbacks.
     */
    public void onSelectMethodPaymentMethod() {
        final AlertDialog.Builder paymentMethodDialog = new AlertDialog.Builder(getContext());
        paymentMethodDialog.setTitle(R.string.payment);
        final ArrayAdapter<String> payment_method = new ArrayAdapter<String>(getContext(), android.R.layout.select_dialog_singlechoice);
        for (int i = 0; i < getConfigurationManager().getpaymentoption().size(); i++) {
            payment_method.add(getConfigurationManager().getpaymentoption().get(i).getName() + "");
        }
        paymentMethodDialog.setNegativeButton(getContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        paymentMethodDialog.setAdapter(payment_method, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {

                Log.e("DPO", getConfigurationManager().getpaymentoption().get(position).getSlug() + "");
                if (getConfigurationManager().getpaymentoption().get(position).getSlug().equals("STRIPE")) {
                    // Started for a result with request code 122. It passes "STRIPEE" as the slug
                    // extra, whereas the PINPAYMENT and DPO branches pass the option's own slug.
                    startActivityForResult(new Intent(getContext(), NewCardListActivity.class)
                            .putExtra("TOP_UP_AMOUNT", amountEdt.getText().toString())
                            .putExtra("CURRENCY", getSessionmanager().getCurrency())
                            .addCategory("FROM_WALLET")
                            .putExtra("KEY", "")
                            .putExtra("slug", "STRIPEE")
                                .putExtra("PAYMENT_ID", getConfigurationManager().paymentid() + "")
                                .addCategory("MANAGE_CARD")
                                .addCategory("FROM_CHECKOUT"), 122);


                } else if (getConfigurationManager().getpaymentoption().get(position).getSlug().equals("PAYSTACK")) {

                    // The card list receives the slug as PAYMENT_METHOD. This dialog is neither
                    // dismissed nor its host finished, so it is still there when the user comes
                    // back.
                    startActivity(new Intent(getContext(), CardListActivity.class)
                            .putExtra("TOP_UP_AMOUNT", amountEdt.getText().toString())
                            .putExtra("PAYMENT_METHOD", getConfigurationManager().getpaymentoption().get(position).getSlug()));
                } else if (getConfigurationManager().getpaymentoption().get(position).getSlug().equals("PINPAYMENT")) {

                    // Same card-list launch as the DPO branch, forwarding the option's slug
                    // together with the configured payment id.
                    startActivity(new Intent(getContext(), NewCardListActivity.class)
                            .putExtra("TOP_UP_AMOUNT", amountEdt.getText().toString())
                            .putExtra("CURRENCY", getSessionmanager().getCurrency())
                            .addCategory("FROM_WALLET")
                            .putExtra("KEY", "")
                            .putExtra("slug", getConfigurationManager().getpaymentoption().get(position).getSlug())
                                .putExtra("PAYMENT_ID", getConfigurationManager().paymentid() + "")
                                .addCategory("MANAGE_CARD")
                                .addCategory("FROM_CHECKOUT"));


                } else if (getConfigurationManager().getpaymentoption().get(position).getSlug().equals("MPESA")) {

                    // Requests an MPESA charge to the driver phone number from the session, with
                    // type "2". A result of one opens infodialog, whose OK button finishes the
                    // host activity. The zero, error and parse callbacks are empty, so a failed
                    // request shows nothing to the user.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("phone", getSessionmanager().getDriverDetails().getData().getDriver().getPhone_number() + "");
                    hashMap.put("amount", "" + amountEdt.getText().toString());
                    hashMap.put("type", "2");
                    // Any exception thrown while building or sending the request is only printed
                    // to the stack trace.
                    try {
                        getApiManager().postRequest(EndPoints.MPesa, new OnApiCallListeners() {
                            @Override
                            public void onProgress(String tag, String isProgress) {

                            }

                            @Override
                            public void onResultOne(String tag, String response) {
                                MpesaModel mpesaModel = MainApplication.getgson().fromJson("" + response, MpesaModel.class);
                                infodialog();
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
                        }, hashMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (getConfigurationManager().getpaymentoption().get(position).getSlug().equals("BPAY")) {

                    // Sends the same phone, type and amount as the MPESA branch. On success it
                    // opens the web view URL from the response, and the dialog stays open
                    // underneath.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("phone", getSessionmanager().getDriverDetails().getData().getDriver().getPhone_number() + "");
                    hashMap.put("type", "2");
                    hashMap.put("amount", "" + amountEdt.getText().toString());
                    getApiManager().postRequest(EndPoints.BPayRequest, new OnApiCallListeners() {
                        @Override
                        public void onProgress(String tag, String isProgress) {

                        }

                        @Override
                        public void onResultOne(String tag, String response) {
                            ModelBPAy modelBPAy = MainApplication.getgson().fromJson("" + response, ModelBPAy.class);
                            startActivity(new Intent(getContext(), BPayWebview.class)
                                    .putExtra("url", modelBPAy.getData().getWeb_view_url()));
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
                    }, hashMap);
                } else if (getConfigurationManager().getpaymentoption().get(position).getSlug().equals("DPO")) {
                    // Same card-list launch as PINPAYMENT, with the DPO slug forwarded.
                    startActivity(new Intent(getContext(), NewCardListActivity.class)
                            .putExtra("TOP_UP_AMOUNT", amountEdt.getText().toString())
                            .putExtra("CURRENCY", getSessionmanager().getCurrency())
                            .addCategory("FROM_WALLET")
                            .putExtra("KEY", "")
                            .putExtra("slug", getConfigurationManager().getpaymentoption().get(position).getSlug())
                                .putExtra("PAYMENT_ID", getConfigurationManager().paymentid() + "")
                                .addCategory("MANAGE_CARD")
                                .addCategory("FROM_CHECKOUT"));
                } else if (getConfigurationManager().getpaymentoption().get(position).getSlug().equals("SQUARE")) {

                    // Posts to the online-payment endpoint with a fixed payment method id of "4"
                    // and the option's id. On success it opens the Square screen with the returned
                    // URL and redirect URL, together with the option id and the amount.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("payment_method_id", "4");
                    hashMap.put("payment_option_id", getConfigurationManager().getpaymentoption().get(position).getId() + "");
                    hashMap.put("calling_from", "DRIVER");
                    hashMap.put("amount", "" + amountEdt.getText().toString());
                    getApiManager().postRequest(EndPoints.MakePaymentOnline, new OnApiCallListeners() {
                        @Override
                        public void onProgress(String tag, String isProgress) {

                        }

                        @Override
                        public void onResultOne(String tag, String response) {
                            SquarePaymentModel squarePaymentModel = MainApplication.getgson().fromJson("" + response, SquarePaymentModel.class);
                            Intent intent = new Intent(getContext(), SquarePayment.class);
                            intent.putExtra("url", "" + squarePaymentModel.getData().getUrl());
                            intent.putExtra("redirect_url", "" + squarePaymentModel.getData().getRedirect_url());
                            // position is read again inside the callback, so the configured option
                            // list must keep the same order until the response arrives.
                            intent.putExtra("payid", "" + getConfigurationManager().getpaymentoption().get(position).getId() + "");
                            intent.putExtra("AMOUNT", "" + amountEdt.getText().toString());
                            startActivity(intent);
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
                    }, hashMap);
                } else if (getConfigurationManager().getpaymentoption().get(position).getSlug().equals("QUICKPAY")) {


                    // Posts the amount with type "2". On success it passes the response's
                    // complete, approve, cancel and decline URLs to the QuickPay screen and
                    // dismisses the dialog. Only a parse failure is shown to the user.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("amount", "" + amountEdt.getText().toString());
                    hashMap.put("type", "2");
                    getApiManager().postRequest(EndPoints.QUICK_PAY, new OnApiCallListeners() {
                        @Override
                        public void onProgress(String tag, String isProgress) {

                        }

                        @Override
                        public void onResultOne(String tag, String response) {
                            ModelQuickPay modelQuickPay = MainApplication.getgson().fromJson("" + response, ModelQuickPay.class);
                            startActivity(new Intent(getActivity(), QuickPayAactivity.class)
                                    .putExtra("TOP_UP_AMOUNT", amountEdt.getText().toString())
                                    .putExtra("complete_url", modelQuickPay.getData().getComplete_url() + "")
                                    .putExtra("approve_url", modelQuickPay.getData().getApprove_url() + "")
                                    .putExtra("cancel_url", modelQuickPay.getData().getCancel_url() + "")
                                    .putExtra("decline_url", modelQuickPay.getData().getDecline_url() + ""));
                            // The extras read getActivity and the amount field before dismiss
                            // runs, because they are built inside the startActivity call.
                            dismiss();
                        }

                        @Override
                        public void onResultZero(String tag, String response) {

                        }

                        @Override
                        public void onError(String tag, ANError error) {

                        }

                        @Override
                        public void onApiParseException(String tag, String message) {
                            Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
                        }
                    }, hashMap);
                } else if (getConfigurationManager().getpaymentoption().get(position).getSlug().equals("PAYBOX")) {

                    // Unlike the SQUARE branch, the payment method id here comes from the option's
                    // parameters. The success and fail URLs are read from those same parameters
                    // when the activity starts.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("amount", "" + amountEdt.getText().toString());
                    hashMap.put("payment_method_id", "" + getConfigurationManager().getpaymentoption().get(position).getParams_arr().getPayment_method_id());
                    hashMap.put("payment_option_id", "" + getConfigurationManager().getpaymentoption().get(position).getId() + "");
                    hashMap.put("calling_from", "DRIVER");


                    getApiManager().postRequest(EndPoints.MakePaymentOnline, new OnApiCallListeners() {
                        @Override
                        public void onProgress(String tag, String isProgress) {

                        }

                        @Override
                        public void onResultOne(String tag, String response) {
                            ModelPayBox payBox = MainApplication.getgson().fromJson("" + response, ModelPayBox.class);
                            startActivity(new Intent(getContext(), PayBoxActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", amountEdt.getText().toString())
                                    .putExtra("url", payBox.getData().getUrl())
                                    .putExtra("success_url", getConfigurationManager().getpaymentoption().get(position).getParams_arr().getPayment_success_url())
                                    .putExtra("fail_url", getConfigurationManager().getpaymentoption().get(position).getParams_arr().getPayment_fail_url()));
                            dismiss();
                        }

                        @Override
                        public void onResultZero(String tag, String response) {
                            Toast.makeText(getContext(), "" + response, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(String tag, ANError error) {

                        }

                        @Override
                        public void onApiParseException(String tag, String message) {
                            Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
                        }
                    }, hashMap);


                } else if (getConfigurationManager().getpaymentoption().get(position).getSlug().equals("PayGate")) {

                    // This slug is matched in mixed case. The card list also receives the driver
                    // redirect URL and the option id.
                    startActivity(new Intent(getContext(), CardListActivity.class)
                            .putExtra("TOP_UP_AMOUNT", amountEdt.getText().toString())
                            .putExtra("PAYMENT_METHOD", getConfigurationManager().getpaymentoption().get(position).getSlug())
                            .putExtra("PAYMENT_REDIRECT_URL", getConfigurationManager().getpaymentoption().get(position).getParams_arr().getPayment_redirect_url_driver())
                            .putExtra("PAYMENT_ID", getConfigurationManager().getpaymentoption().get(position).getId() + ""));
                    // The host activity is finished as well as this dialog, so leaving the card
                    // list does not return to the wallet screen.
                    getActivity().finish();
                    dismiss();

                } else if (getConfigurationManager().getpaymentoption().get(position).getSlug().equals("CinetPay")) {

                    // This branch makes no server call; it builds the CinetPay launch entirely on
                    // the device.
                    String TOP_UP_AMOUNT = amountEdt.getText().toString();
                    //format amount from ".0"
                    String formattedAmount = TOP_UP_AMOUNT.replace(".0", "");

                    if (TOP_UP_AMOUNT.isEmpty()) {
                        Toast.makeText(getActivity(), "Veuillez entrer un montant SVP", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The current time in epoch milliseconds, as text, is used as the transaction
                    // id.
                    String trans_id = String.valueOf((new Date().getTime()));
                    Intent i = new Intent(getActivity(), MyCinetPayActivity.class);

                    // Merchand Data
                    i.putExtra("api_key", "YOUR_CINETPAY_API_KEY");
                    i.putExtra("site_id", 0);
                    i.putExtra("notify_url", "");

                    // Buyer details
                    i.putExtra("trans_id", trans_id);
                    // The replace above turns "500.0" into "500". Text that still is not an
                    // integer makes Integer.valueOf throw NumberFormatException.
                    i.putExtra("amount", Integer.valueOf(formattedAmount));
                    i.putExtra("currency", "XOF");
                    i.putExtra("designation", "Achat test");
                    i.putExtra("custom", "");

                    startActivity(i);
                    dismiss();
                } else if (getConfigurationManager().getpaymentoption().get(position).getSlug().equals("FLUTTERWAVE")) {
                    for (int i = 0; i < getConfigurationManager().getpaymentoption().size(); i++) {
                        publicKey = getConfigurationManager().getpaymentoption().get(position).getParams_arr().getApi_public_key();
                        encryptionKey = getConfigurationManager().getpaymentoption().get(position).getParams_arr().getApi_secret_key();
                    }

                    // Passes the selected option's public key and secret key under the extra names
                    // publicKey and encryptionKey, then dismisses the dialog.
                    startActivity(new Intent(getContext(), FlutterWaveActivity.class)
                            .putExtra("TOP_UP_AMOUNT", amountEdt.getText().toString())
                            .putExtra("publicKey", publicKey)
                            .putExtra("encryptionKey", encryptionKey));
                    dismiss();
                } else if (getConfigurationManager().getpaymentoption().get(position).getSlug().equals("PAYFAST")) {
                    System.out.println("Step1");
                    // The public key and the payment, success and fail URLs all come from the
                    // option's parameters, and no server call is made first.
                    startActivity(new Intent(getContext(), PayFastActivity.class)
                            .putExtra("public_key", getConfigurationManager().getpaymentoption().get(position).getParams_arr().getApi_public_key())
                            .putExtra("live_url", getConfigurationManager().getpaymentoption().get(position).getParams_arr().getPayment_url())
                            .putExtra("success_url", getConfigurationManager().getpaymentoption().get(position).getParams_arr().getPayment_success_url())
                            .putExtra("fail_url", getConfigurationManager().getpaymentoption().get(position).getParams_arr().getPayment_fail_url())
                            .putExtra("TOP_UP_AMOUNT", amountEdt.getText().toString()));
                    dismiss();
                } else if (getConfigurationManager().getpaymentoption().get(position).getSlug().equals("RAZORPAY")) {

                    // Like the PayGate branch, this finishes the host activity as well as
                    // dismissing the dialog.
                    startActivity(new Intent(getContext(), RazorpayActivity.class)
                            .putExtra("public_key", getConfigurationManager().getpaymentoption().get(position).getParams_arr().getApi_public_key())
                            .putExtra("TOP_UP_AMOUNT", amountEdt.getText().toString()));
                    getActivity().finish();
                    dismiss();
                } else if (getConfigurationManager().getpaymentoption().get(position).getSlug().equals("PROXYPAY")) {

                    // Posts the amount with request_from set to DRIVER. On success it opens
                    // ProxyPay with the returned reference id. Every failure callback shows a
                    // toast, and the dialog is not dismissed.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("amount", "" + amountEdt.getText().toString());
                    hashMap.put("request_from", "DRIVER");
                    getApiManager().postRequest(EndPoints.ProxyPay, new OnApiCallListeners() {
                        @Override
                        public void onProgress(String tag, String isProgress) {

                        }

                        @Override
                        public void onResultOne(String tag, String response) {
                            ModelProxy modelProxy = MainApplication.getgson().fromJson("" + response, ModelProxy.class);
                            startActivity(new Intent(getContext(), ProxyPayActivity.class)
                                    .putExtra("reference_id", modelProxy.getData().getReference_id()));
                        }

                        @Override
                        public void onResultZero(String tag, String response) {
                            Toast.makeText(getContext(), "" + response, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(String tag, ANError error) {
                            Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onApiParseException(String tag, String message) {
                            Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
                        }
                    }, hashMap);
                } else if (getConfigurationManager().getpaymentoption().get(position).getSlug().equals("PAYPAL")) {

                    // Sends blank booking, order and handyman order ids with segment_type WALLET
                    // and the session currency. On success the returned web view data and the
                    // amount go to the PayPal web view.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("amount", "" + amountEdt.getText().toString());
                    hashMap.put("for", "2");
                    hashMap.put("currency", getSessionmanager().getCurrency());
                    hashMap.put("booking_id", "");
                    hashMap.put("order_id", "");
                    hashMap.put("handyman_order_id", "");
                    hashMap.put("segment_type", "WALLET");
                    getApiManager().postRequest(EndPoints.PaypalUrl, new OnApiCallListeners() {
                        @Override
                        public void onProgress(String tag, String isProgress) {

                        }

                        @Override
                        public void onResultOne(String tag, String response) {
                            ModelPaypal modelPaypal = MainApplication.getgson().fromJson("" + response, ModelPaypal.class);
                            startActivity(new Intent(getContext(), PaypalWebview.class)
                                    .putExtra("TOP_UP_AMOUNT", amountEdt.getText().toString())
                                    .putExtra("data", modelPaypal.getData().getWeb_view_data()));


                        }

                        @Override
                        public void onResultZero(String tag, String response) {
                            Toast.makeText(getContext(), "" + response, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(String tag, ANError error) {
                            Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onApiParseException(String tag, String message) {
                            Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
                        }
                    }, hashMap);
                }


            }
        });
        // Only shows the chooser; each payment branch runs later, from the list click.
        paymentMethodDialog.show();

    }

    /**
     * Cannot be cancelled. It is shown after the MPESA request succeeds, and its OK button
     * finishes the host activity, which also removes this dialog.
     */
    public void infodialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("Please approve payment from MPESA notfication").setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }

        });

        alertDialog.create().show();

    }
}
