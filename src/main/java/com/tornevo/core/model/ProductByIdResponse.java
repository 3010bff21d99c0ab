package com.tornevo.core.model;

import ve.b_2;

/**
 * Response for a single product lookup; data may be null when no product is returned.
 */
public class ProductByIdResponse {

    @b_2(value = "data")
    private ProductDataItem data;

    @b_2(value = "message")
    private String message;

    @b_2(value = "status")
    private int status;

    @Override
    public String toString(){
        // Status is printed in quotes though it is an int.
        return
                "ProductByIdResponse{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    public ProductDataItem getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

}
