/*
 * Base for the app's screens. onCreate calls initParms with the launch extras, inflates
 * bindLayout, binds the views, and then calls initView and doBusiness, so subclasses fill in those
 * steps instead of overriding onCreate. A press outside every view in displayViews closes the soft
 * keyboard. Subscriptions in disposables and the view bindings are released in onDestroy.
 */
package com.zalmetro.exj;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected final String TAG = getClass().getSimpleName();
    //点击这些输入框以外的地方时收起软键盘
    protected final List<View> displayViews = new ArrayList<>();
    private Unbinder unbinder;
    //本页的倒计时等订阅，离开本页时停止
    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Subclasses always get a non-null Bundle, so initParms can read extras with defaults and
        // no null check.
        initParms(bundle == null ? new Bundle() : bundle);
        View view = getLayoutInflater().inflate(bindLayout(), null);
        setContentView(view);
        // Binding must come after setContentView so the annotated views can be found, and before
        // initView so the bound fields are already set there.
        unbinder = ButterKnife.bind(this);
        initView(view);
        doBusiness();
    }

    @Override
    protected void onDestroy() {
        // Disposing before unbind stops pending subscriptions before the bound view fields are
        // nulled.
        disposables.dispose();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is checked. The event still goes to super at the end, so the
        // touched view receives it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !displayViews.isEmpty()) {
            Rect rect = new Rect();
            boolean inDisplayView = false;
            for (View view : displayViews) {
                view.getGlobalVisibleRect(rect);
                // The |= keeps the flag true once any listed view's visible rectangle contains the
                // touch's raw coordinates.
                inDisplayView |= rect.contains((int) ev.getRawX(), (int) ev.getRawY());
            }
            // With no focused view there is no window token to hide the keyboard from, so nothing
            // is done.
            if (!inDisplayView && getCurrentFocus() != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 初始化传入的参数
     */
    public void initParms(Bundle parms) {
    }

    public abstract int bindLayout();

    public abstract void initView(View view);

    public abstract void doBusiness();

    public abstract void widgetClick(View v);

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
