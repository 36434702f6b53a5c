package com.elrinex.officewars.bil;

/**
 * Stand-in for the billing response dispatcher. It keeps the registered observer; with no store
 * here, no response ever reaches it.
 */
public class ResponseHandler {

    private static PurchaseObserver purchaseObserver;

    public static synchronized void register(PurchaseObserver observer) {
        purchaseObserver = observer;
    }
}
