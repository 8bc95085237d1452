// Stand-in for the image-slider library's indicator model (the library is not served): the sizes
// the dots are laid out with, in pixels, and how they animate and run.
package com.smarteist.autoimageslider.IndicatorView.draw.data;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Holds only the dot count, layout sizes, animation type and orientation as plain fields, with no
 * checks; the library's indicator model also carries colours, selection and other drawing state.
 */
public class Indicator {
    private int count;
    private int radius;
    private int padding;
    private int stroke;
    private int paddingLeft;
    private int paddingTop;
    private IndicatorAnimationType animationType = IndicatorAnimationType.WORM;
    private Orientation orientation = Orientation.HORIZONTAL;

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getRadius() { return radius; }
    public void setRadius(int radius) { this.radius = radius; }
    public int getPadding() { return padding; }
    public void setPadding(int padding) { this.padding = padding; }
    public int getStroke() { return stroke; }
    public void setStroke(int stroke) { this.stroke = stroke; }
    public int getPaddingLeft() { return paddingLeft; }
    public void setPaddingLeft(int paddingLeft) { this.paddingLeft = paddingLeft; }
    public int getPaddingTop() { return paddingTop; }
    public void setPaddingTop(int paddingTop) { this.paddingTop = paddingTop; }
    public IndicatorAnimationType getAnimationType() { return animationType; }
    public void setAnimationType(IndicatorAnimationType animationType) { this.animationType = animationType; }
    public Orientation getOrientation() { return orientation; }
    public void setOrientation(Orientation orientation) { this.orientation = orientation; }
}
