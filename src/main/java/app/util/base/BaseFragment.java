package app.util.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the meeting layer's plain fragments; it derives directly from androidx Fragment, which
 * CommonUtil.getFragmentRootView relies on.
 */
public class BaseFragment extends Fragment {
}
