/*
 * Lets the user pick which kind of points to refund beans into, then closes itself and opens
 * BeanRefundInfoActivity. The shop row passes no extra, so type is 0; the store row passes type 1.
 * The blue question icon opens UseRuleActivity with the refund-rules title, which selects that
 * rules page there.
 */
package com.talrevex.huiyun.activity.beanrefund;

import android.content.Intent;
import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.UseRuleActivity;
import com.talrevex.huiyun.base.BaseActivity;

public class ChooiseBeanRefundTypeActivity extends BaseActivity {

    @Override
    public void initCreat() {
        setBarQuestionBlueImgRight();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chooise_bean_refund_type;
    }

    @Override
    protected String setBarTitle() {
        return "选择退还积分类型";
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_question_blue:
                // UseRuleActivity matches this exact title to choose the page it loads, so the two
                // strings must stay identical.
                startActivity(new Intent(ct, UseRuleActivity.class).putExtra("barTitle", "宽豆退还积分规则"));
                break;
            case R.id.lin_shop:
                finish();
                // With no extra, BeanRefundInfoActivity reads type as its default 0, the
                // supermarket case.
                startActivity(new Intent(ct, BeanRefundInfoActivity.class));
                break;
            case R.id.lin_store:
                // Finishing first means that going back from the info screen skips this chooser.
                finish();
                startActivity(new Intent(ct, BeanRefundInfoActivity.class).putExtra("type", 1));
                break;
        }
    }
}
