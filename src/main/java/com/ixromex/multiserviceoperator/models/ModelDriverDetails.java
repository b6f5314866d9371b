/*
 * Nests the sign-in answer in three levels: data carries access_token and currency, and
 * data.driver carries id and phone_number. Any level can be null, so a chain such as
 * getData().getDriver().getId() needs a check at each step.
 */
package com.ixromex.multiserviceoperator.models;

/** Demo-login answer, kept by SessionManager as the signed-in driver. */
public class ModelDriverDetails {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;
        private String currency;
        private DriverBean driver;

        public String getAccess_token() {
            return access_token;
        }

        public String getCurrency() {
            return currency;
        }

        public DriverBean getDriver() {
            return driver;
        }

        public static class DriverBean {
            private String id;
            private String phone_number;

            public String getId() {
                return id;
            }

            public String getPhone_number() {
                return phone_number;
            }
        }
    }
}
