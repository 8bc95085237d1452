/*
 * Shows the packages a user can add, in competitive, psychometric and class-based grids. On the
 * first view creation it fetches all package lists from the server and stores each list as JSON in
 * PrefConfig. It then rebuilds the grids from those stored strings in setupPackageArray; later
 * view creations on the same instance skip the request and rebuild from the stored strings
 * directly. Tapping a package writes its id and JSON to PrefConfig and navigates to the details
 * screen, whose action carries no arguments. onDestroyView cancels pending requests, and the
 * network callbacks re-check getView() because responses can arrive after the view is gone.
 */
package com.teldenix.thinkspace.fragments.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.ClassPackageAdapter;
import com.teldenix.thinkspace.adapter.CompetitivePackageAdapter;
import com.teldenix.thinkspace.adapter.PsychometricPackageAdapter;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.model.packages.BuyPackages;
import com.teldenix.thinkspace.model.packages.Packages;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddPackageNavFragment extends Fragment implements ClassPackageAdapter.OnClassPackageClickListener, CompetitivePackageAdapter.OnCompetitiveClickListener, PsychometricPackageAdapter.OnPsychometricClickListener {
    public static final Companion Companion = new Companion();

    /**
     * 0 for a fresh instance and set to 1 on the first onViewCreated. The fragment object outlives
     * its view while on the back stack, so a later onViewCreated sees 1 and redraws from stored
     * JSON instead of refetching. It is not written to the saved-state Bundle, so a recreated
     * instance starts at 0 again.
     */
    private int savedInstance;
    /**
     * Built from the application context, so it can be created at field initialisation before the
     * fragment is attached.
     */
    private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());
    private NavController navController;

    /**
     * Each list starts empty and is replaced in setupPackageArray; the adapters receive these same
     * list objects, so click positions index into them.
     */
    private List<Packages.PackData> classListData = new ArrayList<>();
    private List<Packages.PackData> talentListData = new ArrayList<>();
    private List<Packages.PackData> competitiveListData = new ArrayList<>();
    private List<Packages.PackData> psychometricListData = new ArrayList<>();
    /**
     * When true, onResume clears it and navigates to the details screen once.
     */
    private boolean proceedNext = false;
    /**
     * True from onPause until the next onResume.
     */
    private boolean pause = true;
    /**
     * Insertion index passed to setPackage for every list; at 0 each list is copied from its
     * start.
     */
    private int position = 0;
    /**
     * Holds the package-list request from jsonPackages so onDestroyView can cancel it.
     */
    private Call<Packages.PackagesResult> call2;
    /**
     * Cancelled in onDestroyView when non-null.
     */
    private Call<BuyPackages.BuyPackagesResult> call;

    /**
     * Requests all package lists and keeps the progress bar visible until a response or failure
     * arrives; proceedNext is cleared first.
     */
    private final void jsonPackages() {
        proceedNext = false;
        View view = getView();
        ProgressBar progressBar = view == null ? null : view.findViewById(R.id.add_packages_progressBar);

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        String ert = prefConfig.readUser();
        String yui = prefConfig.readUnique_id();
        Api api;
        Call<Packages.PackagesResult> call;
        api = ApiClient.getApiClientListPackages().create(Api.class);

        // A stored unique id equal to "ID" selects the sign-up endpoint, which sends only the user
        // value; any other id is sent together with the user value to the regular listing
        // endpoint.
        if (yui.equals("ID")) {
            call = api.list_packages_sign_up(new Packages.PackagesPostDataSignUp(ert));
        } else {
            call = api.list_packages(new Packages.PackagesPostData(ert, yui));
        }
        // Kept in the field so onDestroyView can cancel it; enqueue runs the request
        // asynchronously and reports back through the callback below.
        this.call2 = call;

        call.enqueue(new Callback<Packages.PackagesResult>() {
            @Override
            public void onResponse(Call<Packages.PackagesResult> call, Response<Packages.PackagesResult> response) {
                // The view may already be destroyed when the response arrives; getView() then
                // returns null and the progress-bar step is skipped.
                View view = getView();
                ProgressBar progressBar = view == null ? null : view.findViewById(R.id.add_packages_progressBar);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                if (response.isSuccessful()) {
                    String status = response.body() == null ? null : response.body().getResult();
                    // Only a result of "2" counts as success. Any other result, or a null body,
                    // shows the body's status text, which String.valueOf renders as "null" when
                    // the body is missing.
                    if ("2".equals(status)) {
                        Gson gson = new Gson();
                        // Each of the four lists is turned back into JSON and written to
                        // PrefConfig, so setupPackageArray and later revisits read the same data
                        // from one place.
                        String json1 = gson.toJson(response.body().getClass_packList());

                        Gson gson2 = new Gson();
                        String json2 = gson2.toJson(response.body().getTalent_packList());

                        Gson gson3 = new Gson();
                        String json3 = gson3.toJson(response.body().getCompetitive_packList());

                        Gson gson4 = new Gson();
                        String json4 = gson4.toJson(response.body().getPsychometric_packList());

                        prefConfig.writePackagesClassArray(json1);
                        prefConfig.writePackagesTalentArray(json2);
                        prefConfig.writePackagesCompetitiveArray(json3);
                        prefConfig.writePackagesPsychometricArray(json4);
                        // Must run after all four writes, since it reads the lists back from
                        // PrefConfig.
                        setupPackageArray();
                    } else {
                        View view8 = getView();
                        if (view8 == null) return;

                        String status1 = response.body() == null ? null : response.body().getStatus();
                        UtilsKt.snackBar(view8, String.valueOf(status1));
                    }
                } else {
                    View view8 = getView();
                    if (view8 == null) return;

                    String errorBody;
                    try {
                        // The HTTP error body is read once as text; a missing body yields the
                        // literal "null" and a read failure falls back to the generic message.
                        errorBody = response.errorBody() == null ? "null" : response.errorBody().string();
                    } catch (IOException e) {
                        errorBody = "Something went wrong. Try again after sometime.";
                    }
                    UtilsKt.snackBar(view8, errorBody);
                }
            }

            @Override
            public void onFailure(Call<Packages.PackagesResult> call, Throwable t) {
                // Network errors and cancelled calls end up here; after onDestroyView the view is
                // null, so no snackbar is shown.
                View view6 = getView();
                ProgressBar progressBar = view6 == null ? null : view6.findViewById(R.id.add_packages_progressBar);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                View view7 = getView();
                if (view7 == null) return;

                UtilsKt.snackBar(view7, "Something went wrong. Try again after sometime.");
            }
        });
    }

    /**
     * Rebuilds the grids from PrefConfig, so it expects all four stored strings to hold JSON
     * arrays, as written by a successful jsonPackages.
     */
    private final void setupPackageArray() {
        String json1 = prefConfig.readPackagesClassArray();
        String json2 = prefConfig.readPackagesTalentArray();
        String json3 = prefConfig.readPackagesCompetitiveArray();
        String json4 = prefConfig.readPackagesPsychometricArray();

        Companion companion = Companion;
        // The TypeToken subclasses carry List<Packages.PackData>, so Gson builds PackData objects
        // rather than untyped maps.
        this.classListData = new Gson().fromJson(json1, new AddPackageNavFragment$setupPackageArray$$inlined$fromJson$1().getType());
        this.talentListData = new Gson().fromJson(json2, new AddPackageNavFragment$setupPackageArray$$inlined$fromJson$2().getType());
        this.competitiveListData = new Gson().fromJson(json3, new AddPackageNavFragment$setupPackageArray$$inlined$fromJson$3().getType());
        this.psychometricListData = new Gson().fromJson(json4, new AddPackageNavFragment$setupPackageArray$$inlined$fromJson$4().getType());

        // Each parsed list is copied into a fresh list at index position, and every entry gets its
        // pack name, such as "Competitive", set on the PackData object itself.
        this.competitiveListData = companion.setPackage(new ArrayList<>(), competitiveListData, "Competitive", position);
        this.psychometricListData = companion.setPackage(new ArrayList<>(), psychometricListData, "Psychometric", position);
        this.talentListData = companion.setPackage(new ArrayList<>(), talentListData, "Talent", position);
        this.classListData = companion.setPackage(new ArrayList<>(), classListData, "Class Based", position);

        // Each grid is set up the same way: a two-column GridLayoutManager, fixed size, an adapter
        // with this fragment as click listener, and nested scrolling turned off.
        View view3 = getView();
        View view2 = view3 == null ? null : view3.findViewById(R.id.add_packages_competitive_recyclerView);
        RecyclerView recyclerView3 = (RecyclerView) view2;
        if (recyclerView3 != null) {
            View view = getView();
            Context context = view == null ? null : view.getContext();
            recyclerView3.setLayoutManager(new GridLayoutManager(context, 2));
        }

        View view1 = getView();
        RecyclerView recyclerView = view1 == null ? null : view1.findViewById(R.id.add_packages_competitive_recyclerView);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }

        View view21 = getView();
        RecyclerView recyclerView2 = view21 == null ? null : view21.findViewById(R.id.add_packages_competitive_recyclerView);
        if (recyclerView2 != null) {
            // The adapter receives competitiveListData itself, so the position passed to
            // onCompetitiveClick indexes the same list the grid shows.
            recyclerView2.setAdapter(new CompetitivePackageAdapter(competitiveListData, requireContext(), this));
        }

        View view18 = getView();
        RecyclerView recyclerView18 = view18 == null ? null : view18.findViewById(R.id.add_packages_competitive_recyclerView);
        if (recyclerView18 != null) {
            recyclerView18.setNestedScrollingEnabled(false);
        }

        // The section container is only made visible when its list has entries; for an empty list
        // it keeps the visibility the layout gives it.
        if (!competitiveListData.isEmpty()) {
            View view19 = getView();
            LinearLayout linearLayout = view19 == null ? null : view19.findViewById(R.id.add_packages_competitive_ll);
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
        }

        View view16 = getView();
        RecyclerView recyclerView16 = view16 == null ? null : view16.findViewById(R.id.add_packages_psychometric_recyclerView);
        if (recyclerView16 != null) {
            View view17 = getView();
            Context context = view17 == null ? null : view17.getContext();
            recyclerView16.setLayoutManager(new GridLayoutManager(context, 2));
        }

        View view14 = getView();
        RecyclerView recyclerView14 = view14 == null ? null : view14.findViewById(R.id.add_packages_psychometric_recyclerView);
        if (recyclerView14 != null) {
            recyclerView14.setHasFixedSize(true);
        }

        View view15 = getView();
        RecyclerView recyclerView15 = view15 == null ? null : view15.findViewById(R.id.add_packages_psychometric_recyclerView);
        if (recyclerView15 != null) {
            // Shares psychometricListData with the adapter in the same way, for
            // onPsychometricClick.
            recyclerView15.setAdapter(new PsychometricPackageAdapter(psychometricListData, requireContext(), this));
        }

            View view12 = getView();
            RecyclerView recyclerView12 = view12 == null ? null : view12.findViewById(R.id.add_packages_psychometric_recyclerView);
            if (recyclerView12 != null) {
                recyclerView12.setNestedScrollingEnabled(false);
            }

        if (!psychometricListData.isEmpty()) {
            View view17 = getView();
            LinearLayout linearLayout = view17 == null ? null : view17.findViewById(R.id.add_packages_psychometric_ll);
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
        }

        View view10 = getView();
        RecyclerView recyclerView10 = view10 == null ? null : view10.findViewById(R.id.add_packages_class_based_recyclerView);
        if (recyclerView10 != null) {
            View view9 = getView();
            Context context = view9 == null ? null : view9.getContext();
            recyclerView10.setLayoutManager(new GridLayoutManager(context, 2));
        }

        View view8 = getView();
        RecyclerView recyclerView8 = view8 == null ? null : view8.findViewById(R.id.add_packages_class_based_recyclerView);
        if (recyclerView8 != null) {
            recyclerView8.setHasFixedSize(true);
        }

        View view13 = getView();
        RecyclerView recyclerView13 = view13 == null ? null : view13.findViewById(R.id.add_packages_class_based_recyclerView);
        if (recyclerView13 != null) {
            // Shares classListData with the adapter in the same way, for onClassPackageClick.
            recyclerView13.setAdapter(new ClassPackageAdapter(classListData, requireContext(), this));
        }

        View view6 = getView();
        RecyclerView recyclerView6 = view6 == null ? null : view6.findViewById(R.id.add_packages_class_based_recyclerView);
        if (recyclerView6 != null) {
            recyclerView6.setNestedScrollingEnabled(false);
        }

        if (!classListData.isEmpty()) {
            View view11 = getView();
            LinearLayout linearLayout = view11 == null ? null : view11.findViewById(R.id.add_packages_class_based_ll);
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void onDestroyView() {
        // Cancelling both requests stops work tied to a view that no longer exists; any exception
        // thrown by cancel is ignored.
        super.onDestroyView();
        try {
            if (call != null) {
                call.cancel();
            }
            if (call2 == null) {
                return;
            }
            call2.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPsychometricClick(int position) {
        // The package id and its full JSON go to PrefConfig before navigating, because the details
        // action carries no arguments.
        prefConfig.writePackagesDataId(psychometricListData.get(position).getP1());
        Gson gson = new Gson();
        String package_details = gson.toJson(psychometricListData.get(position));
        prefConfig.writePackagesDetails(package_details);

        NavController navController = this.navController;
        UtilsKt.safeNavigate(navController, AddPackageNavFragmentDirections.Companion.actionAddPackageNavFragmentToPackageDetailsFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_add_package_nav, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        pause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a pending navigation marked by proceedNext; the flag is cleared first so it fires
        // only once.
        if (proceedNext) {
            proceedNext = false;
            NavController navController = this.navController;
            UtilsKt.safeNavigate(navController, AddPackageNavFragmentDirections.Companion.actionAddPackageNavFragmentToPackageDetailsFragment());
        }
        pause = false;
    }

    @Override
    public void onViewCreated(View view21, Bundle savedInstanceState) {
        super.onViewCreated(view21, savedInstanceState);
        // Must be set before any click handler runs, since each handler navigates through this
        // field.
        this.navController = FragmentKt.findNavController(this);
        // A value of 1 means this instance already went through a first view creation, so the
        // grids are redrawn from stored JSON without a request.
        if (Integer.valueOf(savedInstance).equals(1)) {
            setupPackageArray();

        } else {
            // Set before the network check, so even an offline first visit makes later view
            // creations read from PrefConfig.
            savedInstance = 1;
            if (UtilsKt.hasNetwork()) {
                jsonPackages();
            } else {
                UtilsKt.snackBar(view21, "Check network connection");
            }

        }
    }

    @Override
    public void onClassPackageClick(int position) {
        // Same flow as onPsychometricClick, for the class-based list.
        prefConfig.writePackagesDataId(classListData.get(position).getP1());
        Gson gson = new Gson();
        String package_details = gson.toJson(classListData.get(position));
        prefConfig.writePackagesDetails(package_details);
        NavController navController = this.navController;
        UtilsKt.safeNavigate(navController, AddPackageNavFragmentDirections.Companion.actionAddPackageNavFragmentToPackageDetailsFragment());
    }

    @Override
    public void onCompetitiveClick(int position) {
        // Same flow as onPsychometricClick, for the competitive list.
        prefConfig.writePackagesDataId(competitiveListData.get(position).getP1());
        Gson gson = new Gson();
        String package_details = gson.toJson(competitiveListData.get(position));
        prefConfig.writePackagesDetails(package_details);

        NavController navController = this.navController;
        UtilsKt.safeNavigate(navController, AddPackageNavFragmentDirections.Companion.actionAddPackageNavFragmentToPackageDetailsFragment());
    }


    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a fragment with no arguments and savedInstance at 0, so its first view creation
         * fetches from the server.
         */
        public final AddPackageNavFragment newInstance() {
            return new AddPackageNavFragment();
        }

        // Inserts the entries of array into packageData starting at position, tagging each with packName.
        public final List<Packages.PackData> setPackage(List<Packages.PackData> packageData, List<Packages.PackData> array, String packName, int position) {
            // For packageData [], array [A, B, C] and position 0: mStart 1 adds A at 0, mStart 2
            // adds B at 1, and mStart 3 adds C at 2 and stops, giving [A, B, C]. An empty array
            // returns packageData untouched. The position must lie between 0 and
            // packageData.size(), or add throws IndexOutOfBoundsException.
            int mStart = 0;
            int mEnd = array.size();
            int pos = position;
            if (mEnd > 0) {
                boolean mStop = false;
                while (!mStop) {
                    mStart += 1;
                    packageData.add(pos, array.get(mStart - 1));
                    // setPackName changes the element object itself, which array also holds.
                    packageData.get(pos).setPackName(packName);
                    pos += 1;
                    if (mStart >= mEnd) {
                        mStop = true;
                    }
                }
            }
            return packageData;
        }

        // The element type is only known where this helper is inlined, so a direct call cannot work.
        public final <T> T fromJson(String json) {
            // throw null raises a NullPointerException as soon as the method is called.
            throw null;
        }
    }

}
