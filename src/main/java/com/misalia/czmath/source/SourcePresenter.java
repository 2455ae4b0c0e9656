/*
 * Supplies the fixed list of sources and saves the user's choice. loadSources restores
 * ExtraKeys.spName and BaseUrlHolder.baseUrl from preferences, builds eight sources, shows them
 * and marks the saved one. select writes the chosen source into the shared source file and into
 * that source's own file, updates the same static holders and opens LoginActivity. The saved index
 * is one-based, while list positions are zero-based.
 */
package com.misalia.czmath.source;

import android.app.Activity;
import android.content.Intent;

import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.Source;
import com.misalia.czmath.framwork.BaseUrlHolder;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class SourcePresenter extends BasePresenter<SourceView> {

    private Source selectedSource;
    /**
     * Serves both as the Context for preference access and as the starter of LoginActivity.
     */
    private Activity activity;

    public SourcePresenter(Activity activity){
        this.activity = activity;
    }

    //记录选择数据
    public void select(Source source) {
        selectedSource = source;
        //提前配置baseUrl
        BaseUrlHolder.baseUrl = selectedSource.getValue();
        int index = selectedSource.getIndex();
        // sourceSp is the shared file that records which source is chosen; values for each source
        // go into a file named by its ab code.
        PrefsUtils.put(activity, ExtraKeys.sourceSp, ExtraKeys.sourceKey, selectedSource.getAb());
        PrefsUtils.put(activity, ExtraKeys.sourceSp, ExtraKeys.sourceName, selectedSource.getName());
        // Must be updated before the next line, because that line writes into the file that spName
        // names.
        ExtraKeys.spName =selectedSource.getAb();
        PrefsUtils.put(activity, ExtraKeys.spName, ExtraKeys.urlKey, selectedSource.getValue());
        //记录城市Id
        PrefsUtils.put(activity, ExtraKeys.spName, ExtraKeys.index, index);
        //进入登陆页面
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    public void loadSources(){
        String name = (String) PrefsUtils.get(activity,  ExtraKeys.sourceSp, ExtraKeys.sourceKey, "");
        ExtraKeys.spName = name;
        BaseUrlHolder.baseUrl = (String) PrefsUtils
                .get(activity, ExtraKeys.spName, ExtraKeys.urlKey, "");
        //获取已存储的城市索引
        int index = (int) PrefsUtils.get(activity,ExtraKeys.spName, ExtraKeys.index,-1);

        List<Source> sources = new ArrayList<>();
        sources.add(new Source(1, "三亚平台", "http://platform1.example:6060/app/",0, "sanya"));
        sources.add(new Source(2, "盘龙平台", "http://platform2.example:6060/app/",0, "panlong"));
        sources.add(new Source(3, "玉溪平台", "http://platform3.example:9999/app/", 0,"yuxi"));
        sources.add(new Source(4, "示例云平台", "http://203.0.113.1:6060/app/", 0,"gongwang"));
        sources.add(new Source(5, "央馆·教育云规模化服务项目平台", "http://203.0.113.1:6060/app/",0, "yangguang"));
        sources.add(new Source(6, "陵水平台","http://203.0.113.2:6060/app/",0,"lingshui"));
        sources.add(new Source(7, "安宁平台账号登录","http://203.0.113.3:6060/app/",0,"anning"));
        sources.add(new Source(8, "测试平台","http://203.0.113.4/app/",0,"ceshi"));

        // Shown before the saved item is marked. The adapter copies references, so the state set
        // below changes the same Source object the adapter holds.
        view.showSources(sources);

        if (index != -1) {//index不是-1时，定位到已选择的城市
            //有index，定位到selectedPosition 记住选择界面
            int selectedPosition = index-1;
            Source source = sources.get(selectedPosition);
            source.setState(1);
            selectedSource = source;
            view.setSelectedIndex(selectedPosition);
        }
    }
}
