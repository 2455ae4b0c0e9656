/*
 * Declares the one call that sends feedback text, device details, the session cookie and photo
 * files, emitting the server's ProposeBean reply.
 */
package com.misalia.czmath.propose;

import com.misalia.czmath.beans.ProposeBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface ProposeDataSource {
    Observable<ProposeBean> submitProposal(String cookie, List<File> files, String question, String contact, String model, String osVersion, String version);
}
