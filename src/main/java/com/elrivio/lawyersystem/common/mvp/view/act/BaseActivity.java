/*
 * Gives every screen one shared lifecycle: subclasses supply the layout id and fill in the empty
 * init hooks, which run after binding so that bound fields are ready. One loading dialog per
 * activity is built on first use and then reused. Pending requests, the dialog and the view
 * bindings are all released in onDestroy, before the framework's own teardown.
 */
package com.elrivio.lawyersystem.common.mvp.view.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every screen: sets the layout, binds the views (the committed *_ViewBinding classes),
 * sets up the status bar, then runs initView, initListener and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Kept so that onDestroy can release the bindings.
     */
    private Unbinder mUnbinder;
    private Dialog mLoadingDialog;

    /** Requests that a screen adds here are disposed when it is destroyed. */
    protected final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout.
        mUnbinder = ButterKnife.bind(this);
        if (isStatusBar()) {
            // White status bar with dark text; screens that return false set their own.
            ImmersionBar.with(this)
                    .statusBarColor(android.R.color.white)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init();
        }
        initView(savedInstanceState);
        initListener();
        initData();
    }

    public abstract int getLayoutResId();

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public boolean isStatusBar() {
        return true;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Shows a modal loading dialog that the user cannot dismiss. */
    public void showLoading() {
        // A finishing activity gets no dialog, since its window is going away.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = createLoadingDialog(this);
        }
        // Repeated calls while the dialog is shown do nothing, so a single dismissLoading hides it
        // however many times showLoading was called.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private static Dialog createLoadingDialog(Context context) {
        // 20 dp converted to pixels: at density 3.0 the padding is 60 px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(padding, padding, padding, padding);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(padding, 0, 0, 0);
        box.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(box);
        // Neither Back nor a touch outside closes it, so every showLoading needs a matching
        // dismissLoading.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void hideInputMethod() {
        View view = getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window token that the hide
            // call needs.
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard(EditText editText) {
        // The field is made focusable in touch mode first; otherwise requestFocus can fail and the
        // keyboard has no target.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public void callPhone(String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed; the number goes
        // into the URI exactly as given.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // clear disposes the pending requests but leaves the container usable.
        mDisposables.clear();
        dismissLoading();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // The activity's own resources are released first, while it is still intact.
        super.onDestroy();
    }
}
