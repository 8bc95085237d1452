package app.chat.thread;

import androidx.fragment.app.Fragment;

/**
 * The contacts screen that hosts the phone-contacts invite list; the set-number screen reports
 * back to it.
 */
public class ContactsFragment extends Fragment {
}
