package listener;

/**
 * Told when the user asks to unlock with a subscription.
 */
public interface VipUnlockListener {
    void onRechargeNowClicked();
}
