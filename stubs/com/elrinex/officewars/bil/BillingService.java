package com.elrinex.officewars.bil;

import android.content.Context;

/**
 * Stand-in for the store's in-app billing service, which cannot be had here. It binds to no
 * store, sends no request and never reports a purchase: the app stays unpaid.
 */
public class BillingService {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /** A purchase request; this stand-in never sends one. */
    public class RequestPurchase {
    }

    /** A request to restore earlier purchases; this stand-in never sends one. */
    public class RestoreTransactions {
    }
}
