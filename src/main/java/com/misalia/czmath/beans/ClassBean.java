/*
 * Mutable pair of a class name and its classno string. The only constructor sets both, the setters
 * can change them, and no no-arg constructor exists.
 */
package com.misalia.czmath.beans;

public class ClassBean {

    private String className;
    private String classno;

    public ClassBean(String className, String classno) {
        this.className = className;
        this.classno = classno;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassno() {
        return classno;
    }

    public void setClassno(String classno) {
        this.classno = classno;
    }
}
