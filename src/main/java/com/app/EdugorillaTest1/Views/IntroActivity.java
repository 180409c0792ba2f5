package com.app.EdugorillaTest1.Views;

/**
 * An Activity with no members, which SplashTest expects as one of the next screens.
 */
public class IntroActivity extends android.app.Activity {
}
