package listener;

/**
 * Told when the user confirms a dialog; the flag is the dialog's check box (or its own choice).
 */
public interface PointConfirmListener {
    void onConfirm(boolean checked);
}
