package app.login.sso;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Creates an empty view as the content of each tab.
 */
public class ContextTabFactory implements TabHost.TabContentFactory {
    /**
     * Supplies TabHost content for every tab.
     */
    public final Context context;
    public ContextTabFactory(TabPagerAdapter adapter, Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        // A new empty view on each call, so no tab content is shared.
        return new View(context);
    }
}
