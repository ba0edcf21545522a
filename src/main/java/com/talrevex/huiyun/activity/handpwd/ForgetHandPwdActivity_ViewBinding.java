/*
 * Connects the views of ForgetHandPwdActivity's layout to the activity's fields and click handler,
 * and later undoes that. The constructor finds each view by id under a root view and stores it in
 * the activity. Clicks on the send-SMS and complete views are routed to the activity's single
 * onClick. unbind may run once; it nulls the fields and removes both listeners.
 */
package com.talrevex.huiyun.activity.handpwd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.huiyun.R;

public class ForgetHandPwdActivity_ViewBinding implements Unbinder {
	private ForgetHandPwdActivity target;

	/**
	 * Also assigned to the activity's tv_send_sms field, but kept here as well so unbind can
	 * remove the listener after that field is cleared.
	 */
	private View viewTvSendSms;

	/**
	 * The activity has no field for this view, so this reference is the only way unbind can reach
	 * it to remove its listener.
	 */
	private View viewTvComplet;

	public ForgetHandPwdActivity_ViewBinding(ForgetHandPwdActivity target) {
		// Uses the window's decor view as the search root, so the activity's content view must
		// already be set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	public ForgetHandPwdActivity_ViewBinding(final ForgetHandPwdActivity target, View source) {
		this.target = target;

		View view;
		// Throws if no view with this id exists under source; the text only names the binding in
		// that error message.
		view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tv_send_sms' and method 'onClick'");
		target.tv_send_sms = Utils.castView(view, R.id.tv_send_sms, "field 'tv_send_sms'", TextView.class);
		viewTvSendSms = view;
		// The debouncing listener drops a click that arrives while an earlier click is still
		// pending, so onClick is not run twice by a quick double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
		target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_complet, "method 'onClick'");
		viewTvComplet = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		ForgetHandPwdActivity target = this.target;
		// A second unbind call fails here instead of running the clearing steps again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_send_sms = null;
		target.edit_phone = null;
		target.edit_code = null;

		viewTvSendSms.setOnClickListener(null);
		viewTvSendSms = null;
		viewTvComplet.setOnClickListener(null);
		viewTvComplet = null;
	}
}
