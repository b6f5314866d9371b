/*
 * Gson model: data is a list of entries, each with amount, status and date kept as the raw strings
 * the backend sends, so nothing here parses numbers or dates.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

public class ModelCashOutHistory {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private String status;
        private String date;

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }
    }
}
