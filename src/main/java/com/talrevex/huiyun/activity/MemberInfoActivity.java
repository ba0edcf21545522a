/*
 * Shows and edits the signed-in user's profile. It loads the nickname, masked phone and avatar
 * from the backend, and lets the user rename themselves, log out, open card registration or
 * replace the avatar. A new avatar goes from a click through a camera permission check to a bottom
 * sheet. From there it goes to the camera or the gallery, each behind a storage permission, then
 * into a square crop. It comes back through onActivityResult to the picture listener and ends in
 * an upload that uses the token fetched at start-up. initDialog must run before initListener,
 * because initListener registers on mDialog and sets the two file paths that the picture flow
 * relies on.
 */
package com.talrevex.huiyun.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kevin.crop.UCrop;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.member.MemberCardRegisterActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.fragment.MyFragment;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.UserIdModel;
import com.talrevex.huiyun.permission.PermissionReq;
import com.talrevex.huiyun.permission.PermissionResult;
import com.talrevex.huiyun.permission.Permissions;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.ToastUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.utils.XUtilsImageUtils;
import com.talrevex.huiyun.view.CircleImageView;
import com.talrevex.huiyun.view.dialog.DestoryTipsDialog1;
import com.talrevex.huiyun.view.dialog.SelectedImageDialog;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MemberInfoActivity extends BaseActivity implements SelectedImageDialog.OnDialogClickListener {

    TextView tv_nick, tv_phone, tv_shop_member_register;
    ImageView img_header;
    CircleImageView img_copy_header;
    LinearLayout lin_write_des, lin_sao_des;
    /**
     * Camera output file on external storage, set in initListener. takePhoto and the camera result
     * read it, and every crop result or crop error deletes it.
     */
    private String mTempPhotoPath;
    /**
     * Crop output file in the app cache directory; each crop overwrites it.
     */
    private Uri mDestinationUri;
    // 请求码常量
    private static final int GALLERY_REQUEST_CODE = 0;    // 相册选图标记
    private static final int CAMERA_REQUEST_CODE = 1;    // 相机拍照标记
    /**
     * Receives each finished crop; initListener sets it to show the image and start the upload.
     */
    private OnPictureSelectedListener mOnPictureSelectedListener;
    private SelectedImageDialog mDialog;
    /**
     * Last known nickname, used to prefill the rename dialog; it is updated on load and after a
     * successful rename.
     */
    private String tempName;
    /**
     * Upload token stored by getQiNiuToken; it stays null until that request succeeds, and
     * qiniuUpload passes whatever value is here.
     */
    private String qiNiuToken;

    /**
     * Callback for a finished crop; handleCropResult may pass a null bitmap when decoding the crop
     * output fails.
     */
    public interface OnPictureSelectedListener {
        void onPictureSelected(Uri fileUri, Bitmap bitmap);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_member_info;
    }

    @Override
    protected String setBarTitle() {
        return "个人资料";
    }

    /**
     * initDialog has to run first because initListener attaches to mDialog. The two requests are
     * sent together, and each shows the shared waiting indicator and dismisses it when it
     * completes.
     */
    @Override
    public void initCreat() {
        initDialog();
        initListener();
        getUserInfo();
        getQiNiuToken();
    }

    /**
     * Checked again on every resume, so a card number saved while away updates the link. An empty
     * stored card number shows the link in the theme color; any other value hides it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SPUtils.getString(ct, "userCardNo", "").equals("")) {
            tv_shop_member_register.setVisibility(View.VISIBLE);
            tv_shop_member_register.setTextColor(ContextCompat.getColor(ct, R.color.theme_bar));
        } else {
            tv_shop_member_register.setVisibility(View.GONE);
            tv_shop_member_register.setTextColor(ContextCompat.getColor(ct, R.color.tv_999));
        }
    }

    /**
     * Closes the screen if getUserIds reports an empty id when the user comes back to it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (getUserIds().equals("")) {
            finish();
        }
    }

    /**
     * Dispatches clicks by view id; an id without a case is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_copy_header:
            case R.id.img_header:
                // The camera notice is visible only while the permission request is pending. Both
                // outcomes hide it, and only a grant opens the picker sheet.
                updateCameraPermissionView(true);
                PermissionReq.with(this).permissions(Permissions.CAMERA).result(new PermissionResult() {
                    @Override
                    public void onGranted() {
                        updateCameraPermissionView(false);
                        mDialog.show();
                    }

                    @Override
                    public void onDenied() {
                        updateCameraPermissionView(false);
                        toast("没有权限，请手动授权");
                    }
                }).request();

                break;
            case R.id.lin_nick:
                changeNickNameDialog();
                break;

            case R.id.tv_destory:
                new DestoryTipsDialog1(ct).show();
                break;
            case R.id.tv_shop_member_register:
                startActivity(new Intent(ct, MemberCardRegisterActivity.class));
                break;

            case R.id.tv_login_out:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("是否退出当前账户");
                builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The screen is finished first, then the stored userid is cleared and both
                        // refresh flags are set to true.
                        finish();
                        SPUtils.saveString(ct, "userid", "");
                        SPUtils.saveBoolean(ct, "loginRefersh", true);
                        SPUtils.saveBoolean(ct, "loginRefershShopCard", true);
                    }
                });
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
                break;
        }
    }

    /**
     * Validation happens in the positive button. Text that is blank after trimming is rejected,
     * then text whose BaseUtil.getWordCount is above 18 is rejected; otherwise the trimmed text
     * goes to setNick. The platform dialog closes on either button even when the input is
     * rejected, so the user must reopen it to retry.
     */
    private void changeNickNameDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.edibox_lay, null);
        final EditText edit = (EditText) view.findViewById(R.id.edit_nickName);
        edit.setText(tempName);
        edit.setLines(1);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this).setTitle("修改昵称").setView(view).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (edit.getText().toString().trim().equals("")) {
                    ToastUtils.showShortToast(ct, "昵称不能为空");
                } else {
                    if (BaseUtil.getWordCount(edit.getText().toString().trim()) > 18) {
                        ToastUtils.showShortToast(ct, "字节长度不能超出18");
                    } else {
                        setNick(edit.getText().toString().trim());
                    }
                }

            }


        }).setNegativeButton("取消", null);
        android.app.AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    /**
     * 点击拍照
     */
    @Override
    public void onTakePhotoClick() {
        // The sheet is dismissed after takePhoto returns, whether it opened the camera or asked
        // for storage permission.
        takePhoto();
        mDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 点击从相册中获取
     */
    @Override
    public void onPickPictureClick() {
        // Dismissed after pickFromGallery returns, as in the camera case, whether it opened the
        // gallery or asked for permission.
        pickFromGallery();
        mDialog.dismiss();
    }


    private void initDialog() {
        // The null check keeps a repeated call from replacing the sheet that initListener
        // registered on. The window is made full width and content height, anchored to the bottom
        // with no decor padding.
        if (mDialog == null) {
            mDialog = new SelectedImageDialog(ct);
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);//设置从底部弹出
            dialogWindow.setWindowAnimations(R.style.dialogStyle);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
    }

    private void initListener() {
        mDialog.setOnDialogClickListener(this);
        setOnPictureSelectedListener(new OnPictureSelectedListener() {
            @Override
            public void onPictureSelected(Uri fileUri, Bitmap bitmap) {
                // The avatar changes only when both the crop uri and the decoded bitmap are
                // present. The circular copy then replaces the plain header view and the upload
                // starts.
                if (bitmap != null && fileUri != null) {
                    img_copy_header.setVisibility(View.VISIBLE);
                    img_header.setVisibility(View.GONE);
                    img_copy_header.setImageBitmap(bitmap);
                    uploadHeader(fileUri);
                }
            }
        });
        // The crop goes to the private cache directory, while the camera photo goes to external
        // storage so the camera app can write it.
        mDestinationUri = Uri.fromFile(new File(ct.getCacheDir(), "cropImage.png"));
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.png";
    }

    /**
     * Request codes for requestPermission that are matched in onRequestPermissionsResult; they are
     * separate from the activity-result codes 0 and 1.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

    /**
     * A grant retries the action that asked, which now passes its own permission check. A denial
     * leaves lin_write_des visible, because it was shown before the request. Other codes go to the
     * base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    lin_write_des.setVisibility(View.GONE);
                    pickFromGallery();
                }
                break;
            case REQUEST_STORAGE_WRITE_ACCESS_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    lin_write_des.setVisibility(View.GONE);
                    takePhoto();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    private void takePhoto() {
        // The check is skipped below JELLY_BEAN. Example: on API 23 without write permission, the
        // notice appears and the request uses code 102. Once it is granted,
        // onRequestPermissionsResult calls takePhoto again and this time it reaches the camera
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(ct, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lin_write_des.setVisibility(View.VISIBLE);
            requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale),
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            lin_write_des.setVisibility(View.GONE);
            // 跳转到系统照相机
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 设置系统相机拍照后的输出路径
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(mTempPhotoPath)));
            // The camera writes directly to mTempPhotoPath, so the camera case in onActivityResult
            // rebuilds the uri from that path instead of reading the result intent.
            startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * 从相册获取
     */
    private void pickFromGallery() {
        // Works like takePhoto but checks read permission and uses code 101; it shares the same
        // notice panel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(ct, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lin_write_des.setVisibility(View.VISIBLE);
            requestPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_read_storage_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            lin_write_des.setVisibility(View.GONE);

            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // The uri of the picked image comes back as data.getData() under GALLERY_REQUEST_CODE.
            startActivityForResult(intent, GALLERY_REQUEST_CODE);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Successful results are routed by code: the gallery and camera cases both feed
        // startCropActivity, and the crop screen's results come back here too. A crop error that
        // arrives with a non-OK result code is caught by the else branch. super runs last for
        // every result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GALLERY_REQUEST_CODE:
                    //调用剪切功能
                    startCropActivity(data.getData());
                    break;
                case CAMERA_REQUEST_CODE:
                    //调用剪切功能
                    File file = new File(mTempPhotoPath);

                    startCropActivity(Uri.fromFile(file));
                    break;
                case 69: // crop finished
                    handleCropResult(data);
                    break;

                case 96: // crop failed
                    handleCropError(data);
                    break;
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) { // crop failed
            handleCropError(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startCropActivity(Uri uri) {
        // Crops to a 1:1 square of at most 512 by 512 pixels into mDestinationUri, using the app's
        // CropActivity screen. UCrop reports back to this activity's onActivityResult.
        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(512, 512)
                .withTargetActivity(CropActivity.class)
                .start(MemberInfoActivity.this);
    }
    private void handleCropResult(Intent result) {
        // The camera temp file is deleted first, because the crop has already written its own
        // output. A decode failure is only printed, so the listener still receives the uri with a
        // null bitmap and then ignores it. A missing output uri or a missing listener shows the
        // cannot-crop toast instead.
        deleteTempPhotoFile();
        final Uri resultUri = UCrop.getOutput(result);
        if (null != resultUri && null != mOnPictureSelectedListener) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(resultUri, bitmap);
        } else {
            toast(getString(R.string.unable_to_cut_selected_pictures));
        }
    }
    private void handleCropError(Intent result) {
        // Shows the crop error's message when there is one and only logs otherwise; in both cases
        // the temp photo is removed first.
        deleteTempPhotoFile();
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            toast(cropError.getMessage());
        } else {
            LogUtil.E("handleCropError====" + cropError);
        }
    }

    private void deleteTempPhotoFile() {
        File tempFile = new File(mTempPhotoPath);
        // Deletes only an existing regular file, so after a gallery pick, which leaves no temp
        // photo, it does nothing.
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }

    public void setOnPictureSelectedListener(OnPictureSelectedListener listener) {
        this.mOnPictureSelectedListener = listener;
    }

    private void uploadHeader(Uri uri) {
        // Turns the crop uri into a File through its path, which works because mDestinationUri is
        // a file uri. The waiting view shown here is dismissed by the upload's completion handler.
        File file = new File(uri.getPath());
        WaitingUtil.getInstance().show(this);
        qiniuUpload(file);
    }

    /**
     * Posts the stored userid. On success it fills in the phone number masked by
     * BaseUtil.getMixPhone, the nickname and the avatar, and also loads the avatar into
     * MyFragment's header through its static reference. The card link here follows the server's
     * card list, while onResume follows the stored card number, so whichever runs last decides
     * whether the link is visible.
     */
    private void getUserInfo() {
        WaitingUtil.getInstance().show(this);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", SPUtils.getString(ct, "userid", ""));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/info3"), map, new ChildResponseCallback<LzyResponse<UserIdModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<UserIdModel> data) {
                WaitingUtil.getInstance().diss();
                tv_phone.setText(BaseUtil.getMixPhone(data.data.getMobile()));
                tv_nick.setText(data.data.getNick());
                tempName = data.data.getNick();
                XUtilsImageUtils.displayHeader(img_header, data.data.getFacial_photo(), true);
                XUtilsImageUtils.displayHeader(MyFragment.myFragment.img_myheader, data.data.getFacial_photo(), true);
                if (null != data.data.getCards()) {
                    tv_shop_member_register.setVisibility(View.GONE);
                    tv_shop_member_register.setTextColor(ContextCompat.getColor(ct, R.color.tv_999));


                } else {
                    tv_shop_member_register.setVisibility(View.VISIBLE);
                    tv_shop_member_register.setTextColor(ContextCompat.getColor(ct, R.color.theme_bar));
                }

            }

            @Override
            public void onError(LzyResponse<UserIdModel> data) {
                WaitingUtil.getInstance().diss();
                toast(data.errmsg);
            }

            @Override
            public void onFilure(String error) {
                WaitingUtil.getInstance().diss();
                toast(error);
            }
        });
    }

    /**
     * The new nickname is shown only after the server accepts it; an error or failure keeps the
     * old tempName and label.
     */
    private void setNick(final String nick) {
        WaitingUtil.getInstance().show(this);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", SPUtils.getString(ct, "userid", ""));
        map.put("nick", nick);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/app/nick"), map, new ChildResponseCallback<LzyResponse<UserIdModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<UserIdModel> data) {
                WaitingUtil.getInstance().diss();
                tempName = nick;
                tv_nick.setText(tempName);

            }

            @Override
            public void onError(LzyResponse<UserIdModel> data) {
                WaitingUtil.getInstance().diss();
                toast(data.errmsg);
            }

            @Override
            public void onFilure(String error) {
                WaitingUtil.getInstance().diss();
                toast(error);
            }
        });
    }

    /**
     * The token is read by casting the raw response data to String, and the log prints only a
     * mask, never the value.
     */
    private void getQiNiuToken() {
        WaitingUtil.getInstance().show(this);
        HttpLoader.getInstance(ct).get(BaseUtil.getUrL("v1/app/tool/qiniu/certificate"), new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse data) {
                WaitingUtil.getInstance().diss();
                qiNiuToken = (String) data.data;
                LogUtil.E("qiNiuToke====" + (qiNiuToken != null ? "***" : null));


            }

            @Override
            public void onError(LzyResponse data) {
                WaitingUtil.getInstance().diss();
                toast(data.errmsg);
            }

            @Override
            public void onFilure(String error) {
                WaitingUtil.getInstance().diss();
                toast(error);
            }
        });
    }

    /**
     * Builds a new UploadManager for each upload. Progress is only logged, cancellation is never
     * signalled, and the userid is sent as the custom x:userid parameter.
     */
    private void qiniuUpload(File file) {
        UpProgressHandler upProgressHandler = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LogUtil.E("percent===" + percent);
            }
        };
        UpCancellationSignal upCancellationSignal = new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        };
        Map<String, String> map = new HashMap<String, String>();
        map.put("x:userid", SPUtils.getString(ct, "userid", ""));
        UploadOptions uploadOptions = new UploadOptions(map, null, true, upProgressHandler, upCancellationSignal);
        // The upload goes to the backend's upload endpoint, on the host of the backend setting.
        Uri base = Uri.parse(BaseUtil.getBaseUrl());
        // HTTPS is used only when the base url's scheme is exactly "https". The zone's single host
        // is the base url's host and port followed by the upload path, so any path in the base url
        // is dropped.
        UploadManager uploadManager = new UploadManager(new Configuration.Builder().useHttps("https".equals(base.getScheme()))
                .zone(new FixedZone(new String[]{base.getEncodedAuthority() + "/v1/app/tool/qiniu/upload"})).build());
        // Passes a null key and the token stored by getQiNiuToken. The completion handler always
        // dismisses the waiting view and reports success only when info.isOK().
        uploadManager.put(file, null, qiNiuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                WaitingUtil.getInstance().diss();
                if (info.isOK()) {
                    toast("上传头像成功!");
                } else {
                    toast("上传头像失败!");
                }
                LogUtil.E("qiniu======" + key + ",\r\n " + info + ",\r\n " + response);
            }
        }, uploadOptions);
    }

    /**
     * Shows lin_sao_des while a camera permission request is pending and hides it afterwards.
     */
    public void updateCameraPermissionView(boolean needPermission) {
        if (needPermission) {
            lin_sao_des.setVisibility(View.VISIBLE);
        } else {
            lin_sao_des.setVisibility(View.GONE);
        }
    }

}
