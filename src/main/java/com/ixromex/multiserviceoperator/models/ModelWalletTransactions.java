/*
 * Holds the wallet answer: the balance and a list of transactions, each with amount, narration and
 * date. Balance and amounts are kept as the received text and must be parsed before any
 * arithmetic; date stays text in whatever format it arrived.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

public class ModelWalletTransactions {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String wallet_balance;
        private List<TransactionsBean> transactions;

        public String getWallet_balance() {
            return wallet_balance;
        }

        public List<TransactionsBean> getTransactions() {
            return transactions;
        }

        public static class TransactionsBean {
            private String amount;
            private String narration;
            private String date;

            public String getAmount() {
                return amount;
            }

            public String getNarration() {
                return narration;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
