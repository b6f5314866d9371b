package com.ixromex.multiserviceoperator.models;

/** Demo-login answer, kept by SessionManager as the signed-in driver. */
public class ModelDriverDetails {
    private String result;
    private String message;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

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
            private String first_name;

            public String getId() {
                return id;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public String getFirst_name() {
                return first_name;
            }
        }
    }
}
