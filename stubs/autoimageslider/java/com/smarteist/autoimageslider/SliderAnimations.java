// Stand-in for com.smarteist.autoimageslider.SliderAnimations (the image-slider library is not served).
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
