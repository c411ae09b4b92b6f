/*
 * Shows the search screen: a text box, a list of past searches and a list of hot search terms.
 * Submitting the box or tapping either list opens NewSearchDetailsActivity with the chosen term in
 * the "key" extra. Both lists use FlexboxLayoutManager and are filled only from SearchViewModel
 * LiveData observed in initViewModel. Hot terms are requested once in initData, while history is
 * requested again on every onResume.
 */
package com.lorlara.srxsc.ui.home

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexboxLayoutManager
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.view.textStringTrim
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.product.SearchHistoryAdapter
import com.lorlara.srxsc.adapter.product.SearchHotAdapter
import com.lorlara.srxsc.entity.HostSearchList
import com.lorlara.srxsc.entity.product.SearchHistory
import com.lorlara.srxsc.v2.ui.search.NewSearchDetailsActivity
import com.lorlara.srxsc.vm.SearchViewModel
import kotlinx.android.synthetic.main.fragment_search.*
import razerdp.util.KeyboardUtils

class SearchActivity:
    ViewModelActivity<SearchViewModel>(R.layout.fragment_search){

    /**
     * Holds SearchHistory entries; the click handler reads searchKey from them, so historyLiveData
     * must deliver that type.
     */
    private val historyAdapter: SearchHistoryAdapter by lazy {
        SearchHistoryAdapter()
    }

    /**
     * Holds hot terms as plain values; a click passes the item itself as the "key" extra.
     */
    private val hostAdapter: SearchHotAdapter by lazy {
        SearchHotAdapter()
    }

    /**
     * The activity-scoped provider keeps one SearchViewModel instance per activity across
     * configuration changes.
     */
    override fun setViewModel(): SearchViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(SearchViewModel::class.java)
    }

    override fun initUI() {
        findViewById<RxTitle>(R.id.rx_title).init("搜索",this)
        etSearch.setOnEditorActionListener { _, actionId, keyEvent ->
            // Consumed only for the search action, but any editor action starts the search
            val flag = actionId == EditorInfo.IME_ACTION_SEARCH
            // When the text is null or empty nothing is started and the keyboard stays open.
            val text = etSearch.textStringTrim()
            if (!text.isNullOrEmpty()){
                val intent = Intent(this@SearchActivity,NewSearchDetailsActivity::class.java)
                intent.putExtra("key",text)
                startActivity(intent)
                // The keyboard closes only after a search has been launched.
                KeyboardUtils.close(etSearch)
            }
            flag
        }

        // Flexbox lets the tags wrap across rows instead of one long line.
        rvSearchHistory.layoutManager = FlexboxLayoutManager(rvSearchHistory.context)
        rvSearchHistory.adapter = historyAdapter

        rvSearchHot.layoutManager = FlexboxLayoutManager(rvSearchHot.context)
        rvSearchHot.adapter = hostAdapter

        ivSearchDelete.setOnClickListener {
            // The shown history changes only when historyLiveData emits, not directly from this
            // click.
            getViewModel().deleteAllHistory()
        }

        hostAdapter.setOnItemClickListener { adapter, _, position ->
            val key = hostAdapter.data[position]
            // The position indexes the adapter's current data, which the observer replaces
            // wholesale.
            val intent = Intent(this@SearchActivity,NewSearchDetailsActivity::class.java)
            intent.putExtra("key",key)
            startActivity(intent)
        }

        historyAdapter.setOnItemClickListener { _, _, position ->
            val key = (historyAdapter.data[position] as SearchHistory).searchKey
            val intent = Intent(this@SearchActivity,NewSearchDetailsActivity::class.java)
            intent.putExtra("key",key)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // History is fetched each time the screen returns to the foreground.
        getViewModel().getSearchHistory()
    }
    override fun initData() {
        // Hot terms are fetched once per creation and are not refreshed on resume.
        getViewModel().getHotSearch()
    }

    override fun initViewModel() {
        getViewModel().searchHotLiveData.observe(this) {
            // A null response or null data leaves the hot list unchanged.
            val hostSearchList = it.response as HostSearchList?
            hostSearchList?.data?.let { data ->
                hostAdapter.setNewInstance(data.toMutableList())
            }
        }

        getViewModel().historyLiveData.observe(this) {
            // Each emission replaces the whole history list.
            historyAdapter.setNewInstance(it)
        }
    }

}
