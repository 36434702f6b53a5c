package com.elrinex.officewars.bil;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the billing observer: the activity subclasses it to hear about purchases. This
 * stand-in's service never calls it, as no purchase can happen here.
 */
public abstract class PurchaseObserver {

    private final Activity activity;
    private final Handler handler;

    public PurchaseObserver(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public abstract void onBillingSupported(boolean supported);

    public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
            int quantity, long purchaseTime, String developerPayload);

    public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request,
            Consts.ResponseCode responseCode);

    public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
            Consts.ResponseCode responseCode);
}
