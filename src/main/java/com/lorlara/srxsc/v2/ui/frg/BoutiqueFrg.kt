/*
 * Shows a horizontally scrolling, looping carousel of membership levels above the user's current
 * level. A web view shows the HTML poster for the centred level, and there is one action button.
 * Page data from the view model sets the applied level, the status and the poster list. When the
 * centred item changes, the carousel callback updates the centred level, the button label (through
 * getStatus) and the poster. The button uses the same values plus the images list to pick the
 * payment screen or the review screen.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.lorlara.lib.bus.RxBus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrBoutiqueBinding
import com.lorlara.srxsc.entity.AgentPaymentStatusUpdate
import com.lorlara.srxsc.entity.ApplyPageLVBean
import com.lorlara.srxsc.v2.adapter.ForecastAdapter
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.ui.act.maker.LoanPaymentAct
import com.lorlara.srxsc.v2.ui.act.maker.UnderReviewAct
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.ProxyViewModel
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import io.reactivex.disposables.Disposable

class BoutiqueFrg : BaseFragment<BaseModel, FrBoutiqueBinding>() {

    val viewModel: ProxyViewModel by viewModels()

    /**
     * Level the user has applied for, taken from page data; it stays -1 until the first page
     * result, so the carousel callback does not set the label before then.
     */
    var lv = -1
    /**
     * Cleared after the first page result, so later refreshes keep the adapter that already
     * exists.
     */
    var isShow = true
    /**
     * Refetches the apply status each time the fragment starts, not only when it is first created.
     */
    override fun onStart() {
        super.onStart()
        viewModel.applyStatus()
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.applyPage()
        // The reason argument must be present: newInstance always sets it, and the !! throws if
        // the fragment is built without it.
        val reason = requireArguments().getString("reason")!!
        mDatabind.webView.init()
        mDatabind.recyclerView.addOnItemChangedListener(object :
            DiscreteScrollView.OnItemChangedListener<ForecastAdapter.ViewHolder> {
            override fun onCurrentItemChanged(viewHolder: ForecastAdapter.ViewHolder?, position: Int) {
                viewHolder?.showText()
                // Level of the banner now in the centre of the carousel
                positionInDataSet = mAdapter!!.data[infiniteAdapter!!.getRealPosition(position)].level
                if (lv != -1){
                    getStatus(lv)
                }
                // Posters are looked up by level, with level N at index N-1, so with five posters
                // level 3 shows the third; a level above the list size leaves the current page in
                // place.
                if (!lvPosterList.isEmpty() && positionInDataSet <= lvPosterList.size){
                    mDatabind.webView.loadDataWithBaseURL(null, lvPosterList[positionInDataSet - 1].content, "text/html", "utf-8", null)
                }

            }

        })
        mDatabind.recyclerView.addScrollStateChangeListener(object :
            DiscreteScrollView.ScrollStateChangeListener<ForecastAdapter.ViewHolder> {
            // The text is hidden while scrolling and shown again for the new centred holder in
            // onCurrentItemChanged.
            override fun onScrollStart(currentItemHolder: ForecastAdapter.ViewHolder, position: Int) {
                currentItemHolder.hideText()
            }

            override fun onScrollEnd(currentItemHolder: ForecastAdapter.ViewHolder, adapterPosition: Int) {
            }

            override fun onScroll(
                scrollPosition: Float,
                currentPosition: Int,
                newPosition: Int,
                currentHolder: ForecastAdapter.ViewHolder?,
                newCurrent: ForecastAdapter.ViewHolder?
            ) {
            }
        })
        // A short transition, with side items scaled down to 80% of full size.
        mDatabind.recyclerView.setItemTransitionTimeMillis(150)
        mDatabind.recyclerView.setItemTransformer(
            ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build()
        )
        mDatabind.tvSure.setSingleClickListener {
            // With status 0, the payment screen opens for the centred level whatever lv is.
            if (status == 0) {
                val intent = Intent(requireContext(), LoanPaymentAct::class.java)
                intent.putExtra("lv", positionInDataSet)
                intent.putExtra("images", images)
                startActivity(intent)
            }else if(lv >= positionInDataSet && status != 4) {
                val intent = Intent(requireContext(), UnderReviewAct::class.java)
                intent.putExtra("lv", positionInDataSet)
                intent.putExtra("status", status)
                intent.putExtra("images", arrayListOf<String>())
                intent.putExtra("reason", if (status != 3)"审核通过!" else reason)
                startActivity(intent)

            } else {
                // Otherwise the collected images decide: any images open review with status 1, and
                // none opens payment. For example, lv 1, centred level 2 and two images open
                // review with the argument reason.
                if (images.size > 0) {
                    val intent = Intent(requireContext(), UnderReviewAct::class.java)
                    intent.putExtra("lv", positionInDataSet)
                    intent.putExtra("status",1)
                    intent.putExtra("images", images)
                    intent.putExtra("reason",if (lv >= positionInDataSet)"已提交!" else reason)
                    startActivity(intent)
                } else {
                    val intent = Intent(requireContext(), LoanPaymentAct::class.java)
                    intent.putExtra("lv", positionInDataSet)
                    intent.putExtra("images", images)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Filled from level query results and passed to both screens.
     */
    var images = arrayListOf<String>()

    var mAdapter: ForecastAdapter? = null

    /**
     * Level of the centred carousel item, not an adapter index; it stays 0 until the first item
     * change.
     */
    var positionInDataSet = 0
    var status = 0
    /**
     * Wraps mAdapter so the carousel loops; its positions must pass through getRealPosition before
     * they can index mAdapter.data.
     */
    var infiniteAdapter: InfiniteScrollAdapter<*>? = null
    /**
     * Checks conditions in the same order as the click handler. Status 0, or lv below the centred
     * level, gives the apply label; status 3 gives the rejected label; any other status gives the
     * in-progress label. For example, lv 2, centred level 3 and status 3 still shows apply.
     */
    fun getStatus(lv: Int) {
        if (status == 0) {
            mDatabind.tvSure.text = "申请"
        }else if (lv < positionInDataSet) {
            mDatabind.tvSure.text = "申请"
        } else if (status == 3) {
            mDatabind.tvSure.text = "已被拒，查看原因"
        } else {
            mDatabind.tvSure.text = "已申请,查看进度"
        }
    }

    var kefu_mobile = ""

    override fun createObserver() {
        viewModel.queryLevelBeanData.observe(viewLifecycleOwner) {
            parseState(it, { list ->
                images.clear()
                images.addAll(list.images)
            })
        }
        // A successful payment update reloads both status and page data. The subscription ends
        // with the view.
        busDisposable = RxBus.toObservable(AgentPaymentStatusUpdate::class.java).subscribe {
            if (it.success){
                viewModel.applyStatus()
                viewModel.applyPage()
            }

        }
        viewModel.applyPageData.observe(viewLifecycleOwner) {
            parseState(it, { bean ->
                lv = bean.level
                kefu_mobile = bean.kefu_mobile
                status = bean.status
                val nowLevel = bean.nowLevel
                // The carousel is built only once, with the levels above the current one
                if (isShow){
                    isShow = false
                    // For example, nowLevel 2 with levels 1 to 5 gives a carousel of levels 3, 4
                    // and 5.
                    mAdapter =
                        ForecastAdapter(bean.list.filter { it.level > nowLevel }, nowLevel)
                    infiniteAdapter = InfiniteScrollAdapter.wrap(mAdapter!!)
                    mDatabind.recyclerView.setOrientation(DSVOrientation.HORIZONTAL)
                    mDatabind.recyclerView.adapter = infiniteAdapter
                }
                // Runs on every page result, so the label follows status changes after a payment
                // update.
                getStatus(lv)
                mDatabind.webView.visibility = View.VISIBLE
                // Posters keep the full unfiltered list, so indexing by level in the carousel
                // callback counts every level, not just those in the carousel; the first poster
                // shows until an item is centred.
                lvPosterList.clear()
                lvPosterList.addAll(bean.list)
                if (lvPosterList.isNotEmpty()){
                    mDatabind.webView.loadDataWithBaseURL(null, lvPosterList[0].content, "text/html", "utf-8", null)
                }
            })
        }
    }

    var lvPosterList = arrayListOf<ApplyPageLVBean>()

    private var busDisposable: Disposable? = null

    override fun onDestroyView() {
        busDisposable?.dispose()
        super.onDestroyView()
    }

    override fun layoutId(): Int  = R.layout.fr_boutique

    companion object {
        /**
         * Builds the fragment with the reason argument that initView requires and that the review
         * screen shows for status 3.
         */
        fun newInstance(reason: String): BoutiqueFrg {
            val bundle = Bundle()
            bundle.putString("reason", reason)
            val frg = BoutiqueFrg()
            frg.arguments = bundle
            return frg
        }
    }
}
