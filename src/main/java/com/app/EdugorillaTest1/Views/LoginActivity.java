package com.app.EdugorillaTest1.Views;

/**
 * An Activity subclass with no members, inheriting all of its behavior from Activity.
 */
public class LoginActivity extends android.app.Activity {
}
