/*
 * Fills a RecyclerView with the current user's custom data-centre list, handing the list and this
 * fragment, as select listener, to a RegionAdapter.
 */
package app.chat.thread;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zipow.videobox.ptapp.CustomDCInfo;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTUserProfile;

import java.util.ArrayList;
import java.util.List;

import app.region.RegionAdapter;

/**
 * Lists the user's custom data-centre regions; a tap on a row selects or clears that region.
 */
public class RegionPicker extends Fragment implements RegionAdapter.RegionSelectListener {
    /**
     * Starts as an empty list, so the adapter gets an empty list, not null, when there is no
     * profile or no data-centre list.
     */
    public List<CustomDCInfo> regions = new ArrayList<>();
    public RegionAdapter adapter = new RegionAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PTUserProfile profile = PTApp.getInstance().getCurrentUserProfile();
        if (profile != null && profile.getUncheckedCustomDC() != null) {
            regions = profile.getUncheckedCustomDC();
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The adapter and this field refer to the same list object, so a change made through
        // either one shows in the other.
        adapter.items = regions;
        adapter.listener = this;
        list.setAdapter(adapter);
        return list;
    }
}
