// Stand-in for the kotlin-android-extensions synthetics of layout fragment_choose_payment (the retired plugin):
// each view of the layout as a property of a Fragment, found by id in its view (null while it has none).
package kotlinx.android.synthetic.main.fragment_choose_payment

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.teldenix.thinkspace.R

val Fragment.progress_overlay: View? get() = view?.findViewById(R.id.progress_overlay)
val Fragment.choose_payment_continue_btn: Button? get() = view?.findViewById(R.id.choose_payment_continue_btn)
val Fragment.choose_payment_coupon_final_amt_txt: TextView? get() = view?.findViewById(R.id.choose_payment_coupon_final_amt_txt)
val Fragment.choose_payment_coupon_success_fail_txt: TextView? get() = view?.findViewById(R.id.choose_payment_coupon_success_fail_txt)
val Fragment.choose_payment_voucher_checkBox: ImageView? get() = view?.findViewById(R.id.choose_payment_voucher_checkBox)
val Fragment.choose_payment_online_checkBox: ImageView? get() = view?.findViewById(R.id.choose_payment_online_checkBox)
val Fragment.choose_payment_coupon_mainLayout: LinearLayout? get() = view?.findViewById(R.id.choose_payment_coupon_mainLayout)
val Fragment.choose_payment_coupon_code_txt: EditText? get() = view?.findViewById(R.id.choose_payment_coupon_code_txt)
val Fragment.choose_payment_coupon_code_apply_btn: Button? get() = view?.findViewById(R.id.choose_payment_coupon_code_apply_btn)
val Fragment.choose_payment_progressBar: ProgressBar? get() = view?.findViewById(R.id.choose_payment_progressBar)
