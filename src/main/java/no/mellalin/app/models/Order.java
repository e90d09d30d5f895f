package no.mellalin.app.models;

import com.squareup.moshi.Json;

/**
 * Data class containing the minimum information of a order
 * Generic object to extract the order id of an order info
 */
public class Order {

    /**
     * Moshi reads and writes this field under the JSON key ORDER_ID.
     */
    @Json(name = "ORDER_ID") private String orderId;

    public Order(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

}
