/*
 * Shows live exams in a RecyclerView. Callers pass a new list to submitList, which hands a copy on
 * the main thread to an AsyncListDiffer; the differ computes the changes and then publishes its
 * current list. getItemCount and onBindViewHolder both read that current list. Each row's
 * ViewHolder builds duration, date and time text from the exam's fields, and it sends row clicks
 * with the row position to the listener given at construction.
 */
package com.teldenix.thinkspace.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.model.listLiveExam.ListLiveExamApi.ListExamData
import com.teldenix.thinkspace.utils.getDateMonthYear
import com.teldenix.thinkspace.utils.getExamDate
import com.teldenix.thinkspace.utils.getExamTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveExamAdapter(private val callBack: OnLiveClassClickListener) :
    RecyclerView.Adapter<LiveExamAdapter.ViewHolder>() {

    private val adapterScope = CoroutineScope(Dispatchers.Default)

    //=================================================================================
    // Filling RecyclerView with Live Exam Items Using DiffUtil...
    //=================================================================================
    private val diffCallBack = object : DiffUtil.ItemCallback<ListExamData>() {

        // Identity is the exam id alone. If the name or times change for the same id, the row is
        // rebound in place and not moved.
        override fun areItemsTheSame(oldItem: ListExamData, newItem: ListExamData): Boolean {
            return oldItem.live_exam_id == newItem.live_exam_id
        }

        // A row is rebound only when one of these six fields differs. Changes to other fields of
        // ListExamData leave the shown row as it was.
        override fun areContentsTheSame(oldItem: ListExamData, newItem: ListExamData): Boolean {
            return oldItem.live_exam_id == newItem.live_exam_id &&
                    oldItem.live_exam_name == newItem.live_exam_name &&
                    oldItem.class_status == newItem.class_status &&
                    oldItem.start_time == newItem.start_time &&
                    oldItem.end_time == newItem.end_time &&
                    oldItem.duration == newItem.duration
        }

    }

    /**
     * The differ's currentList is the only source for both the item count and binding, so lists
     * must reach it through submitList.
     */
    val differ = AsyncListDiffer(this, diffCallBack)

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {

        val currentList = differ.currentList[i]
        holder.bind(currentList, callBack)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    //=================================================================================
    // Custom View Holder
    //=================================================================================

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleTextView: TextView =
            itemView.findViewById(R.id.list_live_title_txt) as TextView
        private val subjectTextView: TextView =
            itemView.findViewById(R.id.list_live_subject_name) as TextView
        private val dateTextView: TextView =
            itemView.findViewById(R.id.list_live_date_txt) as TextView
        private val timeTextView: TextView =
            itemView.findViewById(R.id.list_live_time_txt) as TextView
        private val mainLayout: LinearLayout =
            itemView.findViewById(R.id.list_live_exam_mainCard) as LinearLayout

        companion object {
            fun from(parent: ViewGroup): ViewHolder {

                val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.list_live_exam_schedule, parent, false)
                return ViewHolder(view)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: ListExamData, listener: OnLiveClassClickListener) {

            titleTextView.text = item.live_exam_name

            try {
                // Duration is expected as "H:M:S". For example, "01:30:00" gives "Duration : 1
                // Hour 30 Min ", because parts equal to zero are left out. A null value, or fewer
                // than three parts, shows the raw text.
                val timeParts = item.duration?.split(":")
                val durationValue = if (timeParts != null && timeParts.size > 2) {

                    val hour = timeParts[0].toInt()
                    val minute = timeParts[1].toInt()
                    val seconds = timeParts[2].toInt()

                    var duration = ""
                    if (hour != 0) {
                        duration = "$hour Hour "
                    }
                    if (minute != 0) {
                        duration += "$minute Min "
                    }
                    if (seconds != 0) {
                        duration += "$seconds Sec"
                    }

                    "Duration : $duration"
                } else {
                    "Duration : ${item.duration}"
                }

                subjectTextView.text = durationValue

            } catch (e: Exception) {
                // If any part is not a whole number, toInt throws and the raw duration string is
                // shown instead.
                subjectTextView.text = "Duration : ${item.duration}"
            }

            // getting date & time
            val start = getExamDate(item.start_time.toString())
            val end = getExamDate(item.end_time.toString())

            if (start != null && end != null) {

                var startDate = getDateMonthYear(start)
                val endDate = getDateMonthYear(end)

                // The dates are compared as formatted strings. An exam that starts and ends on the
                // same day shows one date; otherwise the line reads "start - end".
                if (startDate != endDate) {
                    startDate = "$startDate - $endDate"
                }

                val startTime = getExamTime(start)
                val endTime = getExamTime(end)

                dateTextView.text = "Date : $startDate"
                timeTextView.text = "Time : $startTime - $endTime"

            } else {

                // The raw values are shown when either time fails to parse, and the date line is
                // cleared in this branch.
                dateTextView.text = ""
                timeTextView.text = "Time : ${item.start_time} - ${item.end_time}"
            }

            // binding item click
            mainLayout.setOnClickListener {
                // adapterPosition is read when the click happens, not at bind time, so it reflects
                // later moves. It is RecyclerView.NO_POSITION (-1) if the row was removed before
                // the click.
                listener.onLiveClick(item, adapterPosition)
            }
        }
    }

    interface OnLiveClassClickListener {
        fun onLiveClick(item: ListExamData, position: Int)
    }

    /**
     * Copying with toList gives the differ its own list instance, so later changes to the caller's
     * list cannot disturb the diff.
     */
    fun submitList(list: List<ListExamData>) {

        adapterScope.launch {
            withContext(Dispatchers.Main) {
                differ.submitList(list.toList())
            }
        }
    }
}
