/*
 * Builds a two-pane category screen: a left list of top-level categories and a right list whose
 * first row is a banner picture string, followed by the children of the selected category. loadNet
 * asks for the top level; a level-1 reply fills the left list, selects its first item, sets the
 * banner and immediately requests that item's children. Level-2 replies are appended under the
 * banner. Tapping a left item repeats the select, banner and fetch steps, and tapping a right item
 * opens the goods list. The lists and adapters are lateinit and assigned in init, so init must run
 * before any reply or click arrives.
 */
package com.zalmetro.exj.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmetro.exj.ExjApplication
import com.zalmetro.exj.R
import com.zalmetro.exj.YzBaseFragment
import com.zalmetro.exj.activity.GoodsListActivity
import com.zalmetro.exj.activity.LoginNewActivity
import com.zalmetro.exj.activity.MessageActivity
import com.zalmetro.exj.activity.SearchActivity
import com.zalmetro.exj.adapter.gridview.CategoryRightAdapter
import com.zalmetro.exj.adapter.recycleradapter.category.LeftRcvAdapter
import com.zalmetro.exj.adapter.recycleradapter.category.RightRcvAdapter
import com.zalmetro.exj.network.base.BaseSubscriber
import com.zalmetro.exj.network.base.RetroFactory
import com.zalmetro.exj.network.base.RxSchedulers
import com.zalmetro.exj.network.bean.newbean.classify.NewClassifyBean
import com.zalmetro.exj.utils.DimensionUtil
import com.zalmetro.exj.view.RecyclerViewSpacesItemDecoration
import io.reactivex.rxjava3.disposables.Disposable

class NewCategoryFragment : YzBaseFragment() {

    lateinit var leftRcv: RecyclerView
    lateinit var categoryRcv: RecyclerView
    lateinit var searchBtn: TextView
    lateinit var messageBtn: ImageView

    lateinit var leftRcvAdapter: LeftRcvAdapter
    lateinit var rightRcvAdapter: RightRcvAdapter

    lateinit var leftCategorys: ArrayList<NewClassifyBean>
    /**
     * Holds Any because row 0 is always the banner String and every later row is a
     * NewClassifyBean.
     */
    lateinit var rightCategorys: ArrayList<Any>

    /**
     * Shared by the tap path and the initial load path, and never reset between selections.
     */
    var classifyBanner: String = ""

    override fun init(view: View) {
        leftRcv = view.findViewById(R.id.rv_category_left)
        categoryRcv = view.findViewById(R.id.category_rcv)

        searchBtn = view.findViewById(R.id.btn_search)
        messageBtn = view.findViewById(R.id.message)

        messageBtn.setOnClickListener(object:View.OnClickListener {
            override fun onClick(view: View?) {
                // Opens messages only when the application holds user info; otherwise the user is
                // sent to login first.
                if (ExjApplication.getInstance().getUserInfoBean() != null){
                    startActivity(MessageActivity::class.java)
                }else{
                    startActivity(LoginNewActivity::class.java)
                }
            }

        })

        searchBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(SearchActivity::class.java);
            }

        })

        initLeftRcv()
        initCategoryRcv()
    }

    private fun initCategoryRcv() {
        rightCategorys = arrayListOf()

        categoryRcv.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        val itemDecorationCfgs = HashMap<String, Int>()
        itemDecorationCfgs["top_decoration"] = DimensionUtil.dp2px(context, 10f)
        itemDecorationCfgs["bottom_item_decoration"] = DimensionUtil.dp2px(context, 10f)
        // Gives every right-hand row 10dp above and 10dp below.
        categoryRcv.addItemDecoration(RecyclerViewSpacesItemDecoration(itemDecorationCfgs))

        rightRcvAdapter = RightRcvAdapter(rightCategorys)
        rightRcvAdapter.setOnClassifyClcik(object : CategoryRightAdapter.OnClassifyClcikListener{
            override fun onClassifyClick(newClassifyBean: NewClassifyBean, position: Int) {
                    val bundle = Bundle()
                    // GoodsListActivity receives the tapped child category as a Serializable
                    // together with type 1.
                    bundle.putSerializable("classifyBean",newClassifyBean)
                    bundle.putInt("type",1)
                    startActivity(GoodsListActivity::class.java, bundle)
            }

        })
        categoryRcv.adapter = rightRcvAdapter
    }

    private fun initLeftRcv() {
        leftCategorys = arrayListOf()
        leftRcv.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        // Guarding on the decoration count keeps repeated init calls from stacking another 20dp
        // top gap on the same RecyclerView.
        if (leftRcv.itemDecorationCount == 0) {
            val itemDecorationCfgs = HashMap<String, Int>()
            itemDecorationCfgs["top_item_decoration"] = DimensionUtil.dp2px(context, 20f)
            leftRcv.addItemDecoration(RecyclerViewSpacesItemDecoration(itemDecorationCfgs))
        }

        leftRcvAdapter = LeftRcvAdapter(leftCategorys)
        leftRcvAdapter.setOnLeftClassifySelectListener(object : LeftRcvAdapter.OnLeftClassifySelectListener{
            override fun onLeftClassifySelected(newClassifyBean: NewClassifyBean, position: Int) {
                // Marks only the items whose id matches the tapped one. For example, with ids 3, 5
                // and 7 and a tap on 5, item 5 becomes selected, 3 and 7 are cleared, the right
                // list becomes just the banner and a fetch for id 5 starts.
                for (tempBean in leftCategorys) {
                    if (tempBean.id == newClassifyBean.id) { //选中的左侧目录
                        tempBean.isSelected = true
                        rightCategorys.clear()

                        // keep the previous banner when the selected category has no picture
                        if (newClassifyBean.pic.isNotEmpty()){
                            classifyBanner = newClassifyBean.pic
                        }
                        rightCategorys.add(classifyBanner)
                        // The right list is redrawn now with only the banner, so old children
                        // vanish before the new ones arrive.
                        rightRcvAdapter.notifyDataSetChanged()
                        getClassifyList(tempBean.id)
                    } else { //未选中得左侧目录
                        tempBean.isSelected = false
                    }
                }
                leftRcvAdapter.notifyDataSetChanged()
            }

        })
        leftRcv.adapter = leftRcvAdapter
    }

    override fun bindLayout(): Int {
        return R.layout.fragment_category
    }

    override fun widgetClick(view: View) {

    }

    override fun loadNet() {
        getClassifyList(null)
    }

    //又选了别的目录时，上一次还未返回的请求作废
    private var classifyRequest: Disposable? = null

    /**
     * A null id requests the top level, while a category id requests its children; the reply's
     * level decides which pane it fills.
     */
    private fun getClassifyList(id: Int?) {
        // Without this, a slow reply for an earlier selection could append its children under the
        // newer banner.
        classifyRequest?.dispose()
        classifyRequest = RetroFactory.getInstance().getClassifyList(id)
                .compose(RxSchedulers.io_main(context))
                .subscribeWith(object : BaseSubscriber<List<NewClassifyBean>>(){
                    override fun onHandleSuccess(t: List<NewClassifyBean>) {
                        //没有子目录
                        if (t.isEmpty()) {
                            return
                        }
                        // Captured so the follow-up request fetches the children of the first
                        // top-level category, which is the one marked selected below.
                        val id = t[0].id;
                        if (t[0].level == 1){
                            t[0].isSelected = true
                            leftCategorys.addAll(t)
                            rightCategorys.clear()
                            if (t[0].pic.isNotEmpty()){
                                classifyBanner = t[0].pic
                            }

                            rightCategorys.add(classifyBanner)
                            rightRcvAdapter.notifyDataSetChanged()

                            leftRcvAdapter.notifyDataSetChanged()
                            // This chained request replaces the one that just finished, so the
                            // dispose at the top has nothing live to cancel here.
                            getClassifyList(id)
                        }else if (t[0].level == 2){
                            rightCategorys.addAll(t)
                            rightRcvAdapter.notifyDataSetChanged()
                        }
                    }

                })
    }

}
