package com.talrevex.huiyun.utils;

import android.app.Activity;

import com.talrevex.huiyun.view.dialog.NewUserDialog;

public class NewUserUtil {

    private static NewUserUtil instance;
    private NewUserDialog newUserDialog;

    /**
     * Lazily created, single instance for the process, with a second check inside the lock.
     */
    public static NewUserUtil getInstance() {
        if (instance == null) {
            synchronized (NewUserUtil.class) {
                if (instance == null) {
                    instance = new NewUserUtil();
                }
            }
        }
        return instance;
    }

    public void show(Activity activity) {
        try {
            // The dialog is created with the first activity passed in and reused on every later
            // call.
            if (newUserDialog == null) {
                newUserDialog = new NewUserDialog(activity);
            }
            // Nothing is shown while the activity is finishing. Any exception is printed and not
            // rethrown.
            if(!activity.isFinishing()){
                newUserDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
