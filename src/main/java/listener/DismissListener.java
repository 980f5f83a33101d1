package listener;

/**
 * Told when a dialog has been closed without its main action.
 */
public interface DismissListener {
    void close();
}
