/*
 * Payload of an integer price and a type string, fixed at construction.
 */
package com.selsano.www.api.params;

public class PriceParam {
    private int price;
    private String type;

    public PriceParam(int price, String type) {
        this.price = price;
        this.type = type;
    }
}
