package com.elrinex.officewars.bil;

/**
 * Stand-in for the billing constants: the purchase states and response codes that the
 * purchase observer callbacks carry.
 */
public class Consts {

    public enum PurchaseState {
        PURCHASED
    }

    public enum ResponseCode {
        RESULT_OK, RESULT_USER_CANCELED, RESULT_ERROR
    }
}
