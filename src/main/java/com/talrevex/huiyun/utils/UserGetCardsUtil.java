package com.talrevex.huiyun.utils;

import android.app.Activity;

import com.talrevex.huiyun.view.dialog.UserGetCardsDialog;

/**
 * 新用户领卡片Dialog的构造单例
 */
public class UserGetCardsUtil {
    private static UserGetCardsUtil instance = null;
    private UserGetCardsDialog newUserDialog;
    private Activity dialogActivity;

    /**
     * Lazily creates the single shared instance. The null check repeats inside the lock so two
     * threads cannot both create one.
     */
    public static UserGetCardsUtil getInstance() {
        if (instance == null) {
            synchronized (UserGetCardsUtil.class) {
                if (instance == null) {
                    instance = new UserGetCardsUtil();
                }
            }
        }

        return instance;
    }

    public void show(Activity mContext) {
        try {
            // The dialog is built with the Activity passed in and reused while later calls pass
            // the same Activity. It is not shown if the Activity passed now is finishing.
            if (newUserDialog == null || dialogActivity != mContext) {
                newUserDialog = new UserGetCardsDialog(mContext);
                dialogActivity = mContext;
            }
            if(!mContext.isFinishing()){
                newUserDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
