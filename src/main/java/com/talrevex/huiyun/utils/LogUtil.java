/*
 * Wraps android.util.Log with a master switch, a flag for each level and a default tag. Each of
 * the five levels has a message-only form that uses the default tag and a tag-plus-message form. A
 * call writes only when both the master switch all and that level's flag are true. Because all is
 * false here, every method returns at its first check and nothing is logged. Null messages become
 * a placeholder that names the level, and a null tag falls back to the default tag.
 */
package com.talrevex.huiyun.utils;

import android.util.Log;

/**
 * Log日志输出工具类
 */
public final class LogUtil {

    /**
     * A private constructor means the class is used only through its static methods.
     */
    private LogUtil() {
    }

    /***************************************** Log级别Flag *******************************************/

    /**
     * 是否显示所有
     */
    private static final boolean all = false;

    /**
     * 定义的debug是否显示
     */
    private static final boolean debugEnabled = true;

    /**
     * 定义的info是否显示
     */
    private static final boolean infoEnabled = true;

    /**
     * 定义的warn是否显示
     */
    private static final boolean warnEnabled = true;

    /**
     * 定义的error是否显示
     */
    private static final boolean errorEnabled = true;

    /**
     * 定义的verbose是否显示
     */
    private static final boolean verboseEnabled = true;

    /**
     * 默认的TAG
     */
    private static final String defaultTag = "talrevex-huiyun";

    public static void D(String msg) {
        // Setting all to true would turn on every level whose flag is true, which is currently all
        // five.
        if (!all || !debugEnabled) {
            return;
        }
        // For example, D(null) would log "<debug msg is null>" under "talrevex-huiyun" rather than
        // passing null to Log.
        if (msg == null) {
            Log.d(defaultTag,"<debug msg is null>");
        } else {
            Log.d(defaultTag, msg);
        }
    }

    public static void D(String tag, String msg) {
        if (!all || !debugEnabled) {
            return;
        }
        // For example, D(null, "x") would log "x" under the default tag.
        if (tag == null) {
            tag = defaultTag;
        }
        if (msg == null) {
            Log.d(tag,"<debug msg is null>");
        } else {
            Log.d(tag, msg);
        }
    }

    public static void I(String msg) {
        if (!all || !infoEnabled) {
            return;
        }
        if (msg == null) {
            Log.i(defaultTag,"<info msg is null>");
        } else {
            Log.i(defaultTag, msg);
        }
    }

    public static void I(String tag, String msg) {
        if (!all || !infoEnabled) {
            return;
        }
        if (tag == null) {
            tag = defaultTag;
        }
        if (msg == null) {
            Log.i(tag,"<info msg is null>");
        } else {
            Log.i(tag, msg);
        }
    }

    public static void W(String msg) {
        if (!all || !warnEnabled) {
            return;
        }
        if (msg == null) {
            Log.w(defaultTag,"<warn msg is null>");
        } else {
            Log.w(defaultTag, msg);
        }
    }

    public static void W(String tag, String msg) {
        if (!all || !warnEnabled) {
            return;
        }
        if (tag == null) {
            tag = defaultTag;
        }
        if (msg == null) {
            Log.w(tag,"<warn msg is null>");
        } else {
            Log.w(tag, msg);
        }
    }

    /**
     * The E overloads follow the same checks as D but write through Log.e; they are what
     * CountDownTimerUtils and FileUtil call.
     */
    public static void E(String msg) {
        if (!all || !errorEnabled) {
            return;
        }
        if (msg == null) {
            Log.e(defaultTag,"<error msg is null>");
        } else {
            Log.e(defaultTag, msg);
        }
    }

    public static void E(String tag, String msg) {
        if (!all || !errorEnabled) {
            return;
        }
        if (tag == null) {
            tag = defaultTag;
        }
        if (msg == null) {
            Log.e(tag,"<error msg is null>");
        } else {
            Log.e(tag, msg);
        }
    }

    public static void V(String msg) {
        if (!all || !verboseEnabled) {
            return;
        }
        if (msg == null) {
            Log.v(defaultTag,"<verbose msg is null>");
        } else {
            Log.v(defaultTag, msg);
        }
    }

    /**
     * Same pattern at verbose level: the master switch, then tag fallback, then message
     * placeholder.
     */
    public static void V(String tag, String msg) {
        if (!all || !verboseEnabled) {
            return;
        }
        if (tag == null) {
            tag = defaultTag;
        }
        if (msg == null) {
            Log.v(tag, "<verbose msg is null>");
        } else {
            Log.v(tag, msg);
        }
    }

}
