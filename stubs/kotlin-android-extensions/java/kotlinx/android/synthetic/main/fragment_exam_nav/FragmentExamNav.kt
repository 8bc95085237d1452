// Stands in for the Kotlin synthetics of layout fragment_exam_nav (kotlin-android-extensions, retired plugin):
// each property finds its view by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_exam_nav

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.teldenix.thinkspace.R

/**
 * Typed nullable here, whereas the plugin's synthetic properties have platform types that callers
 * use without a safe call.
 */
val Fragment.exam_nav_frag_appbar: AppBarLayout? get() = view?.findViewById(R.id.exam_nav_frag_appbar)
val Fragment.exam_nav_frag_toolbar: Toolbar? get() = view?.findViewById(R.id.exam_nav_frag_toolbar)
val Fragment.exam_nav_frag_toolbar_name_txt: TextView? get() = view?.findViewById(R.id.exam_nav_frag_toolbar_name_txt)
val Fragment.exam_nav_frag_toolbar_package_type_txt: TextView? get() = view?.findViewById(R.id.exam_nav_frag_toolbar_package_type_txt)
val Fragment.exam_nav_frag_toolbar_notification_img: ImageView? get() = view?.findViewById(R.id.exam_nav_frag_toolbar_notification_img)
val Fragment.exam_nav_frag_swipeRefresh: SwipeRefreshLayout? get() = view?.findViewById(R.id.exam_nav_frag_swipeRefresh)
val Fragment.exam_nav_frag_epoxy_recyclerView: EpoxyRecyclerView? get() = view?.findViewById(R.id.exam_nav_frag_epoxy_recyclerView)
val Fragment.exam_nav_frag_progressBar: ProgressBar? get() = view?.findViewById(R.id.exam_nav_frag_progressBar)
val Fragment.progress_overlay: View? get() = view?.findViewById(R.id.progress_overlay)
