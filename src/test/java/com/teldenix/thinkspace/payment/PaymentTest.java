/*
 * Drives StartActivity's nav graph against a local ApiServer whose base URL is published through a
 * system property before each test and removed afterwards. The helpers sign in over the API and
 * store the results in PrefConfig, pick a package from list_packages, and ask buy_package for the
 * server's state, where "10" means still to pay and "2" means enrolled. open() launches the
 * activity once per test and then navigates, and waitUntil polls with real sleeps and main-looper
 * idling, because network replies arrive on background threads. Tests share no state beyond the
 * app's preferences and the server each one starts.
 */
package com.teldenix.thinkspace.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.razorpay.PaymentData;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.activity.StartActivity;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.fragments.startnav.PaymentAvenueFragmentArgs;
import com.teldenix.thinkspace.model.login.Login;
import com.teldenix.thinkspace.model.packages.BuyPackages;
import com.teldenix.thinkspace.model.packages.Packages;
import com.teldenix.thinkspace.model.report.ReportIssues;
import com.teldenix.thinkspace.model.userprofile.UserProfile;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

import org.junit.After;
import org.junit.Before;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/** The packages and payment screens, from StartActivity and the nav graph, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * A fresh server per test, so enrolments and used coupons or vouchers do not carry over.
     */
    private ApiServer server;
    /**
     * Built when the test instance is created, over the application's preferences.
     */
    private final PrefConfig prefConfig = new PrefConfig(RuntimeEnvironment.getApplication());
    private StartActivity activity;
    private NavController nav;

    @Before
    public void startServer() {
        // Started before any ApiClient call, so every client the test or app builds finds the
        // property set.
        server = ApiServer.start(0);
        System.setProperty("thinkspace.api.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared after stopping, so nothing later can reach a stopped server through a stale URL.
        System.clearProperty("thinkspace.api.url");
    }

    @Test
    public void browseShowsThePackagesAndATapOpensItsDetails() throws Exception {
        signIn();
        open(R.id.addPackageNavFragment);
        RecyclerView classBased = activity.findViewById(R.id.add_packages_class_based_recyclerView);
        // Waits until the class-based list has bound exactly one row.
        waitUntil(() -> classBased.getAdapter() != null && classBased.getChildCount() == 1);
        String shown = texts(activity.getWindow().getDecorView());
        // The collected text is passed as the message, so a failure shows what the screen held.
        assertTrue(shown, shown.contains("Engineering Entrance Maths") && shown.contains("Career Interest Test")
                && shown.contains("Class 10 Science"));

        classBased.getChildAt(0).performClick();
        idle();
        assertEquals(R.id.packageDetailsFragment, nav.getCurrentDestination().getId());
        // The tap stores the chosen package's id "11" in preferences.
        assertEquals("11", prefConfig.readPackagesDataId());
        assertTrue(texts(current().requireView()).contains("Physics and Chemistry for class 10"));
    }

    @Test
    public void theFreeDemoOfAPackageIsGrantedByTheServer() throws Exception {
        signIn();
        choose("12");
        open(R.id.packageDetailsFragment);
        activity.findViewById(R.id.package_details_demo_btn).performClick();
        // reached() checks the back stack, not only the top destination.
        waitUntil(() -> reached(R.id.dashboardNavFragment));
        // A demo still leaves the package to buy ("10"); asking for a second demo is refused.
        assertEquals("10", buy("12").getResult());
        open(R.id.packageDetailsFragment);
        activity.findViewById(R.id.package_details_demo_btn).performClick();
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("You are already enrolled in this package"));
    }

    @Test
    public void aCouponAppliesToItsPackageAndIsRefusedForAnother() throws Exception {
        signIn();
        choose("12");
        open(R.id.choosePaymentFragment);
        View root = current().requireView();
        // Package 12 is listed at 999.
        assertTrue(texts(root).contains("₹ 999"));
        root.findViewById(R.id.choose_payment_online_linearLayout).performClick();
        TextView result = root.findViewById(R.id.choose_payment_coupon_success_fail_txt);
        TextView total = root.findViewById(R.id.choose_payment_coupon_final_amt_txt);

        applyCoupon(root, "SAVE10");
        waitUntil(() -> "Coupon Successfully Applied!".contentEquals(result.getText()));
        // The total is 999 plus 18%, 1178.82, and SAVE10 takes 10% off: 1178.82 x 0.9 = 1060.938,
        // shown as 1060.94.
        assertEquals("Total Amount : ₹ 1060.94", total.getText().toString());

        applyCoupon(root, "FLAT200"); // valid for package 11 only
        waitUntil(() -> "Invalid Coupon Code".contentEquals(result.getText()));
        // On a refused code the total is hidden, but its text is still rewritten without any
        // discount.
        assertEquals(View.GONE, total.getVisibility());
        // The new code was checked from the original price, so no discount is left in the total.
        assertEquals("Total Amount : ₹ 1178.82", total.getText().toString());
    }

    @Test
    public void anOriginalPriceWithPaiseIsShownStruckThrough() throws Exception {
        signIn();
        choose("12");
        // Rewrites the stored package JSON so its p5 price carries paise.
        prefConfig.writePackagesDetails(prefConfig.readPackagesDetails().replace("\"p5\":\"1200\"", "\"p5\":\"1200.50\""));
        open(R.id.choosePaymentFragment);
        // The price is shown with grouping and a trailing zero dropped, padded by one space on
        // each side.
        assertEquals(" ₹ 1,200.5 ", ((TextView) activity.findViewById(R.id.choose_payment_package_org_price_txt)).getText().toString());
    }

    @Test
    public void aFreePackageIsEnrolledWithoutPayment() throws Exception {
        signIn();
        choose("13");
        open(R.id.choosePaymentFragment);
        TextView continueBtn = activity.findViewById(R.id.choose_payment_continue_btn);
        // Package 13 shows "Enroll For Free", and the tap enrolls with no payment step, so buy
        // then reports "2".
        assertEquals("Enroll For Free", continueBtn.getText().toString());
        continueBtn.performClick();
        waitUntil(() -> reached(R.id.dashboardNavFragment));
        assertEquals("2", buy("13").getResult());
    }

    @Test
    public void onlinePaymentOpensTheCheckoutWithTheServersOrderWhichStaysUnpaidUntilPaid() throws Exception {
        signIn();
        choose("12");
        open(R.id.choosePaymentFragment);
        // Paying online asks the server for an order and opens Razorpay's checkout with it.
        activity.findViewById(R.id.choose_payment_online_linearLayout).performClick();
        activity.findViewById(R.id.choose_payment_continue_btn).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        JSONObject options = new JSONObject(checkout.getStringExtra("OPTIONS"));
        String orderId = options.getString("order_id");
        assertTrue(orderId, orderId.startsWith("order_"));
        // The order's amount in paise, rounded: 1178.82 is 117882, not a paisa less.
        assertEquals(117882, options.getInt("amount"));
        // Creating the order alone does not enroll the user.
        assertEquals("10", buy("12").getResult());

        // Razorpay's checkout reports to the activity, which hands the result to the screen.
        activity.onPaymentSuccess("pay_1", paymentData(orderId));
        waitUntil(() -> "Payment not received for this order".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.choosePaymentFragment, nav.getCurrentDestination().getId());
        assertEquals("10", buy("12").getResult());

        // Once the server marks the order paid, the same callback enrolls and moves on to the
        // dashboard.
        server.markPaid(orderId);
        activity.onPaymentSuccess("pay_1", paymentData(orderId));
        waitUntil(() -> reached(R.id.dashboardNavFragment));
        assertEquals("2", buy("12").getResult());
    }

    @Test
    public void aVoucherFromTheSeedActivatesThePackageAndAWrongOneIsRefused() throws Exception {
        signIn();
        choose("12");
        open(R.id.paymentNavFragment);
        View root = current().requireView();
        EditText code = root.findViewById(R.id.do_payment_voucher_key_txt);
        com.google.android.material.textfield.TextInputLayout layout = root.findViewById(R.id.do_payment_voucher_key_layout);

        code.setText("VOUCH-11-AAAA"); // a voucher for another package
        root.findViewById(R.id.do_payment_submit_btn).performClick();
        waitUntil(() -> layout.getError() != null);
        // The error text is set on the input layout, not on the field.
        assertEquals("Invalid or already used voucher", layout.getError().toString());

        code.setText("VOUCH-12-BBBB");
        root.findViewById(R.id.do_payment_submit_btn).performClick();
        waitUntil(() -> reached(R.id.dashboardNavFragment));
        assertEquals("2", buy("12").getResult());
    }

    @Test
    public void theCcAvenuePageFailsAndAPaymentIssueReportIsStored() throws Exception {
        signIn();
        choose("12");
        launch();
        // The same order id goes both to the RSA request and to the fragment's arguments.
        String orderId = "1700000000100112";
        // A bare Retrofit without converters is used, so the reply body is read as a raw string.
        String rsaKey = new Retrofit.Builder().baseUrl(server.baseUrl()).build().create(Api.class)
                .getRsaResponse("code", orderId).execute().body().string();
        nav.navigate(R.id.paymentAvenueFragment, new PaymentAvenueFragmentArgs(rsaKey, orderId).toBundle());
        idle();
        WebView web = activity.findViewById(R.id.payment_frag_webView);
        // The fragment sets its WebViewClient asynchronously, so the test waits before calling it.
        waitUntil(() -> shadowOf(web).getWebViewClient() != null);
        // The gateway can't be reached: the page fails, the error page shows and the side menu opens.
        shadowOf(web).getWebViewClient().onReceivedError(web, gatewayRequest(), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        idle();
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Unable to connect"));
        DrawerLayout drawer = activity.findViewById(R.id.start_drawer_layout);
        // The drawer opens with an animation; a second of looper time plus computeScroll finishes
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the drawer's slide, which a drawn frame would advance
        idle();
        assertTrue(drawer.isOpen());

        // The item sits in the overflow of the activity's action bar.
        ((Toolbar) activity.findViewById(R.id.start_toolbar)).getMenu().performIdentifierAction(R.id.menu_payment_report_issue, 0);
        idle();
        // The report form is a child of the current destination, found by its tag.
        Fragment dialog = current().getChildFragmentManager().findFragmentByTag("ReportPaymentFragment");
        View form = dialog.requireView();
        ((EditText) form.findViewById(R.id.payment_report_issue_user_name_txt)).setText("Asha Verma");
        ((EditText) form.findViewById(R.id.payment_report_issue_user_email_txt)).setText("asha@example.com");
        ((EditText) form.findViewById(R.id.payment_report_issue_user_mobile_txt)).setText("9000000001");
        ((EditText) form.findViewById(R.id.payment_report_issue_comment_txt)).setText("Paid but the page failed");
        form.findViewById(R.id.payment_report_issue_btn).performClick();
        idle();

        // written returns what was stored under that path in order, so the last entry is this
        // report.
        List<Object> stored = FirebaseFirestore.getInstance().written("PaymentIssues/1001/Reports");
        ReportIssues.ReportPaymentIssues issue = (ReportIssues.ReportPaymentIssues) stored.get(stored.size() - 1);
        assertEquals("Paid but the page failed", issue.getComment());
        // The package id comes from the package chosen in preferences, not from the form.
        assertEquals("12", issue.getPackId());
        assertEquals("Issue submitted", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    /** Signs asha in and stores what the login screen stores: user, session, profile. */
    private void signIn() throws Exception {
        // The same calls and stores the login screen makes, in the same order, since the profile
        // request needs the user and unique id.
        Api api = ApiClient.getApiClient().create(Api.class);
        Login login = api.user_login(new Login("asha@example.com", "asha123")).execute().body();
        prefConfig.writeUser(login.getUser());
        prefConfig.writeUnique_id(login.getUnique_id());
        UserProfile profile = api.user_profile(new UserProfile(login.getUser(), login.getUnique_id())).execute().body();
        prefConfig.writeUserArray(new Gson().toJson(profile.getData()));
        prefConfig.writeUserName(profile.getData().getU1());
    }

    /** Stores the package as the packages screen does on a tap: its id and its details. */
    private void choose(String packageId) throws Exception {
        // The four package lists are merged and searched by p1; an unknown id stores nothing, and
        // a repeated id would leave its last match stored.
        Packages.PackagesResult all = ApiClient.getApiClientListPackages().create(Api.class)
                .list_packages(new Packages.PackagesPostData(prefConfig.readUser(), prefConfig.readUnique_id())).execute().body();
        List<Packages.Data> packs = new ArrayList<>(all.getClass_packList());
        packs.addAll(all.getCompetitive_packList());
        packs.addAll(all.getPsychometric_packList());
        packs.addAll(all.getTalent_packList());
        for (Packages.Data p : packs) {
            if (p.getP1().equals(packageId)) {
                prefConfig.writePackagesDataId(packageId);
                prefConfig.writePackagesDetails(new Gson().toJson(p));
            }
        }
    }

    /** The server's answer to buying the package: "10" to pay, "2" when the user already has it. */
    private BuyPackages.BuyPackagesResult buy(String packageId) throws Exception {
        // Each call asks the server afresh, so it reflects enrolments made since the previous
        // call.
        return ApiClient.getApiClientBuyPack().create(Api.class).buy_package(
                new BuyPackages.BuyPackPostData(prefConfig.readUser(), packageId, prefConfig.readUnique_id())).execute().body();
    }

    private void launch() {
        // Reuses the activity, so repeated open calls within a test navigate inside one activity.
        if (activity != null) return;
        org.robolectric.android.controller.ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class);
        activity = controller.setup().get();
        idle();
        nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.start_nav_host_fragment)).getNavController();
    }

    private void open(int destination) {
        launch();
        nav.navigate(destination);
        idle();
    }

    /** On the back stack: the dashboard may already have put its update offer on top. */
    private boolean reached(int destination) {
        try {
            // getBackStackEntry throws IllegalArgumentException when the destination is not on the
            // back stack.
            nav.getBackStackEntry(destination);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private Fragment current() {
        // The primary navigation fragment is the destination currently shown in the nav host.
        return activity.getSupportFragmentManager().findFragmentById(R.id.start_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void applyCoupon(View root, String code) {
        ((EditText) root.findViewById(R.id.choose_payment_coupon_code_txt)).setText(code);
        root.findViewById(R.id.choose_payment_coupon_code_apply_btn).performClick();
    }

    /** A checkout result for that order, as Razorpay hands it over. */
    private static PaymentData paymentData(String orderId) throws Exception {
        PaymentData data = new PaymentData();
        // Each String field is tried in turn with the order id until getOrderId returns it; fields
        // that don't match are reset to null, so only the field read as the order id stays set.
        for (Field f : PaymentData.class.getDeclaredFields()) {
            if (f.getType() != String.class) continue;
            f.setAccessible(true);
            f.set(data, orderId);
            if (orderId.equals(data.getOrderId())) break;
            f.set(data, null);
        }
        return data;
    }

    private static WebResourceRequest gatewayRequest() {
        return new WebResourceRequest() {
            // The request carries the payment gateway's page address from UtilsKt.
            public Uri getUrl() { return Uri.parse(UtilsKt.TRANS_URL); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "POST"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 500 tries 20 ms apart, about 10 seconds, then the final assertion fails the test if
     * the condition still doesn't hold.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Collects visible TextView text depth first, each followed by a newline; only TextViews are
     * checked for visibility, so text inside a hidden group is still collected.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
