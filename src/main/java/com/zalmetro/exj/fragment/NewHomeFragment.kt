/*
 * Builds the home screen: a banner carousel, a grid of entry tiles and a two-column goods list,
 * each shown through an adapter over a list this fragment owns. init binds the views, may show the
 * privacy dialog, wires the click and scroll listeners, then creates those lists and adapters. One
 * index request (getIndexBanner) refills all three lists and the unread-message badge. That
 * request runs from loadNet (also reached by pull-to-refresh) and when the message screen returns
 * RESULT_OK. Scrolling and header dragging change only the look of the top bar and search button.
 */
package com.zalmetro.exj.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.zalmetro.exj.ExjApplication
import com.zalmetro.exj.R
import com.zalmetro.exj.RecyclerViewInterface
import com.zalmetro.exj.YzBaseFragment
import com.zalmetro.exj.activity.GeneralListActivity
import com.zalmetro.exj.activity.GoodsDetailActivity
import com.zalmetro.exj.activity.GoodsListActivity
import com.zalmetro.exj.activity.LoginNewActivity
import com.zalmetro.exj.activity.MainPageActivity
import com.zalmetro.exj.activity.MemberSystemActivity
import com.zalmetro.exj.activity.MessageActivity
import com.zalmetro.exj.activity.SearchActivity
import com.zalmetro.exj.activity.SweetMarketActivity
import com.zalmetro.exj.activity.UserSignActivity
import com.zalmetro.exj.activity.VipMainActivity
import com.zalmetro.exj.adapter.banneradapter.RcvBannerAdapter
import com.zalmetro.exj.adapter.gridview.HomeGridViewAdapter
import com.zalmetro.exj.adapter.recycleradapter.HomeRcvAdapter
import com.zalmetro.exj.dialog.PrivatePolicyDialog
import com.zalmetro.exj.network.base.BaseSubscriber
import com.zalmetro.exj.network.base.RetroFactory
import com.zalmetro.exj.network.base.RxSchedulers
import com.zalmetro.exj.network.bean.IndexBean
import com.zalmetro.exj.network.bean.newbean.HomeGridItemBean
import com.zalmetro.exj.network.bean.newbean.goods.GoodsItemBean
import com.zalmetro.exj.utils.AbSharedUtil
import com.zalmetro.exj.utils.DimensionUtil
import com.zalmetro.exj.utils.SystemArgumentsUtil
import com.zalmetro.exj.utils.ToastUtil
import com.zalmetro.exj.view.MyGridView
import com.zalmetro.exj.view.MyScrollView
import com.zalmetro.exj.view.RecyclerViewSpacesItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator

/**
 * Acts as its own scroll listener for the scroll view and as the multi-listener for the refresh
 * layout, so those callbacks can use the same view fields directly.
 */
class NewHomeFragment : YzBaseFragment(), NestedScrollView.OnScrollChangeListener, OnMultiListener {
    lateinit var banner : Banner<HomeGridItemBean, RcvBannerAdapter>
    lateinit var mRcv : RecyclerView
    /**
     * banners, goods and gridViewBeans are the lists handed to their adapters; getIndexBanner
     * clears and refills them in place and then notifies the matching adapter.
     */
    lateinit var banners : ArrayList<HomeGridItemBean>
    lateinit var goods : ArrayList<GoodsItemBean>
    lateinit var bannerAdapter : RcvBannerAdapter
    lateinit var messageBtn : ImageView
    lateinit var messageIsReadV : View
    lateinit var homeSw : SmartRefreshLayout
    lateinit var homeGv : MyGridView
    lateinit var gridViewBeans : ArrayList<HomeGridItemBean>
    lateinit var homeGridViewAdapter: HomeGridViewAdapter
    lateinit var homeScrollView : MyScrollView
    lateinit var homeTopBar : LinearLayout
    lateinit var searchBtn : TextView
    private lateinit var homeAdapter: HomeRcvAdapter
    /**
     * Unread count from the last successful index response; it stays 0 until one arrives.
     */
    var nonReadMessage = 0
    var pageIndex = 1
    override fun init(view: View) {
        banner = view.findViewById(R.id.banner_home);
        messageBtn = view.findViewById(R.id.message);
        messageIsReadV = view.findViewById(R.id.message_is_read);
        mRcv = view.findViewById(R.id.home_recycler)
        homeSw = view.findViewById(R.id.srfl)
        homeGv = view.findViewById(R.id.gv_in_home_fragment)
        homeScrollView = view.findViewById(R.id.sv_home_fragment)
        homeTopBar = view.findViewById(R.id.ll_home_top_bar)
        searchBtn = view.findViewById(R.id.btn_search)

        // The dialog appears only while the stored "isRead" flag is false. Agreeing sets the flag,
        // so the dialog is not shown again on later loads.
        if(!AbSharedUtil.getBoolean("isRead",false)){
            PrivatePolicyDialog().apply {
                setOnPrivatePolicyAgreeListener(object : PrivatePolicyDialog.OnPrivatePolicyAgreeListener{
                    override fun onAgreeClick() {
                        AbSharedUtil.putBoolean("isRead",true)
                        dismiss()
                    }

                    override fun onDeclineClick() {
                        dismiss()
                        // Declining assumes the host is a MainPageActivity and calls its
                        // finishExit after closing the dialog.
                        val mainActivity = this@NewHomeFragment.activity as MainPageActivity;
                        mainActivity.finishExit()
                    }
                })
            }.show(fragmentManager!!,"privateDialog")
        }

        homeSw.setOnMultiListener(this)
        messageBtn.setOnClickListener(object : View.OnClickListener {
            // Logged-out users (no userInfoBean) are sent to login; otherwise the message screen
            // is opened for a result so the badge can be reloaded afterwards.
            override fun onClick(v: View) {
                val exjApplication = ExjApplication.getInstance()
                if (exjApplication.userInfoBean == null) {
                    //未登录
                    startActivity(LoginNewActivity::class.java)
                } else {
                    //已登录
                    val intent = Intent(context, MessageActivity::class.java)
                    // Passes only whether any unread messages exist, not the count itself; for
                    // example, a count of 3 is sent as true.
                    intent.putExtra("nonReadNum", nonReadMessage != 0)
                    // Request code 3000 is the one onActivityResult checks before it refreshes the
                    // index data.
                    startActivityForResult(intent, 3000)
                }
            }
        })
        searchBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(SearchActivity::class.java)
            }
        })

        homeScrollView.setOnScrollChangeListener(this)
        initBanner()
        initRecycylerView()
        initHomeGv()
    }

    private fun initHomeGv() {
        gridViewBeans = ArrayList()
        homeGridViewAdapter = HomeGridViewAdapter(gridViewBeans)
        homeGridViewAdapter.setOnHomeGridClickListener(object : HomeGridViewAdapter.OnHomeGridClickListener{
            override fun onClickListener(paramData: String) {
                // paramData is a JSON object whose "type" selects the destination and whose "data"
                // further qualifies type 6. "type" is compared with Int literals, so it matches
                // only when the parser yields an integer; any type not listed below does nothing.
                val parseObject: JSONObject = JSONObject.parse(paramData) as JSONObject
                val paramType = parseObject.get("type")
                val data = parseObject.get("data")
                Log.e(getTAG(), "onClickListener: $paramType=======$data")
                if (paramType == 5){
                    val intent = Intent()
                    intent.setClass(context!!,GeneralListActivity::class.java)
                    intent.putExtra("goodsType",5)
                    startActivity(intent)

                }else if(paramType == 6){
                    //上新、爆品
                    val bundle = bundleOf();
                    // For type 6, "new" opens the goods list with type 3 and "hot" with type 4.
                    // Any other value still opens the list, but with an empty bundle.
                    if (data == "new"){


                        bundle.putInt("type",3)

                    }else if (data == "hot"){

                        bundle.putInt("type",4)
                    }
                    startActivity(GoodsListActivity::class.java,bundle)


                }else if(paramType == 7){
                    //甜蜜集市
                    startActivity(SweetMarketActivity::class.java)

                }else if(paramType == 8){
                    //签到圈
                    val exjApplication = ExjApplication.getInstance()
                    // Type 8 (sign-in) needs a logged-in user and redirects to login otherwise.
                    if (exjApplication.userInfoBean == null) {
                        startActivity(LoginNewActivity::class.java)
                    } else {
                        startActivity(UserSignActivity::class.java)
                    }
                }else if(paramType == 9) {
                    //会员专区
                    val exjApplication = ExjApplication.getInstance()
                    // Types 9 and 13 need a userGrade above 0. Grade 0 or below shows a toast and
                    // returns without navigating.
                    if (exjApplication.userGrade <= 0) {
                        ToastUtil.makeText(context, "您还不是会员", Toast.LENGTH_SHORT).show();
                        return
                    }
                    startActivity(MemberSystemActivity::class.java)
                }else if (paramType == 10){
                    // Types 10 and 11 open the same goods list as type 6, with list types 5 and 6.
                    val bundle = bundleOf();
                    bundle.putInt("type",5)
                    startActivity(GoodsListActivity::class.java, bundle)

                } else if (paramType == 11) {
                    val bundle = bundleOf();
                    bundle.putInt("type",6)
                    startActivity(GoodsListActivity::class.java, bundle)
                }else if (paramType == 12) {
                    // Type 12 switches the host MainPageActivity's pager to page 1 instead of
                    // starting a new screen.
                    val activity = activity as MainPageActivity?
                    activity!!.onMainViewPagerSelectListener(1)

                }else if(paramType == 13){
                    val exjApplication = ExjApplication.getInstance()
                    if (exjApplication.userGrade <= 0) {
                        ToastUtil.makeText(context, "您还不是会员", Toast.LENGTH_SHORT).show();
                        return
                    }
                    startActivity(VipMainActivity::class.java)
                }




            }

        })
        homeGv.adapter = homeGridViewAdapter

    }

    private fun initBanner() {
        banners = ArrayList()
        val screenWidth = SystemArgumentsUtil.getScreenWidth(context)
        val layoutParams = banner.layoutParams
        // The banner takes the full screen width, and its height is that width times a fixed
        // factor, truncated. For example, 1080 px wide gives (1.09333…×1080).toInt() = 1180 px
        // high.
        layoutParams.width = screenWidth
        layoutParams.height = (1.0933333333333333*screenWidth).toInt()
        banner.layoutParams = layoutParams
        // Indicator sizes are converted from dp: the selected bar is 20dp wide and the others
        // 10dp, with 5dp gaps. They sit at the left, 30dp from the left edge and 25dp from the
        // bottom.
        val selectWidth = DimensionUtil.dp2px(context, 20f)
        val normalWidth = DimensionUtil.dp2px(context, 10f)
        val horMargins = DimensionUtil.dp2px(context, 30f)
        val bottomMargins = DimensionUtil.dp2px(context, 25f)
        val indicatorSpace = DimensionUtil.dp2px(context, 5f)
        val indicator = RectangleIndicator(context)
        bannerAdapter =   RcvBannerAdapter(banners)
        banner.setAdapter(bannerAdapter)
            .setIndicator(indicator)
            .setIndicatorGravity(IndicatorConfig.Direction.LEFT)

            .setIndicatorMargins(IndicatorConfig.Margins(horMargins, 0, 0, bottomMargins))
            .indicatorConfig
            .setIndicatorSpace(indicatorSpace)
            .setSelectedWidth(selectWidth)
            .setNormalWidth(normalWidth)
            .setNormalColor(context!!.resources.getColor(R.color.indicatorNormalColorRes, null))
            .setSelectedColor(context!!.resources.getColor(R.color.indicatorSelectedColorRes, null))

    }

    override fun bindLayout(): Int {
        return R.layout.fragment_home
    }

    override fun loadNet() {
        getIndexBanner()
    }

    private fun initRecycylerView() {
        goods = ArrayList<GoodsItemBean>()
        // Two columns, vertical, not reversed; goods fill rows two at a time.
        val manager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL,false);
        mRcv.layoutManager = manager
        val paddingHor = DimensionUtil.dp2px(context, 16f)
        val horMargins = DimensionUtil.dp2px(context, 11f)
        val paddingBottom = DimensionUtil.dp2px(context, 10f)
        val bottomMargins = DimensionUtil.dp2px(context, 15f)
        val topMargins = DimensionUtil.dp2px(context, 20f)
        // The spacing decoration reads its edge and between-item gaps by these string keys, all
        // given in pixels after dp conversion.
        val values: MutableMap<String, Int> = HashMap()
        values["left_decoration"] = paddingHor
        values["right_decoration"] = paddingHor
        values["middle_decoration"] = horMargins
        values["bottom_decoration"] = paddingBottom
        values["bottom_item_decoration"] = bottomMargins
        values["top_item_decoration"] = topMargins
        mRcv.addItemDecoration(RecyclerViewSpacesItemDecoration(values, 0))

        homeAdapter = HomeRcvAdapter(goods)
        homeAdapter.setItemClickListener(object : RecyclerViewInterface.ItemClickListener {
            // A tapped item passes its goods id, which is forwarded as the "goodsId" extra to the
            // detail screen.
            override fun onClickListener(goodId: Int) {
                val intent = Intent(context, GoodsDetailActivity::class.java)
                intent.putExtra("goodsId", goodId)
                startActivity(intent)
            }

        })
        mRcv.adapter = homeAdapter
    }

    private fun getIndexBanner() {
        // Runs the index request through RxSchedulers.io_main with this fragment's context. The
        // result is delivered to the BaseSubscriber callbacks below.
        RetroFactory.getInstance().index
            .compose(RxSchedulers.io_main(context))
            .subscribeWith(object : BaseSubscriber<IndexBean>() {
                override fun onHandleSuccess(t: IndexBean?) {
                    // finishRefresh is called only while a pull-to-refresh is in progress, so
                    // loads from loadNet or a message-screen return don't touch the refresh
                    // layout.
                    if (homeSw.isRefreshing) {
                        homeSw.finishRefresh()
                    }
                    nonReadMessage = t!!.noReadCount
                    // The badge view is hidden when the count is 0 and shown for any other value.
                    messageIsReadV.visibility = if (nonReadMessage==0) View.GONE else View.VISIBLE
                    // Each section is cleared before being refilled, so a refresh replaces the old
                    // banners, tiles and goods rather than appending to them.
                    banners.clear()
                    banners.addAll(t.banner)
                    bannerAdapter.notifyDataSetChanged()
                    gridViewBeans.clear()
                    gridViewBeans.addAll(t.itemList);
                    homeGridViewAdapter.notifyDataSetChanged()
                    goods.clear()
                    goods.addAll(t.hotList)
                    homeAdapter.notifyDataSetChanged()
                }

                override fun onHandleError(code: Int, message: String?) {
                    super.onHandleError(code, message)
                    // On failure the refresh indicator is always finished, so the header doesn't
                    // stay spinning; the existing list contents are left as they were.
                    homeSw.finishRefresh()
                }
            })
    }

    override fun widgetClick(view: View) {
        TODO("Not yet implemented")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 3000 with RESULT_OK reloads the index; a cancelled or other result leaves
        // the current data and badge unchanged.
        if (requestCode == 3000) {
            if (resultCode == Activity.RESULT_OK) {
                getIndexBanner()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reuses the same single index request as the initial load.
        loadNet()
    }

    /**
     * Left empty, so a pull-up gesture loads nothing further; goods come only from the index
     * response.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
        // The top bar hides once the header is dragged past its own height and reappears below it.
        // When the offset exactly equals headerHeight, the visibility is left as it was.
        if (offset > headerHeight) {
            homeTopBar.visibility = View.GONE
        }
        if (offset < headerHeight) {
            homeTopBar.visibility = View.VISIBLE
        }

    }

    override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
    }

    override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
    }

    override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
    }

    override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {
    }

    override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
    }

    override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
    }

    override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
    }

    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The switch point is half the banner's measured height. For a 1180 px banner, a scrollY
        // of 590 or more gives an opaque white bar with the gray search shape, and anything less
        // gives a fully transparent bar (alpha 00) with the default search shape.
        if (scrollY >= (banner.measuredHeight/2)) {
            homeTopBar.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
            searchBtn.background = context!!.resources.getDrawable(R.drawable.shape_bg_search_home_gray, null)
        } else {
            homeTopBar.setBackgroundColor(Color.parseColor("#00FFFFFF"))
            searchBtn.background = context!!.resources.getDrawable(R.drawable.shape_bg_search_home, null)
        }
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

    }
}
