/*
 * Parcelable answer-card entry that pairs a question number (textNum) with the chosen answer
 * (testAns). Equality and hashing use textNum alone. A Set or a list lookup therefore treats two
 * answers to the same question as the same entry, whatever testAns holds.
 */
package com.misalia.czmath.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * =========================================
 * //  记录答题卡封装
 * =========================================
 */

public class AnswerBean implements Parcelable {

    /**
     * 题目序号
     */
    private String textNum;
    /**
     * 用户作答的结果 A?B?C?D?
     */
    private String testAns;

    public AnswerBean() {
    }

    /**
     * Reads the two strings in the order writeToParcel writes them: textNum, then testAns.
     * Changing one order without the other swaps the fields.
     */
    protected AnswerBean(Parcel in) {
        textNum = in.readString();
        testAns = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        // Both equals and hashCode dereference textNum, so it must be set before either is called.
        // A non-AnswerBean argument falls back to identity comparison.
        if (obj instanceof AnswerBean) {
            AnswerBean answerBean = (AnswerBean) obj;
            return textNum.equals(answerBean.textNum);
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        return textNum.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(textNum);
        dest.writeString(testAns);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel in) {
            return new AnswerBean(in);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };

    public String getTestAns() {
        return testAns;
    }

    public void setTestAns(String testAns) {
        this.testAns = testAns;
    }

    public String getTextNum() {
        return textNum;
    }

    public void setTextNum(String textNum) {
        this.textNum = textNum;
    }
}
