package listener;

/**
 * Told when the user confirms the high-quality alert.
 */
public interface PayRuleListener {
    void onConfirmAlert();
}
