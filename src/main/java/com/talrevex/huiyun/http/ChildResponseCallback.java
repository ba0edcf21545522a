package com.talrevex.huiyun.http;

import android.content.Context;

import com.google.gson.Gson;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.common.Constants;
import com.talrevex.huiyun.utils.SPUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the answer into T, the LzyResponse type the caller names: errcode 0 goes to onSucess,
 * any other errcode to onError (Constants.Variable.LOGININVALIDE, login invalid, first clears the
 * stored user id); no answer, or one that does not parse, goes to onFilure.
 * Runs on the main thread.
 */
public abstract class ChildResponseCallback<T> extends JsonCallback {
    protected Context context;

    public ChildResponseCallback(Context context) {
        this.context = context;
    }

    public abstract void onSucess(T response);

    public abstract void onError(T response);

    public abstract void onFilure(String msg);

    @Override
    public void onSuccess(String s, Call call, Response response) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T data;
        try {
            data = new Gson().fromJson(s, type);
        } catch (Exception e) {
            onFilure(context.getString(R.string.network_error));
            return;
        }
        if (data == null) {
            onFilure(context.getString(R.string.network_error));
        } else if (((LzyResponse) data).errcode == 0) {
            onSucess(data);
        } else {
            if (((LzyResponse) data).errcode == Constants.Variable.LOGININVALIDE) {
                SPUtils.saveString(context, "userid", "");
            }
            onError(data);
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        onFilure(context.getString(R.string.network_error));
    }
}
