/*
 * Binds store rows showing the image, name, address and phone number, with lin_last shown only on
 * the last row. Tapping the phone area opens a confirm dialog, and its dial button opens the phone
 * dialer with the number filled in. Tapping the image opens the image browser with that one
 * picture.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.ShopListBean;
import com.talrevex.huiyun.utils.ImageBrowserUtils;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<ShopListBean> {


    private Context ct;
    private List<ShopListBean> list;

    public StoreListAdapter(Context ct, List<ShopListBean> list) {
        super(R.layout.item_store, list);

        this.ct = ct;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopListBean item) {
        // The last-row check uses the list passed to the constructor, so it holds only while that
        // is the list the adapter shows.
        helper.setVisible(R.id.lin_last, helper.getAdapterPosition() == list.size() - 1);

        XUtilsImageUtils.display((ImageView) helper.getView(R.id.img_path), item.getImg(), 8);
        helper.setText(R.id.tv_name, item.getShop_name())
                .setText(R.id.tv_adress, item.getAddress())
                .setText(R.id.tv_tel, item.getTel());
        helper.setOnClickListener(R.id.lin_tel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder oDialog = new AlertDialog.Builder(ct);
                oDialog.setTitle("提示");
                oDialog.setMessage("是否拨打该号码");
                oDialog.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // ACTION_DIAL with a tel: URI fills in the number in the dialer, and the
                        // user still places the call.
                        Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getTel()));
                        // NEW_TASK lets startActivity work when ct is not an Activity context.
                        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ct.startActivity(phoneIntent);
                    }
                });
                // Cancel only closes the dialog and launches nothing.
                oDialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                oDialog.show();

            }
        });
        helper.setOnClickListener(R.id.img_path, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> l = new ArrayList<>();
                l.add(item.getImg());
                ImageBrowserUtils.open(ct, l, (ImageView) helper.getView(R.id.img_path));
            }

        });

    }

}
