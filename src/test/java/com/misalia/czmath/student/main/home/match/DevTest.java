package com.misalia.czmath.student.main.home.match;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.misalia.czmath.R;
import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.framwork.BaseUrlHolder;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.student.main.home.match.answer.MatchAnswerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DevTest {
    @Test
    public void sit() throws Exception {
        StandInServer s = StandInServer.start(6060);
        String cookie = s.issueSession("s1_sy").split(";")[0];
        PrefsUtils.put(RuntimeEnvironment.getApplication(), ExtraKeys.emptyValue, ExtraKeys.cookie, cookie);
        BaseUrlHolder.baseUrl = "http://platform1.example:6060/app/";
        MatchBean bean = MatchRemoteRepository.getInstance().fetchCompetitions(1, cookie).blockingFirst().body();
        List<MatchBean.CompetitionListBean> list = bean.getCompetition_list();
        System.out.println("LIST " + list.size() + " " + list.get(0).getName() + " " + list.get(0).getEndtime() + " flag " + list.get(0).getFlag());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchAnswerActivity.class);
        intent.putExtra("competitionBean", list.get(0));
        MatchAnswerActivity a = Robolectric.buildActivity(MatchAnswerActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.mWebView);
        System.out.println("URL " + shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        System.out.println("JS " + shadowOf(web).getLastEvaluatedJavascript());
        client.shouldOverrideUrlLoading(web, "android://match?hidetoobar");
        assertEquals(View.GONE, a.findViewById(R.id.toolbar).getVisibility());
    }
}
