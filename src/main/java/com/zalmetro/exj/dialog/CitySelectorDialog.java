/*
 * A three-level area chooser that reuses one list for provinces, then the cities of the chosen
 * province, then the counties of the chosen city. Each level is fetched from the network and
 * swapped into the list. Tapping a row calls onCitySelected, which uses the row's type to record
 * the choice, clear the levels below it and load the next level. Tapping the province, city or
 * county label reloads that level. The confirm button stays disabled until the county label holds
 * text; pressing it sends the three chosen beans to the listener. Views are bound by ButterKnife
 * inside onCreateDialog, and every method below relies on that binding.
 */
package com.zalmetro.exj.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.adapter.recycleradapter.CitySelectorRcvAdapter;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.ProvinceBean;
import com.zalmetro.exj.utils.SystemArgumentsUtil;

import java.util.ArrayList;
import java.util.List;

public class CitySelectorDialog extends DialogFragment implements RecyclerViewInterface.CitySelectedListener {

    /**
     * The adapter holds this same list instance, so updateCityList changes its contents in place
     * rather than replacing it.
     */
    private final List<ProvinceBean> citys = new ArrayList<>();

    @BindView(R.id.province)
    TextView provinceTv;
    @BindView(R.id.city)
    TextView cityTv;
    @BindView(R.id.county)
    TextView countyTv;

    @BindView(R.id.city_select)
    TextView btnCitySelected;
    @BindView(R.id.city_list)
    RecyclerView cityList;
    private CitySelectorRcvAdapter adapter;
    /**
     * The current choice at each level. A lower level stays null until it is picked, and it is
     * reset whenever a level above it changes.
     */
    private ProvinceBean provinceBean;
    private ProvinceBean cityBean;
    private ProvinceBean countyBean;

    private DialogInterface.DialogCitySelected citySelectedListener;

    public CitySelectorDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int screenWidth = SystemArgumentsUtil.getScreenWidth(getContext());
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_MaterialComponents_Dialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_city_selector, null);
        // Binding must happen before any of the annotated view fields are touched in the lines
        // that follow.
        ButterKnife.bind(this, view);

        // Enabled only by the county text watcher below, so nothing can be confirmed before a
        // county name is shown.
        btnCitySelected.setEnabled(false);
        cityList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new CitySelectorRcvAdapter(citys);
        adapter.setCitySelectedListener(this);
        cityList.setAdapter(adapter);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.getAttributes().windowAnimations = R.style.dialogAnim;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = screenWidth;
            // Height equals width, so the window is square; on a 1080-pixel-wide screen it is 1080
            // x 1080.
            lp.height = screenWidth;
            dialogWindow.setAttributes(lp);
        }
        // First load of the province level. The rows arrive asynchronously through updateCityList.
        getProvince();

        countyTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters that just replaced the old text. Setting the
                // county to "" gives 0 and disables confirm, while any non-empty name enables it.
                btnCitySelected.setEnabled(count > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return dialog;
    }

    /**
     * Replaces the rows with the newly loaded level and scrolls back to the first row, so the new
     * level does not open at the old scroll position.
     */
    public void updateCityList(List<ProvinceBean> mCitys) {
        citys.clear();
        citys.addAll(mCitys);
        cityList.scrollToPosition(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCitySelected(ProvinceBean bean) {
        // Type 1 rows fill the province slot, type 2 the city slot and type 3 the county slot;
        // only the first two trigger a further load.
        if (bean.getType() == 1) {
            provinceTv.setText(bean.getAreaName());
            provinceBean = bean;
            //换了省份，原来选的市、区不再有效
            cityBean = null;
            countyBean = null;

            if (!cityTv.getText().toString().isEmpty()) {
                cityTv.setText("");
                // Clearing the county text also disables the confirm button through the text
                // watcher.
                countyTv.setText("");
            }
            // Runs after provinceBean is set, because getCity returns early while it is null.
            getCity();
        }
        if (bean.getType() == 2) {
            cityTv.setText(bean.getAreaName());
            cityBean = bean;
            countyBean = null;

            if (!countyTv.getText().toString().isEmpty()) {
                countyTv.setText("");
            }
            // Runs after cityBean is set, for the same reason getCounty checks it.
            getCounty();
        }
        if (bean.getType() == 3) {
            countyTv.setText(bean.getAreaName());
            countyBean = bean;
        }
    }

    @OnClick(R.id.province)
    public void getProvince() {
        // Provinces need no parent id, so this load always proceeds, including when the province
        // label is tapped again.
        RetroFactory.getInstance().getProvince()
                .compose(RxSchedulers.io_main(getContext()))
                .subscribeWith(new BaseSubscriber<List<ProvinceBean>>() {
                    @Override
                    public void onHandleSuccess(List<ProvinceBean> cityBeans) {
                        updateCityList(cityBeans);
                    }
                });
    }

    @OnClick(R.id.city)
    public void getCity() {
        // No province chosen yet, nothing to load
        if (provinceBean == null) {
            return;
        }
        RetroFactory.getInstance().getCity(provinceBean.getId())
                .compose(RxSchedulers.io_main(getContext()))
                .subscribeWith(new BaseSubscriber<List<ProvinceBean>>() {
                    @Override
                    public void onHandleSuccess(List<ProvinceBean> cityBeans) {
                        updateCityList(cityBeans);
                    }
                });
    }

    @OnClick(R.id.county)
    public void getCounty() {
        // No city chosen yet, nothing to load
        if (cityBean == null) {
            return;
        }
        RetroFactory.getInstance().getCounty(cityBean.getId())
                .compose(RxSchedulers.io_main(getContext()))
                .subscribeWith(new BaseSubscriber<List<ProvinceBean>>() {
                    @Override
                    public void onHandleSuccess(List<ProvinceBean> cityBeans) {
                        updateCityList(cityBeans);
                    }
                });
    }

    @OnClick(R.id.city_select)
    public void callBackAddress() {
        // With no listener set, pressing confirm does nothing and the dialog stays open.
        if (citySelectedListener != null) {
            citySelectedListener.onCitySelected(provinceBean, cityBean, countyBean);
            dismiss();
        }
    }

    public void setCitySelectedListener(DialogInterface.DialogCitySelected citySelectedListener) {
        this.citySelectedListener = citySelectedListener;
    }
}
