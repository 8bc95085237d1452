/*
 * Shows live classes as a scrolling list, each row with a title, an optional date, time and
 * author, and passes row taps to the listener given to the constructor. New lists arrive through
 * submitList, which moves to the main thread and hands a copy to the AsyncListDiffer. The differ
 * compares the old and new lists off the main thread using diffCallBack. It then updates this
 * adapter, and getItemCount and onBindViewHolder read its currentList. Rows are inflated by
 * ViewHolder.from and filled by bind.
 */
package com.teldenix.thinkspace.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.model.zoom.ScoreZoom
import com.teldenix.thinkspace.utils.getDateMonthYear
import com.teldenix.thinkspace.utils.getExamTime
import com.teldenix.thinkspace.utils.getServerTimeDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveClassApiAdapter(
    private val mClassListClickListener:OnClassListClickListener
): RecyclerView.Adapter<LiveClassApiAdapter.ViewHolder>(){

    /**
     * Implemented by the screen that owns the list, to react when a row is tapped.
     */
    interface OnClassListClickListener{
        fun onLiveClassClick(position: Int, item: ScoreZoom.LiveClassData)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            /**
             * Inflates with attachToRoot false, because RecyclerView adds the row view to the
             * parent itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_live_class, parent, false)
                return ViewHolder(view)
            }
        }

        /**
         * These views are looked up once per holder and reused each time the holder is rebound to
         * another item.
         */
        private val subjectTextView = itemView.findViewById<TextView>(R.id.list_live_subject_name)
        private val titleTextView = itemView.findViewById<TextView>(R.id.list_live_title_txt)
        private val dateTextView = itemView.findViewById<TextView>(R.id.list_live_date_txt)
        private val timeTextView = itemView.findViewById<TextView>(R.id.list_live_time_txt)
        private val conductedByTextView =
            itemView.findViewById<TextView>(R.id.list_live_conducted_by_txt)

        fun bind(item: ScoreZoom.LiveClassData, mClassListClickListener: OnClassListClickListener) {
            // The subject label is hidden on every row.
            subjectTextView.visibility = View.GONE
            titleTextView.text = item.live_class_name

            // Each branch sets visibility explicitly, because holders are recycled and a row
            // hidden for an earlier item would otherwise stay hidden.
            if (item.start_time == null) {
                dateTextView.visibility = View.GONE
            } else {
                dateTextView.visibility = View.VISIBLE
                val date = getServerTimeDate(item.start_time)
                // If getServerTimeDate returns null, the date row is hidden rather than left
                // showing old text.
                date?.let {
                    dateTextView.text = "Date : ${getDateMonthYear(it)}"
                } ?: run { dateTextView.visibility = View.GONE }
            }

            if (item.start_time == null) {
                timeTextView.visibility = View.GONE
            } else {
                timeTextView.visibility = View.VISIBLE
                // start_time is parsed again here for the time label, independently of the date
                // label above.
                val date = getServerTimeDate(item.start_time)
                date?.let {
                    timeTextView.text = "Time : ${getExamTime(it)}"
                } ?: run { timeTextView.visibility = View.GONE }
            }

            if (item.live_class_author == null){
                conductedByTextView.visibility = View.GONE
            }else{
                conductedByTextView.visibility = View.VISIBLE
                conductedByTextView.text = "Conducted by : ${item.live_class_author}"
            }

            // A new listener is set on each bind, and adapterPosition is read when the tap
            // happens, not when the row is bound.
            itemView.setOnClickListener {
                mClassListClickListener.onLiveClassClick(adapterPosition,item)
            }
        }

    }


    /**
     * Coroutines launched here switch straight to Main, so this dispatcher only starts them.
     */
    private val adapterScope = CoroutineScope(Dispatchers.Default)

     private val diffCallBack = object :DiffUtil.ItemCallback<ScoreZoom.LiveClassData>(){
        override fun areItemsTheSame(
            oldItem: ScoreZoom.LiveClassData,
            newItem: ScoreZoom.LiveClassData
        ): Boolean {
          // Items with the same id are treated as the same row, so a changed name updates that row
          // in place.
          return  oldItem.live_class_id == newItem.live_class_id
        }

        override fun areContentsTheSame(
            oldItem: ScoreZoom.LiveClassData,
            newItem: ScoreZoom.LiveClassData
        ): Boolean {
                  // Description, end_time and duration are not shown in the row, but a change to
                  // any of them still rebinds it.
                  return oldItem.live_class_name == newItem.live_class_name &&
                       oldItem.live_class_description == newItem.live_class_description &&
                       oldItem.live_class_author == newItem.live_class_author &&
                       oldItem.start_time == newItem.start_time&&
                       oldItem.end_time == newItem.end_time &&
                        oldItem.duration == newItem.duration

            }
        }
    internal val differ = AsyncListDiffer(this,diffCallBack)

    /**
     * This is zero until the first list is submitted.
     */
    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item,mClassListClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       return ViewHolder.from(parent)
    }

   fun submitList(list:List<ScoreZoom.LiveClassData>){
        adapterScope.launch {
            withContext(Dispatchers.Main){
                // toList passes a new list instance, because the differ ignores a list it already
                // holds and would miss later changes to the caller's list.
                differ.submitList(list.toList())
            }
        }
   }
}
