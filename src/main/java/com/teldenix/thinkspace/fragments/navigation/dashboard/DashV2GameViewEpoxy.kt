package com.teldenix.thinkspace.fragments.navigation.dashboard

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The games tile of the v2 dashboard (layout dash_game_epoxy_layout). A tap opens the games list through the
 * callbacks; null callbacks make taps do nothing.
 */
class DashV2GameViewEpoxy @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun clickListener(callbacks: DashV2Controller.DashV2Callbacks?) {
        setOnClickListener(if (callbacks == null) null else OnClickListener { callbacks.onGameClick() })
    }
}
