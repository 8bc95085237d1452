/*
 * Shows the user's subjects in a RecyclerView and leads from a chosen subject to its modules.
 * onViewCreated parses the subject array stored in PrefConfig, builds the list, and replays a
 * stored subject click when a type argument and the deep-link flag are both present. A click
 * stores the subject id and requests its modules; on success the module JSON is stored and the
 * fragment navigates, either at once while resumed or later in onResume through proceedNext. The
 * pause flag gates navigation from request callbacks. In demo mode an upgrade menu sends a package
 * purchase request whose success stores the package and opens payment, and onDestroyView cancels
 * both pending requests.
 */
package com.teldenix.thinkspace.fragments.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.SubjectListAdapter;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.model.listmodules.ListModules;
import com.teldenix.thinkspace.model.listsubjects.ListSubjects;
import com.teldenix.thinkspace.model.listsubjects.ListSubjectsData;
import com.teldenix.thinkspace.model.packages.BuyPackages;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

import kotlin.text.StringsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * A simple [Fragment] subclass.
 * Use the [SubjectsNavFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
public final class SubjectsNavFragment
    extends Fragment
    implements SubjectListAdapter.OnSubjectListClickListener
{
    /**
     * Single instance, created in the static initializer, exposing the newInstance factory.
     */
    public static final SubjectsNavFragment.Companion Companion;
    /**
     * Latest module-list request, kept so onDestroyView can cancel it; each subject click
     * overwrites it.
     */
    private Call<ListModules> call;
    /**
     * Latest package purchase request from the upgrade menu, cancelled in onDestroyView.
     */
    private Call<BuyPackages.BuyPackagesResult> call5;
    /**
     * Built from the application context at construction, so reads and writes do not depend on the
     * fragment being attached; it holds the ids sent with requests and the JSON written from their
     * replies.
     */
    private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());
    /**
     * Filled in onViewCreated from the stored JSON; both the adapter and the deep-link search read
     * it, and it is null when Gson yields null for the stored string.
     */
    private ArrayList<ListSubjectsData> subjectData;
    /**
     * Assigned in onViewCreated; request callbacks and onResume navigate through it.
     */
    private NavController navController;
    /**
     * True until the first onResume and again after every onPause, so callbacks only navigate
     * while the fragment is resumed.
     */
    private boolean pause = true;
    /**
     * Marks module data that arrived while paused; onResume consumes it once to perform the
     * postponed navigation.
     */
    private boolean proceedNext;

    /**
     * Each step looks the RecyclerView up again and skips itself when the view is already gone.
     */
    private final void subjectAdapter() {
        // The demo flag is read once and handed to the adapter unchanged.
        String demo = this.prefConfig.readDemo();
        View root = this.getView();
        RecyclerView rvSubject = root != null ? (RecyclerView)root.findViewById(R.id.subject_frag_recyclerView) : null;
        if (rvSubject != null) {
            View parent = this.getView();
            Context context = parent != null ? parent.getContext() : null;
            rvSubject.setLayoutManager(new LinearLayoutManager(context));
        }

        root = this.getView();
        rvSubject = root != null ? (RecyclerView)root.findViewById(R.id.subject_frag_recyclerView) : null;
        if (rvSubject != null) {
            ArrayList<ListSubjectsData> subjects = this.subjectData;
            Context context = this.requireContext();
            // This fragment is the adapter's click listener, so row taps come back to
            // onSubjectClick; requireContext throws if the fragment is already detached.
            rvSubject.setAdapter(new SubjectListAdapter(subjects, context, demo, this));
        }

        root = this.getView();
        rvSubject = root != null ? (RecyclerView)root.findViewById(R.id.subject_frag_recyclerView) : null;
        if (rvSubject != null) {
            // The list is shown only after its adapter is set.
            rvSubject.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends the package purchase request for the stored user and package ids and keeps the
     * progress bar visible until a reply; on the accepted result it stores the returned current
     * package and its id, then opens the payment screen.
     */
    private final void jsonSelectPackage() {
        View root = this.getView();
        ProgressBar progressBar5 = root != null ? (ProgressBar)root.findViewById(R.id.subject_frag_progressBar) : null;
        if (progressBar5 != null) {
            progressBar5.setVisibility(View.VISIBLE);
        }

        String userId = this.prefConfig.readUser();
        String packageId = this.prefConfig.readPackage_id();
        String uniqueId = this.prefConfig.readUnique_id();
        Api api = ApiClient.getApiClientBuyPack().create(Api.class);
        Call<BuyPackages.BuyPackagesResult> packageCall;
        // The sign-up variant is chosen only when the stored unique id equals "ID" exactly, and it
        // sends no unique id; any other value goes out as the third field of BuyPackPostData.
        if (uniqueId.equals("ID")) {
            packageCall = api.buy_package_sign_up(new BuyPackages.BuyPackPostDataSignUp(userId, packageId));
        } else {
            packageCall = api.buy_package(new BuyPackages.BuyPackPostData(userId, packageId, uniqueId));
        }

        // Kept for cancellation in onDestroyView; a second menu tap overwrites it with the newer
        // call.
        this.call5 = packageCall;
        Callback<BuyPackages.BuyPackagesResult> callback = new Callback<BuyPackages.BuyPackagesResult>() {
            @Override
            public void onResponse(Call<BuyPackages.BuyPackagesResult> call, Response<BuyPackages.BuyPackagesResult> response) {
                View root = SubjectsNavFragment.this.getView();
                ProgressBar progressBar6 = root != null ? (ProgressBar)root.findViewById(R.id.subject_frag_progressBar) : null;
                if (progressBar6 != null) {
                    // The progress bar is hidden before any result is handled.
                    progressBar6.setVisibility(View.GONE);
                }

                View snackView;
                String message;
                if (response.isSuccessful()) {
                    BuyPackages.BuyPackagesResult result = response.body();
                    // The package is stored only when the StringsKt.equals check on the result passes. Any
                    // other result shows the status text.
                    if (StringsKt.equals(result != null ? result.getResult() : null, "10", false)) {
                        Gson gson = new Gson();
                        BuyPackages.BuyPackagesResult body = response.body();
                        // Only the current package is serialized and stored; when the body or
                        // package is null, Gson writes the text "null".
                        String packageJson = gson.toJson(body != null ? body.getCurrent_package() : null);
                        SubjectsNavFragment.this.prefConfig.writePackagesDetails(packageJson);
                        BuyPackages.BuyPackagesResult packageBody = response.body();
                        BuyPackages.PackageData currentPackage = packageBody != null ? packageBody.getCurrent_package() : null;
                        // The current package's P1 value is what goes to writePackagesDataId, or
                        // null when the package is missing.
                        String packageDataId = currentPackage != null ? currentPackage.getP1() : null;
                        SubjectsNavFragment.this.prefConfig.writePackagesDataId(packageDataId);
                        // Navigation needs both the resumed state and a live view; a reply that
                        // arrives while paused still stores the package, but unlike the module
                        // flow nothing navigates later.
                        if (!SubjectsNavFragment.this.pause && SubjectsNavFragment.this.getView() != null) {
                            NavController controller = SubjectsNavFragment.this.navController;
                            // navController is set in onViewCreated, which runs before the menu
                            // that starts this request can be used.
                            controller.navigate(R.id.action_global_choosePaymentFragment);
                        }

                        return;
                    }

                    // With no view there is nowhere to show the status, so the reply is dropped
                    // after the progress bar step.
                    snackView = SubjectsNavFragment.this.getView();
                    if (snackView == null) {
                        return;
                    }

                    result = response.body();
                    // String.valueOf turns a missing body or status into the text "null".
                    message = String.valueOf(result != null ? result.getStatus() : null);
                } else {
                    snackView = SubjectsNavFragment.this.getView();
                    if (snackView == null) {
                        return;
                    }

                    // An HTTP error shows the generic message.
                    message = "Something went wrong. Try again after sometime.";
                }

                UtilsKt.snackBar(snackView, message);
            }

            @Override
            public void onFailure(Call<BuyPackages.BuyPackagesResult> call, Throwable t) {
                View root = SubjectsNavFragment.this.getView();
                ProgressBar progressBar6 = root != null ? (ProgressBar)root.findViewById(R.id.subject_frag_progressBar) : null;
                if (progressBar6 != null) {
                    progressBar6.setVisibility(View.GONE);
                }

                root = SubjectsNavFragment.this.getView();
                if (root != null) {
                    UtilsKt.snackBar(root, "Something went wrong. Try again after sometime.");
                }

            }
        };
        // enqueue runs the request in the background; Retrofit on Android delivers the callbacks
        // on the main thread, which is why they can touch views directly.
        packageCall.enqueue(callback);
    }

    private final void userSubjectJson() {
        View root = this.getView();
        ProgressBar progressBar2 = root != null ? (ProgressBar)root.findViewById(R.id.subject_frag_progressBar) : null;
        if (progressBar2 != null) {
            progressBar2.setVisibility(View.VISIBLE);
        }

        String userId = this.prefConfig.readUser();
        String uniqueId = this.prefConfig.readUnique_id();
        ApiClient.getApiClientListSubjectS().create(Api.class).user_list_subjects(new ListSubjects(userId, uniqueId)).enqueue(new Callback<ListSubjects>() {
            @Override
            public void onResponse(Call<ListSubjects> call, Response<ListSubjects> response) {
                View root = SubjectsNavFragment.this.getView();
                ProgressBar progressBar3 = root != null ? (ProgressBar)root.findViewById(R.id.subject_frag_progressBar) : null;
                if (progressBar3 != null) {
                    progressBar3.setVisibility(View.GONE);
                }

                View snackView;
                String message;
                if (response.isSuccessful()) {
                    ListSubjects result = response.body();
                    if (StringsKt.equals(result != null ? result.getResult() : null, "1", false)) {
                        String userSubjectsArrayJson = (new Gson()).toJson(response.body().getData());
                        SubjectsNavFragment.this.prefConfig.writeSubjectArray(userSubjectsArrayJson);
                        SubjectsNavFragment.this.subjectAdapter();
                        return;
                    }

                    snackView = SubjectsNavFragment.this.getView();
                    if (snackView == null) {
                        return;
                    }

                    result = response.body();
                    message = String.valueOf(result != null ? result.getStatus() : null);
                } else {
                    snackView = SubjectsNavFragment.this.getView();
                    if (snackView == null) {
                        return;
                    }

                    message = "Something went wrong. Try again after sometime.";
                }

                UtilsKt.snackBar(snackView, message);
            }

            @Override
            public void onFailure(Call<ListSubjects> call, Throwable t) {
                View root = SubjectsNavFragment.this.getView();
                ProgressBar progressBar3 = root != null ? (ProgressBar)root.findViewById(R.id.subject_frag_progressBar) : null;
                if (progressBar3 != null) {
                    progressBar3.setVisibility(View.GONE);
                }

                root = SubjectsNavFragment.this.getView();
                if (root != null) {
                    UtilsKt.snackBar(root, "Something went wrong. Try again after sometime. ");
                }

            }
        });
    }

    /**
     * Requests the modules of the subject stored last by onSubjectClick and, on success, stores
     * them as JSON and moves to the modules screen, now or on the next resume.
     */
    private final void userModuleJson() {
        // Cleared first so a postponed navigation from an earlier request is not replayed while
        // this one is pending.
        this.proceedNext = false;
        View root = this.getView();
        ProgressBar progressBar3 = root != null ? (ProgressBar)root.findViewById(R.id.subject_frag_progressBar) : null;
        if (progressBar3 != null) {
            progressBar3.setVisibility(View.VISIBLE);
        }

        // The user, unique and subject ids read here make up the ListModules request body.
        String jkl = this.prefConfig.readUser();
        String fgh = this.prefConfig.readUnique_id();
        String gmx = this.prefConfig.readSubject_id();
        Call<ListModules> moduleCall = ApiClient.getApiClientlistModules().create(Api.class).user_list_modules(new ListModules(jkl, fgh, gmx));
        // Stored so onDestroyView can cancel it; the previous call, if any, is no longer
        // referenced.
        this.call = moduleCall;
        Callback<ListModules> callback = new Callback<ListModules>() {
            @Override
            public void onResponse(Call<ListModules> call, Response<ListModules> response) {
                View root = SubjectsNavFragment.this.getView();
                ProgressBar progressBar4 = root != null ? (ProgressBar)root.findViewById(R.id.subject_frag_progressBar) : null;
                if (progressBar4 != null) {
                    progressBar4.setVisibility(View.GONE);
                }

                View snackView;
                String message;
                if (response.isSuccessful()) {
                    ListModules result = response.body();
                    if (StringsKt.equals(result != null ? result.getResult() : null, "1", false)) {
                        ListModules body = response.body();
                        String userModulesArrayJson = (new Gson()).toJson(body != null ? body.getData() : null);
                        SubjectsNavFragment.this.prefConfig.writeModuleArray(userModulesArrayJson);
                        // Set before the pause check so a reply that lands while paused is
                        // replayed by onResume.
                        SubjectsNavFragment.this.proceedNext = true;
                        if (!SubjectsNavFragment.this.pause) {
                            // Cleared again when navigating at once, so onResume does not navigate
                            // a second time.
                            SubjectsNavFragment.this.proceedNext = false;
                            NavDirections direction = SubjectsNavFragmentDirections.Companion.actionSubjectsNavFragmentToModulesNavFragment();
                            NavController controller = SubjectsNavFragment.this.navController;
                            UtilsKt.safeNavigate(controller, direction);
                        }

                        return;
                    }

                    // Same fallback as the purchase flow: the status text of a rejected result, or
                    // a generic message for an HTTP error, and nothing at all without a view.
                    snackView = SubjectsNavFragment.this.getView();
                    if (snackView == null) {
                        return;
                    }

                    result = response.body();
                    message = String.valueOf(result != null ? result.getStatus() : null);
                } else {
                    snackView = SubjectsNavFragment.this.getView();
                    if (snackView == null) {
                        return;
                    }

                    message = "Something went wrong. Try again after sometime.";
                }

                UtilsKt.snackBar(snackView, message);
            }

            @Override
            public void onFailure(Call<ListModules> call, Throwable t) {
                View root = SubjectsNavFragment.this.getView();
                ProgressBar progressBar4 = root != null ? (ProgressBar)root.findViewById(R.id.subject_frag_progressBar) : null;
                if (progressBar4 != null) {
                    progressBar4.setVisibility(View.GONE);
                }

                root = SubjectsNavFragment.this.getView();
                if (root != null) {
                    UtilsKt.snackBar(root, "Something went wrong. Try again after sometime. ");
                }

            }
        };
        moduleCall.enqueue(callback);
    }

    /**
     * Writes the clicked subject's id before any check, so even an offline or blocked click leaves
     * it as the subject id that userModuleJson and later deep links read.
     */
    @Override
    public void onSubjectClick(int position, ListSubjectsData item) {
        this.prefConfig.writeSubject_id(item.getS1());
        String sde = item.getS1();
        System.out.println(sde);
        // The network check happens before any request; offline clicks only show a snackbar.
        if (UtilsKt.hasNetwork()) {
            // In demo mode, value "1", only the first row loads modules; for example position 2
            // shows the upgrade toast and sends nothing.
            if (this.prefConfig.readDemo().equals("1") && position != 0) {
                this.prefConfig.displayToast("Upgrade the package.");
            } else {
                this.userModuleJson();
            }
        } else {
            View root = this.getView();
            if (root != null) {
                UtilsKt.snackBar(root, "Check network connection");
            }

        }
    }

    /**
     * Order matters here: navController must exist before the deep-link click can navigate, and
     * subjectData must be parsed before subjectAdapter builds the list and before the search reads
     * it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.navController = FragmentKt.findNavController(this);
        // The upgrade menu is offered only in demo mode; without this call onCreateOptionsMenu is
        // not invoked.
        if (this.prefConfig.readDemo().equals("1")) {
            this.setHasOptionsMenu(true);
        }

        String subJson = this.prefConfig.readSubjectArray();
        Gson gson = new Gson();
        // The token keeps the element type, so the result holds ListSubjectsData objects rather
        // than generic maps.
        this.subjectData = (ArrayList<ListSubjectsData>)gson.fromJson(subJson, (new SubjectListTypeToken()).getType());
        // NavArgsLazy builds the args from the Bundle that NavArgsBundleProvider returns, so the
        // fragment must be opened with arguments or this throws IllegalStateException.
        SubjectsNavFragmentArgs args = resolveArgs(new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SubjectsNavFragmentArgs.class), new NavArgsBundleProvider(this)));
        String type = args.getType();
        System.out.println(type);
        this.subjectAdapter();
        // The search runs only with a type argument and the deep-link flag set; the flag is
        // cleared below in every case, so a deep link is replayed at most once.
        if (type != null && this.prefConfig.readDeepLinkOpen()) {
            String subId = this.prefConfig.readSubject_id();
            ArrayList<ListSubjectsData> subjects = this.subjectData;
            int size = subjects.size();
            // An empty list skips the search. Only the first subject whose id passes the StringsKt.equals
            // check is clicked.
            if (size > 0) {
                int i = 0;

                // Walks indexes from 0 to size minus 1; for example with three subjects and a
                // match at index 1, it checks 0, clicks 1 and stops.
                while(true) {
                    int next = i + 1;
                    subjects = this.subjectData;
                    if (StringsKt.equals(subjects.get(i).getS1(), subId, false)) {
                        subjects = this.subjectData;
                        ListSubjectsData subject = subjects.get(i);
                        // Going through onSubjectClick applies the same network and demo checks as
                        // a real tap, with the matching index as the position.
                        this.onSubjectClick(i, subject);
                        break;
                    }

                    if (next >= size) {
                        break;
                    }

                    i = next;
                }
            }
        }

        this.prefConfig.saveDeepLinkOpen(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_subjects_nav, container, false);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the upgrade item starts a purchase request; every item still reaches the
        // superclass, whose result is returned.
        if (item.getItemId() == R.id.menu_upgrade) {
            this.jsonSelectPackage();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Reached only after setHasOptionsMenu(true), which onViewCreated calls in demo mode.
        inflater.inflate(R.menu.menu_upgrade_package, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on, callbacks store results but leave navigation to onResume.
        this.pause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays a module navigation that was held back while paused, clearing the flag first so
        // it happens once.
        if (this.proceedNext) {
            this.proceedNext = false;
            NavDirections direction = SubjectsNavFragmentDirections.Companion.actionSubjectsNavFragmentToModulesNavFragment();
            NavController controller = this.navController;
            UtilsKt.safeNavigate(controller, direction);
        }

        // Set after the replay, so later callbacks navigate directly.
        this.pause = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            // After cancel, Retrofit reports the call to onFailure, where getView returns null, so
            // the snackbar is skipped.
            if (this.call != null) {
                Call<ListModules> moduleCall = this.call;
                moduleCall.cancel();
            }

            if (this.call5 != null) {
                Call<BuyPackages.BuyPackagesResult> packageCall = this.call5;
                packageCall.cancel();
            }
        } catch (Exception e) {
            // Cancelling pending requests is best effort.
        }

    }

    /**
     * getValue reads the provider's Bundle and builds SubjectsNavFragmentArgs from it when first
     * accessed.
     */
    private static final SubjectsNavFragmentArgs resolveArgs(NavArgsLazy<SubjectsNavFragmentArgs> lazyArgs) {
        return lazyArgs.getValue();
    }

    public void _$_clearFindViewByIdCache() {
    }

    static {
        Companion = new SubjectsNavFragment.Companion();
    }

    /**
     * The private constructor leaves the static Companion field as the only instance.
     */
    public static final class Companion {
        /**
         * Creates a fragment with no arguments Bundle set.
         */
        public final SubjectsNavFragment newInstance() {
            return new SubjectsNavFragment();
        }

        public final <T> T fromJson(String json) {
            // Always fails when called directly.
            throw null;
        }

        private Companion() {
        }
    }
}
