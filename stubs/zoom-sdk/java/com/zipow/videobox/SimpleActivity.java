// Stand-in for the conference SDK's one-fragment host activity (not available here): shows the
// fragment named in its intent, full screen, with the arguments given.
package com.zipow.videobox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import us.zoom.androidlib.app.ZMActivity;

public class SimpleActivity extends ZMActivity {
    /** A fragment shown in a SimpleActivity that takes part in its key and search handling. */
    public interface a {
        boolean a();

        boolean A0();

        void c();

        void e();

        boolean onSearchRequested();
    }

    public static final String EXTRA_FRAGMENT = "fragmentClass";
    public static final String EXTRA_ARGUMENTS = "fragmentArguments";

    public static Intent intent(Context context, String fragmentClass, Bundle args) {
        Intent intent = new Intent(context, SimpleActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, fragmentClass);
        intent.putExtra(EXTRA_ARGUMENTS, args);
        return intent;
    }

    /** Opens the fragment class in a new SimpleActivity, for a result to the given fragment. */
    public static void G(Fragment fragment, String fragmentClass, Bundle args, int requestCode, int animation) {
        fragment.startActivityForResult(intent(fragment.requireContext(), fragmentClass, args), requestCode);
    }

    /** Opens the fragment class in a new SimpleActivity, for a result to the given fragment. */
    public static void I(Fragment fragment, String fragmentClass, Bundle args, int requestCode, boolean animate, int animation) {
        fragment.startActivityForResult(intent(fragment.requireContext(), fragmentClass, args), requestCode);
    }

    /** Opens the fragment class in a new SimpleActivity, for a result to the given activity. */
    public static void K(ZMActivity activity, String fragmentClass, Bundle args, int requestCode, boolean animate) {
        activity.startActivityForResult(intent(activity, fragmentClass, args), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
        fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGUMENTS));
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).setShowsDialog(false);
        }
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, name).commitNow();
    }

    /** Opens the fragment class in a new SimpleActivity, for a result to the given activity. */
    public static void L(ZMActivity activity, String fragmentClass, Bundle args, int requestCode, boolean animate, int animation) {
        activity.startActivityForResult(intent(activity, fragmentClass, args), requestCode);
    }

    /** Opens the fragment class in a new SimpleActivity, for a result to the given activity. */
    public static void J(com.zipow.videobox.ConfActivity activity, String fragmentClass, Bundle args, int requestCode) {
        activity.startActivityForResult(intent(activity, fragmentClass, args), requestCode);
    }

    /** Opens the fragment class in a new SimpleActivity, for a result to the given activity. */
    public static void J(android.app.Activity activity, String fragmentClass, Bundle args, int requestCode) {
        activity.startActivityForResult(intent(activity, fragmentClass, args), requestCode);
    }

    /** Opens the fragment class in a new SimpleActivity, for a result to the given activity. */
    public static void M(ZMActivity activity, String fragmentClass, Bundle args, int requestCode, boolean p4, boolean p5) {
        activity.startActivityForResult(intent(activity, fragmentClass, args), requestCode);
    }
}
