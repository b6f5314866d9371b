/*
 * Holds an order's status and its item list under data, each item giving name and quantity.
 * quantity is a String, so it must be parsed before any arithmetic, and items is null when never
 * set.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

/** An order: answer of OrderDetail and PartialAccept. */
public class ModelOrderDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_status;
        private List<ItemsBean> items;

        public String getOrder_status() {
            return order_status;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String name;
            private String quantity;

            public String getName() {
                return name;
            }

            public String getQuantity() {
                return quantity;
            }
        }
    }
}
