package app.ui.recycler;

/**
 * Adapter-side hooks for a list with pinned section headers.
 */
public interface PinnedSectionCallback {
   void onSectionsChanged();

   /**
    * Should return whether the item at position is a header item or not.
    */
   boolean isSectionHeader(int adapterPosition);
}
