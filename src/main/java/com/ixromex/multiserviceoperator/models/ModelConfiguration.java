/*
 * Gson target for the configuration JSON that ConfigurationManager stores; field names equal the
 * JSON keys, so renaming a field breaks parsing. data holds general_config with a
 * driver_wallet_package list of amounts. It also holds a payment_option list whose entries carry
 * id, name, slug and params_arr, and a payment_id string.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/** Configuration answer: wallet packages and payment options. */
public class ModelConfiguration {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GeneralConfigBean general_config;
        private List<PaymentOptionBean> payment_option;
        /**
         * Returned by ConfigurationManager.paymentid; a plain string beside the option list.
         */
        private String payment_id;

        public GeneralConfigBean getGeneral_config() {
            return general_config;
        }

        public List<PaymentOptionBean> getPayment_option() {
            return payment_option;
        }

        public String getPayment_id() {
            return payment_id;
        }

        /**
         * When this object is absent ConfigurationManager returns an empty package list; when only
         * its list is absent the getter gives null.
         */
        public static class GeneralConfigBean {
            private List<DriverWalletPackageBean> driver_wallet_package;

            public List<DriverWalletPackageBean> getDriver_wallet_package() {
                return driver_wallet_package;
            }

            public static class DriverWalletPackageBean {
                /**
                 * Kept as text exactly as sent.
                 */
                private String amount;

                public String getAmount() {
                    return amount;
                }
            }
        }

        public static class PaymentOptionBean {
            private String id;
            private String name;
            private String slug;
            /**
             * One nested object per option holding its payment settings; null for an option that
             * has none.
             */
            private ParamsArrBean params_arr;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSlug() {
                return slug;
            }

            public ParamsArrBean getParams_arr() {
                return params_arr;
            }

            /**
             * Every setting is a string and stays null when the option's params_arr lacks that
             * key, so options need not share the same keys.
             */
            public static class ParamsArrBean {
                private String payment_method_id;
                private String payment_success_url;
                private String payment_fail_url;
                private String payment_redirect_url_driver;
                private String api_public_key;
                private String api_secret_key;
                private String payment_url;

                public String getPayment_method_id() {
                    return payment_method_id;
                }

                public String getPayment_success_url() {
                    return payment_success_url;
                }

                public String getPayment_fail_url() {
                    return payment_fail_url;
                }

                public String getPayment_redirect_url_driver() {
                    return payment_redirect_url_driver;
                }

                public String getApi_public_key() {
                    return api_public_key;
                }

                public String getApi_secret_key() {
                    return api_secret_key;
                }

                public String getPayment_url() {
                    return payment_url;
                }
            }
        }
    }
}
