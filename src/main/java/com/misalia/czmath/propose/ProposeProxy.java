/*
 * Contract for submitting feedback: cookie, image files, text fields and device details go in, and
 * an Observable of the server's ProposeBean comes out.
 */
package com.misalia.czmath.propose;

import com.misalia.czmath.beans.ProposeBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface ProposeProxy {
    Observable<ProposeBean> subPropose(String COOKIE, List<File> imgFileList, String describe, String contact, String model, String version, String versionName);
}
