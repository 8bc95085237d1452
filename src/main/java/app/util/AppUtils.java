/*
 * Constant tables of integer attribute ids, grouped by styleable in the nested AttrIds holder,
 * with no behavior beyond the static final arrays.
 */
package app.util;

public final class AppUtils {

    /** Attribute id arrays of styleables. */
    public static final class AttrIds {
        /**
         * Thirteen ids in ascending numeric order; the first value is far smaller than the rest
         * but still sorts first, so it sits at index 0.
         */
        public static final int[] attrsDefault = {16843840, 2130968657, 2130968669, 2130968670, 2130968671, 2130968672,
                2130968673, 2130968675, 2130968676, 2130968677, 2130969022, 2130969448, 2130969451};
        public static final int[] attrsBorder = {2130969723, 2130969724};
        public static final int[] attrsExtra = {2130969747};
        public static final int[] attrsColor = {2130969736, 2130969746, 2130969748, 2130969778};
        public static final int[] attrsTint = {2130969712, 2130969738};
        public static final int[] attrsLayout = {2130969769, 2130969770, 2130969771, 2130969772, 2130969773,
                2130969774, 2130969775, 2130969788, 2130969789, 2130969790};
        public static final int[] attrsShadow = {2130969733, 2130969734, 2130969735};
        public static final int[] attrsIcon = {2130969713};
        /**
         * The largest group, with nineteen ascending ids that leave gaps such as 2130969745 to
         * 2130969761. Inserting an id shifts the index of every later id.
         */
        public static final int[] attrsSize = {2130969718, 2130969719, 2130969720, 2130969730, 2130969731,
                2130969732, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745,
                2130969761, 2130969762, 2130969764, 2130969766, 2130969768, 2130969776};
        public static final int[] attrsText = {2130969722, 2130969725, 2130969729, 2130969749, 2130969751,
                2130969753, 2130969756, 2130969757, 2130969758, 2130969782};
        public static final int[] attrsIndicator = {2130969752};
        public static final int[] attrsMargin = {2130969460};
        public static final int[] attrsAnimation = {2130969716, 2130969717, 2130969721, 2130969755};
        public static final int[] attrsState = {2130969759};
        /**
         * Four consecutive ids, kept in ascending order like every other array here.
         */
        public static final int[] attrsPadding = {2130969783, 2130969784, 2130969785, 2130969786};
    }

} // class AppUtils

