/*
 * Shows the wallet usage rules: it reads the KGCFModel saved in preferences under "KgMoneyBean",
 * renders the rule's content as HTML in tv_content and uses the rule's title as the bar title.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.text.Html;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.model.KGCFModel;
import com.talrevex.huiyun.utils.SPUtils;

/**
 * 使用规则
 */
public class KGCFRuleActivity extends BaseActivity {

    TextView tv_content;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_kgcf_rule;
    }

    @Override
    protected String setBarTitle() {
        return "";
    }

    @Override
    public void initCreat() {
        KGCFModel bean = (KGCFModel) SPUtils.getBean(ct, "KgMoneyBean", KGCFModel.class);
        tv_content.setText(Html.fromHtml(bean.getKgcf_use_rule().getContent()));
        setBarTitle(bean.getKgcf_use_rule().getTitle());
    }
}
