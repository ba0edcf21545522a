/*
 * Keeps one shared NewUserDialog and shows it over a given activity. The dialog is rebuilt
 * whenever the activity changes or has been collected.
 */
package com.talrevex.huiyun.utils;

import android.app.Activity;

import com.talrevex.huiyun.view.dialog.NewUserDialog;

import java.lang.ref.WeakReference;

public class NewUserUtil {

    private static NewUserUtil instance;
    private NewUserDialog newUserDialog;
    private WeakReference<Activity> dialogActivity;

    /**
     * Double-checked locking: the synchronized block is entered only while no instance exists yet.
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
            // The dialog is created with the activity passed in and reused on later calls that
            // pass the same activity.
            if (newUserDialog == null || dialogActivity == null || dialogActivity.get() != activity) {
                newUserDialog = new NewUserDialog(activity);
                // The activity is held weakly; once it is collected, get() returns null, which
                // never equals a live activity, so the next call builds a new dialog.
                dialogActivity = new WeakReference<>(activity);
            }
            // A finishing activity gets no dialog, although the dialog may still have been built
            // for it above.
            if(!activity.isFinishing()){
                newUserDialog.show();
            }
        } catch (Exception e) {
            // Any exception from building or showing the dialog is printed and swallowed, so
            // callers never see a failure.
            e.printStackTrace();
        }
    }


}
