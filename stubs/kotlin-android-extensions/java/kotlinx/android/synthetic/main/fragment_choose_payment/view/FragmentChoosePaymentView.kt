// Stand-in for the kotlin-android-extensions synthetics of layout fragment_choose_payment (the retired plugin):
// each view of the layout as a property of the inflated layout's root view, found by id.
package kotlinx.android.synthetic.main.fragment_choose_payment.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.teldenix.thinkspace.R

val View.choose_payment_continue_btn: Button get() = findViewById(R.id.choose_payment_continue_btn)
val View.choose_payment_package_name_txt: TextView get() = findViewById(R.id.choose_payment_package_name_txt)
val View.choose_payment_package_price_txt: TextView get() = findViewById(R.id.choose_payment_package_price_txt)
val View.choose_payment_package_org_price_txt: TextView get() = findViewById(R.id.choose_payment_package_org_price_txt)
val View.choose_payment_package_gst_txt: TextView get() = findViewById(R.id.choose_payment_package_gst_txt)
val View.choose_payment_package_img: ImageView get() = findViewById(R.id.choose_payment_package_img)
val View.choose_payment_options_linearLayout: LinearLayout get() = findViewById(R.id.choose_payment_options_linearLayout)
val View.choose_payment_voucher_linearLayout: LinearLayout get() = findViewById(R.id.choose_payment_voucher_linearLayout)
val View.choose_payment_online_linearLayout: LinearLayout get() = findViewById(R.id.choose_payment_online_linearLayout)
