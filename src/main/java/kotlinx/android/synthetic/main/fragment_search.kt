/*
 * Activity lookups for a search screen. etSearch is typed EditText here, so editable-text calls
 * work, while activity_order_list_my_new types the same name as TextView.
 */
package kotlinx.android.synthetic.main.fragment_search

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R

val Activity.etSearch: EditText get() = findViewById(R.id.etSearch)
val Activity.rvSearchHistory: RecyclerView get() = findViewById(R.id.rvSearchHistory)
val Activity.rvSearchHot: RecyclerView get() = findViewById(R.id.rvSearchHot)
val Activity.ivSearchDelete: View get() = findViewById(R.id.ivSearchDelete)
