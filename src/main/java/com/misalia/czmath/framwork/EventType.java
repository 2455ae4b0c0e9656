package com.misalia.czmath.framwork;

public enum EventType {
    SEND_IMG,
    SHOWMYPRACTICE,//显示我的练习
    STUHOMEREFRESH,//学生首页刷新（答题界面）
    TEAHOMEREFRESH,//老师首页刷新（统计页面）
    HIDEDIALOG;//隐藏整页的提示框
}
