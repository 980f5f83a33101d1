package contract;

import com.renvatra.base.base.BaseIView;

/**
 * The login screen: told when a login has gone through or failed.
 */
public interface LoginView extends BaseIView {
    void onLoginSuccess();

    void onLoginFailed();
}
