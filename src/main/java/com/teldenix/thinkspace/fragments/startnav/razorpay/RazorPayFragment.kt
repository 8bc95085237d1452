/*
 * Runs a Razorpay Checkout purchase for a package and shows the amount to pay. onCreateView
 * creates the view model and registers the fragment as its listener. onViewCreated then seeds the
 * prices from packData and wires the pay and coupon buttons. Pressing pay asks the view model for
 * an order id, and onOrderIdGenerateSuccess turns the generated amount into subunits and opens
 * Checkout. The fragment also becomes StartActivity's paymentListener; a successful payment goes
 * to updateInfoToServer, and onBookingSuccess moves on to the dashboard.
 */
package com.teldenix.thinkspace.fragments.startnav.razorpay

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.activity.PaymentListener
import com.teldenix.thinkspace.activity.StartActivity
import com.teldenix.thinkspace.utils.format2Decimal
import com.teldenix.thinkspace.utils.hideKeyboard
import com.teldenix.thinkspace.utils.progressView
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.safePopBackStack
import com.teldenix.thinkspace.utils.snackBar
import com.teldenix.thinkspace.utils.toast
import org.json.JSONObject

class RazorPayFragment : Fragment(), PaymentListener, RazorPayListener {

    /**
     * Set in onCreateView, which runs before onViewCreated, so onViewCreated always finds it
     * initialized.
     */
    private lateinit var viewModel: RazorPayViewModel
    /**
     * Assigned in onViewCreated and used later by the back-stack pops and by onBookingSuccess.
     */
    private lateinit var navController: NavController

    companion object {
        fun newInstance() = RazorPayFragment()
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rupee = view.context.resources.getString(R.string.rs_symbol)

        navController = findNavController()
        (activity as StartActivity).paymentListener = this
        val amount = viewModel.packData.p9

        // Any exception while seeding prices or wiring views, such as a non-numeric p9 making
        // toFloat throw, ends in a toast and a pop off the back stack.
        try {
            if (amount != null) {
                // The formatted value feeds both the Float price sent with the order request and
                // the two LiveData values shown on screen.
                val actualAmount = format2Decimal(amount.toFloat())
                viewModel.price = actualAmount.toFloat()
                viewModel.originalPrice.value = actualAmount
                viewModel.currentPrice.value = actualAmount
            } else {
                view.context?.toast("Something went wrong")
                safePopBackStack(navController)
                return
            }

            view.findViewById<MaterialButton>(R.id.razor_pay_submit)?.setOnClickListener {
                // Sends the stored Float price, not the observed currentPrice, to the order-id
                // request.
                viewModel.generatePaymentOrderId(viewModel.price)
                hideKeyboard(this)
            }

            view.findViewById<MaterialButton>(R.id.razor_submit_coupon)?.setOnClickListener {
                val couponCode = this.view?.findViewById<TextInputEditText>(R.id.razor_coupon_code_txt)?.text
                // Blank coupon text only produces a toast; checkCoupon is never called with an
                // empty code.
                if (couponCode.isNullOrEmpty()) {
                    view.context?.toast("Field empty")
                } else {
                    viewModel.checkCoupon(
                        this.view?.findViewById<TextInputEditText>(
                            R.id.razor_coupon_code_txt)?.text.toString()
                    )
                }
                hideKeyboard(this)
            }

            // Each new currentPrice rewrites the label; a value of 120.00 shows as "Amount Payable
            // : ", then the rupee symbol, a space and 120.00.
            viewModel.currentPrice.observe(viewLifecycleOwner, {
                this.view?.findViewById<TextView>(R.id.razor_amount_payable_txt)
                    ?.text = "Amount Payable : $rupee $it"
                hideKeyboard(this)
            })
        } catch (e: Exception) {
            view.context?.toast("Something went wrong")
            safePopBackStack(navController)
            return
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(RazorPayViewModel::class.java)
        Checkout.preload(requireContext().applicationContext)
        viewModel.listener = this
        return inflater.inflate(R.layout.razor_pay_fragment, container, false)
    }

    /**
     * The amount must already be in subunits. The options JSON carries the order id, INR and a
     * description built from packData.p2. Any exception while building options or opening Checkout
     * is toasted and the overlay hidden.
     */
    private fun startRazorPay(orderId: String, amount: Int) {
        val co = Checkout()
        co.setKeyID(viewModel.appContext.resources.getString(R.string.razor_pay_token_live))
        co.setImage(R.drawable.score_exam_logo)

        try {
            val options = JSONObject()
            options.put("name", "Acme Learning")
            options.put("description", "Package: ${viewModel.packData.p2}")
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png")
            options.put("order_id", orderId)
            options.put("currency", "INR")
            options.put("amount", amount)//pass amount in currency subunits
            co.open(requireActivity(), options)
        } catch (e: Exception) {
            view?.context?.toast("Something went wrong")
            progressView(view?.findViewById(R.id.progress_overlay), View.GONE)
        }
    }

    override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
        progressView(view?.findViewById(R.id.progress_overlay), View.GONE)

        Gson().toJson(paymentData)

        viewModel.updateInfoToServer(paymentData)
    }

    override fun onPaymentError(code: Int, description: String?, paymentData: PaymentData?) {
        progressView(view?.findViewById(R.id.progress_overlay), View.GONE)
    }

    override fun onOrderIdGenerateSuccess() {
        try {
            // Goes through the string form into BigDecimal and shifts two places, so 499.5 becomes
            // 49950; toInt drops any digits past the second decimal, so 10.005 becomes 1000.
            val amount: Int = viewModel.generatedAmount.toString().toBigDecimal().movePointRight(2).toInt()
            startRazorPay(viewModel.generatedOrderId, amount)
        } catch (e: Exception) {
            view?.context?.toast("Something went wrong")
            progressView(view?.findViewById(R.id.progress_overlay), View.GONE)
        }
    }

    override fun onStarted() {
        progressView(view?.findViewById(R.id.progress_overlay), View.VISIBLE)
    }

    override fun onSuccess() {
        progressView(view?.findViewById(R.id.progress_overlay), View.GONE)
    }

    override fun onFailure() {
        // Shows the view model's errorMessage, then clears the overlay that onStarted showed.
        view?.context?.toast(viewModel.errorMessage)
        progressView(view?.findViewById(R.id.progress_overlay), View.GONE)
    }

    override fun onNoNetwork() {
        view?.snackBar("Check Network Connectivity")
        progressView(view?.findViewById(R.id.progress_overlay), View.GONE)
    }

    override fun onBookingSuccess() {
        progressView(view?.findViewById(R.id.progress_overlay), View.GONE)
        // Leaves for the dashboard with type left null.
        val action = RazorPayFragmentDirections.actionRazorPayFragmentToDashboardNavFragment()
        safeNavigate(navController, action)
    }

    override fun onFailureCoupon() {
    }

    override fun onSuccessCoupon() {
    }
}
