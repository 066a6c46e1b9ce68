package drarevo.english.britishmacmillan_premium.utils;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of every screen.
 */
public class MyActivity extends AppCompatActivity {
}
