/*
 * Every endpoint is built once, when the class loads, by appending a fixed path to BASE_URL.
 * Setting the property after that has no effect on these constants.
 */
package com.welnevia.app.veterinary.constants;

/**
 * Backend addresses. The base address is the setting "veterinary.backend" (a system property),
 * pointing at this machine unless it is set.
 */
public class Url {
    /**
     * System.getProperty returns the second argument when the property is unset. The base must end
     * with a slash, because the paths below are appended without one.
     */
    public static final String BASE_URL = System.getProperty("veterinary.backend", "http://localhost:8765/");

    public static final String GET_SETTING_URL = BASE_URL + "api/setting";
    public static final String GET_USER_INFO_URL = BASE_URL + "api/user/info";
    public static final String GET_VALIDATE_CODE_URL = BASE_URL + "api/code";
    public static final String USER_REGISTER_URL = BASE_URL + "api/user/register";
    public static final String USER_LOGIN_URL = BASE_URL + "api/user/login";
    public static final String USER_FIND_PASSWORD_URL = BASE_URL + "api/user/password";
    public static final String WX_LOGIN_URL = BASE_URL + "api/user/wx";
    public static final String CREATE_WX_ORDER_URL = BASE_URL + "api/order/wx";
    public static final String ADD_HELP_FEEDBACK_URL = BASE_URL + "api/feedback/help";
    public static final String ADD_ERROR_FEEDBACK_URL = BASE_URL + "api/feedback/error";
}
