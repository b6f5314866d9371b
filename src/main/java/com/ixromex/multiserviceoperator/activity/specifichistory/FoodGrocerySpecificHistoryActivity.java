/*
 * Shows an order and lets the driver partially accept it. The button calls fetchPartialAccept,
 * whose PartialAcceptListener calls fetchOrderDetail on success; that request's
 * OrderDetailListener then passes the parsed order to showOrder. The order id comes from the
 * SCRIPT extra, and both requests send it as order_id. Only showOrder writes the status and item
 * views, so they stay as the layout left them until a partial accept succeeds.
 */
package com.ixromex.multiserviceoperator.activity.specifichistory;

import android.os.Bundle;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.models.ModelOrderDetail;

import java.util.HashMap;

/** A food or grocery order (SCRIPT) that the driver may partially accept. */
public class FoodGrocerySpecificHistoryActivity extends BaseActivity {
    public String orderId;
    public TextView orderStatusText;
    public TextView orderItemsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_grocery_specific_history);
        orderId = getIntent().getStringExtra("SCRIPT");
        orderStatusText = findViewById(R.id.order_status_text);
        orderItemsText = findViewById(R.id.order_items_text);
        ((TextView) findViewById(R.id.order_text)).setText(getString(R.string.drive_order, orderId));
        findViewById(R.id.partial_accept_button).setOnClickListener(v -> fetchPartialAccept());
    }

    public void fetchPartialAccept() {
        HashMap<String, String> params = new HashMap<>();
        // A missing SCRIPT extra is sent as the text "null".
        params.put("order_id", "" + orderId);
        getApiManager().postRequest(EndPoints.PartialAccept, new PartialAcceptListener(this), params);
    }

    /** Reloads the order after it was partially accepted. */
    public void fetchOrderDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", "" + orderId);
        getApiManager().postRequest(EndPoints.OrderDetail, new OrderDetailListener(this), params);
    }

    public void showOrder(ModelOrderDetail order) {
        orderStatusText.setText(getString(R.string.drive_order_status, order.getData().getOrder_status()));
        StringBuilder items = new StringBuilder();
        // One formatted line per item, each ending in a newline. For example, two items give two
        // lines, and an empty item list leaves the view blank.
        for (ModelOrderDetail.DataBean.ItemsBean item : order.getData().getItems()) {
            items.append(getString(R.string.drive_order_item, item.getName(), item.getQuantity())).append('\n');
        }
        orderItemsText.setText(items);
    }
}
