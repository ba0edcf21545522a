package com.talrevex.huiyun.activity;

import android.widget.ImageView;

import com.kevin.crop.view.UCropView;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

public class CropActivity extends BaseActivity {
    UCropView mActUcrop;
    ImageView mCropActSaveFab;

    @Override
    public void initCreat() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_crop;
    }

    @Override
    protected String setBarTitle() {
        return "裁剪";
    }
}
