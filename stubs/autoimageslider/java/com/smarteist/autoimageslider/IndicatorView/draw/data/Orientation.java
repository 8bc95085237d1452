// Stand-in for the image-slider library's indicator orientation (the library is not served).
package com.smarteist.autoimageslider.IndicatorView.draw.data;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
