// Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing.activity). There is no camera
// here: the fragment shows an empty view, and frames are handed to it through decodeFrame.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private int surfaceViewStyle;

    public CaptureFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** Scanner frame style for a tab; there is no camera view here, so only the style is kept. */
    public void updateSurfaceViewStyle(int style) {
        surfaceViewStyle = style;
    }

    /**
     * One camera frame: when it holds a code, its text goes to the callback's onAnalyzeSuccess and
     * true is returned. A frame without one is passed over, as a scanner would, and gives false.
     */
    public boolean decodeFrame(Bitmap frame) {
        String text = CodeUtils.decode(frame);
        if (text == null) {
            return false;
        }
        if (analyzeCallback != null) {
            analyzeCallback.onAnalyzeSuccess(frame, text);
        }
        return true;
    }
}
