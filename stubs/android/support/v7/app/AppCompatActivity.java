/*
 * Stand-in for the support library's AppCompatActivity, which no registry here serves. It holds only
 * the member this app calls and hands on to the platform Activity and its action bar.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * This returns the platform ActionBar, not the support library's ActionBar type.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
