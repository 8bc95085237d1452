/*
 * Turns the JSON array in the "json" argument into video models with Gson and shows them in a
 * RecyclerView through an inline adapter, each row a fixed-width video card.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.trending;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.fragments.navigation.dashboard.VideoV2ViewEpoxy;
import com.teldenix.thinkspace.model.home.HomeApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the videos passed as a JSON array under the "json" argument in a horizontal list. Without that argument
 * the list stays empty.
 */
public class TrendingVideoFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trending_video_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("json")) {
            // The TypeToken keeps the element type, so Gson builds VideoHome objects rather than
            // generic maps.
            List<HomeApi.VideoHome> videos = new Gson().fromJson(String.valueOf(arguments.getString("json")),
                    new TypeToken<ArrayList<HomeApi.VideoHome>>() {}.getType());
            RecyclerView recyclerView = view.findViewById(R.id.trending_video_recyclerView);
            recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_video_epoxy_layout_v2, parent, false);
                    // Rows are 240 dp wide, converted to pixels: on a density of 2.0 that is 480
                    // px.
                    int width = (int) (240 * parent.getResources().getDisplayMetrics().density);
                    row.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // ViewHolder is abstract, hence the empty anonymous subclass.
                    return new RecyclerView.ViewHolder(row) {};
                }

                // The cast holds only while the root of home_video_epoxy_layout_v2 is a
                // VideoV2ViewEpoxy; binding hands it the model at the same index.
                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    ((VideoV2ViewEpoxy) holder.itemView).setVideo(videos.get(position));
                }

                @Override
                public int getItemCount() {
                    // The count is the parsed list's size, and nothing here changes that list
                    // afterwards.
                    return videos.size();
                }
            });
        }
    }
}
