package com.misalia.czmath.beans;

/**
 * Reply of login/login.action. flag 1 is a successful login (-1 unregistered, -2 wrong password,
 * -3 expired); user_id carries the platform suffix; head_icon is the avatar index 0..9.
 */
public class LoginBean {
    private int flag;
    private String user_id;
    private String password;
    private String username;
    private int head_icon;
    private UserInfoBean userInfo;

    public int getFlag() {
        return flag;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public int getHead_icon() {
        return head_icon;
    }

    public void setHead_icon(int head_icon) {
        this.head_icon = head_icon;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * user_type 4 is a student, 32 a teacher. A teacher's classNo and className are ";"-joined
     * lists in the same order.
     */
    public static class UserInfoBean {
        private int user_type;
        private String classNo;
        private String className;

        public int getUser_type() {
            return user_type;
        }

        public String getClassNo() {
            return classNo;
        }

        public String getClassName() {
            return className;
        }
    }
}
