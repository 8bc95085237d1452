/*
 * Holds one choice row: a caller payload of type T plus a title, an icon resource, an icon
 * description and a selected flag. ChoiceAdapter reads all of these except data.
 */
package app.ui.choice;

public class ChoiceItem<T extends Object> {

   public T data;

   public String title;

   public String description;

   public boolean selected = false;

   public int iconRes;

   public ChoiceItem(T data, String title, int iconRes, String description, boolean selected) {
      this.data = data;
      this.title = title;
      this.selected = selected;
      this.iconRes = iconRes;
      this.description = description;
   }
}
