package app.ui.segment;

/**
 * Callbacks for a tab layout. A reselect means the already current tab was clicked.
 */
public interface TabSelectListener {
   /**
    * 切换Tab
    *
    * @param position 选择Tab位置
    */
   void onTabSelect(int position);


   /**
    * 重复点击Tab
    * @param position 选择Tab位置
    */
   void onTabReselect(int position);
}
