package com.privaza.wifihackerprank.home;

/**
 * Held by PasswordActivity, which only creates it.
 */
public class CustomProgressDialog {
}
