// Stand-in for the kotlin-android-extensions synthetics of layout fragment_psychometric_nav (the retired plugin):
// each view of the layout as a property of a Fragment, found by id in its view. The views the screen uses without a
// safe call are typed non-null (found in the view it has), the others are null while it has no view.
package kotlinx.android.synthetic.main.fragment_psychometric_nav

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.view.ScoreMathJaxView

val Fragment.mathjaxFrag: ScoreMathJaxView get() = requireView().findViewById(R.id.mathjaxFrag)
val Fragment.backFrag: FloatingActionButton get() = requireView().findViewById(R.id.backFrag)
val Fragment.nextFrag: FloatingActionButton get() = requireView().findViewById(R.id.nextFrag)
val Fragment.bottom_sheet_exam_layout: View get() = requireView().findViewById(R.id.bottom_sheet_exam_layout)
val Fragment.bottomModelFrag: FloatingActionButton? get() = view?.findViewById(R.id.bottomModelFrag)
val Fragment.progressBar007: ProgressBar? get() = view?.findViewById(R.id.progressBar007)
val Fragment.bottom_sheet_exam_recyclerView: RecyclerView? get() = view?.findViewById(R.id.bottom_sheet_exam_recyclerView)
val Fragment.bottom_sheet_exam_attempt_txt: TextView? get() = view?.findViewById(R.id.bottom_sheet_exam_attempt_txt)
val Fragment.bottom_sheet_exam_skip_txt: TextView? get() = view?.findViewById(R.id.bottom_sheet_exam_skip_txt)
val Fragment.bottom_sheet_exam_review_txt: TextView? get() = view?.findViewById(R.id.bottom_sheet_exam_review_txt)
val Fragment.bottom_sheet_exam_not_attempted_txt: TextView? get() = view?.findViewById(R.id.bottom_sheet_exam_not_attempted_txt)
val Fragment.bottom_sheet_exam_textView: TextView? get() = view?.findViewById(R.id.bottom_sheet_exam_textView)
val Fragment.bottom_sheet_exam_end_exam_bn: Button? get() = view?.findViewById(R.id.bottom_sheet_exam_end_exam_bn)
val Fragment.bottom_sheet_exam_arrow_down_img: ImageView? get() = view?.findViewById(R.id.bottom_sheet_exam_arrow_down_img)
