/*
 * Presents a bottom-sheet dialog where the shopper picks one option per spec group of a product,
 * then buys, adds to cart or leases the matching SKU. Spec groups come from the product's
 * propertyData JSON and are shown through GoodsSkuBaseAdapter. Each pick updates the shared
 * skuActionMap, and getSkuAction recomputes which options stay reachable given the SKUs'
 * paramData. The SKU whose params match every group becomes key, and price, stock text, cover
 * image and buttons then follow it, with the host told through the DialogVerifyGoodsBuy callback.
 * setLease must be called before the dialog is created, and the DialogVerifyGoodsBuy callback must
 * be set before the first option tap.
 */
package com.zalmetro.exj.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.activity.LoginNewActivity;
import com.zalmetro.exj.adapter.recycleradapter.goods.GoodsSkuBaseAdapter;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsBean;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsSkuBean;
import com.zalmetro.exj.network.bean.newbean.goods.SkuAttrBean;
import com.zalmetro.exj.network.bean.newbean.goods.SkuParamBean;
import com.zalmetro.exj.network.bean.newbean.goods.SkusBean;
import com.zalmetro.exj.utils.SystemArgumentsUtil;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.CounterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

//商品规格选择
public class GoodsSkuSelectDialog extends DialogFragment {
    /**
     * Views are bound by ButterKnife in onCreateDialog, so none of these fields may be touched
     * before that bind runs.
     */
    @BindView(R.id.imageView21)
    ImageView goodsImageIv;
    @BindView(R.id.btn_close)
    ImageView closeBtn;
    @BindView(R.id.rcv_goods_sku)
    RecyclerView goodsSkuRcv;
    @BindView(R.id.tv_goods_price)
    TextView goodsPriceTv;
    @BindView(R.id.tv_inventory)
    TextView inventoryTv;
    @BindView(R.id.goods_counter)
    CounterView counterView;
    @BindView(R.id.btn_add_cart)
    TextView addCartBtn;
    @BindView(R.id.btn_buy_now)
    TextView buyNowBtn;
    @BindView(R.id.btn_no_inventory)
    TextView noInventoryBtn;
    @BindView(R.id.btn_lease)
    TextView leaseBtn;

    /**
     * Product being chosen from; its propertyData lists the spec groups and its getGoodsSkuVos
     * list holds each SKU with its paramData, stock and prices.
     */
    private GoodsBean mGb;
    /**
     * Host callback told of every pick, of the resolved SKU (or null when the pick is incomplete),
     * and of buy-now and add-to-cart taps.
     */
    private DialogInterface.DialogVerifyGoodsBuy dialogVerifyGoodsBuy;
    /**
     * Only changes the stock line: a VIP sees the SKU's vipValue in place of the in-stock text,
     * while prices follow the user grade instead.
     */
    private boolean isVip;
    /**
     * Id of the SKU that matches the current picks, or null while some spec group is still
     * unpicked; the three action buttons refuse to act while it is null.
     */
    private Integer key;
    /**
     * SkusBean list parsed from getSkuAction, whose attr optional flags are copied index by index
     * onto the adapter's list.
     */
    private List<SkusBean> optionalSkus;
    /**
     * Switches the dialog between lease mode (only the lease button, lease prices and deposit
     * text) and sale mode (cart and buy-now buttons).
     */
    private boolean isLease=false;
    private OnLeaseGoodsListener onLeaseGoodsListener;

    /**
     * Only the flag is stored; views are set from it in onCreateDialog, so a call after the dialog
     * is built changes later stock handling but not the buttons already shown.
     */
    public void setLease(boolean lease) {
        isLease = lease;
    }

    /**
     * Receives the product, chosen SKU id and counter amount when the lease button passes its
     * checks; the dialog is dismissed just before the call.
     */
    public interface OnLeaseGoodsListener {
        void onLeaseGoodsClick(GoodsBean data, int skuId, int cnt);
    }

    /**
     * Spec group JSON copied from the product in the constructor; a null or empty value means the
     * product has no groups and its first SKU is used.
     */
    String propertyData = "";

    /**
     * Public no-arg constructor lets the framework recreate the fragment; such an instance has no
     * product, which is why onCreateDialog dismisses when state is restored.
     */
    public GoodsSkuSelectDialog() {
    }

    /**
     * skuActionMap is kept by reference, not copied, so picks made in the dialog change the
     * caller's map; skuId seeds key so an earlier choice is shown again.
     */
    public GoodsSkuSelectDialog(GoodsBean gb, Map<String, Object> skuActionMap, Integer skuId, boolean isVip) {
        this.mGb = gb;
        this.propertyData = gb.getPropertyData();
        this.skuActionMap = skuActionMap;
        this.key = skuId;
        this.isVip = isVip;
    }

    /**
     * Current picks, keyed by the spec group sid as a string and holding the chosen aid; a group
     * with no entry is unpicked.
     */
    Map<String, Object> skuActionMap;

    /**
     * Builds the whole dialog: binds views, sets mode-dependent buttons and base price, fills the
     * spec list, restores earlier picks, shows the preselected SKU if any, and places the window
     * at the bottom at full width.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //系统重建时调用方交给的数据和回调都已不在，直接关闭
        if (savedInstanceState != null) {
            // Returning the default dialog satisfies the framework while the dismiss takes effect;
            // nothing below runs, so no bound view or product field is read.
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        // Read up front so the window can be sized to the full screen width at the end.
        int screenWidth = SystemArgumentsUtil.getScreenWidth(getContext());
        //新建一个Dialog，并且设置style
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_MaterialComponents_Dialog);
        // 去掉Dialog的标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //获取View
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_goods_sku_select, null);
        ButterKnife.bind(this, view);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Each button reads key when tapped, not now, so it acts on the SKU resolved most
        // recently.
        addCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCart(key);
            }
        });
        buyNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyNow(key);
            }
        });
        leaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaseNow(key);
            }
        });
        // A grade above zero selects member pricing here and again whenever a SKU is resolved.
        int userGrade = ExjApplication.getInstance().getUserGrade();
        if(isLease){
            addCartBtn.setVisibility(View.GONE);
            buyNowBtn.setVisibility(View.GONE);
            leaseBtn.setVisibility(View.VISIBLE);
            // Until a SKU is resolved the price shown is the product-level one: lease price in
            // lease mode, otherwise member or regular price by grade.
            goodsPriceTv.setText(mGb.getLeasePrice());
        }else{
            addCartBtn.setVisibility(View.VISIBLE);
            buyNowBtn.setVisibility(View.VISIBLE);
            leaseBtn.setVisibility(View.GONE);
            if (userGrade > 0) {
                goodsPriceTv.setText(mGb.getMemberPrice());
            } else {
                goodsPriceTv.setText(mGb.getPrice());
            }
        }

        setGoodsImage(mGb.getCover());


        // data is the adapter's backing list and is filled later by initListData; the listener
        // below captures it and the next two lists, so they live as long as the dialog.
        List<SkusBean> data = new ArrayList<>();
        optionalSkus = new ArrayList<>();
        goodsSkuRcv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        GoodsSkuBaseAdapter goodsSkuBaseAdapter;
        goodsSkuRcv.setAdapter(goodsSkuBaseAdapter = new GoodsSkuBaseAdapter(data));

        // One SkuParamBean per spec group holding its sid and picked aid, with 0 for unpicked;
        // filled only when the product has spec groups.
        List<SkuParamBean> skuList = new ArrayList<>();

        // Reused scratch list of SKU ids, one entry per matching group, cleared at each complete
        // pick.
        List<Integer> keyList = new ArrayList<>();

        // Runs on every option tap. It records the pick, recomputes which options are still
        // reachable, and when every group has a pick resolves the SKU whose params match all of
        // them, then updates image, stock, price and tells the host.
        goodsSkuBaseAdapter.setOnSkuBaseSelectListener(new GoodsSkuBaseAdapter.OnSkuBaseSelectListener() {
            @Override
            public void onSkuBaseSelected(int aid, int sid) {

                // An aid of 0 for a group already in the map removes that group's pick, which is
                // how deselecting works; any other call stores aid under the sid string.
                if (aid==0&&(skuActionMap.get(sid+"")!=null)){
                    skuActionMap.remove(sid+"");
                }else{
                    skuActionMap.put(sid+"",aid);
                }
                // The host receives the same mutable map instance, not a copy.
                dialogVerifyGoodsBuy.onGoodsParamSelected(skuActionMap);


                // getSkuAction returns the full spec JSON with an isOptional flag per option; it
                // is parsed and its flags copied onto the adapter list by position, which lines up
                // because both lists are built from propertyData.
                String skuAction = getSkuAction(skuActionMap);

                optionalSkus=JSONArray.parseArray(skuAction,SkusBean.class);

                for (int i=0;i<optionalSkus.size();i++){
                    List<SkuAttrBean> attr = data.get(i).getAttr();
                    List<SkuAttrBean> attrDialog = optionalSkus.get(i).getAttr();
                    for (int j=0;j<attrDialog.size();j++){
                        attr.get(j).setOptional(attrDialog.get(j).getOptional());

                    }
                }
                goodsSkuBaseAdapter.notifyDataSetChanged();


                List<GoodsSkuBean> goodsSkuVos = mGb.getGoodsSkuVos();
                // skuList is updated by sid, not by position, mirroring the map.
                for (SkuParamBean skuParamBean : skuList) {
                    if (skuParamBean.getSid()==sid) {
                        skuParamBean.setAid(aid);
                    }
                }
                // A single unpicked group ends the work here: the resolved SKU is cleared and the
                // host gets a null id and empty text, so the buttons will show the pick-specs
                // prompt.
                for (SkuParamBean skuParamBean : skuList) {
                    if (skuParamBean.getAid()==0){
                        //规格没选全，之前选中的sku不再有效
                        key = null;
                        dialogVerifyGoodsBuy.onGoodsSkuIdSelected(null,"");
                        return;
                    }
                }

                // Each SKU adds its id once for every position where its param matches skuList at
                // the same index in both sid and aid. With picks sid 1 aid 3 and sid 2 aid 5, a
                // SKU with params [1:3, 2:5] adds its id twice, one with [1:3, 2:6] once.
                keyList.clear();
                for (GoodsSkuBean goodsSkuBean : goodsSkuVos) {
                    List<SkuParamBean> json = JSON.parseArray(goodsSkuBean.getParamData(), SkuParamBean.class);
                    for (int i=0;i<skuList.size();i++){
                        // The comparison is positional, so it relies on each SKU's paramData
                        // listing groups in the same order as skuList, which numbers sids 1
                        // through n.
                        if (skuList.get(i).getAid().equals(json.get(i).getAid())&&skuList.get(i).getSid().equals(json.get(i).getSid())){
                            keyList.add(goodsSkuBean.getId());

                        }
                    }
                }

                // Counts how many times each SKU id was added, keyed by the id as a string.
                Map<String,Integer> map = new HashMap<>();
                for (Integer i : keyList) {
                    if (map.get(i+"")!=null){
                        Integer integer = map.get(i + "");
                        map.put(i+"",integer+1);
                    }else{
                        map.put(i+"",1);
                    }

                }
                // The SKU whose count equals the number of groups matches every pick; in the
                // example above the first SKU reaches 2 of 2 and becomes key.
                key=Integer.parseInt(getKey(map,data.size()));

                // Only the resolved SKU's row updates the view, and the loop stops after it.
                for(GoodsSkuBean goodsSkuBean:goodsSkuVos) {
                    if (goodsSkuBean.getId().equals(key)){
                        setGoodsImage(goodsSkuBean.getCover());

                        // Out of stock hides the action buttons for the current mode and shows the
                        // no-inventory button; lease mode still shows deposit, daily rent and
                        // minimum days.
                        if (goodsSkuBean.getInventory()<=0){  //库存为0
                            if(isLease){
                                inventoryTv.setText("保证金："+goodsSkuBean.getLeaseDeposit()+"\n租金："+goodsSkuBean.getLeasePrice()+"元/天"+"\n最少起租："+goodsSkuBean.getLeaseLimitDay()+"天");
                                leaseBtn.setVisibility(View.GONE);
                            }else{
                                inventoryTv.setText("缺货");
                                buyNowBtn.setVisibility(View.GONE);
                                addCartBtn.setVisibility(View.GONE);
                            }
                            noInventoryBtn.setVisibility(View.VISIBLE);
                        }else{
                            if(isLease){
                                inventoryTv.setText("保证金："+goodsSkuBean.getLeaseDeposit()+"\n租金："+goodsSkuBean.getLeasePrice()+"元/天"+"\n最少起租："+goodsSkuBean.getLeaseLimitDay()+"天");
                                leaseBtn.setVisibility(View.VISIBLE);
                            }else{
                                if (isVip) {
                                    inventoryTv.setText("最高返积分：" + goodsSkuBean.getVipValue());
                                } else {
                                    inventoryTv.setText("有货");
                                }
                                buyNowBtn.setVisibility(View.VISIBLE);
                                addCartBtn.setVisibility(View.VISIBLE);
                            }
                            noInventoryBtn.setVisibility(View.GONE);
                        }
                        // The price follows user grade only, member price or store price, in both
                        // lease and sale mode.
                        if (ExjApplication.getInstance().getUserGrade() > 0) {
                            goodsPriceTv.setText(goodsSkuBean.getMemberPrice());
                        } else {
                            goodsPriceTv.setText(goodsSkuBean.getStorePrice());
                        }

                        // Builds a readable spec summary as s:a pairs each ended by a slash;
                        // params with s Color, a Red and s Size, a M give Color:Red/Size:M/. It is
                        // sent to the host with the id.
                        StringBuilder stringBuilder = new StringBuilder();
                        if (goodsSkuBean.getParamData() != null && !goodsSkuBean.getParamData().isEmpty()) {
                            List<SkuParamBean> skuParamBeans = JSON.parseArray(goodsSkuBean.getParamData(), SkuParamBean.class);
                            for (SkuParamBean skuParamBean : skuParamBeans) {
                                stringBuilder.append(skuParamBean.getS());
                                stringBuilder.append(":");
                                stringBuilder.append(skuParamBean.getA());
                                stringBuilder.append("/");
                            }
                        }
                        dialogVerifyGoodsBuy.onGoodsSkuIdSelected(key, stringBuilder.toString());
                        break;
                    }
                }

            }
        });

        data.clear();



        if (propertyData == null || propertyData.equals("")) {//如果无规格属性
            // Takes the first SKU as the one to sell, so the SKU list must hold at least one entry
            // here.
            key = mGb.getGoodsSkuVos().get(0).getId();

        } else {//有多规格属性
            initListData(data);

            // Builds skuList with sid 1, 2 and so on by position and seeds each aid from
            // skuActionMap, so picks made before the dialog opened count toward resolving a SKU.
            for (int i=1;i<=data.size();i++){
                SkuParamBean skuParamBean = new SkuParamBean();
                skuParamBean.setSid(i);
                if (skuActionMap!=null&&skuActionMap.containsKey(i+"")){
                    skuParamBean.setAid((Integer) skuActionMap.get(i+""));
                }else{
                    skuParamBean.setAid(0);
                }
                skuList.add(skuParamBean);
            }



        }


        // Shows status for the preselected SKU, either the single SKU or the skuId passed in;
        // unlike the listener this does not call the host.
        if(key!=null){

            for (GoodsSkuBean goodsSkuBean : mGb.getGoodsSkuVos()) {
                if (goodsSkuBean.getId().equals(key)){
                    setGoodsImage(goodsSkuBean.getCover());

                    if (goodsSkuBean.getInventory()<=0){  //库存为0
                        if(isLease){
                            inventoryTv.setText("保证金："+goodsSkuBean.getLeaseDeposit()+"\n租金："+goodsSkuBean.getLeasePrice()+"元/天"+"\n最少起租："+goodsSkuBean.getLeaseLimitDay()+"天");
                            leaseBtn.setVisibility(View.GONE);
                        }else{
                            inventoryTv.setText("缺货");
                            buyNowBtn.setVisibility(View.GONE);
                            addCartBtn.setVisibility(View.GONE);
                        }
                        noInventoryBtn.setVisibility(View.VISIBLE);
                    }else{
                        if(isLease){
                            inventoryTv.setText("保证金："+goodsSkuBean.getLeaseDeposit()+"\n租金："+goodsSkuBean.getLeasePrice()+"元/天"+"\n最少起租："+goodsSkuBean.getLeaseLimitDay()+"天");
                            leaseBtn.setVisibility(View.VISIBLE);
                        }else{
                            if (isVip) {
                                inventoryTv.setText("最高返积分：" + goodsSkuBean.getVipValue());
                            } else {
                                inventoryTv.setText("有货");
                            }
                            buyNowBtn.setVisibility(View.VISIBLE);
                            addCartBtn.setVisibility(View.VISIBLE);
                        }
                        noInventoryBtn.setVisibility(View.GONE);
                    }
                    if (ExjApplication.getInstance().getUserGrade() > 0) {
                        goodsPriceTv.setText(goodsSkuBean.getMemberPrice());
                    } else {
                        goodsPriceTv.setText(goodsSkuBean.getStorePrice());
                    }
                }
            }
        }else{
            // With no SKU yet, the stock line is cleared and the mode's buttons stay visible, so a
            // tap reaches the pick-specs prompt.
            inventoryTv.setText("");
            if(isLease){
                leaseBtn.setVisibility(View.VISIBLE);
            }else{
                buyNowBtn.setVisibility(View.VISIBLE);
                addCartBtn.setVisibility(View.VISIBLE);
            }
            noInventoryBtn.setVisibility(View.GONE);
        }

        // Refreshes the adapter once after initListData filled data and marked the restored picks.
        goodsSkuBaseAdapter.notifyDataSetChanged();


        //设置dialog显示内容
        dialog.setContentView(view);
        //设置点击外部可关闭
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets the layout's own shape show without the default
        // frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//去除外边矩形
        //获取window窗口对象
        Window window = dialog.getWindow();
        if (window != null) {
            //设置窗口动画
            window.getAttributes().windowAnimations = R.style.dialogAnim;
            WindowManager.LayoutParams params = window.getAttributes();
            // Bottom gravity plus full screen width give a sheet that rises from the bottom, with
            // dialogAnim for the transition.
            params.gravity = Gravity.BOTTOM;
            params.width = screenWidth;
            window.setAttributes(params);
        }
        return dialog;

    }


    /**
     * Parses propertyData into the adapter list, then applies the reachable-option flags for the
     * current picks and marks as selected the option whose aid equals the pick stored for its
     * group's sid.
     */
    private void initListData(List<SkusBean> data) {
        List<SkusBean> skusBeans = JSON.parseArray(propertyData, SkusBean.class);


        for (SkusBean obj : skusBeans) {
            data.add(obj);
        }
        // Relies on optionalSkus having been created already, which onCreateDialog does before
        // calling this.
        String skuAction = getSkuAction(skuActionMap);
        optionalSkus.clear();
        optionalSkus.addAll(JSON.parseArray(skuAction,SkusBean.class));
        for (int i=0;i<optionalSkus.size();i++){
            List<SkuAttrBean> attr = data.get(i).getAttr();
            List<SkuAttrBean> attrDialog = optionalSkus.get(i).getAttr();
            for (int j=0;j<attrDialog.size();j++){
                attr.get(j).setOptional(attrDialog.get(j).getOptional());
                // Only groups with a stored pick get an option marked selected; groups without one
                // stay unmarked.
                if (skuActionMap.containsKey(data.get(i).getSid().toString())&&Objects.equals(attr.get(j).getAid(), skuActionMap.get(data.get(i).getSid().toString()))){
                    attr.get(j).setSelected(true);
                }
            }
        }

    }


    /**
     * The three action handlers share one order of checks: a logged-out user is sent to login, a
     * null key gets a prompt to pick the specs, and only then is the dialog dismissed and the
     * listener called with the counter value. With no listener set the tap does nothing.
     */
    private void leaseNow(Integer key){
        if (ExjApplication.getInstance().getUserInfoBean() == null) {
            startActivity(new Intent(getContext(), LoginNewActivity.class));
            return;
        }
        if (key == null) {
            ToastUtil.makeText(getContext(), "请正确选择规格", Toast.LENGTH_SHORT).show();
            return;
        }
        if (onLeaseGoodsListener != null) {
            dismiss();
            onLeaseGoodsListener.onLeaseGoodsClick(mGb, key, counterView.getNum());

        }
    }

    /**
     * Passes the product, SKU id and quantity to the host's buy-now callback.
     */
    private void buyNow(Integer key) {
        if (ExjApplication.getInstance().getUserInfoBean() == null) {
            startActivity(new Intent(getContext(), LoginNewActivity.class));
            return;
        }
        if (key == null) {
            ToastUtil.makeText(getContext(), "请正确选择规格", Toast.LENGTH_SHORT).show();
            return;
        }
        if (dialogVerifyGoodsBuy != null) {
            dismiss();
            dialogVerifyGoodsBuy.onGoodsBuyNowVerifyCliclListener(mGb, key, counterView.getNum());

        }
    }

    /**
     * Sends quantity, SKU id and a fixed 1 to the host's add-to-cart callback, in that argument
     * order.
     */
    private void addCart(Integer key) {
        if (ExjApplication.getInstance().getUserInfoBean() == null) {
            startActivity(new Intent(getContext(), LoginNewActivity.class));
            return;
        }
        if (key == null) {
            ToastUtil.makeText(getContext(), "请正确选择规格", Toast.LENGTH_SHORT).show();
            return;
        }
        if (dialogVerifyGoodsBuy != null) {
            dismiss();
            dialogVerifyGoodsBuy.onGoodsAddCartVerifyCliclListener(counterView.getNum(), key, 1);

        }
    }


    /**
     * Cover paths get the configured image base URL prepended before Glide loads them into the
     * header image.
     */
    private void setGoodsImage(String cover) {
        Glide.with(getContext()).load(NetConfig.imageUrl + cover).into(goodsImageIv);
    }

    /**
     * Returns the first key, in HashMap iteration order, whose count equals value, or an empty
     * string if none does; when several ids reach the count, which one comes back is not fixed.
     */
    private static String getKey(Map<String, Integer> map, Integer value) {
        String key = "";

        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) {
                key = entry.getKey();
                break;
            }
        }
        return key;
    }

    /**
     * Replaces any earlier callback; this one object receives pick updates, SKU resolution and buy
     * or cart taps.
     */
    public void setDialogVerifyGoodsBuy(DialogInterface.DialogVerifyGoodsBuy dialogVerifyGoodsBuy) {
        this.dialogVerifyGoodsBuy = dialogVerifyGoodsBuy;
    }

    public void setOnLeaseGoodsListener(OnLeaseGoodsListener onLeaseGoodsListener){
        this.onLeaseGoodsListener = onLeaseGoodsListener;
    }

    /**
     * For a selection of sid to aid strings, collects per sid the distinct aids of every SKU that
     * agrees with each selected sid; unselected sids do not filter. SKUs [1:3,2:5], [1:3,2:6],
     * [1:4,2:5] with selection 1:3 give {1:[3], 2:[5,6]}.
     */
    private JSONObject getObj(GoodsBean mgb
            , JSONObject skuActionMap
    ) {
        //根据选择规格,查询规格中其他参数
        JSONObject objs = new JSONObject();
        List<GoodsSkuBean> goodsSkuVos = mgb.getGoodsSkuVos();
        for (GoodsSkuBean goodsSkuVo : goodsSkuVos) {
            //获取属性集
            JSONArray jsonArray = JSONArray.parseArray(goodsSkuVo.getParamData());

            JSONObject obj = new JSONObject();
            //将每一条规格的属性与所选属性比较
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                obj.put(jsonObject.getString("sid"), jsonObject.getString("aid"));
            }
            //如果当前规格选择了这个属性,未选择的不需要管,判断剩余规格未选择的属性
            boolean flag = true;
            // A SKU is dropped as soon as one of its sids has a selected value that differs; an
            // unselected sid never rejects it.
            for (String key : obj.keySet()) {
                if (skuActionMap.getString(key) != null && !skuActionMap.getString(key).equals(obj.getString(key))) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    //如果数据集中有这个sid属性的key,就直接添加,不重复
                    JSONArray jsonArray1 = objs.getJSONArray(jsonObject.getString("sid"));
                    if (jsonArray1 == null || jsonArray1.isEmpty()) {
                        //如果为空,直接添加
                        jsonArray1 = new JSONArray();
                        jsonArray1.add(jsonObject.getString("aid"));
                        objs.put(jsonObject.getString("sid"), jsonArray1);
                    } else {
                        //不为空,判断添加
                        if (!jsonArray1.contains(jsonObject.getString("aid"))) {
                            jsonArray1.add(jsonObject.getString("aid"));
                            objs.put(jsonObject.getString("sid"), jsonArray1);
                        }
                    }
                }
            }


        }
        return objs;


    }

    //规格动作(会禁止其他规格无法选择的选项)
    public String getSkuAction(Map<String, Object> skuActionMap1) {

        // The JSON round trip turns the map into a JSONObject whose getString gives each pick as
        // text, matching the string aids read from paramData.
        JSONObject skuActionMap = JSON.parseObject(JSON.toJSONString(skuActionMap1));
        List<String> keys = new ArrayList<>();
        if (skuActionMap!=null && !skuActionMap.isEmpty()){
            for (String key : skuActionMap.keySet()) {
                keys.add(key);
            }
        }


        // objs maps every sid to all distinct aids that appear in any SKU, so with no picks every
        // option some SKU uses is reachable.
        JSONObject objs = new JSONObject();
        List<GoodsSkuBean> goodsSkuVos = mGb.getGoodsSkuVos();
        for (GoodsSkuBean goodsSkuVo : goodsSkuVos) {
            //获取属性集
            JSONArray jsonArray =JSONArray.parseArray(goodsSkuVo.getParamData());

            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                //如果数据集中有这个sid属性的key,就直接添加,不重复
                JSONArray jsonArray1 = objs.getJSONArray(jsonObject.getString("sid"));
                if (jsonArray1==null||jsonArray1.isEmpty()){
                    //如果为空,直接添加
                    jsonArray1=new JSONArray();
                    jsonArray1.add(jsonObject.getString("aid"));
                    objs.put(jsonObject.getString("sid"),jsonArray1);
                }else{
                    //不为空,判断添加
                    if (!jsonArray1.contains(jsonObject.getString("aid"))){
                        jsonArray1.add(jsonObject.getString("aid"));
                        objs.put(jsonObject.getString("sid"),jsonArray1);
                    }
                }
            }
        }
        JSONArray skuList = new JSONArray();
        skuList.add(objs);
        // With two or more picks each option is tested directly; with exactly one pick the sets
        // are built through getObj and intersected below.
        if (!keys.isEmpty()){
            //不为空
            if (keys.size()>1){
                // An option is reachable if some SKU uses it for this group and agrees with every
                // pick in the other groups. With picks 1:3 and 2:5 and SKUs [1:3,2:5] and
                // [1:4,2:6], group 1's option 4 is unreachable, since its only SKU has 2:6.
                JSONArray attrs = new JSONArray();
                JSONArray skuJson = JSONArray.parseArray(mGb.getPropertyData());
                for (int i = 0; i < skuJson.size(); i++) {
                    //整个规格参数数据过滤
                    JSONObject jsonObject = skuJson.getJSONObject(i);
                    //规格中属性数据
                    JSONArray jar = jsonObject.getJSONArray("attr");
                    JSONArray attrss = new JSONArray();

                    for (int i1 = 0; i1 < jar.size(); i1++) {
                        JSONObject jsonObject1 = jar.getJSONObject(i1);

                        boolean isOptional = false;
                        for (GoodsSkuBean goodsSkuVo : goodsSkuVos) {
                            //每个商品的参数
                            JSONArray skuProperty = JSONArray.parseArray(goodsSkuVo.getParamData());

                            JSONObject skuPropertyObject = new JSONObject();
                            for (int i2 = 0; i2 < skuProperty.size(); i2++) {
                                JSONObject jsonObject2 = skuProperty.getJSONObject(i2);
                                skuPropertyObject.put(jsonObject2.getString("sid"),jsonObject2.getString("aid"));
                            }
                            //属性未选择,一个个筛选,与该属性相等的不做判断
                            if (jsonObject1.getString("aid") .equals(skuPropertyObject.getString(jsonObject.getString("sid")))){
                                boolean flag = true;

                                //判断剩余属性的规格
                                for (String key : keys) {
                                 // The group's own pick is skipped, so its sibling options stay
                                 // tappable for switching.
                                 if (key.equals(jsonObject.getString("sid"))){ continue;}
                                 // Each key in keys was taken from skuActionMap itself, so the
                                 // pick looked up here is present.
                                 if (!skuActionMap.getString(key).equals(skuPropertyObject.getString(key))){
                                     flag=false;
                                     break;
                                 }
                                }
                                if (flag){
                                    isOptional=true;
                                    break;
                                }
                            }

                        }

                        // The flag is written into a fresh parse of propertyData, which is
                        // returned whole; the intersection path below is skipped.
                        jsonObject1.put("isOptional",isOptional);
                        attrss.add(jsonObject1);
                    }
                    jsonObject.put("attr",attrss);
                    attrs.add(jsonObject);

                }

                return attrs.toJSONString();
            }

            //只有一个已选属性
            JSONArray goodsProperty = JSONArray.parseArray(mGb.getPropertyData());

            // Runs once, as keys holds a single sid; getObj gives the aids reachable in each group
            // given that pick.
            for (String key : keys) {
                JSONObject obj = new JSONObject();
                obj.put(key,skuActionMap.getString(key));

                JSONObject jsonObject = getObj(mGb,obj);
                JSONObject sidJson = new JSONObject();

                for (int j = 0; j < goodsProperty.size(); j++) {
                    JSONObject jsonObject1 = goodsProperty.getJSONObject(j);
                    if (key.equals(jsonObject1.getString("sid"))){
                        sidJson=jsonObject1;
                    }
                }
                // Every option of the picked group itself is added back, so the shopper can still
                // switch within that group; in the getObj example, group 1 gets option 4 back.
                JSONArray attrArrayJson = sidJson.getJSONArray("attr");
                for (int j = 0; j < attrArrayJson.size(); j++) {
                    JSONObject jsonObject1 = attrArrayJson.getJSONObject(j);
                    JSONArray jsonArray = jsonObject.getJSONArray(key);

                    if (!jsonArray.contains(jsonObject1.getString("aid"))){
                        jsonArray.add(jsonObject1.getString("aid"));
                        jsonObject.put(key,jsonArray);
                    }
                }
                // This set joins the all-SKU set already in skuList so both are intersected.
                skuList.add(jsonObject);
            }

        }

        // Intersects per sid the aid arrays of all entries in skuList: with no picks only objs is
        // there, with one pick objs is narrowed by the getObj set. retainAll changes the entry's
        // array in place before it is stored.
        JSONObject jsonObjectList = new JSONObject();
        //遍历搜集可选项
        for (int i = 0; i < skuList.size(); i++) {
            JSONObject jsonObject = skuList.getJSONObject(i);
            for (String key : jsonObject.keySet()) {
                JSONArray jsonArray = jsonObject.getJSONArray(key);
                if (jsonObjectList.containsKey(key)){
                    //集合中包含
                    JSONArray jsonArray1 = jsonObjectList.getJSONArray(key);
                    jsonArray.retainAll(jsonArray1);
                    jsonObjectList.put(key, jsonArray);
                }else{
                    jsonObjectList.put(key,jsonArray);

                }


            }
        }

        // Sets isOptional on every option of a fresh propertyData parse, true only if its aid is
        // in the intersected set for its sid.
        JSONArray skuJson = JSONArray.parseArray(mGb.getPropertyData());
        //遍历添加选择标识
        for (int i = 0; i < skuJson.size(); i++) {
            JSONObject jsonObject = skuJson.getJSONObject(i);
            JSONArray jar = jsonObject.getJSONArray("attr");
            for (int i1 = 0; i1 < jar.size(); i1++) {
                JSONObject jsonObject1 = jar.getJSONObject(i1);
                jsonObject1.put("isOptional",false);
                if (jsonObjectList.getJSONArray(jsonObject.getString("sid"))
                        .contains(jsonObject1.getString("aid"))){
                    jsonObject1.put("isOptional",true);
                }


            }
        }


        // The returned string has propertyData's shape plus the flags and is parsed into SkusBean
        // lists by both callers.
        return skuJson.toJSONString();
    }

    //获取当前选择有库存的属性集合
    private JSONObject getInventoryObj(JSONObject skuActionMap) {

        // Starts every sid from propertyData with an empty array, so groups with no in-stock match
        // still appear, empty.
        JSONObject objs = new JSONObject();
        JSONArray sidArrray = JSONArray.parseArray(mGb.getPropertyData());
        for (int i = 0; i < sidArrray.size(); i++) {
            JSONObject jsonObject = sidArrray.getJSONObject(i);
            objs.put(jsonObject.getString("sid"),new JSONArray());
        }
        List<GoodsSkuBean> goodsSkuVos = mGb.getGoodsSkuVos();
        for (GoodsSkuBean goodsSkuVo : goodsSkuVos) {
            //获取属性集
            JSONArray jsonArray = JSONArray.parseArray(goodsSkuVo.getParamData());

            JSONObject obj = new JSONObject();
            //将每一条规格的属性与所选属性比较
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                obj.put(jsonObject.getString("sid"),jsonObject.getString("aid"));
            }
            //如果当前规格选择了,未选择的不需要管,判断剩余规格未选择的属性
            boolean flag=true;
            for (String key : obj.keySet()) {
                if (skuActionMap.getString(key)!=null&&!skuActionMap.getString(key).equals(obj.getString(key))){
                    flag=false;break;
                }
            }
            // Differs from getObj only by this stock test: a SKU with zero or less inventory adds
            // nothing even if it agrees with the selection.
            if (flag && goodsSkuVo.getInventory()>0){
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    //如果数据集中有这个sid属性的key,就直接添加,不重复
                    JSONArray jsonArray1 = objs.getJSONArray(jsonObject.getString("sid"));
                    if (jsonArray1==null||jsonArray1.isEmpty()){
                        //如果为空,直接添加
                        jsonArray1=new JSONArray();
                        jsonArray1.add(jsonObject.getString("aid"));
                        objs.put(jsonObject.getString("sid"),jsonArray1);
                    }else{
                        //不为空,判断添加
                        if (!jsonArray1.contains(jsonObject.getString("aid"))){
                            jsonArray1.add(jsonObject.getString("aid"));
                            objs.put(jsonObject.getString("sid"),jsonArray1);
                        }
                    }
                }
            }


        }
        // Returns sid to distinct aid strings found in in-stock SKUs that agree with the
        // selection.
        return objs;
    }


}
