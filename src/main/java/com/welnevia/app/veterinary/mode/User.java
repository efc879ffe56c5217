/*
 * Holds the user's phone, session token, pay flag and expiry text as read-only fields; with no
 * setters, a reflective mapper such as Gson fills them.
 */
package com.welnevia.app.veterinary.mode;


/**
 * The user as the backend answers it.
 */
public class User {
    private String phone;
    private String token;
    private int isPay;
    private String outOfDate;

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getOutOfDate() {
        return outOfDate;
    }
}
