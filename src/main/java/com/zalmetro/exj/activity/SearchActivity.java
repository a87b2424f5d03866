/*
 * Searches goods and keeps a local search history in a database. Both history and hot keywords are
 * shown as tappable chips, and tapping one runs the same search. A search moves the keyword to the
 * front of the history, increments its count, and opens the result list with goodsType 7.
 */
package com.zalmetro.exj.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.flexbox.FlexboxLayout;
import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.greendao.SearchBeanDao;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.SearchBean;
import com.zalmetro.exj.utils.ToastUtil;

import java.util.List;

/**
 * 搜索：热门搜索、本地搜索历史，搜索结果在GeneralListActivity（goodsType 7）中显示
 */
public class SearchActivity extends BaseActivity {
    private EditText keywordEt;
    private FlexboxLayout historyFl;
    private FlexboxLayout hotFl;
    private SearchBeanDao searchBeanDao;

    @Override
    public int bindLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(View view) {
        // The DAO must be obtained before onResume, which reads history through it right after
        // initView.
        searchBeanDao = ExjApplication.getInstance().getDaoSession().getSearchBeanDao();
        keywordEt = findViewById(R.id.et_keyword);
        historyFl = findViewById(R.id.fl_history);
        hotFl = findViewById(R.id.fl_hot);
        // Only the IME search action triggers a search. Returning true consumes every editor
        // action, including ones that are not searches.
        keywordEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(keywordEt.getText().toString().trim());
            }
            return true;
        });
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.btn_clear_history).setOnClickListener(this);
        displayViews.add(keywordEt);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so keywords searched on the results page show up on return.
        // Ordering by id descending puts the most recently inserted keyword first.
        showKeywords(historyFl, searchBeanDao.queryBuilder().orderDesc(SearchBeanDao.Properties.Id).list());
    }

    @Override
    public void doBusiness() {
        RetroFactory.getInstance().getHotSearchList()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<List<SearchBean>>() {
                    @Override
                    public void onHandleSuccess(List<SearchBean> hot) {
                        showKeywords(hotFl, hot);
                    }
                });
    }

    private void showKeywords(FlexboxLayout layout, List<SearchBean> keywords) {
        // Clears the old chips first so a reload does not append duplicates.
        layout.removeAllViews();
        for (SearchBean bean : keywords) {
            TextView keywordTv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_search_keyword, layout, false);
            keywordTv.setText(bean.getKeyword());
            // Captures this bean's keyword, so each chip searches its own text.
            keywordTv.setOnClickListener(v -> search(bean.getKeyword()));
            layout.addView(keywordTv);
        }
    }

    private void search(String keyword) {
        if (keyword.isEmpty()) {
            ToastUtil.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        //再次搜索的关键词排到历史的最前面
        SearchBean history = searchBeanDao.queryBuilder().where(SearchBeanDao.Properties.Keyword.eq(keyword)).unique();
        if (history != null) {
            searchBeanDao.delete(history);
        }
        // A null id lets the database assign a new, higher id, which moves the keyword to the top
        // of the history. Example: a keyword stored with count 2 is deleted and reinserted with
        // count 3.
        searchBeanDao.insert(new SearchBean(null, history == null ? 1 : history.getSum() + 1, keyword));
        Bundle bundle = new Bundle();
        // goodsType 7 tells the results list to show search results for this keyword.
        bundle.putInt("goodsType", 7);
        bundle.putString("keyword", keyword);
        startActivity(GeneralListActivity.class, bundle);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.btn_search) {
            search(keywordEt.getText().toString().trim());
        } else {
            searchBeanDao.deleteAll();
            historyFl.removeAllViews();
        }
    }
}
