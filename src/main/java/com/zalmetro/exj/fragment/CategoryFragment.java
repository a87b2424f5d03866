/*
 * Shows a vertical list of categories loaded from the network. onCreateView inflates the layout,
 * binds categoryRcv, and builds the list, spacing and adapter in initCategoryRcv. Only then does
 * it request the category list, because the success callback uses both categorys and adapter. On
 * success the list contents are replaced and the adapter is told to redraw. Tapping a category
 * opens CategoryClassesActivity with that bean, and tapping the search view opens SearchActivity.
 */
package com.zalmetro.exj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.activity.CategoryClassesActivity;
import com.zalmetro.exj.activity.SearchActivity;
import com.zalmetro.exj.adapter.recycleradapter.CategoryRcvAdapter;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.CategoryListBean;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.view.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CategoryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CategoryFragment extends Fragment {
    /**
     * Bundle keys. newInstance writes the two strings under these keys, and onCreate reads them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Category data handed to the adapter. It is created in initCategoryRcv and changed in place
     * with clear and addAll, followed by notifyDataSetChanged.
     */
    private List<CategoryListBean> categorys;

    private String mParam1;
    private String mParam2;
    /**
     * Null until ButterKnife.bind runs in onCreateView, where CategoryFragment_ViewBinding assigns
     * it.
     */
    @BindView(R.id.category_rcv)
    RecyclerView categoryRcv;
    private CategoryRcvAdapter adapter;

    public CategoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CategoryFragment.
     */
    public static CategoryFragment newInstance(String param1, String param2) {
        // Arguments go through setArguments, so the fragment manager can pass them back to
        // onCreate when it recreates the fragment.
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment is built with the plain constructor instead of
        // newInstance, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // Binding has to come before initCategoryRcv, because that method uses categoryRcv.
        ButterKnife.bind(this, view);
        initCategoryRcv();

        // The request is sent each time the view is created. Its callback replaces the whole list
        // rather than adding to it.
        RetroFactory.getInstance()
                .getCategoryList()
                .compose(RxSchedulers.io_main(getContext()))
                .subscribeWith(new BaseSubscriber<List<CategoryListBean>>() {
                    @Override
                    public void onHandleSuccess(List<CategoryListBean> categoryListBeans) {
                        // Clearing before addAll means a repeated load shows one copy of the
                        // categories, not two.
                        categorys.clear();
                        categorys.addAll(categoryListBeans);
                        adapter.notifyDataSetChanged();
                    }
                });
        return view;
    }

    private void initCategoryRcv() {
        // Spacing values are given in dp and turned into pixels for the current screen.
        int topItemDecoration = DimensionUtil.dp2px(getContext(), 10);
        int bottomItemDecoration = DimensionUtil.dp2px(getContext(), 80);
        int topDecoration = DimensionUtil.dp2px(getContext(), 15);
        int leftDecoration = DimensionUtil.dp2px(getContext(), 21);
        // A new list is made every time the view is created, so the adapter built below starts out
        // empty.
        categorys = new ArrayList<>();
        categoryRcv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        HashMap<String, Integer> dispalys = new HashMap<>();
        dispalys.put("top_item_decoration", topItemDecoration);
        dispalys.put("bottom_item_decoration", bottomItemDecoration);
        dispalys.put("top_decoration", topDecoration);
        dispalys.put("left_decoration", leftDecoration);
        // The right spacing reuses the left value of 21dp, so items get equal margins on both
        // sides.
        dispalys.put("right_decoration", leftDecoration);
        categoryRcv.addItemDecoration(new RecyclerViewSpacesItemDecoration(dispalys));
        adapter = new CategoryRcvAdapter(categorys);
        adapter.setCategoryItemClickListener(new RecyclerViewInterface.CategoryItemClickListener() {
            @Override
            public void onClickListener(CategoryListBean bean, int index) {
                Intent intent = new Intent();
                // putExtra accepts the bean only because CategoryListBean is Serializable or
                // Parcelable.
                intent.putExtra("categoryBean", bean);
                intent.setClass(getContext(), CategoryClassesActivity.class);
                startActivity(intent);
            }
        });
        adapter.setSearchViewClickListener(new RecyclerViewInterface.SearchViewClickListener() {
            @Override
            public void onClickListener() {
                startActivity(new Intent(getContext(), SearchActivity.class));
            }
        });
        // The adapter is attached last, after both click listeners are set on it.
        categoryRcv.setAdapter(adapter);
    }
}
