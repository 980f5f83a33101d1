/*
 * Keeps app-wide session state in one lazily created instance: login flag and type, screen size,
 * the init and user beans, and some public flags. setUserBean is how login state follows the user:
 * non-null sets the login flag, null clears it. Neither bean getter returns null; when unset, each
 * returns a fresh default object that is not stored. The VIP and pay checks combine the login flag
 * with fields of the current user bean.
 */
package com.renvatra.base.util;

import com.renvatra.base.bean.InitBean;
import com.renvatra.base.bean.UserBean;

public class SaveDataManager {
    private boolean isLogin;
    private int screenWidth;
    private int screenHeight;
    private InitBean initBean;
    private UserBean userBean;
    //控制限时活动概率弹窗
    public boolean isShowLimitedDialog=true;
    private int loginType;

    public boolean isPay = false;
    public boolean isVip = false;
    public boolean isACGVip = false;
    public boolean isZH = false;

    public int contributeDot = 0;


    private static SaveDataManager mSaveDataManager;

    /**
     * Creates the instance on the first call; the second null check under the class lock stops two
     * threads that pass the first check together from both creating one.
     */
    public static SaveDataManager getInstance() {
        if (mSaveDataManager == null) {
            synchronized (SaveDataManager.class) {
                if (mSaveDataManager == null) {
                    mSaveDataManager = new SaveDataManager();
                }
            }
        }
        return mSaveDataManager;
    }

    /**
     * True when logged in and either vip_surplus is non-zero or drawing data is non-empty, e.g.
     * surplus 0 with one drawing entry gives true.
     */
    public boolean isPayVip() {
        if (getInstance().isLogin() && (getUserBean().getVip_surplus() != 0 || getUserBean().getDrawing_data().size() > 0)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Only vip_surplus counts here; drawing data alone gives false.
     */
    public boolean isAllVip() {
        if (getInstance().isLogin() && (getUserBean().getVip_surplus() != 0)) {
            return true;
        } else {
            return false;
        }
    }
    public SaveDataManager setLogin(boolean isLogin) {
        this.isLogin = isLogin;
        return this;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Adds dot to the isPayVip test: surplus 0, no drawings and dot 5 gives true. The public isPay
     * field is separate and is not read here.
     */
    public boolean isPay() {
        if (getInstance().isLogin() && (getUserBean().getVip_surplus() != 0 || getUserBean().getDrawing_data().size() > 0 || getUserBean().getDot() > 0)) {
            return true;
        } else {
            return false;
        }
    }

    public SaveDataManager setLoginType(int type) {
        this.loginType = type;
        return this;
    }

    public int getLoginType() {
        return loginType;
    }

    public SaveDataManager setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public SaveDataManager setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public SaveDataManager setInitBean(InitBean initBean) {
        this.initBean = initBean;
        return this;
    }

    public InitBean getInitBean() {
        // Each call before setInitBean builds a new default, so changes made to it are lost.
        if (initBean == null) {
            return new InitBean()
                    .setPrivacy_protocol("https://policy.example/privacy-policy")
                    .setUser_protocol("https://policy.example/terms-of-service");
        }
        return initBean;
    }

    public SaveDataManager setUserBean(UserBean userBean) {
        this.userBean = userBean;
        if (userBean != null) {
            // The flag is set on the shared instance, so a null user also logs out.
            getInstance().setLogin(true);
        } else {
            getInstance().setLogin(false);
        }
        return this;
    }

    public UserBean getUserBean() {
        if (userBean == null) {
            // Each call while no user is set returns a new empty bean; writes to it are not kept.
            return new UserBean();
        }
        return userBean;
    }

}
