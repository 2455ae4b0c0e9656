package com.misalia.czmath.source;

import com.misalia.czmath.beans.Source;

public interface OnSourceSelectListener {

    /**
     * Invoke when a source is selected
     *
     * @param region
     */
    void onSourceSelected(Source region);

}
