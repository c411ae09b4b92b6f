/*
 * Shows the points center screen. On start it asks MineViewModel for the points center data, and a
 * LiveData observer fills the score, sign-in streak, seven-day rewards, special-goods list and a
 * three-slot level reward track from the response. The observer walks the rewarded levels using
 * the index field as a slot counter, so every reload must set index back to 1 before calling
 * integralCenter; the refresh, receive-reward and level-reward paths all do this. The thresholds
 * stored in levelOne to levelThree then drive isHashProgress and the setScoreProgress methods,
 * which stretch the relLevelProgress bar between the centers of the level markers.
 */
package com.lorlara.srxsc.v2.ui.score

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.WXShareUtil
import com.lorlara.srxsc.utils.manager.getUserInfo
import com.lorlara.srxsc.v2.ui.membernew.NewBuyProductMemberActivity
import com.lorlara.srxsc.v2.ui.membernew.NewOrderPreviewVipActivity
import com.lorlara.srxsc.v2.ui.score.model.IntegralCenterResponse
import com.lorlara.srxsc.v2.ui.score.model.IntegralReceiveRewardsResponse
import com.lorlara.srxsc.v2.ui.score.model.LevelReward
import com.lorlara.srxsc.v2.ui.score.model.SpecialGoods
import com.lorlara.srxsc.vm.MineViewModel
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Activity for the layout activity_myscore. Its fields carry state between the load observer, the
 * click handlers and the progress methods: initViewModel writes them, and the others read them.
 */
class MyScoreActivity :
    ViewModelActivity<MineViewModel>(R.layout.activity_myscore) {
    /**
     * Each adapter is created lazily on first use, in initUI or the load observer, and one
     * instance is kept for the activity's life.
     */
    private val itemRewardsAdapter  : RewardsAdapter by lazy {
        RewardsAdapter()
    }
    private val itemLiPingAdapter  : LiPingAdapter by lazy {
        LiPingAdapter()
    }

    private val mListAdapter  : ScoreListAdapter by lazy {
        ScoreListAdapter()
    }

    private val bannerAdapter: ScoreBannerAdapter by lazy {
        ScoreBannerAdapter()
    }

    /**
     * The view model comes from ViewModelProvider with the Android factory, so it is scoped to
     * this activity and survives configuration changes with it.
     */
    override fun setViewModel(): MineViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[MineViewModel::class.java]
    }

    /**
     * Typed handle to the banner view; it is assigned in initUI before any use.
     */
    private var banner: Banner<String,ScoreBannerAdapter>? = null

    override fun initUI() {
        // Sets two flags in the showSignInDialog preferences. One is keyed by today's date value
        // from Tools.stampToDateNow. The other is keyed by show plus the user id, using 0 when no
        // user is logged in.
        val dateNow = Tools.stampToDateNow("srx")
        SPUtil.getInstance("showSignInDialog").putBoolean(dateNow.toString(), true)
        SPUtil.getInstance("showSignInDialog").putBoolean("show${AccountManager.getUserInfo()?.userId ?:0L}", true)
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }

        findViewById<RecyclerView>(R.id.recyclerLiPin).adapter = itemLiPingAdapter

        // Seven spans, so up to seven seven-day reward items sit side by side on one row.
        findViewById<RecyclerView>(R.id.recyclerRewards).layoutManager = GridLayoutManager(this,7)
        findViewById<RecyclerView>(R.id.recyclerRewards).adapter = itemRewardsAdapter

        findViewById<RecyclerView>(R.id.rvList).adapter = mListAdapter

        mListAdapter.apply {
            // The empty view's text is set to white before the view is handed to the adapter.
            setEmptyView(
                layoutInflater.inflate(R.layout.layout_empty_data_two,null).apply {
                    findViewById<TextView>(R.id.tv_empty).setTextColor(Color.parseColor("#ffffff"))
                }
            )
            // Tapping a row outside the two open-VIP views opens the product member page for that
            // goods id, using 0 when the id is null. The cast assumes every row holds a
            // SpecialGoods.
            setOnItemClickListener { _, _, i ->
                val item = (mListAdapter.data[i] as SpecialGoods)
                NewBuyProductMemberActivity.start(this@MyScoreActivity,true,item.id ?: 0)
            }
            // Only these two child ids reach the child click listener below. Both lead to the same
            // order preview, passing the goods id and member_id, each falling back to 0.
            addChildClickViewIds(R.id.tvOpenVip,R.id.llOpenVip)
            setOnItemChildClickListener { _,view,i ->
                when(view.id){
                    R.id.llOpenVip, R.id.tvOpenVip ->{
                        val item = (mListAdapter.data[i] as SpecialGoods)
                        NewOrderPreviewVipActivity.buyNow(this@MyScoreActivity,null, item.id ?: 0, item.member_id ?: 0)
                    }
                }
            }
        }


        val refreshList = findViewById<SwipeRefreshLayout>(R.id.refreshList)
        refreshList.apply {
            // index must return to 1 before integralCenter because the load observer uses it to
            // pick track slots. Without the reset, a reload would find index at 4 or 0 and fill no
            // slot.
            setOnRefreshListener {
                index = 1
                viewModel.integralCenter()
            }
            setColorSchemeResources(R.color.pink_95)
        }



        // The loading dialog opened here is closed only by the integralReceiveRewardsLiveData
        // observer, on SUCCESS or FAILURE.
        findViewById<TextView>(R.id.tvReceiveRewards).setOnClickListener {
            showDialogLoadingView("正在领取中。。。")
            viewModel.integralReceiveRewards()
        }

        // Reopens the level dialog with levelIconUrl from the last load. That value stays empty
        // until a load reports is_integral_level_info. Confirming in the dialog calls
        // receiveLevelReward through the callback given when the dialog was created.
        findViewById<RelativeLayout>(R.id.llReceiveRewardsSelect).setOnClickListener {
            signInLevelDialog.show()
            signInLevelDialog.setLevelImage(levelIconUrl)
        }


        // Unchecked cast of the view to the typed Banner. The chain turns on auto-looping, ties
        // the banner to this activity's lifecycle and rounds its corners by 10. The page listener
        // reacts to no event.
        banner = findViewById(R.id.bannerScore) as Banner<String,ScoreBannerAdapter>
        banner!!.isAutoLoop(true)
            .setAdapter(bannerAdapter)
            .setStartPosition(0)
            .addBannerLifecycleObserver(this)
            .setBannerRound(10f)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

        // The banner shows a fixed list of three images, not taken from any server response. start
        // begins the loop once the data is set.
        val list = ArrayList<String>()
        list.add("https://cdn.mall.example/uploads/20220525/45a03b0468402ac6bfb7421ef38de078.jpg")
        list.add("https://cdn.mall.example/uploads/20220525/7c0e95677b5d62a89bfa401c8797247b.jpg")
        list.add("https://cdn.mall.example/uploads/20220525/50ca191c1166bda9ab7d6f2526dd3552.jpg")
        banner?.setDatas(list)!!.start()

        // Sharing runs only after a load has set sharempurl from share_mp_url. Before that, or
        // when the server sends none, the tap does nothing.
        findViewById<LinearLayoutCompat>(R.id.llScoreShare).apply {
            setOnClickListener {
                if(!TextUtils.isEmpty(sharempurl)){
                    WXShareUtil.shareAppletsPages(this.context,0,sharempurl)
                }
            }
        }

        // Rule, sign-in record and points detail pages. Both the detail text and the
        // available-points area open the detail page with the score string from the last load.
        findViewById<TextView>(R.id.tvScoreRule).setOnClickListener {
            NewScoreRuleActivity.open(this)
        }

        findViewById<TextView>(R.id.tvMoreJl).setOnClickListener {
            SignInRecordActivity.open(this)
        }

        findViewById<TextView>(R.id.tvckmx).setOnClickListener {
            NewMinePointActivity.start(this,score)
        }

        findViewById<RelativeLayout>(R.id.llKeYongJiFen).setOnClickListener {
            NewMinePointActivity.start(this,score)
        }

    }

    /**
     * Total score as text. It is copied from score_info.all_score on each successful load and
     * stays "0" until then.
     */
    var score:String = "0"

    /**
     * Shown after a daily receive that returns a positive get_integral; its callback does nothing.
     */
    val signInSuccessFinishDialog: SignInSuccessFinishDialog by lazy {
        SignInSuccessFinishDialog(this) {}
    }

    /**
     * Level reward dialog. Its callback asks the view model for the level reward, and
     * receiveLevelRewardLiveData handles the result.
     */
    val signInLevelDialog: SignInLevelDialog by lazy {
        SignInLevelDialog(this) {
            viewModel.receiveLevelReward()
        }
    }

    /**
     * need_integral thresholds of the three track slots, filled by the load observer or by
     * isLastLevel; 0 means the slot holds no level. levelMaxNum is the level_num of the third slot
     * from the observer and decides whether the track must shift to later levels.
     */
    var levelOne = 0
    var levelTwo = 0
    var levelThree = 0
    var levelMaxNum = 0

    /**
     * Icon and status text of the first two slots. They are kept so setScoreProgressTwo and
     * setScoreProgressOne can redraw them on markers further right.
     */
    var levelOneGift:String? = null
    var levelTwoGift:String? = null

    var levelOneNumber:String? = null
    var levelTwoNumber:String? = null

    // Chooses the progress layout by how many distinct reward levels are set.
    fun isHashProgress(width:Int){
        // Picks a layout by the number of thresholds in use. Three distinct nonzero thresholds
        // draw the full track. Two with the third at 0 draw the two-level track. One with the
        // others at 0 draws the single-level track. Any other mix, such as two equal thresholds or
        // a zero in the middle, leaves the bar as it was. Example: 100, 300, 0 picks
        // setScoreProgressTwo.
        when {
            levelOne > 0 && levelTwo > 0 && levelThree > 0 && levelOne!=levelTwo && levelTwo!=levelThree && levelOne != levelThree -> {
                setScoreProgress(width)
            }
            levelOne > 0 && levelTwo > 0 && levelThree == 0 && levelOne!=levelTwo && levelTwo!=levelThree && levelOne != levelThree -> {
                setScoreProgressTwo(width)
            }
            levelOne > 0 && levelTwo == 0 && levelThree == 0 && levelOne!=levelTwo && levelOne != levelThree -> {
                setScoreProgressOne(width)
            }
            else -> {}
        }
    }

    /**
     * Sets the filled bar width in pixels. Each marker's center is its left edge plus half its
     * width, and width is mapped linearly between the thresholds of neighbouring markers. Each
     * ratio is rounded to five decimals with HALF_UP, and the product is truncated by toInt. Views
     * report left and width as 0 until laid out, so the numbers depend on layout having happened.
     */
    fun setScoreProgress(width:Int){
        val relLevelProgress = findViewById<RelativeLayout>(R.id.relLevelProgress).layoutParams
        val llLevelOneW = findViewById<LinearLayout>(R.id.llLevelOne)
        val llLevelTwoW = findViewById<LinearLayout>(R.id.llLevelTwo)
        val llLevelThreeW = findViewById<LinearLayout>(R.id.llLevelThree)
        val imgW = findViewById<ImageView>(R.id.imgGiftProgress)
        when {
            // Below the first threshold the bar grows from the full image width toward the first
            // marker's center less half the image. Example: image 40 px, first marker left 200 and
            // width 60 (center 230), levelOne 100, width 50 gives 40 + 50 × 2.1 = 145.
            width in 1 until levelOne -> {
                relLevelProgress.width = imgW.width +
                    (BigDecimal(width)).multiply(
                        BigDecimal((llLevelOneW.left + llLevelOneW.width / 2) - (imgW.width / 2))
                            .divide(BigDecimal(levelOne),5,RoundingMode.HALF_UP)
                    ).toInt()
                findViewById<RelativeLayout>(R.id.relLevelProgress).layoutParams = relLevelProgress
            }
            // Exactly on a threshold, the bar ends half an image past that marker's center; with
            // the numbers above that is 20 + 230 = 250.
            width == levelOne -> {
                relLevelProgress.width = (imgW.width / 2)  + llLevelOneW.left +  + llLevelOneW.width / 2
                findViewById<RelativeLayout>(R.id.relLevelProgress).layoutParams = relLevelProgress
            }
            // Between the first and second thresholds, the part above levelOne is scaled over the
            // gap between the two centers and added to the first stop. Example: centers 230 and
            // 430, thresholds 100 and 300, image 40, width 200 gives 100 × 1.0 + 250 = 350.
            width < levelTwo && width >= levelOne + 1 -> {
                relLevelProgress.width =
                    (BigDecimal(width - levelOne)).multiply(
                        BigDecimal((llLevelTwoW.left + llLevelTwoW.width / 2) - llLevelOneW.left - llLevelOneW.width / 2)
                            .divide(BigDecimal(levelTwo - levelOne),5,RoundingMode.HALF_UP)
                    ).toInt()  + (imgW.width / 2) + llLevelOneW.left + llLevelOneW.width / 2
                findViewById<RelativeLayout>(R.id.relLevelProgress).layoutParams = relLevelProgress
            }
            width == levelTwo -> {
                relLevelProgress.width = (imgW.width / 2) + llLevelTwoW.left + llLevelTwoW.width / 2
                findViewById<RelativeLayout>(R.id.relLevelProgress).layoutParams = relLevelProgress
            }
            width < levelThree && width >= levelTwo + 1 -> {
                relLevelProgress.width =
                    (BigDecimal(width - levelTwo)).multiply(
                        BigDecimal((llLevelThreeW.left + llLevelThreeW.width / 2) - llLevelTwoW.left - llLevelTwoW.width / 2)
                            .divide(BigDecimal(levelThree - levelTwo),5,RoundingMode.HALF_UP)
                    ).toInt() +  (imgW.width / 2) + llLevelTwoW.left + llLevelTwoW.width / 2
                findViewById<RelativeLayout>(R.id.relLevelProgress).layoutParams = relLevelProgress
            }
            // At or past the last threshold the bar stops at the third marker. A width of 0 or
            // below matches no branch and leaves the bar unchanged.
            width >= levelThree -> {
                relLevelProgress.width = (imgW.width / 2) + llLevelThreeW.left + llLevelThreeW.width / 2
                findViewById<RelativeLayout>(R.id.relLevelProgress).layoutParams = relLevelProgress
            }

            else -> {}
        }
    }

    /**
     * Two-level track drawn on the middle and right markers. The first slot's icon and text move
     * to the second marker and the second slot's to the third, each only when its icon is
     * non-empty. The bar math matches setScoreProgress, with those two markers in place of the
     * first two.
     */
    fun setScoreProgressTwo(width:Int){
        if(!levelOneGift.isNullOrEmpty()){
            ImageUtils.loadRoundCornerImage(this, findViewById(R.id.imgTopLevelTwo), levelOneGift)
            findViewById<TextView>(R.id.tvLevelTwo).text = levelOneNumber.toString()
        }
        if(!levelTwoGift.isNullOrEmpty()){
            ImageUtils.loadRoundCornerImage(this, findViewById(R.id.imgTopLevelThree), levelTwoGift)
            findViewById<TextView>(R.id.tvLevelThree).text = levelTwoNumber.toString()
        }

        val relLevelProgress = findViewById<RelativeLayout>(R.id.relLevelProgress).layoutParams
        // These locals point at the second and third markers, not the first and second.
        val llLevelOneW = findViewById<LinearLayout>(R.id.llLevelTwo)
        val llLevelTwoW = findViewById<LinearLayout>(R.id.llLevelThree)
        val imgW = findViewById<ImageView>(R.id.imgGiftProgress)
        when {
            width in 1 until levelOne -> {
                relLevelProgress.width = imgW.width +
                    (BigDecimal(width)).multiply(
                        BigDecimal((llLevelOneW.left + llLevelOneW.width / 2) - (imgW.width / 2))
                            .divide(BigDecimal(levelOne),5,RoundingMode.HALF_UP)
                    ).toInt()
                findViewById<RelativeLayout>(R.id.relLevelProgress).layoutParams = relLevelProgress
            }
            width == levelOne -> {
                relLevelProgress.width = (imgW.width / 2)  + llLevelOneW.left +  + llLevelOneW.width / 2
                findViewById<RelativeLayout>(R.id.relLevelProgress).layoutParams = relLevelProgress
            }
            width < levelTwo && width >= levelOne + 1 -> {
                relLevelProgress.width =
                    (BigDecimal(width - levelOne)).multiply(
                        BigDecimal((llLevelTwoW.left + llLevelTwoW.width / 2) - llLevelOneW.left - llLevelOneW.width / 2)
                            .divide(BigDecimal(levelTwo - levelOne),5,RoundingMode.HALF_UP)
                    ).toInt()  + (imgW.width / 2) + llLevelOneW.left + llLevelOneW.width / 2
                findViewById<RelativeLayout>(R.id.relLevelProgress).layoutParams = relLevelProgress
            }
            // At or past the second threshold the bar stops at the right marker; width 0 or below
            // leaves it unchanged.
            width >= levelTwo -> {
                relLevelProgress.width = (imgW.width / 2) + llLevelTwoW.left + llLevelTwoW.width / 2
                findViewById<RelativeLayout>(R.id.relLevelProgress).layoutParams = relLevelProgress
            }


            else -> {}
        }
    }


    /**
     * Single-level track drawn on the right marker. The bar grows from the image width toward that
     * marker's center and stops there at or beyond levelOne; width 0 or below leaves it unchanged.
     */
    fun setScoreProgressOne(width:Int){
        if(!levelOneGift.isNullOrEmpty()){
            ImageUtils.loadRoundCornerImage(this, findViewById(R.id.imgTopLevelThree), levelOneGift)
            findViewById<TextView>(R.id.tvLevelThree).text = levelOneNumber.toString()
        }

        val relLevelProgress = findViewById<RelativeLayout>(R.id.relLevelProgress).layoutParams
        val llLevelThreeW = findViewById<LinearLayout>(R.id.llLevelThree)
        val imgW = findViewById<ImageView>(R.id.imgGiftProgress)
        when {
            width in 1 until levelOne -> {
                relLevelProgress.width = imgW.width +
                    (BigDecimal(width)).multiply(
                        BigDecimal((llLevelThreeW.left + llLevelThreeW.width / 2) - (imgW.width / 2))
                            .divide(BigDecimal(levelOne),5,RoundingMode.HALF_UP)
                    ).toInt()
                findViewById<RelativeLayout>(R.id.relLevelProgress).layoutParams = relLevelProgress
            }
            width >= levelOne -> {
                relLevelProgress.width = (imgW.width / 2)  + llLevelThreeW.left +  + llLevelThreeW.width / 2
                findViewById<RelativeLayout>(R.id.relLevelProgress).layoutParams = relLevelProgress
            }

            else -> {}
        }
    }

    /**
     * Mini program share path from the last load; while empty, the share tap does nothing.
     */
    var sharempurl: String = ""

    /**
     * The first load does not reset index, so it relies on index starting at 1.
     */
    override fun initData() {
        showDialogLoadingView("正在加载数据中...")
        viewModel.integralCenter()
    }

    /**
     * Slot counter for the load observer. Values 1 to 3 send the next rewarded level to that track
     * slot, and after the third slot index reaches 4. The else branch then sets it to 0, which
     * matches no slot, so only the first three rewarded levels fill slots in a pass.
     */
    var index = 1

    /**
     * Whether today's reward has been taken, from is_sign_today; false when absent.
     */
    private var isSignToday = false
    var levelIconUrl = ""
    /**
     * Rewarded levels (is_reward true) from the last load, in server order; isLastLevel reads its
     * entries by position.
     */
    var hasRewardList = mutableListOf<LevelReward>()

    override fun initViewModel() {
        // Center data observer. Loading and the refresh spinner stop before the null checks, so a
        // SUCCESS without data still ends the spinner but leaves the screen untouched.
        viewModel.integralCenterLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    hideDialogLoadingView()
                    findViewById<SwipeRefreshLayout>(R.id.refreshList).isRefreshing = false
                    val response = it.response as IntegralCenterResponse? ?: return@observe
                    val result = response.data ?: return@observe
                    sharempurl = result.share_mp_url ?: ""

                    // Cleared each load so the list holds only this response's rewarded levels.
                    // Levels whose is_reward is not true are skipped and take no slot.
                    hasRewardList.clear()
                    result.level_reward?.forEach {
                        if(it.is_reward == true){
                            hasRewardList.add(it)
                            when(index){
                                1 -> {
                                    // Slot one keeps its threshold, icon and status text for the
                                    // smaller layouts. The text is the is_receive label, else the
                                    // can_receive label, else level_num followed by the unlock
                                    // suffix. Received levels get gray text and a gray marker; all
                                    // others get dark text and a pink marker.
                                    levelOne = it.need_integral ?: 0
                                    levelOneGift = it.icon_url
                                    levelOneNumber = when {
                                        it.is_receive == true -> {
                                            "已领取"
                                        }
                                        it.can_receive == true -> {
                                            "可领取"
                                        }
                                        else -> {
                                            "${it.level_num}级解锁"
                                        }
                                    }
                                    findViewById<TextView>(R.id.tvLevelOne).apply {
                                        text = when {
                                            it.is_receive == true -> {
                                                "已领取"
                                            }
                                            it.can_receive == true -> {
                                                "可领取"
                                            }
                                            else -> {
                                                "${it.level_num}级解锁"
                                            }
                                        }

                                        setTextColor(
                                            when {
                                                it.is_receive == true -> {
                                                    CommonUtil.getColor(this@MyScoreActivity, R.color.app_999)
                                                }
                                                else -> {
                                                    CommonUtil.getColor(this@MyScoreActivity, R.color.black_3d)
                                                }
                                            }
                                        )
                                    }

                                    ImageUtils.loadRoundCornerImage(this,  findViewById<ImageView>(R.id.imgTopLevelOne), it.icon_url)
                                    findViewById<ImageView>(R.id.imgLevelOne).setImageResource(
                                        when {
                                            it.is_receive == true -> {
                                                R.drawable.ic_gray_trilateral12
                                            }
                                            else -> {
                                                R.drawable.ic_pink_trilateral12
                                            }
                                        }
                                    )
                                    index += 1
                                }
                                2 -> {

                                    // Slot two follows the same text, color and marker rules as
                                    // slot one.
                                    levelTwo = it.need_integral ?: 0
                                    levelTwoGift = it.icon_url
                                    levelTwoNumber = when {
                                        it.is_receive == true -> {
                                            "已领取"
                                        }
                                        it.can_receive == true -> {
                                            "可领取"
                                        }
                                        else -> {
                                            "${it.level_num}级解锁"
                                        }
                                    }
                                    findViewById<TextView>(R.id.tvLevelTwo).apply {
                                        text = when {
                                            it.is_receive == true -> {
                                                "已领取"
                                            }
                                            it.can_receive == true -> {
                                                "可领取"
                                            }
                                            else -> {
                                                "${it.level_num}级解锁"
                                            }
                                        }

                                        setTextColor(
                                            when {
                                                it.is_receive == true -> {
                                                    CommonUtil.getColor(this@MyScoreActivity, R.color.app_999)
                                                }
                                                else -> {
                                                    CommonUtil.getColor(this@MyScoreActivity, R.color.black_3d)
                                                }
                                            }
                                        )
                                    }
                                    ImageUtils.loadRoundCornerImage(this, findViewById<ImageView>(R.id.imgTopLevelTwo), it.icon_url)
                                    findViewById<ImageView>(R.id.imgLevelTwo).setImageResource(
                                        when {
                                            it.is_receive == true -> {
                                                R.drawable.ic_gray_trilateral12
                                            }
                                            else -> {
                                                R.drawable.ic_pink_trilateral12
                                            }
                                        }
                                    )
                                    index += 1
                                }
                                3 -> {
                                    // Slot three also records level_num in levelMaxNum. Its icon
                                    // and text are not kept because the smaller layouts never
                                    // redraw it.
                                    levelThree = it.need_integral ?: 0
                                    levelMaxNum = it.level_num ?: 0
                                    val view = findViewById<TextView>(R.id.tvLevelThree)
                                    view.apply {
                                        text = when {
                                            it.is_receive == true -> {
                                                "已领取"
                                            }
                                            it.can_receive == true -> {
                                                "可领取"
                                            }
                                            else -> {
                                                "${it.level_num}级解锁"
                                            }
                                        }

                                        setTextColor(
                                            when {
                                                it.is_receive == true -> {
                                                    CommonUtil.getColor(this@MyScoreActivity, R.color.app_999)
                                                }
                                                else -> {
                                                    CommonUtil.getColor(this@MyScoreActivity, R.color.black_3d)
                                                }
                                            }
                                        )
                                    }
                                    ImageUtils.loadRoundCornerImage(this,findViewById<ImageView>(R.id.imgTopLevelThree), it.icon_url)

                                    findViewById<ImageView>(R.id.imgLevelThree).setImageResource(
                                        when {
                                            it.is_receive == true -> {
                                                R.drawable.ic_gray_trilateral12
                                            }
                                            else -> {
                                                R.drawable.ic_pink_trilateral12
                                            }
                                        }
                                    )
                                    index += 1
                                }
                                else -> {
                                    index = 0
                                }
                            }
                        }
                    }

                    // When the user's level is above the third slot's level and more than three
                    // levels are rewarded, the track shifts so its slots end at the user's
                    // position. Example: rewarded levels 2, 4, 6, 8, 10. User level 11 gives
                    // isLastLevel(5), showing 6, 8, 10. User level 8 matches position 4 and shows
                    // 4, 6, 8. User level 7 matches nothing, so num stays 0 and the first three
                    // remain.
                    if ((result.user_integral_level ?: 0) > levelMaxNum && hasRewardList.size > 3) {
                        if ((hasRewardList[hasRewardList.size - 1].level_num
                                ?: 0) < (result.user_integral_level ?: 0)
                        ) {
                            isLastLevel(hasRewardList.size)
                        } else {
                            var num = 0
                            // num is one-based so it can go straight to isLastLevel; a later match
                            // overwrites an earlier one.
                            hasRewardList.forEachIndexed { index, v ->
                                if (v.level_num == result.user_integral_level) {
                                    num = index + 1
                                }
                            }
                            if (num > 3) {
                                isLastLevel(num)
                            }
                        }
                    }

                    // Progress compares user_experience with the thresholds, using the progress
                    // image's pixel width when it is null. This runs after any isLastLevel shift,
                    // so the thresholds match the markers on screen.
                    isHashProgress(result.user_experience ?: findViewById<ImageView>(R.id.imgGiftProgress).width)

                    isSignToday = result.is_sign_today ?: false

                    // A pending level reward swaps the daily receive button for the level area and
                    // opens the level dialog on every load that reports it. Otherwise the button
                    // is enabled, or grayed out and disabled, according to isSignToday.
                    if(result.is_integral_level_info != null){
                        findViewById<RelativeLayout>(R.id.llReceiveRewardsSelect).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvReceiveRewards).visibility = View.GONE
                        levelIconUrl = result.is_integral_level_info?.icon_url ?: ""
                        signInLevelDialog.show()
                        signInLevelDialog.setLevelImage(levelIconUrl)
                    }else{
                        findViewById<RelativeLayout>(R.id.llReceiveRewardsSelect).visibility = View.GONE
                        findViewById<TextView>(R.id.tvReceiveRewards).visibility = View.VISIBLE
                        if(isSignToday){
                            findViewById<TextView>(R.id.tvReceiveRewards).background = CommonUtil.getDrawable(this, R.drawable.bg_round_grayef_r5)
                            findViewById<TextView>(R.id.tvReceiveRewards).text = "今日已领取"
                            findViewById<TextView>(R.id.tvReceiveRewards).isEnabled = false
                        }else{
                            findViewById<TextView>(R.id.tvReceiveRewards).isEnabled = true
                            findViewById<TextView>(R.id.tvReceiveRewards).text = "领取奖励"
                            findViewById<TextView>(R.id.tvReceiveRewards).background = CommonUtil.getDrawable(this, R.drawable.bg_round_pink_5)
                        }
                    }
                    // score_info fills the total and today's gain; when it is null, these views
                    // and score keep their old values.
                    result.score_info?.apply {
                        findViewById<TextView>(R.id.tvCurrentScore).text = "${all_score}"
                        score = all_score.toString()
                        findViewById<TextView>(R.id.tvTodayGetScore).text = "+${today_get_score}"
                    }
                    findViewById<TextView>(R.id.tvUserLevel).text = "会员等级:${result.user_integral_level}"
                    findViewById<TextView>(R.id.tvNextNeedLevel).text = "下一级还需:${result.next_level_need_integral}"
                    // Seven-day rewards and special goods are replaced in full on each load.
                    itemRewardsAdapter.setNewInstance(result.integral_seven_reward?.toMutableList())
                    mListAdapter.setNewData(result.special_goods?.toMutableList())
                    // The streak is shown as three single digits. Example: 57 gives 0, 5, 7, since
                    // values under 100 skip the modulo on the tens; 123 gives 1, 2, 3. Anything
                    // above 999 shows 9, 9 and a plus sign. Zero or negative shows 0, 0, 0, and
                    // null leaves the digits as they were.
                    result.continuous_sign_day?.let {
                        when {
                            it > 0 -> {
                                when {
                                    it > 999 -> {
                                        findViewById<TextView>(R.id.tvOne).text = "9"
                                        findViewById<TextView>(R.id.tvTwo).text = "9"
                                        findViewById<TextView>(R.id.tvThree).text = "+"
                                    }
                                    else -> {
                                        findViewById<TextView>(R.id.tvOne).text = "${it / 100}"
                                        findViewById<TextView>(R.id.tvTwo).text = "${if (it >= 100) it / 10 %10 else it / 10}"
                                        findViewById<TextView>(R.id.tvThree).text = "${it % 10}"
                                    }
                                }
                            }
                            else -> {
                                findViewById<TextView>(R.id.tvOne).text = "0"
                                findViewById<TextView>(R.id.tvTwo).text = "0"
                                findViewById<TextView>(R.id.tvThree).text = "0"
                            }
                        }
                    }
                }
                // Failure stops loading and the spinner, prints the exception and shows statusTip
                // as a toast.
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                    findViewById<SwipeRefreshLayout>(R.id.refreshList).isRefreshing = false
                    it?.exception?.printStackTrace()
                    toast(it.statusTip)
                }
                else -> {}
            }
        }

        // Daily receive observer. index is reset first so the reload can fill the track again. A
        // positive get_integral reloads and shows the amount in the success dialog. Otherwise a
        // level reward in integral_level_info opens the level dialog, and with neither, nothing
        // more appears.
        viewModel.integralReceiveRewardsLiveData.observe(this) {
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    hideDialogLoadingView()
                    val response = it.response as IntegralReceiveRewardsResponse? ?: return@observe
                    val result = response.data ?: return@observe
                    index = 1
                    if((result.get_integral ?: 0) > 0){
                        viewModel.integralCenter()
                        signInSuccessFinishDialog.show()
                        signInSuccessFinishDialog.setScoreText(result.get_integral ?: 0)
                    }else{
                        if(result.integral_level_info != null){
                            signInLevelDialog.show()
                            signInLevelDialog.setLevelImage(result.integral_level_info?.icon_url ?: "")
                        }
                    }
                }
                HttpResponseStatus.Status.FAILURE -> {
                    hideDialogLoadingView()
                    it?.exception?.printStackTrace()
                    toast(it.statusTip)
                }
                else -> {}
            }
        }


        // Level reward observer. On success it resets index and reloads so the track shows the new
        // state. This path opens no loading dialog and therefore hides none.
        viewModel.receiveLevelRewardLiveData.observe(this){
            when (it.status) {
                HttpResponseStatus.Status.SUCCESS -> {
                    index = 1
                    viewModel.integralCenter()
                    showToast("领取成功",this)
                }
                HttpResponseStatus.Status.FAILURE -> {
                    it?.exception?.printStackTrace()
                    showToast(it.statusTip,this)
                }
                else -> {}
            }
        }

        // After a successful mini program share, reports it with the user id as a string; with no
        // logged-in user nothing is sent.
        viewModel.shareXCXResult().observe(this){
            if(it.success){
                AccountManager.getUserInfo()?.userId?.let { userId ->
                    viewModel.integralShareGet("$userId")
                }
            }
        }
    }

    /**
     * Redraws all three slots from hasRewardList entries num-3, num-2 and num-1, so the third slot
     * shows entry num-1. num must be at least 3, and both callers pass values above 3. Labels,
     * colors and markers follow the load observer's rules, and levelOne to levelThree take the new
     * thresholds. levelMaxNum and the kept gift and text fields stay as the observer set them.
     */
    fun isLastLevel(num: Int){
        levelOne = hasRewardList[num - 3].need_integral ?: 0
        findViewById<TextView>(R.id.tvLevelOne).apply {
            text= when {
                hasRewardList[num - 3].is_receive == true -> {
                    "已领取"
                }
                hasRewardList[num - 3].can_receive == true -> {
                    "可领取"
                }
                else -> {
                    "${hasRewardList[num - 3].level_num}级解锁"
                }
            }

            setTextColor(
                when {
                    hasRewardList[num - 3].is_receive == true -> {
                        CommonUtil.getColor(this@MyScoreActivity, R.color.app_999)
                    }
                    else -> {
                        CommonUtil.getColor(this@MyScoreActivity, R.color.black_3d)
                    }
                }
            )
        }
        ImageUtils.loadRoundCornerImage(this,findViewById<ImageView>(R.id.imgTopLevelOne), hasRewardList[num - 3].icon_url)
        findViewById<ImageView>(R.id.imgLevelOne).setImageResource(
            when {
                hasRewardList[num - 3].is_receive == true -> {
                    R.drawable.ic_gray_trilateral12
                }
                else -> {
                    R.drawable.ic_pink_trilateral12
                }
            }
        )

        // The middle slot takes the entry just before the user's position.
        levelTwo = hasRewardList[num - 2].need_integral ?: 0
        findViewById<TextView>(R.id.tvLevelTwo).apply {
            text= when {
                hasRewardList[num - 2].is_receive == true -> {
                    "已领取"
                }
                hasRewardList[num - 2].can_receive == true -> {
                    "可领取"
                }
                else -> {
                    "${hasRewardList[num - 2].level_num}级解锁"
                }
            }

            setTextColor(
                when {
                    hasRewardList[num - 2].is_receive == true -> {
                        CommonUtil.getColor(this@MyScoreActivity, R.color.app_999)
                    }
                    else -> {
                        CommonUtil.getColor(this@MyScoreActivity, R.color.black_3d)
                    }
                }
            )
        }
        ImageUtils.loadRoundCornerImage(this,findViewById<ImageView>(R.id.imgTopLevelTwo), hasRewardList[num - 2].icon_url)
        findViewById<ImageView>(R.id.imgLevelTwo).setImageResource(
            when {
                hasRewardList[num - 2].is_receive == true -> {
                    R.drawable.ic_gray_trilateral12
                }
                else -> {
                    R.drawable.ic_pink_trilateral12
                }
            }
        )

        // The right slot takes the entry at the user's position, so isHashProgress measures
        // against its threshold last.
        levelThree = hasRewardList[num - 1].need_integral ?: 0
        findViewById<TextView>(R.id.tvLevelThree).apply {
            text= when {
                hasRewardList[num - 1].is_receive == true -> {
                    "已领取"
                }
                hasRewardList[num - 1].can_receive == true -> {
                    "可领取"
                }
                else -> {
                    "${hasRewardList[num - 1].level_num}级解锁"
                }
            }

            setTextColor(
                when {
                    hasRewardList[num - 1].is_receive == true -> {
                        CommonUtil.getColor(this@MyScoreActivity, R.color.app_999)
                    }
                    else -> {
                        CommonUtil.getColor(this@MyScoreActivity, R.color.black_3d)
                    }
                }
            )
        }
        ImageUtils.loadRoundCornerImage(this,findViewById<ImageView>(R.id.imgTopLevelThree), hasRewardList[num - 1].icon_url)
        findViewById<ImageView>(R.id.imgLevelThree).setImageResource(
            when {
                hasRewardList[num - 1].is_receive == true -> {
                    R.drawable.ic_gray_trilateral12
                }
                else -> {
                    R.drawable.ic_pink_trilateral12
                }
            }
        )
    }

    companion object {
        /**
         * SINGLE_TOP reuses an instance already at the top of the task. A non-Activity context has
         * no task of its own, so Android needs NEW_TASK to start an activity from it.
         */
        fun start(activity: Context) {
            Intent(activity, MyScoreActivity::class.java).run {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                if (activity !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                activity.startActivity(this)
            }
        }
    }
}
