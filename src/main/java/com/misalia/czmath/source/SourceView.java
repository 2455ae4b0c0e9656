/*
 * Callbacks SourcePresenter uses to fill the source list and to restore the selected position.
 */
package com.misalia.czmath.source;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.Source;

import java.util.List;

public interface SourceView extends BaseView {

    void showSources(List<Source> regions);

    void setSelectedIndex(int index);
}
