/*
 * Typed finders over the activity's content view, one per id. Most are plain View, so only generic
 * calls such as visibility or click listeners apply, while the text and image ones give setText
 * and the image setters. Each read is a fresh findViewById.
 */
package kotlinx.android.synthetic.main.activity_certification_new

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorlara.srxsc.R

val Activity.tvSfzDate: TextView get() = findViewById(R.id.tvSfzDate)
val Activity.tvSubmitCertification: View get() = findViewById(R.id.tvSubmitCertification)
val Activity.edtRealName: TextView get() = findViewById(R.id.edtRealName)
val Activity.tvIDNo: TextView get() = findViewById(R.id.tvIDNo)
val Activity.imgCQYX: View get() = findViewById(R.id.imgCQYX)
val Activity.llCQYX: View get() = findViewById(R.id.llCQYX)
/**
 * The two image slots are typed as ImageView so images can be set on them without a cast.
 */
val Activity.relGHImg: ImageView get() = findViewById(R.id.relGHImg)
val Activity.relRXImg: ImageView get() = findViewById(R.id.relRXImg)
val Activity.tvSuccessSure: View get() = findViewById(R.id.tvSuccessSure)
val Activity.tvLookExample: View get() = findViewById(R.id.tvLookExample)
val Activity.tvIdentityProblem: View get() = findViewById(R.id.tvIdentityProblem)
val Activity.tvSfzDateTitle: View get() = findViewById(R.id.tvSfzDateTitle)
val Activity.relImgSFZ: View get() = findViewById(R.id.relImgSFZ)
val Activity.rlOne: View get() = findViewById(R.id.rlOne)
val Activity.cslSuccess: View get() = findViewById(R.id.cslSuccess)
val Activity.imgAddRX: View get() = findViewById(R.id.imgAddRX)
val Activity.imgAddGH: View get() = findViewById(R.id.imgAddGH)
