// Stand-in for the conference SDK's QuickSearchListView (native-backed, not available here):
// only the members the project calls, with neutral values.
package us.zoom.androidlib.widget;

/**
 * Records the quick-search flag in n_3 and nothing more; g does nothing, and the e_2 adapter
 * reports no items, one view type and null views.
 */
public class QuickSearchListView extends android.widget.LinearLayout {
    public QuickSearchListView(android.content.Context context) {
        super(context);
    }

    public QuickSearchListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the quick-search index is on. */
    public boolean n_3;

    public void setQuickSearchEnabled(boolean enabled) {
        n_3 = enabled;
    }

    public void g() {
    }

    public static class e_2 extends android.widget.BaseAdapter {
        public String b(Object p0) {
            return null;
        }

        public int getCount() {
            return 0;
        }

        public Object getItem(int p0) {
            return null;
        }

        public long getItemId(int p0) {
            return 0;
        }

        public int getViewTypeCount() {
            return 1;
        }

        public int getItemViewType(int p0) {
            return 0;
        }

        public android.view.View getView(int p0, android.view.View p1, android.view.ViewGroup p2) {
            return null;
        }

        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }
}
