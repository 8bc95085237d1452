/*
 * Parses the games list from the navigation argument into a two-column grid. Each tapped tile
 * opens the game screen with that game's url. The list is parsed once in onViewCreated and
 * captured by an inline adapter, so it stays fixed for the life of the view, and no state is kept
 * in fields.
 */
package com.teldenix.thinkspace.fragments.navigation.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.model.dashv2.DashV2Api
import com.teldenix.thinkspace.utils.safeNavigate

/**
 * The games the dashboard loaded (its games list, passed as json); a game opens full screen in
 * GameActivity at its url.
 */
class GamesListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.games_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A TypeToken lets Gson build a typed list. If the argument is the json literal null, Gson
        // returns null and the elvis turns that into an empty grid. Malformed json throws here
        // instead.
        val games: List<DashV2Api.GamesData> = Gson().fromJson(navArgs<GamesListFragmentArgs>().value.json,
            object : TypeToken<List<DashV2Api.GamesData>>() {}.type) ?: emptyList()
        view.findViewById<RecyclerView>(R.id.games_list_recyclerView).apply {
            // The grid has two columns, so with five games the last row holds a single tile.
            layoutManager = GridLayoutManager(view.context, 2)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = games.size

                // Holders are plain anonymous ViewHolders that keep no view references, so every
                // bind looks up its views again by id.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_game, parent, false)) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val game = games[position]
                    holder.itemView.findViewById<TextView>(R.id.list_game_name).text = game.name
                    // Glide ties the load to the item view, and the placeholder shows until the
                    // icon arrives or when icon_url gives nothing to load.
                    Glide.with(holder.itemView).load(game.icon_url).placeholder(R.drawable.ic_placeholder)
                        .into(holder.itemView.findViewById<ImageView>(R.id.list_game_img))
                    holder.itemView.setOnClickListener {
                        // toString on a null game_url yields the text "null" in Kotlin, so the
                        // game screen gets a string in every case.
                        findNavController().safeNavigate(
                            GamesListFragmentDirections.actionGamesListFragmentToGameActivity(game.game_url.toString()))
                    }
                }
            }
        }
    }
}
