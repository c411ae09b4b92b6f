/*
 * Shows a yearly ranking screen with four tabs, each drawn from one reward block of a fetched
 * YearRankingBean. initView asks the view model for the ranking and its rule text, builds a header
 * row for the current user, and wires up the tab navigator and the year picker. createObserver
 * stores each result as it arrives. A tab click and new ranking data both go through swichTab, so
 * the screen always reflects the latest tabIndex and bean together. Choosing a year in the picker
 * requests that year's ranking again.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.util.CommonUtil
import com.raltazo.mvvm.util.RxTimeUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrRankingTaskBinding
import com.lorlara.srxsc.entity.YearRankingBean
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.loadImage
import com.lorlara.srxsc.v2.adapter.RankingChildTaskAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.act.maker.HistoricalPerformanceAct
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import com.lorlara.srxsc.widget.dialog.HistoricalDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import net.lucode.hackware.magicindicator.FragmentContainerHelper

/**
 * 任务排行*/
class RankingTaskFrg :
    BaseFragment<BaseModel, FrRankingTaskBinding>(){
    companion object {
        //实例化
        fun newInstance(type:Int): RankingTaskFrg {
            // The stored type is read in initView: type 1 hides the dialog icon, the rule label
            // and the history rank link, and any other value shows them.
            val args = Bundle()
            val fragment = RankingTaskFrg()
            fragment.arguments = args
            args.putInt("type",type)
            return fragment
        }
    }

    val viewModel: MakerViewModel by viewModels()
    /**
     * Index of the selected tab, 0 to 3, matching both the titleList order and the cases in
     * swichTab; it starts at 0 because the indicator is first selected at 0.
     */
    var tabIndex = 0
    /**
     * This and the next four header views are assigned only in initView, so swichTab reaches them
     * through safe calls.
     */
    var ivAvatar: ImageView? = null
    var tvNumber: TextView? = null
    var tvRank: TextView? = null
    var tvName: TextView? = null
    var ivNumber: ImageView? = null
    /**
     * Keeps the magic indicator's highlighted tab in step with the index chosen by a click.
     */
    private val mFragmentContainerHelper = FragmentContainerHelper()
    var pvTime: TimePickerView? = null
    val mAdapter by lazy { RankingChildTaskAdapter(R.layout.item_rv_v2_ranking_task) }
    /**
     * Stays null until the first ranking result arrives, and swichTab does nothing while it is
     * null.
     */
    var bean:YearRankingBean?= null
    var titleList:ArrayList<String> = ArrayList()

    /**
     * Titles are added at construction so they exist before initView hands titleList to the
     * navigator.
     */
    init {
        titleList.add("PV排行")
        titleList.add("货款排行")
        titleList.add("拓客排名")
        titleList.add("拓代排名")
    }
    override fun initView(savedInstanceState: Bundle?) {
        // The first request uses the fixed year "2022"; later requests use the year chosen in the
        // picker.
        viewModel.getYearRanking("2022")
        val type = requireArguments().getInt("type")
        mDatabind.ivDialog.visibility = if(type == 1) View.GONE else View.VISIBLE
        // The rule label copies the dialog icon's visibility, so the two are always shown or
        // hidden together.
        mDatabind.root.findViewById<View>(R.id.tvRankRule).visibility = mDatabind.ivDialog.visibility
        mDatabind.tvRank.visibility = if(type == 1) View.GONE else View.VISIBLE


        // The header is inflated from the same layout as the list rows, so the user's own entry
        // looks like a ranked row.
        val header =  layoutInflater.inflate(R.layout.item_rv_v2_ranking_task, null)
        ivAvatar =  header!!.findViewById(R.id.iv_goods_image)
        tvName =  header.findViewById(R.id.tvName)
        tvNumber =  header.findViewById(R.id.tvNumber)
        tvRank =  header.findViewById(R.id.tvRank)
        ivNumber =  header.findViewById(R.id.ivNumber)
        tvRank?.visibility = View.VISIBLE
        ivNumber?.let {
            loadImage(it,R.mipmap.ic_v2_lv)
        }
        tvName?.text = "我自己"
        // Clearing header views first means a second run of initView does not stack a second
        // header.
        mAdapter.removeAllHeaderView()
        mAdapter.addHeaderView(header)
        val commonNavigator = Tools.getTitleCommonNavigator(requireContext(),
            titleList, object : CommonNavigatorClickListener {
                // A click stores the index, moves the indicator, and repaints from the current
                // bean without a new request.
                override fun ok(index: Int) {
                    tabIndex = index
                    mFragmentContainerHelper.handlePageSelected(tabIndex)
                    swichTab()
                }
            })

        mFragmentContainerHelper.attachMagicIndicator(mDatabind.magic)
        // Selects the first tab without animation so it matches the initial tabIndex.
        mFragmentContainerHelper.handlePageSelected(0,false)
        commonNavigator.adjustMode = true
        mDatabind.magic.navigator = commonNavigator

        mDatabind.tvYear.setSingleClickListener{
            // pvTime is built by prick at the end of initView, hence the safe call.
            pvTime?.show()
        }
        mDatabind.tvRank.setSingleClickListener{
            startActivity(HistoricalPerformanceAct::class.java)
        }

        mDatabind.ivDialog.setSingleClickListener{
            // The rule dialog opens only after a non-empty rule has been received.
            if(message.length > 0){
                dialog.show()
                dialog.setMessage(message)
            }
        }
        viewModel.getYearRankingRule()

        mDatabind.recyclerView.adapter = mAdapter
        prick()

    }

    /**
     * Builds a picker that shows only the year column, limited to 2013 up to today and starting on
     * the current date.
     */
    fun prick() {
        //获取日期
        //时间选择器
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        // Calendar months are zero-based, so this sets the picker range from 1 January 2013 to the
        // current date.
        startDate[2013, 0] = 1
        endDate.time = Date()

        //时间选择器
        pvTime = TimePickerBuilder(requireContext(), OnTimeSelectListener { date: Date?, v: View? ->
            val formatter =  SimpleDateFormat("yyyy-MM")
            val time = RxTimeUtil.date2String(date!!,formatter)
            val list = time.split("-")
            mDatabind.tvYear.text ="当前年度："+ list[0]

            viewModel.getYearRanking(list[0])
        } ) //年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(booleanArrayOf(true, false, false, false, false, false))
            .setCancelText("取消") //取消按钮文字
            .setSubmitText("确定") //确认按钮文字
            .setTitleSize(20) //标题文字大小
            .setTitleText("时间选择") //标题文字
            .setOutSideCancelable(false) //点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(true) //是否循环滚动
            .setTitleColor(CommonUtil.getColor(requireContext(), R.color.app_333)) //标题文字颜色
            .setSubmitColor(CommonUtil.getColor(requireContext(), R.color.app_app)) //确定按钮文字颜色
            .setCancelColor(CommonUtil.getColor(requireContext(), R.color.app_666)) //取消按钮文字颜色
            .setTitleBgColor(Color.WHITE) //标题背景颜色 Night mode
            .setBgColor(Color.WHITE) //滚轮背景颜色 Night mode
            .setDate(selectedDate) // 如果不设置的话，默认是系统时间
            .setRangDate(startDate, endDate) //起始终止年月日设定
            .setLabel("", "", "", "", "", "") //默认设置为年月日时分秒
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .isDialog(false) //是否显示为对话框样式
            .build()
    }

    /**
     * Created lazily on the first click that has a non-empty rule message.
     */
    val dialog by lazy {
        HistoricalDialog(requireContext())
    }

    override fun createObserver() {
        // The rule text is only stored here, and the dialog icon's click handler reads it later.
        viewModel.getYearRankingRuleData.observe(viewLifecycleOwner){
            parseState(it, {
                message = it.rule
            })
        }
        // Each new ranking replaces bean and repaints the current tab, so changing the year keeps
        // the selected tab.
        viewModel.getYearRankingData.observe(viewLifecycleOwner){
            parseState(it, {
                bean = it
                swichTab()
            })
        }
    }

    /**
     * Empty until a rule arrives, which keeps the dialog click ignored until then.
     */
    var message = ""

    /**
     * Maps tabIndex 0, 1, 2 and 3 to reward1 to reward4. Each case sets the section title,
     * replaces the list, and fills the header's avatar, "累销：" total and ranking. For example, tab
     * 2 shows reward3. Any other index leaves the screen unchanged.
     */
    fun swichTab(){
        bean?.let {
            when(tabIndex){
                0->{
                    mDatabind.tvTitle.text = "销售利润排行"
                    mAdapter.setNewInstance(it.reward1.list)
                    ivAvatar?.let { it1 ->
                        loadImage(it1,it.reward1.my.avatar)
                    }
                    tvNumber?.text = "累销："+it.reward1.my.num

                    tvRank?.text = it.reward1.my.ranking
                }
                1->{
                    mDatabind.tvTitle.text = "贷款缴纳排行"
                    mAdapter.setNewInstance(it.reward2.list)
                    ivAvatar?.let { it1 ->
                        loadImage(it1,it.reward2.my.avatar)
                    }
                    tvNumber?.text = "累销："+it.reward2.my.num
                    tvRank?.text = it.reward2.my.ranking
                }
                2->{
                    mDatabind.tvTitle.text = "发展客户排行"
                    mAdapter.setNewInstance(it.reward3.list)
                    ivAvatar?.let { it1 ->
                        loadImage(it1,it.reward3.my.avatar)
                    }
                    tvNumber?.text = "累销："+it.reward3.my.num
                    tvRank?.text = it.reward3.my.ranking
                }
                3->{
                    mDatabind.tvTitle.text = "发展客户排行"
                    mAdapter.setNewInstance(it.reward4.list)
                    ivAvatar?.let { it1 ->
                        loadImage(it1,it.reward4.my.avatar)
                    }
                    tvNumber?.text = "累销："+it.reward4.my.num
                    tvRank?.text = it.reward4.my.ranking
                }
            }
        }

    }
    /**
     * Layout resource that the base fragment inflates and binds to mDatabind.
     */
    override fun layoutId(): Int {
        return R.layout.fr_ranking_task
    }
}
