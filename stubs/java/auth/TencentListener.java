package auth;

import com.tencent.tauth.IUiListener;

/**
 * Part of the Tencent QQ SDK stand-in (see com.tencent.tauth.Tencent): the app's QQ sign-in
 * listener type that LoginActivity hands to Tencent.onActivityResultData.
 */
public interface TencentListener extends IUiListener {
}
