/*
 * Keeps the raw configuration JSON as one string and parses it with the shared Gson on every read,
 * so nothing is cached and the next getter sees a new setConfiguration at once. The list getters
 * fall back to an empty list, and paymentid to null, when the stored JSON or its data is missing.
 */
package com.ixromex.multiserviceoperator.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.models.ModelConfiguration;

import java.util.ArrayList;
import java.util.List;

/** The backend's configuration answer, in SharedPreferences "configuration". */
public class ConfigurationManager {
    private static final String CONFIGURATION = "configuration";

    private final SharedPreferences preferences;

    public ConfigurationManager(Context context) {
        // The same name serves as the preferences file and as the single key inside it.
        preferences = context.getSharedPreferences(CONFIGURATION, Context.MODE_PRIVATE);
    }

    public void setConfiguration(String json) {
        preferences.edit().putString(CONFIGURATION, json).apply();
    }

    public ModelConfiguration getConfiguration() {
        String json = preferences.getString(CONFIGURATION, null);
        return json == null ? null : MainApplication.getgson().fromJson(json, ModelConfiguration.class);
    }

    public List<ModelConfiguration.DataBean.GeneralConfigBean.DriverWalletPackageBean> getDriverWalletPackages() {
        ModelConfiguration configuration = getConfiguration();
        if (configuration == null || configuration.getData() == null || configuration.getData().getGeneral_config() == null) {
            return new ArrayList<>();
        }
        // Still null when general_config exists but has no driver_wallet_package entry; only
        // missing outer levels yield the empty list.
        return configuration.getData().getGeneral_config().getDriver_wallet_package();
    }

    public List<ModelConfiguration.DataBean.PaymentOptionBean> getpaymentoption() {
        ModelConfiguration configuration = getConfiguration();
        if (configuration == null || configuration.getData() == null || configuration.getData().getPayment_option() == null) {
            return new ArrayList<>();
        }
        return configuration.getData().getPayment_option();
    }

    public String paymentid() {
        ModelConfiguration configuration = getConfiguration();
        return configuration == null || configuration.getData() == null ? null : configuration.getData().getPayment_id();
    }
}
