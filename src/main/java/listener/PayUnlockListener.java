package listener;

import com.renvatra.fancy.bean.PayRuleBean;

/**
 * Told which pay rule the user chose to unlock.
 */
public interface PayUnlockListener {
    void onUnlock(PayRuleBean payRule);
}
