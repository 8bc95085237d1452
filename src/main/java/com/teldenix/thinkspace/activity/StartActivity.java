/*
 * Hosts the start navigation graph in a NavHostFragment, links the side drawer and any screen's
 * toolbar to one NavController, and relays Razorpay checkout callbacks to whichever
 * PaymentListener is registered. onCreate must run first, because setupNavControlFrag and openMenu
 * use the controller and drawer it stores. The payment listener is a single slot: a screen sets it
 * before checkout, and the activity forwards both success and error to it.
 */
package com.teldenix.thinkspace.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.teldenix.thinkspace.R;

/**
 * The launcher: hosts the start navigation graph and the side menu, and hands Razorpay's checkout
 * results to the screen that registered as the payment listener.
 */
public class StartActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    /**
     * Single receiver for checkout results; setting another replaces it, and while it is null the
     * results are dropped.
     */
    private PaymentListener paymentListener;
    private NavController navController;
    private DrawerLayout drawerLayout;

    public PaymentListener getPaymentListener() {
        return paymentListener;
    }

    public void setPaymentListener(PaymentListener paymentListener) {
        this.paymentListener = paymentListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        setSupportActionBar(findViewById(R.id.start_toolbar));
        drawerLayout = findViewById(R.id.start_drawer_layout);
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.start_nav_host_fragment);
        navController = host.getNavController();
        // Only on first creation: after recreation the NavHostFragment restores its graph and back
        // stack itself, and setting the graph again would restart at the start destination.
        if (savedInstanceState == null) {
            // The extras (type, id, packId, authId) are the splash screen's arguments.
            navController.setGraph(R.navigation.nav_start, getIntent().getExtras());
        }
        NavigationView navigationView = findViewById(R.id.start_nav_view);
        NavigationUI.setupWithNavController(navigationView, navController);
        // The item's own click listener returns true, which consumes the click so the drawer's
        // navigation handling does not also act on it; it closes the drawer before opening the
        // logout dialog.
        navigationView.getMenu().findItem(R.id.action_global_logoutDialogFragment).setOnMenuItemClickListener(item -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            navController.navigate(R.id.action_global_logoutDialogFragment);
            return true;
        });
    }

    /**
     * A screen's own toolbar takes the action bar's place while it is on screen, with the side menu behind its
     * navigation icon.
     */
    public void setupNavControlFrag(Toolbar toolbar) {
        getSupportActionBar().hide();
        // When the screen's view goes away the toolbar detaches, and the action bar is shown again
        // for the next screen.
        toolbar.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) { }

            @Override
            public void onViewDetachedFromWindow(View view) {
                getSupportActionBar().show();
            }
        });
        // Top-level destinations come from the graph's start destination; there the toolbar shows
        // the drawer icon, elsewhere an Up arrow.
        AppBarConfiguration configuration = new AppBarConfiguration.Builder(navController.getGraph())
                .setOpenableLayout(drawerLayout).build();
        NavigationUI.setupWithNavController(toolbar, navController, configuration);
    }

    public void openMenu() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Finishes this activity and the ones below it in the task.
     */
    public void exitApp() {
        finishAffinity();
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        if (paymentListener != null) {
            paymentListener.onPaymentSuccess(paymentId, paymentData);
        }
    }

    @Override
    public void onPaymentError(int code, String description, PaymentData paymentData) {
        if (paymentListener != null) {
            paymentListener.onPaymentError(code, description, paymentData);
        }
    }
}
