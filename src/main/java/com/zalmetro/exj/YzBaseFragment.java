/*
 * Base fragment that inflates the subclass's layout, binds its views with ButterKnife and then
 * passes the root view to init. The first resume after a view is created calls loadNet, and each
 * later resume calls refreshNet. onDestroyView resets that state, so a recreated view loads from
 * scratch again. Clicks on views registered with this fragment go to widgetClick.
 */
package com.zalmetro.exj;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class YzBaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Created in onCreateView and released in onDestroyView, so it exists only while the view
     * does.
     */
    private Unbinder unbinder;
    //第一次显示时加载数据，之后每次显示时刷新
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        // Binding happens before init so the subclass's annotated fields are already set when init
        // runs.
        unbinder = ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLoaded) {
            refreshNet();
        } else {
            isLoaded = true;
            loadNet();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset here so a fragment that comes back from the back stack with a new view calls
        // loadNet rather than refreshNet.
        isLoaded = false;
        unbinder.unbind();
    }

    public abstract int bindLayout();

    public abstract void init(View view);

    public abstract void loadNet();

    /**
     * No-op by default, so a subclass that does not override it does nothing on later resumes.
     */
    public void refreshNet() {
    }

    public abstract void widgetClick(View v);

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public String getTAG() {
        return getClass().getSimpleName();
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getContext(), clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        // A null bundle is allowed and simply starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
